package unnamed;

import java.util.List;
import java.util.Random;

// The surface world's generator: biome-shaped noise terrain with a sea, biome surfaces, caves and ravines, then biome decoration.
public class DefaultNoiseSource implements NoiseSource {
	private final World2 world;
	private final Random random;
	private final NoiseGenerator minNoise;
	private final NoiseGenerator maxNoise;
	private final NoiseGenerator mainNoise;
	private final NoiseGenerator surfaceNoise;
	private final ChunkPopulator caves = new CaveGenerator();
	private final ChunkPopulator ravines = new CaveCarver2();
	private double[] minValues;
	private double[] maxValues;
	private double[] mainValues;
	private double[] surfaceValues;
	private double[] density;
	private Biome2[] biomes;

	/**
	 * All four generators draw in turn from one Random seeded with the world seed, so their order
	 * here decides every world's noise.
	 */
	public DefaultNoiseSource(World2 world, long seed, boolean structures, String options) {
		this.world = world;
		this.random = new Random(seed);
		this.minNoise = new NoiseGenerator(this.random, 16);
		this.maxNoise = new NoiseGenerator(this.random, 16);
		this.mainNoise = new NoiseGenerator(this.random, 8);
		this.surfaceNoise = new NoiseGenerator(this.random, 4);
		// fillTerrain puts water in empty blocks below this level.
		world.setSeaLevel(new Object[]{63});
	}

	// Density on a 5x33x5 grid of cells 4x8x4 blocks, lifted and flattened by the biomes around each column.
	private void sampleDensity(int chunkX, int chunkZ) {
		double scale = 684.412;
		// The main noise gets the scale divided by 80 across and 160 up (about 8.56 and 4.28); min
		// and max noise take the full 684.412.
		this.mainValues = this.mainNoise.generate3D(new Object[]{this.mainValues, chunkX * 4, 0, chunkZ * 4, 5, 33, 5, scale / 80.0, scale / 160.0, scale / 80.0});
		this.minValues = this.minNoise.generate3D(new Object[]{this.minValues, chunkX * 4, 0, chunkZ * 4, 5, 33, 5, scale, scale, scale});
		this.maxValues = this.maxNoise.generate3D(new Object[]{this.maxValues, chunkX * 4, 0, chunkZ * 4, 5, 33, 5, scale, scale, scale});
		// Biomes over 33x33 blocks from 8 west and north of the chunk, so each density column, 4
		// blocks apart, sees neighbours up to 8 blocks away.
		Biome2[] near = this.world.getBiomeSource(new Object[0]).getBiomes(new Object[]{null, chunkX * 16 - 8, chunkZ * 16 - 8, 33, 33});
		// The density array is kept and reused for every chunk, so two chunks sampled at once
		// would overwrite each other's values.
		if (this.density == null) {
			this.density = new double[5 * 33 * 5];
		}
		int index = 0;
		for (int x = 0; x < 5; ++x) {
			for (int z = 0; z < 5; ++z) {
				float depth = 0.0F, variation = 0.0F;
				for (int dx = -2; dx <= 2; ++dx) {
					for (int dz = -2; dz <= 2; ++dz) {
						// x steps along a row of 33 and z across rows, 4 blocks a step; dx and dz
						// of -2..2 reach 8 blocks either side.
						Biome2 biome = near[(x + 2 + dx) * 4 + (z + 2 + dz) * 4 * 33];
						// 25 biomes each add a twenty-fifth, so depth and variation are the
						// averages of minHeight and maxHeight.
						depth += biome.minHeight / 25.0F;
						variation += biome.maxHeight / 25.0F;
					}
				}
				// In cell rows of 8 blocks: depth 0 centres the terrain at 8.5 * 8 = 68 blocks.
				double center = 8.5 + depth * 4.0;
				// The added 0.1 keeps the divisor at 0.1 when variation is 0.
				double spread = variation * 0.9 + 0.1;
				for (int y = 0; y < 33; ++y) {
					double falloff = (y - center) * 6.0 / spread;
					// Below the centre the falloff is negative and four times steeper, so density
					// climbs fast downward: spread 1 and one row below gives +24.
					if (falloff < 0.0) {
						falloff *= 4.0;
					}
					// Main noise maps to 0..1 by (n / 10 + 1) / 2: n of -10 or less takes min
					// noise alone, +10 or more takes max noise alone.
					double blend = MathHelper.clamp(new Object[]{(this.mainValues[index] / 10.0 + 1.0) / 2.0, 0.0, 1.0});
					double lower = this.minValues[index] / 512.0;
					double value = lower + (this.maxValues[index] / 512.0 - lower) * blend - falloff;
					// The top three rows fade toward -10; at y 32 the value is exactly -10
					// whatever the noise.
					if (y > 29) {
						double fade = (y - 29) / 3.0;
						value = value * (1.0 - fade) - 10.0 * fade;
					}
					// Filled x, then z, then y, the order at() reads as (x * 5 + z) * 33 + y;
					// change both together.
					this.density[index++] = value;
				}
			}
		}
	}

	// Stone where the interpolated density is positive, water below the sea, air above.
	public void fillTerrain(int chunkX, int chunkZ, ChunkBuilder buffer) {
		this.sampleDensity(chunkX, chunkZ);
		int sea = this.world.getSeaLevel(new Object[0]);
		OptionSource stone = Blocks.STONE.getDefaultState(new Object[0]);
		OptionSource water = Blocks.WATER.getDefaultState(new Object[0]);
		for (int bx = 0; bx < 16; ++bx) {
			for (int bz = 0; bz < 16; ++bz) {
				// Cells are 4x8x4 blocks; fx and fz are the block's fraction across its cell (0,
				// 0.25, 0.5 or 0.75).
				double fx = (bx & 3) / 4.0, fz = (bz & 3) / 4.0;
				int cx = bx >> 2, cz = bz >> 2;
				for (int by = 0; by < 256; ++by) {
					// Block 255 is cell 31 with fy 0.875, so cy + 1 never exceeds 32, the last
					// sample.
					int cy = by >> 3;
					double fy = (by & 7) / 8.0;
					double d00 = lerp(fy, this.at(cx, cy, cz), this.at(cx, cy + 1, cz));
					double d10 = lerp(fy, this.at(cx + 1, cy, cz), this.at(cx + 1, cy + 1, cz));
					double d01 = lerp(fy, this.at(cx, cy, cz + 1), this.at(cx, cy + 1, cz + 1));
					double d11 = lerp(fy, this.at(cx + 1, cy, cz + 1), this.at(cx + 1, cy + 1, cz + 1));
					double d = lerp(fz, lerp(fx, d00, d10), lerp(fx, d01, d11));
					// Empty blocks at or above sea level get no write.
					if (d > 0.0) {
						buffer.setBlockState(new Object[]{bx, by, bz, stone});
					} else if (by < sea) {
						buffer.setBlockState(new Object[]{bx, by, bz, water});
					}
				}
			}
		}
	}

	private double at(int x, int y, int z) {
		// Math.min bounds y to the 33 samples per column.
		return this.density[(x * 5 + z) * 33 + Math.min(y, 32)];
	}

	private static double lerp(double t, double a, double b) {
		return a + (b - a) * t;
	}

	// Each column's biome lays its surface (its top and filler blocks over the stone, bedrock at the bottom): the
	// biome takes the column (j, i) as block x chunkX * 16 + i and block z chunkZ * 16 + j.
	public void buildSurface(int chunkX, int chunkZ, ChunkBuilder buffer, Biome2[] columnBiomes) {
		this.surfaceValues = this.surfaceNoise.generate2D(new Object[]{this.surfaceValues, chunkX * 16, chunkZ * 16, 16, 16, 0.0625, 0.0625, 1.0});
		for (int i = 0; i < 16; ++i) {
			for (int j = 0; j < 16; ++j) {
				columnBiomes[j + i * 16].generateTerrain(new Object[]{this.world, this.random, buffer, chunkX * 16 + i, chunkZ * 16 + j, this.surfaceValues[j * 16 + i]});
			}
		}
	}

	@Override
	public Chunk2 generateChunk(Object... args) {
		int chunkX = (Integer) args[0];
		int chunkZ = (Integer) args[1];
		// Seeded from the chunk's coordinates, so the surface pass comes out the same each time
		// the chunk is made.
		this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
		ChunkBuilder buffer = new ChunkBuilder();
		this.fillTerrain(chunkX, chunkZ, buffer);
		this.biomes = this.world.getBiomeSource(new Object[0]).getBiomes(new Object[]{this.biomes, chunkX * 16, chunkZ * 16, 16, 16});
		this.buildSurface(chunkX, chunkZ, buffer, this.biomes);
		// Carving runs after the surface, so it can cut through the top and filler blocks.
		this.caves.generate(new Object[]{this, this.world, chunkX, chunkZ, buffer});
		this.ravines.generate(new Object[]{this, this.world, chunkX, chunkZ, buffer});
		return this.finishChunk(this.world, buffer, chunkX, chunkZ, this.biomes);
	}

	// args: chunk provider, chunkX, chunkZ; the biome at the chunk's corner decorates it, seeded from the world seed
	@Override
	public void populate(Object... args) {
		int chunkX = (Integer) args[1];
		int chunkZ = (Integer) args[2];
		GridPos origin = new GridPos(chunkX * 16, 0, chunkZ * 16);
		this.random.setSeed(this.world.getSeed(new Object[0]));
		// Dividing by 2, doubling and adding 1 makes both multipliers odd.
		long a = this.random.nextLong() / 2L * 2L + 1L;
		long b = this.random.nextLong() / 2L * 2L + 1L;
		// (chunkX * a + chunkZ * b), wrapping on overflow, XORed with the seed: each chunk
		// decorates alike whatever order chunks are populated in.
		this.random.setSeed((long) chunkX * a + (long) chunkZ * b ^ this.world.getSeed(new Object[0]));
		// The biome is read 16 blocks on in x and z, just past the chunk's far corner.
		Biome2 biome = this.world.getBiome(new Object[]{origin.addInts(new Object[]{16, 0, 16})});
		biome.decorate(new Object[]{this.world, this.random, origin});
	}

	@Override
	public String getName(Object... args) {
		return "Terrain";
	}

	@Override
	public List getMobSpawns(Object... args) {
		// args: the creature type, then the position whose biome is asked.
		return this.world.getBiome(new Object[]{args[1]}).getSpawnableList(new Object[]{args[0]});
	}
}
