package unnamed;

// A carver of caves into a chunk's blocks.
public class TerrainCarver extends ChunkPopulator {
	/**
	 * Fixed values, state 0 and offset 1, whatever the chunk.
	 */
	public static int getGuardState() {
		return 0;
	}

	public static int getGuardOffset() {
		return 1;
	}
}
