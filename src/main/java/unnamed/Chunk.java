package unnamed;

// A chunk as the players' chunk watchers see it.
public class Chunk extends ChunkContext {
	public Chunk(World2 world, int x, int z) {
		super(world, x, z);
	}

	// True once the chunk is complete (terrain and light populated): only then has it been sent to watchers.
	public boolean isEmpty(Object[] args) {
		// True only when both terrain and light are populated.
		return this.terrainPopulated && this.lightPopulated;
	}
}
