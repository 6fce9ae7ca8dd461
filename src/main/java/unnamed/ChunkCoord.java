package unnamed;

// A chunk's position under the names the world's tick loop reads.
public class ChunkCoord extends ChunkPos {
	public final int chunkX;
	public final int chunkZ;

	public ChunkCoord(int chunkX, int chunkZ) {
		super(chunkX, chunkZ);
		// These hold the same values as the base x and z, under the names the tick loop reads.
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}
}
