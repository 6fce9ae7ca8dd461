package unnamed;

// A box of block positions, min inclusive, max exclusive; the box made from two corners holds both corners.
public class Region2 {
	public final int minX;
	public final int minY;
	public final int minZ;
	public final int maxX;
	public final int maxY;
	public final int maxZ;

	public Region2(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public Region2(BlockPos a, BlockPos b) {
		// Each axis takes its min and max separately, so any two opposite corners, in either
		// order, give the same box.
		this(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()), Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
	}

	// the corner-to-corner offset
	public BlockPos getSize(Object... args) {
		// The plain difference: minX 2, maxX 5 gives x 3, one less than getSizeX.
		return new BlockPos(this.maxX - this.minX, this.maxY - this.minY, this.maxZ - this.minZ);
	}

	public int getSizeX(Object... args) {
		// Counts positions with both ends included: minX 2, maxX 5 gives 4.
		return this.maxX - this.minX + 1;
	}

	public int getSizeY(Object... args) {
		return this.maxY - this.minY + 1;
	}

	public int getSizeZ(Object... args) {
		return this.maxZ - this.minZ + 1;
	}

	// {region}: whether the two boxes share a position
	public boolean overlaps(Object... args) {
		Region2 other = (Region2) args[0];
		// Inclusive on both sides: boxes that only touch, one's maxX 5 and the other's minX 5,
		// still overlap.
		return this.maxX >= other.minX && this.minX <= other.maxX && this.maxY >= other.minY && this.minY <= other.maxY && this.maxZ >= other.minZ && this.minZ <= other.maxZ;
	}

	// {pos}
	public boolean contains(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		// Both bounds inclusive; args[0] must be a BlockPos.
		return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getY() >= this.minY && pos.getY() <= this.maxY && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ;
	}
}
