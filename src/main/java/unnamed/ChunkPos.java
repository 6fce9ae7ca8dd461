package unnamed;

/** A chunk's column position; the "Y" bounds are on the ground plane (block z). */
public class ChunkPos {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getMinX(Object... args) {
		// Chunk 2 spans blocks 32 to 47. Chunk -1 spans -16 to -1, because the shift keeps the
		// sign.
		return this.x << 4;
	}

	public int getMaxX(Object... args) {
		return (this.x << 4) + 15;
	}

	/**
	 * This is the block z bound, despite the name.
	 */
	public int getMinY(Object... args) {
		return this.z << 4;
	}

	public int getMaxY(Object... args) {
		return (this.z << 4) + 15;
	}

	// args: {chunk x, chunk z}; both packed in one long
	public static long asLong(Object[] args) {
		// x fills the low 32 bits and z the high 32. Masking x stops a negative x from filling the
		// high half with ones.
		return (long) ((Integer) args[0]).intValue() & 4294967295L | ((long) ((Integer) args[1]).intValue() & 4294967295L) << 32;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ChunkPos && ((ChunkPos) other).x == this.x && ((ChunkPos) other).z == this.z;
	}

	@Override
	public int hashCode() {
		return 1664525 * this.x + 1013904223 ^ 1664525 * (this.z ^ -559038737) + 1013904223;
	}

	@Override
	public String toString() {
		return "[" + this.x + ", " + this.z + "]";
	}
}
