package unnamed;

import java.util.List;

// Makes and holds a dimension's chunks: the world's chunk map and the terrain generators behind it.
public interface Generator {
	boolean isChunkReady(Object... args);

	Chunk2 generateChunk(Object... args);

	// args: {BlockPos}; the chunk that holds the position
	default Chunk2 generateChunkAt(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		// >> 4 turns a block coordinate into its chunk, rounding down: x = -1 gives chunk -1, and
		// x = 17 gives chunk 1.
		return this.generateChunk(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4);
	}

	void populate(Object... args);

	boolean shouldPopulate(Object... args);

	boolean saveChunks(Object... args);

	void saveExtraData(Object... args);

	boolean unloadQueued(Object... args);

	boolean canSave(Object... args);

	String getName(Object... args);

	List getMobSpawns(Object... args);

	BlockPos getSpawnPosition(Object... args);

	int getSpawnHeight(Object... args);

	void postProcess(Object... args);
}
