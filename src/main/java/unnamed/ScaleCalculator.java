/*
 * Finds the largest integer GUI scale for the display that still leaves at least 320x240 scaled
 * pixels, capped by the maxScale setting. On split screen it can force the scale even. It keeps
 * both the exact scaled size and the pixel-snapped integer width and height.
 */
package unnamed;

public class ScaleCalculator {

	private final double scaledWidth;
	private final double scaledHeight;
	private int width;
	private int height;
	private int scale;

	public ScaleCalculator(GameContext gameContext) {

		boolean isEnabled = ClientFlags.isEnabled();

		width = gameContext.displayWidth;
		height = gameContext.displayHeight;
		scale = 1;
		boolean forceEven = gameContext.hasSplitScreen(new Object[0]);
		int i = gameContext.settings.maxScale;
		// A maxScale of 0 means no cap; 1000 acts as an effectively unlimited limit.
		if (i == 0) {
			i = 1000;
		}

		// grow the scale while the scaled size stays at least 320x240
		while (true) {
			int dividend;
			int divisor;
			label46: {
				// For 1920x1080 with no cap, scale rises 1→2→3→4 and stops because 1080/5 = 216 <
				// 240, giving 480x270. While the flag is set, the growth step is skipped and the
				// check at the end tests width/(scale+1) against 320 instead.
				if (scale < i) {
					dividend = width / (scale + 1);
					divisor = 320;
					if (isEnabled) {
						break label46;
					}

					if (dividend >= divisor && height / (scale + 1) >= 240) {
						++scale;
						if (!isEnabled) {
							continue;
						}
					}
				}

				if (!forceEven) {
					break;
				}
				// On split screen an odd scale above 1 drops by one, for example from 3 to 2.
				dividend = scale;
				divisor = 2;
			}

			if (dividend % divisor != 0 && scale != 1) {
				--scale;
			}
			break;
		}

		// width and height are reused here: from now on they hold the scaled size, not the raw
		// display size.
		scaledWidth = (double) width / (double) scale;
		scaledHeight = (double) height / (double) scale;
		width = MathHelper2.snapToPixel(new Object[]{scaledWidth});
		height = MathHelper2.snapToPixel(new Object[]{scaledHeight});
	}

	public int getWidth(Object... object) {
		return width;
	}

	public int getHeight(Object... object) {
		return height;
	}

	public double getScaledWidth(Object[] object) {
		return scaledWidth;
	}

	public double getScaledHeight(Object[] object) {
		return scaledHeight;
	}

	public int getScale(Object[] object) {
		return scale;
	}

}
