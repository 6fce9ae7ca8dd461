package unnamed;

import java.util.List;

// The flat world: the same layers in every chunk (bedrock, two of dirt, grass), biomes from the world's biome source.
public class FlatNoiseSource implements NoiseSource {
	private final World2 world;
	/**
	 * The index is the height: bedrock at y 0, the two dirt layers at y 1 and 2, grass at y 3.
	 */
	private final OptionSource[] layers = {Blocks.BEDROCK.getDefaultState(new Object[0]), Blocks.DIRT.getDefaultState(new Object[0]),
			Blocks.DIRT.getDefaultState(new Object[0]), Blocks.GRASS.getDefaultState(new Object[0])};

	public FlatNoiseSource(World2 world, long seed, boolean structures, String options) {
		this.world = world;
		// Sea level becomes the layer count, 4, the first height above the grass.
		world.setSeaLevel(new Object[]{this.layers.length});
	}

	@Override
	public Chunk2 generateChunk(Object... args) {
		int chunkX = (Integer) args[0];
		int chunkZ = (Integer) args[1];
		ChunkBuilder buffer = new ChunkBuilder();
		for (int y = 0; y < this.layers.length; ++y) {
			for (int x = 0; x < 16; ++x) {
				for (int z = 0; z < 16; ++z) {
					// Only the bottom four rows are set; everything above stays as the builder
					// starts.
					buffer.setBlockState(new Object[]{x, y, z, this.layers[y]});
				}
			}
		}
		// Biomes for the 16x16 columns from the chunk's corner block: chunk 2 starts at x 32.
		Biome2[] biomes = this.world.getBiomeSource(new Object[0]).getBiomes(new Object[]{null, chunkX * 16, chunkZ * 16, 16, 16});
		return this.finishChunk(this.world, buffer, chunkX, chunkZ, biomes);
	}

	@Override
	public String getName(Object... args) {
		return "Flat layers";
	}

	@Override
	public List getMobSpawns(Object... args) {
		// args[1] picks the position whose biome answers; args[0] picks which of its lists.
		return this.world.getBiome(new Object[]{args[1]}).getSpawnableList(new Object[]{args[0]});
	}
}
