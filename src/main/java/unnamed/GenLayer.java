package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// The biome source of a generated world: islands of land in the ocean, grown, given climates and biomes, zoomed up to block scale.
public class GenLayer extends BiomeSource {
	private GridFilter layer;

	protected GenLayer() {
	}

	public GenLayer(World2 world) {
		GridFilter islands = new RandomNoiseLayer(1L);
		GridFilter land = new CellSmoothFilter(2L, new ZoomLayer(2000L, islands));
		land = new SmoothLayer(5L, new CellSmoothFilter(3L, new ZoomLayer(2001L, land)));
		// land gets a climate (1 warm, 2 temperate, 3 cold, 4 frozen), then each climate one of its biomes; open sea turns deep
		GridFilter climates = ZoomLayer.createStack(new Object[]{1000L, new PickLayer(4L, land, new int[][]{{4, 3, 2, 2, 1, 1}}), 2});
		this.layer = ZoomLayer.createStack(new Object[]{1000L, new SmoothLayer2(100L, new PickLayer(200L, climates, new int[][]{
				{Biome2.DESERT.id, Biome2.DESERT.id, Biome2.PLAINS.id, Biome2.SAVANNA.id, Biome2.SAVANNA.id, Biome2.MUSHROOM_ISLAND.id, Biome2.SAVANNA_M.id},
				{Biome2.FOREST.id, Biome2.HILLS.id, Biome2.PLAINS.id, Biome2.SWAMP.id, Biome2.SUNFLOWER_PLAINS.id, Biome2.HILLS_PLUS.id},
				{Biome2.FOREST.id, Biome2.HILLS.id, Biome2.TAIGA.id, Biome2.PLAINS.id, Biome2.MEGA_TAIGA.id, Biome2.MEGA_SPRUCE_TAIGA.id, Biome2.HILLS_M.id},
				{Biome2.ICE_PLAINS.id, Biome2.ICE_PLAINS.id, Biome2.TAIGA.id, Biome2.ICE_MOUNTAINS.id, Biome2.ICE_SPIKES.id}})), 7});
		// The world's seed goes in once the whole stack is built, so the same seed gives the same
		// biomes.
		this.layer.initWorldSeed(new Object[]{world.getSeed(new Object[0])});
	}

	// Obfuscation guard: null (never set) is the value under which callers do their work.
	private static String[] flags;

	public static String[] getFlags() {
		return flags;
	}

	public static String[] getCheckFlags() {
		return flags;
	}

	public static void setFlags(String[] value) {
		flags = value;
	}

	@Override
	public Biome2[] getBiomes(Object[] args) {
		Biome2[] biomes = (Biome2[]) args[0];
		int x = (Integer) args[1];
		int z = (Integer) args[2];
		int width = (Integer) args[3];
		int height = (Integer) args[4];
		// A null or too-short array is replaced, not grown, so callers must use the returned
		// array. A longer array keeps its tail past width * height.
		if (biomes == null || biomes.length < width * height) {
			biomes = new Biome2[width * height];
		}
		// The ids come row by row. Index i is column x + i % width, row z + i / width. For
		// example, with width 16, i = 17 is (x + 1, z + 1).
		int[] ids = this.layer.generate(new Object[]{x, z, width, height});
		for (int i = 0; i < width * height; ++i) {
			// Biome2.FALLBACK is handed in as the answer for an id with no biome.
			biomes[i] = Biome2.byId(new Object[]{ids[i], Biome2.FALLBACK});
		}
		return biomes;
	}

	// args: array, x, z, width, height; the rainfall of each column's biome
	public float[] loadBrightness(Object[] args) {
		float[] out = (float[]) args[0];
		// Passing null asks for an exact-size array of width * height, and out must hold at least
		// that many.
		Biome2[] biomes = this.getBiomes(new Object[]{null, args[1], args[2], args[3], args[4]});
		for (int i = 0; i < biomes.length; ++i) {
			out[i] = biomes[i].rainfall;
		}
		return out;
	}

	// args: array, x, z, width, height, whether a cached chunk may answer; the biomes of the area
	public Biome2[] loadBlocks(Object[] args) {
		// args[0] is reused when it is big enough, as in getBiomes.
		return this.getBiomes(new Object[]{args[0], args[1], args[2], args[3], args[4]});
	}

	// A cell of value v (1 to n) becomes one of the choices in row v - 1 at random; the ocean (0) stays ocean.
	private static class PickLayer extends GridFilter {
		private final int[][] choices;

		PickLayer(long seed, GridFilter parent, int[][] choices) {
			super(seed);
			this.parent = parent;
			this.choices = choices;
		}

		@Override
		public int[] generate(Object[] args) {
			int x = (Integer) args[0], z = (Integer) args[1], w = (Integer) args[2], h = (Integer) args[3];
			int[] in = this.parent.generate(args);
			int[] out = IntCache.getIntCache(new Object[]{w * h});
			for (int i = 0; i < w * h; ++i) {
				// Seeding by the cell's world position makes a cell pick the same biome whatever
				// area it is generated in.
				this.initPositionSeed(new Object[]{(long) (x + i % w), (long) (z + i / w)});
				// Value v picks from row v - 1. A 0, or a value above the row count, becomes
				// ocean. With four rows, a 5 is ocean.
				out[i] = in[i] >= 1 && in[i] <= this.choices.length ? this.selectRandom(new Object[]{this.choices[in[i] - 1]}) : Biome2.OCEAN.id;
			}
			return out;
		}
	}
}
