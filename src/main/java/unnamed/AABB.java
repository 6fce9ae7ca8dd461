package unnamed;

/** An axis-aligned box between two corners (AxisAlignedBox is its other name). */
public class AABB {
	public double minX;
	public double minY;
	public double minZ;
	public double maxX;
	public double maxY;
	public double maxZ;

	public AABB() {
	}

	/**
	 * The corners may come in any order: each axis is sorted, so min never exceeds max. For
	 * example, x1 = 2 and x2 = 1 give minX 1 and maxX 2.
	 */
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	/** {x1, y1, z1, x2, y2, z2} */
	public static AABB create(Object... args) {
		// Each argument must be a boxed Double. An Integer here throws ClassCastException, unlike
		// arg below, which takes any Number.
		return new AABB((Double) args[0], (Double) args[1], (Double) args[2], (Double) args[3], (Double) args[4], (Double) args[5]);
	}

	public AABB(BlockPos from, BlockPos to) {
		this(from.getX(new Object[0]), from.getY(new Object[0]), from.getZ(new Object[0]), to.getX(new Object[0]), to.getY(new Object[0]), to.getZ(new Object[0]));
	}

	private static double arg(Object[] args, int i) {
		// Any Number is accepted, so ints and floats work as well as doubles.
		return ((Number) args[i]).doubleValue();
	}

	// grown by (x, y, z) on both sides of each axis
	public AxisAlignedBox expand(Object... args) {
		double x = arg(args, 0), y = arg(args, 1), z = arg(args, 2);
		return new AxisAlignedBox(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public AxisAlignedBox grow(Object... args) {
		return this.expand(args);
	}

	public AxisAlignedBox inflate(Object... args) {
		return this.expand(args);
	}

	// stretched by (x, y, z) on the side each value points to
	public AxisAlignedBox addCoord(Object... args) {
		double x = arg(args, 0), y = arg(args, 1), z = arg(args, 2);
		// Only the side the value points to moves. For example, x = -2 lowers minX by 2 and leaves
		// maxX as it was.
		return new AxisAlignedBox(this.minX + Math.min(x, 0.0D), this.minY + Math.min(y, 0.0D), this.minZ + Math.min(z, 0.0D),
				this.maxX + Math.max(x, 0.0D), this.maxY + Math.max(y, 0.0D), this.maxZ + Math.max(z, 0.0D));
	}

	public AxisAlignedBox offset(Object... args) {
		double x = arg(args, 0), y = arg(args, 1), z = arg(args, 2);
		return new AxisAlignedBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public boolean intersects(AABB other) {
		// The comparisons are strict, so boxes that only share a face do not intersect.
		return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
	}

	public boolean contains(Object... args) {
		Vec32 v = (Vec32) args[0];
		// A point lying exactly on a face counts as outside.
		return v.x > this.minX && v.x < this.maxX && v.y > this.minY && v.y < this.maxY && v.z > this.minZ && v.z < this.maxZ;
	}

	// the mean length of the box's edges
	public double getRenderSize(Object... args) {
		return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
	}

	// where the segment from a to b first enters the box, or null when it misses
	public HitResult calculateIntercept(Object... args) {
		Vec32 a = (Vec32) args[0];
		Vec32 b = (Vec32) args[1];
		double enter = 0.0D;
		double exit = 1.0D;
		double[] from = {a.x, a.y, a.z};
		double[] delta = {b.x - a.x, b.y - a.y, b.z - a.z};
		double[] min = {this.minX, this.minY, this.minZ};
		double[] max = {this.maxX, this.maxY, this.maxZ};
		for (int i = 0; i < 3; i++) {
			// If the segment is nearly parallel to this axis, it misses when its start lies
			// outside the slab. Skipping the axis avoids dividing by a near-zero delta.
			if (Math.abs(delta[i]) < 1.0E-7D) {
				if (from[i] < min[i] || from[i] > max[i]) {
					return null;
				}
				continue;
			}
			double t1 = (min[i] - from[i]) / delta[i];
			double t2 = (max[i] - from[i]) / delta[i];
			// enter and exit are fractions of the segment, 0 at a and 1 at b. The clamping makes
			// hits before a or beyond b count as misses.
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
			if (enter > exit) {
				return null;
			}
		}
		// When a starts inside the box, enter stays 0 and the point is a itself.
		Vec32 point = new Vec32(a.x + delta[0] * enter, a.y + delta[1] * enter, a.z + delta[2] * enter);
		return new HitResult(HitResult.Type.BLOCK, point, new GridPos(point.x, point.y, point.z));
	}
}
