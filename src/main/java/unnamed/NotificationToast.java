/*
 * Draws one stacked notification per frame and runs its timing. render takes the toast's queue
 * index and a ScaleCalculator, and from them recomputes the toast's size and its bottom-right
 * position. It then applies up to three animations as translations between push and pop: a
 * slide-in for the first 300 ms, a slide up when the index changes, and a slide-out starting 300
 * ms before displayDuration ends. All timing uses System.currentTimeMillis, so displayDuration is
 * in milliseconds. shouldClose reports once the slide-out has begun, and submit hands the toast to
 * the toast manager.
 */
package unnamed;

import java.awt.Color;

public final class NotificationToast {

	private static final GameContext RENDERER = GameContext.getInstance();

	private final String title;
	private final String subtitle;
	private final double displayDuration;
	private final ToastType type;

	private int index;
	/**
	 * Stays -1 until the first render; during a move it keeps the old index until the slide up
	 * completes.
	 */
	private int lastIndex = -1;
	private final boolean persistent = false;
	/**
	 * Start of the current slide animation; reset once when the slide-out begins.
	 */
	private long lastUpdateTime;
	private final long createdTime;
	
	private double posX;
	private double posY;
	
	private double width = 100;
	private double height = 100;
	
	private boolean finished = false;
	private long lastRefreshTime;
	/**
	 * Marker colour from the latest render, reused for the progress line.
	 */
	private int color;

	public NotificationToast(String title, String subtitle, double displayDuration, ToastType type) {
		this.title = title;
		this.subtitle = subtitle;
		this.displayDuration = displayDuration;
		this.type = type;
		
		createdTime = System.currentTimeMillis();
		lastUpdateTime = System.currentTimeMillis();
	}

	public NotificationToast(String title, double displayDuration, ToastType type) {
		this.title = title;
		this.subtitle = null;
		this.displayDuration = displayDuration;
		this.type = type;
		createdTime = System.currentTimeMillis();
		lastUpdateTime = System.currentTimeMillis();
	}

	public void render(Object... args) {
		int index = (int) args[0];
		ScaleCalculator sc = (ScaleCalculator) args[1];
		
		double animationDuration = 300;
		
		this.index = index;
		
		this.width = 70;

		if(this.subtitle != null) {
			if(RENDERER.fontRenderer.getStringWidth(this.subtitle) > 70) {
				// A subtitle wider than 70 widens the toast to 70 + that width + 15, so a width of
				// 100 gives 185.
				this.width += RENDERER.fontRenderer.getStringWidth(this.subtitle) + 15;
			}
		}
		
		if(this.subtitle != null) {
			this.height = 30;
		}else{
			this.height = 28;
		}
		
		// START POSITION OF THE TOAST
		this.posX = sc.getWidth() - width - 5;
		// Index 0 sits 45 above the bottom edge and each index stacks height + 5 higher; with
		// height 30 and index 2 the top is 115 above the bottom.
		this.posY = sc.getHeight() - ((height + 5) * index) - 45;
		RenderStateUtil.push();
		
		double width2 = (this.width + 5);
		double percentage = ProgressTracker.percentOf(animationDuration, this.lastUpdateTime);
		double linePercentage = ProgressTracker.scaleBy(percentage, width2);
		
		// The first render adopts the current index, so no move animation plays.
		if(lastIndex == -1) {
			lastIndex = index;
		}
		
		double maxPercentage;
		double offset = 0;
		if (lastIndex != index) {
			maxPercentage = 100;
		
			// Distance between the old and new slots, e.g. 35 when a 30-high toast moves from
			// index 2 to 1.
			double maxDelta = ((height + 5) * lastIndex) - ((height + 5) * index);
			double p = ProgressTracker.percentOf(maxPercentage, lastRefreshTime);
			double out = (height) - (height - ((ProgressTracker.scaleBy(p, maxDelta))));
			offset = -(height -  out);
		
			// IF THE PERCENTAGE (USED FOR MOVING ALL OF THE TOASTS UP ONE SPACE) HAS REACHED THE MAXIMUM
			// THEN THE MOVING IS DONE
			if (p >= maxPercentage) {
				lastIndex = index;
			}
		}else {
			// Refreshed only while the index is steady, so during a move it holds the moment the
			// move began, and p is measured from there.
			lastRefreshTime = System.currentTimeMillis();
		}
		RenderStateUtil.translate(0.0, offset, 0.0);
		
		// slide in after creation, slide out once the display time is nearly over
		if((!finished && System.currentTimeMillis() < lastUpdateTime + animationDuration)) {
			RenderStateUtil.translate(this.width + -linePercentage, 0.0, 0.0);
		} else if(System.currentTimeMillis() > (createdTime + displayDuration - animationDuration)){
			if(!finished) {
				lastUpdateTime = System.currentTimeMillis();
				finished = true;
			} else {
				RenderStateUtil.translate(linePercentage, 0.0, 0.0);
			}
		}
		
		// FILL
		ClientFlags.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, ((Color) ColorScheme.background.getValue()).getRGB());
		
		// RENDER TYPE MARKER WITH COLOR
		switch(this.type) {
			case SUCCESS:
				this.color = ((Color) ColorScheme.success.getValue()).getRGB();
				ConstantTable.font.drawStringWithShadow("", posX + 3, (this.posY + this.height / 2.0) - (ConstantTable.font.getFontHeight("") / 2.0), this.color);
				break;
			case ERROR:
				this.color = ((Color) ColorScheme.error.getValue()).getRGB();
				ConstantTable.font.drawStringWithShadow("", posX + 3, (this.posY + this.height / 2.0) - (ConstantTable.font.getFontHeight("") / 2.0), this.color);
				break;
			case WARNING:
				this.color = ((Color) ColorScheme.warning.getValue()).getRGB();
				ConstantTable.font.drawStringWithShadow("", posX + 3, (this.posY + this.height / 2.0) - (ConstantTable.font.getFontHeight("") / 2.0), this.color);
				break;
			case INFORMATION:
				this.color = ((Color) ColorScheme.information.getValue()).getRGB();
				ConstantTable.font.drawStringWithShadow("", posX + 3, (this.posY + this.height / 2.0) - (ConstantTable.font.getFontHeight("") / 2.0), this.color);
				break;
		}
		
		// RENDER TITLE
		RENDERER.fontRenderer.drawStringWithShadow(this.title, (float) (posX + 29), (float) (posY + 6), -1);
		if(this.subtitle != null) {
			// RENDER DESCRIPTION IN GREY
			RENDERER.fontRenderer.drawStringWithShadow(ChatColor.ITALIC + this.subtitle, (float) (posX + 34), (float) (posY + 18), new Color(122, 122, 122).getRGB());
		}
		
		// progress line along the bottom edge
		double progress = ((System.currentTimeMillis() - createdTime) / displayDuration);
		ClientFlags.drawRect(posX, ((posY + this.height) - 1.5), posX + (progress * this.width), (posY + this.height), this.color);
		
		// Undoes the offset and slide translations so they don't carry into later drawing.
		RenderStateUtil.pop();
	}

	/** Whether it slides out: it no longer holds its place in the queue. */
	public boolean shouldClose(Object... args) {
		return this.finished;
	}

	/**
	 * Always false, since persistent is a final field set to false.
	 */
	public boolean isPersistent(Object... args) {
		return this.persistent;
	}

	public long getCreatedTime(Object... args) {
		return this.createdTime;
	}
	
	public double getDisplayDuration(Object... args) {
		return this.displayDuration;
	}

	/**
	 * Adds this toast, wrapped in a one-element array, to the manager obtained from
	 * ServiceLocator.
	 */
	public void submit(Object... args) {
		ServiceLocator.getInstance().getToastManager().add(new Object[]{this});
	}
}
