package unnamed;

// An axis-aligned box: the name blocks and entities use for AABB.
public class AxisAlignedBox extends AABB {
	public AxisAlignedBox(double x1, double y1, double z1, double x2, double y2, double z2) {
		super(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBox(BlockPos a, BlockPos b) {
		// The two positions' coordinates become the box's opposite corners.
		super(a.getX(), a.getY(), a.getZ(), b.getX(), b.getY(), b.getZ());
	}
}
