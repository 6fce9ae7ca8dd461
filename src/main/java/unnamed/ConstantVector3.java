package unnamed;

// A fixed point.
public class ConstantVector3 implements ValueFunction {
	private final double x;
	private final double y;
	private final double z;

	/**
	 * The same point whatever the evaluate methods are given.
	 */
	public ConstantVector3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double evaluateX(Object... args) {
		return this.x;
	}

	public double evaluateY(Object... args) {
		return this.y;
	}

	public double evaluateZ(Object... args) {
		return this.z;
	}
}
