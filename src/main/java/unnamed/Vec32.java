package unnamed;

// An immutable point or vector in world space.
public class Vec32 {
	public final double xCoord;
	public final double yCoord;
	public final double zCoord;

	public Vec32(double x, double y, double z) {
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
	}
}
