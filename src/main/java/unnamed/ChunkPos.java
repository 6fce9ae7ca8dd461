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
		return this.x << 4;
	}

	public int getMaxX(Object... args) {
		return (this.x << 4) + 15;
	}

	public int getMinY(Object... args) {
		return this.z << 4;
	}

	public int getMaxY(Object... args) {
		return (this.z << 4) + 15;
	}
}
