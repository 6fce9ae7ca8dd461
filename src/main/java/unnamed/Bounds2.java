package unnamed;

/** A rectangle of the click panel: its left, top, width and height in gui coordinates. */
public final class Bounds2 {
	/**
	 * Stored as given: width and height are not checked, so zero or negative values pass through.
	 */
	private final double x;
	private final double y;
	private final double width;
	private final double height;

	public Bounds2(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getWidth() {
		return this.width;
	}

	public double getHeight() {
		return this.height;
	}
}
