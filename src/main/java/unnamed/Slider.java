/*
 * Horizontal slider that edits a Container.Setting through the game settings. A press on the
 * slider maps the mouse x to a 0..1 progress, writes the converted value and starts dragging.
 * While dragging, each render repeats that mapping, so the knob follows the mouse until
 * mouseReleased clears the flag. The constructor reads the current value so the knob starts at the
 * stored position.
 */
package unnamed;

import unnamed.Container.Setting;

public class Slider extends Button {
	/**
	 * Normalised knob position, always clamped to 0..1 before use.
	 */
	private float progress = 1.0f;
	public boolean dragging;
	private Setting setting;
	private final float minValue;
	private final float maxValue;

	public Slider(int x, int y, int id, Setting setting) {
		this(x, y, id, setting, 0.0f, 1.0f);
	}

	public Slider(int x, int y, int id, Setting setting, float minValue, float maxValue) {
		// The fixed size is 150 by 20 pixels, with an empty label until the setting's display
		// string is read below.
		super(x, y, id, 150, 20, "");
		this.setting = setting;
		this.minValue = minValue;
		this.maxValue = maxValue;

		GameContext ctx = GameContext.getInstance();
		float value = ctx.settings.getValue(setting);
		this.progress = setting.toProgress(value);
		this.displayString = ctx.settings.getDisplayString(setting);
	}

	@Override
	protected int getHoverOffset(Object... args) {
		boolean hovered = (Boolean) args[0];
		// Always 0, whatever the hover state is.
		return 0;
	}

	@Override
	protected void renderWidget(Object... args) {
		GameContext ctx = (GameContext) args[0];
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		if (this.visible) {
			if (this.dragging) {
				// The 4-pixel inset on each side keeps the 8-pixel knob inside the track. With
				// x=10 and width 150, mouseX=81 gives (81-14)/142 ≈ 0.47.
				this.progress = (float) (mouseX - (this.x + 4)) / (float) (this.width - 8);
				this.progress = MathHelper2.clamp(this.progress, 0.0f, 1.0f);
				float value = setting.fromProgress(this.progress);
				ctx.settings.setValue(this.setting, value);
				// Progress is recomputed from the converted value, so the knob sits where that
				// value maps back rather than exactly under the mouse.
				this.progress = (float) setting.toProgress(value);
				this.displayString = ctx.settings.getDisplayString(this.setting);
			}
			ctx.getTextureManager().bindTexture(WIDGETS_TEXTURE);
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			// The knob is drawn as two 4-pixel halves, taken from texture columns 0 and 196 at row
			// 66, which together give the 8 pixels subtracted from the width.
			this.drawTexturedRect(this.x + (int) (this.progress * (float) (this.width - 8)), this.y, 0, 66, 4, 20);
			this.drawTexturedRect(this.x + (int) (this.progress * (float) (this.width - 8)) + 4, this.y, 196, 66,
					4, 20);
		}
	}

	@Override
	public boolean mousePressed(Object... args) {
		GameContext ctx = (GameContext) args[0];
		int mouseX = (Integer) args[1];
		int mouseY = (Integer) args[2];
		if (super.mousePressed(ctx, mouseX, mouseY)) {
			this.progress = (float) (mouseX - (this.x + 4)) / (float) (this.width - 8);
			this.progress = MathHelper2.clamp(this.progress, 0.0f, 1.0f);
			ctx.settings.setValue(this.setting, setting.fromProgress(this.progress));
			this.displayString = ctx.settings.getDisplayString(this.setting);
			this.dragging = true;
			return true;
		}
		return false;
	}

	@Override
	public void mouseReleased(Object... args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		// Clearing this stops renderWidget from tracking the mouse; the last written value stays
		// in the settings.
		this.dragging = false;
	}
}
