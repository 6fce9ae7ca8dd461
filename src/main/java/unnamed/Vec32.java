package unnamed;

// An immutable point or vector in world space.
public class Vec32 {
	public final double xCoord;
	public final double yCoord;
	public final double zCoord;
	// The same coordinates under the short names most callers read.
	public final double x;
	public final double y;
	public final double z;

	public Vec32(double x, double y, double z) {
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// dx, dy, dz: this moved by the offset.
	public Vec32 add(Object... args) {
		// Takes any Number for each axis, e.g. Integers in add(1, 0, 2).
		return new Vec32(this.x + ((Number) args[0]).doubleValue(), this.y + ((Number) args[1]).doubleValue(), this.z + ((Number) args[2]).doubleValue());
	}

	// x, y, z: this minus the point.
	public Vec32 subtractCoords(Object... args) {
		return this.add(-((Number) args[0]).doubleValue(), -((Number) args[1]).doubleValue(), -((Number) args[2]).doubleValue());
	}

	// other: this minus the other vector.
	public Vec32 subtractVec(Object... args) {
		Vec32 other = (Vec32) args[0];
		return new Vec32(this.x - other.x, this.y - other.y, this.z - other.z);
	}

	// other: the straight-line distance between the two points.
	public double distanceSquared(Object... args) {
		// The square of distanceTo, e.g. 25 for points 5 apart.
		double d = this.distanceTo(args);
		return d * d;
	}

	public double distanceTo(Object... args) {
		Vec32 other = (Vec32) args[0];
		double dx = other.x - this.x;
		double dy = other.y - this.y;
		double dz = other.z - this.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	// other: the dot product of the two vectors.
	public double dotProduct(Object... args) {
		Vec32 other = (Vec32) args[0];
		return this.x * other.x + this.y * other.y + this.z * other.z;
	}

	// This vector scaled to length 1; the zero vector when it is too short to have a direction.
	public Vec32 normalize(Object... args) {
		double length = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
		// A length under 1.0E-4 gives the zero vector instead of a division.
		return length < 1.0E-4D ? new Vec32(0.0D, 0.0D, 0.0D) : new Vec32(this.x / length, this.y / length, this.z / length);
	}

	// Guard of ValueSlider's value setting: 0 stops at the first value set
	public static int getState() {
		// A constant: every caller sees 0.
		return 0;
	}

	// angle (radians): this vector turned about the vertical axis
	public Vec32 rotateYaw(Object... args) {
		// The angle must be a Float; a Double throws ClassCastException.
		float angle = (Float) args[0];
		double cos = Math.cos(angle), sin = Math.sin(angle);
		// E.g. (1, 0, 0) turned by pi/2 gives (0, 0, -1), up to rounding.
		return new Vec32(this.x * cos + this.z * sin, this.y, this.z * cos - this.x * sin);
	}

	// other: the cross product of this vector and the other
	public Vec32 cross(Object... args) {
		Vec32 o = (Vec32) args[0];
		// Right-handed: (1, 0, 0) cross (0, 1, 0) gives (0, 0, 1).
		return new Vec32(this.y * o.z - this.z * o.y, this.z * o.x - this.x * o.z, this.x * o.y - this.y * o.x);
	}

	// angle (radians): this vector turned about the sideways (x) axis
	public Vec32 rotatePitch(Object... args) {
		float angle = (Float) args[0];
		double cos = Math.cos(angle), sin = Math.sin(angle);
		// E.g. (0, 1, 0) turned by pi/2 gives (0, 0, -1), up to rounding.
		return new Vec32(this.x, this.y * cos + this.z * sin, this.z * cos - this.y * sin);
	}
}
