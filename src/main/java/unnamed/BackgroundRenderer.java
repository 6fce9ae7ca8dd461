package unnamed;

// plain menu background: a dark vertical gradient
public class BackgroundRenderer {
	/**
	 * Both colours are opaque; the top is lighter, so the gradient darkens downward.
	 */
	private static final int TOP_COLOR = 0xFF20202C;
	private static final int BOTTOM_COLOR = 0xFF08080C;

	public void draw(Object[] args) {
		double x = ((Double) args[0]).doubleValue();
		double y = ((Double) args[1]).doubleValue();
		double width = ((Double) args[2]).doubleValue();
		double height = ((Double) args[3]).doubleValue();
		Canvas.fillGradient(x, y, x + width, y + height, TOP_COLOR, BOTTOM_COLOR);
	}
}
