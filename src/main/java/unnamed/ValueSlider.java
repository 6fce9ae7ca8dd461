/*
 * Draws a draggable slider for a ranged number setting and writes the pointer's position back into
 * that setting. onEnable starts a drag when the press lands on the track, and onDisable and onTick
 * end it. While dragging, each onStop maps the pointer's x offset to a value, clamps it and stores
 * it, then draws the label, the current value, a bar and a knob.
 */
package unnamed;

import java.awt.Color;

public final class ValueSlider extends BaseModule
{
	/**
	 * Track length in pixels, recomputed as the context width minus 10 on each onStop; onEnable
	 * hit-tests with the length from the last draw.
	 */
	private       float    plotWidth;
	private       boolean  dragging;
	private final RangedNumberSetting<?> setting;
	
	public ValueSlider(SidebarPanel panel, RangedNumberSetting setting)
	{
		super(panel, setting);
		this.setting = setting;
	}

	
	@Override
	public void onTick()
	{
		this.dragging = false;
	}
	

	@Override
	public int getPriority(Object[] args) { return 19; }
	

	@Override
	public void onStart(Object[] args)
	{
		return;
	}
	
	@Override
	public void onStop(Object[] args)
	{
		int mouseX = (int)args[0];
		int mouseY = (int)args[1];
		
		int Y_AXIS = Vec32.getState();
		
		this.plotWidth = getContext(new Object[0]).getWidth(new Object[0]) - 10.0F;
		
		update:
		if (this.dragging)
		{
			final double posMove = (mouseX - this.scale);
			// The value is min + (max - min) / plotWidth times the offset. For example, min 0, max
			// 10, plotWidth 100 and an offset of 25 give 2.5.
			final double property = setting.getMin(new Object[0]).doubleValue() + ((setting.getMax(new Object[0]).doubleValue() - setting.getMin(new Object[0]).doubleValue()) / plotWidth) * posMove;
			
			Boolean canAdd = property < setting.getMax(new Object[0]).doubleValue();
			Boolean canSub = property > setting.getMin(new Object[0]).doubleValue();
			
			// Inside the range take the pointer's value, otherwise clamp to the nearer bound
			if (canSub && canAdd)
			{
				this.assignValue(new Object[] {this.setting, setting.getMin(new Object[0]).doubleValue() + ((setting.getMax(new Object[0]).doubleValue() - setting.getMin(new Object[0]).doubleValue()) / plotWidth) * posMove});
				if (Y_AXIS == 0)
					break update;
				Entity2.setHeld(!Entity2.isHeld());
			}
			// canSub alone means the value is at or above max, so max is stored; canAdd alone
			// means it is at or below min, so min is stored. When Vec32.getState() is 0, only the
			// first matching branch runs.
			if (canSub)
			{
				this.assignValue(new Object[] {this.setting, setting.getMax(new Object[0]).doubleValue()});
				if (Y_AXIS == 0)
					break update;
			}
			if (canAdd)
			{
				this.assignValue(new Object[] {this.setting, setting.getMin(new Object[0]).doubleValue()});
			}
		}
		
		// Drawing
		TextureFontRenderer.ENTRY_12.drawString(new Object[] {setting.getName(new Object[0]), this.scale + 2.0, this.height + 2.0, new Color(255, 255, 255, 255).getRGB()});
		// The value is rounded to one decimal place and right-aligned 2 pixels inside the context
		// width.
		TextureFontRenderer.ENTRY_12.drawString(new Object[] {String.valueOf(MathHelper.roundToScaleFast(new Object[] {((Number) setting.getValue(new Object[0])).doubleValue(), 1})), this.scale + getContext(new Object[0]).getWidth(new Object[0]) - TextureFontRenderer.ENTRY_12.getStringWidth(new Object[] {String.valueOf(MathHelper.roundToScaleFast(new Object[] {((Number) setting.getValue(new Object[0])).doubleValue(), 1}))}) - 2.0, this.height + 2.0, new Color(255, 255, 255, 185).getRGB()});
		
		// The bar width scales plotWidth by (value - min) / (max - min). For example, 2.5 in a 0
		// to 10 range with plotWidth 100 gives 25 pixels.
		Canvas.drawRect(new Object[] {(double) (int) (this.scale + 5.0), (double) (int) (this.height + getPriority(new Object[0]) - 4.0), (double) (int) (this.plotWidth * (((Number) setting.getValue(new Object[0])).doubleValue() - setting.getMin(new Object[0]).doubleValue()) / (setting.getMax(new Object[0]).doubleValue() - setting.getMin(new Object[0]).doubleValue())), 2.0, 2.0, ColorScheme.ACCENT.getRGB()});
		// The knob's left edge sits 2 pixels past the end of the bar, 6 pixels above the track
		// line.
		Canvas.drawRect(new Object[] {(double) ((float) (this.scale + this.plotWidth * (((Number) setting.getValue(new Object[0])).doubleValue() - setting.getMin(new Object[0]).doubleValue()) / (setting.getMax(new Object[0]).doubleValue() - setting.getMin(new Object[0]).doubleValue())) + 2.0F), (double) (float) (this.height + getPriority(new Object[0]) - 6.0), 6.0, 6.0, 3.0, Color.WHITE.getRGB()});
	}

	/**
	 * Casts the double to the setting's current boxed type before quantize, so an Integer setting
	 * keeps receiving ints. Casting truncates, so 2.9 becomes 2.
	 */
	private void assignValue(Object[] times) {

		RangedNumberSetting setting = (RangedNumberSetting) times[0];

		double value = (double) times[1];

		int Y_AXIS = Vec32.getState();

		// With a state of 0, the method returns after the first type that matches.
		if (setting.getValue(new Object[0]) instanceof Integer) {
			setting.quantize(new Object[]{(int) value});
			if(Y_AXIS == 0) return;
		}

		if (setting.getValue(new Object[0]) instanceof Float) {
			setting.quantize(new Object[]{(float) value});
			if(Y_AXIS == 0) return;
		}

		if (setting.getValue(new Object[0]) instanceof Double) {
			setting.quantize(new Object[]{value});
			if(Y_AXIS == 0) return;
		}

		if (setting.getValue(new Object[0]) instanceof Long) {
			setting.quantize(new Object[]{(long) value});
			if(Y_AXIS == 0) return;
		}

		if (setting.getValue(new Object[0]) instanceof Short) {
			setting.quantize(new Object[]{(short) (int) value});
			if(Y_AXIS == 0) return;
		}

		if (setting.getValue(new Object[0]) instanceof Byte) {
			setting.quantize(new Object[]{(byte) (int) value});
		}

	}
	
	@Override
	public void onEnable(Object[] args)
	{
		int mouseX = (int)args[0];
		int mouseY = (int)args[1];
		int type = (int)args[2];
		
		// The hit box starts 1 pixel right of scale and 7 pixels above the track line, and is
		// plotWidth + 8 wide and 7 tall.
		if (BoundsUtil.isInsideRect(new Object[] {this.scale + 1.0, this.height + getPriority(new Object[0]) - 7.0, (double) (this.plotWidth + 8.0F), 7.0, (double) mouseX, (double) mouseY}))
		{
			this.dragging = true;
			// Stops the owner's animator when a drag begins.
			this.getContext(new Object[0]).getOwner(new Object[0]).getAnimator(new Object[0]).setRunning(new Object[] {false});
		}
	}
	
	@Override
	public void onDisable(Object[] args)
	{
		int mouseX = (int)args[0];
		int mouseY = (int)args[1];
		int type = (int)args[2];
		
		this.dragging = false;
	}
}
