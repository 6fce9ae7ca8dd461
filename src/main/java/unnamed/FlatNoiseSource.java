package unnamed;

import java.util.List;

// The flat world: the same layers in every chunk (bedrock, two of dirt, grass), biomes from the world's biome source.
public class FlatNoiseSource implements NoiseSource {
	private final World2 world;
	private final OptionSource[] layers = {Blocks.BEDROCK.getDefaultState(new Object[0]), Blocks.DIRT.getDefaultState(new Object[0]),
			Blocks.DIRT.getDefaultState(new Object[0]), Blocks.GRASS.getDefaultState(new Object[0])};

	public FlatNoiseSource(World2 world, long seed, boolean structures, String options) {
		this.world = world;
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
					buffer.setBlockState(new Object[]{x, y, z, this.layers[y]});
				}
			}
		}
		Chunk2 chunk = new Chunk2(this.world, buffer, chunkX, chunkZ);
		Biome2[] biomes = this.world.getBiomeSource(new Object[0]).getBiomes(new Object[]{null, chunkX * 16, chunkZ * 16, 16, 16});
		byte[] biomeArray = chunk.getBiomeArray(new Object[0]);
		for (int i = 0; i < biomeArray.length; ++i) {
			biomeArray[i] = (byte) biomes[i].id;
		}
		chunk.finishGeneration(new Object[0]);
		return chunk;
	}

	@Override
	public Chunk2 generateChunkAt(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		return this.generateChunk(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4);
	}

	@Override
	public boolean isChunkReady(Object... args) {
		return true;
	}

	@Override
	public void populate(Object... args) {
	}

	@Override
	public boolean shouldPopulate(Object... args) {
		return false;
	}

	@Override
	public boolean saveChunks(Object... args) {
		return true;
	}

	@Override
	public void saveExtraData(Object... args) {
	}

	@Override
	public boolean unloadQueued(Object... args) {
		return false;
	}

	@Override
	public boolean canSave(Object... args) {
		return true;
	}

	@Override
	public String getName(Object... args) {
		return "FlatLevelSource";
	}

	@Override
	public List getMobSpawns(Object... args) {
		return this.world.getBiome(new Object[]{args[1]}).getSpawnableList(new Object[]{args[0]});
	}

	@Override
	public BlockPos getSpawnPosition(Object... args) {
		return null;
	}

	@Override
	public int getSpawnHeight(Object... args) {
		return 0;
	}

	@Override
	public void postProcess(Object... args) {
	}
}
