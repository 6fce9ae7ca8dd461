package unnamed;

// The chunk generator a dimension makes for its world; it keeps no chunks, so it has nothing to save, queue or add after generation.
public interface NoiseSource extends Generator {
	@Override
	default boolean isChunkReady(Object... args) {
		return true;
	}

	@Override
	default void populate(Object... args) {
	}

	@Override
	default boolean shouldPopulate(Object... args) {
		return false;
	}

	@Override
	default boolean saveChunks(Object... args) {
		return true;
	}

	@Override
	default void saveExtraData(Object... args) {
	}

	@Override
	default boolean unloadQueued(Object... args) {
		return false;
	}

	@Override
	default boolean canSave(Object... args) {
		return true;
	}

	@Override
	default BlockPos getSpawnPosition(Object... args) {
		// This generator has no spawn position of its own: null, and height 0.
		return null;
	}

	@Override
	default int getSpawnHeight(Object... args) {
		return 0;
	}

	@Override
	default void postProcess(Object... args) {
	}

	// The chunk made of the built blocks, its biome ids taken from biomes.
	default Chunk2 finishChunk(World2 world, ChunkBuilder buffer, int chunkX, int chunkZ, Biome2[] biomes) {
		// biomes needs at least as many entries as the chunk's biome array. Ids over 127 are
		// stored as negative bytes.
		Chunk2 chunk = new Chunk2(world, buffer, chunkX, chunkZ);
		byte[] biomeArray = chunk.getBiomeArray(new Object[0]);
		for (int i = 0; i < biomeArray.length; ++i) {
			biomeArray[i] = (byte) biomes[i].id;
		}
		// Generation is finished only after the biome ids are in place.
		chunk.finishGeneration(new Object[0]);
		return chunk;
	}
}
