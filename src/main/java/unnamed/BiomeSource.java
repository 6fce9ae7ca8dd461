package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Answers which biome lies at each block column of the world.
public abstract class BiomeSource {
	// args: array to reuse (or null), x, z, width, height; the biomes of that area, row by row
	public abstract Biome2[] getBiomes(Object[] args);

	// args: position
	public Biome2 getBiome(Object[] args) {
		BlockPos pos = (BlockPos) args[0];
		// A 1x1 area at the column. The position's y is not used.
		return this.getBiomes(new Object[]{null, pos.getX(new Object[0]), pos.getZ(new Object[0]), 1, 1})[0];
	}

	public void cleanupCache(Object... args) {
	}

	// The biomes a player may first spawn in.
	public List<Biome2> getSpawnBiomes(Object... args) {
		List<Biome2> biomes = new ArrayList<Biome2>();
		biomes.add(Biome2.FOREST);
		biomes.add(Biome2.PLAINS);
		biomes.add(Biome2.TAIGA);
		return biomes;
	}

	// A random position, on a 4-block grid within range of x, z, whose biome is allowed; null if none.
	public BlockPos findBiomePosition(int x, int z, int range, List<Biome2> allowed, Random random) {
		// The shift binds after the sum, so the area is taken in 4-block cells. For example, x=10
		// and range=6 give cells 1..4, a width of 4.
		int minX = x - range >> 2, minZ = z - range >> 2;
		int width = (x + range >> 2) - minX + 1, height = (z + range >> 2) - minZ + 1;
		BlockPos found = null;
		int count = 0;
		for (int i = 0; i < width * height; ++i) {
			int cellX = minX + i % width << 2, cellZ = minZ + i / width << 2;
			Biome2 biome = this.getBiome(new Object[]{new BlockPos(cellX, 0, cellZ)});
			// The first allowed cell is always taken. A later one replaces the pick with chance
			// 1/(count+1), where count is how many picks have been made so far.
			if (allowed.contains(biome) && (found == null || random.nextInt(count + 1) == 0)) {
				found = new BlockPos(cellX, 0, cellZ);
				++count;
			}
		}
		return found;
	}
}
