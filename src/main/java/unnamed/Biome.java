package unnamed;

// A region kind of the world (plains, desert, ocean...).
public class Biome {
	// the tints of grass and leaves here, read from the colour maps: those are missing resources, so they stay untinted
	public int getGrassColor(Object... args) {
		// 0xFFFFFF is white: with the colour maps unread, grass gets no tint.
		return 0xFFFFFF;
	}

	public int getFoliageColor(Object... args) {
		return 0xFFFFFF;
	}

	// the tint of water here
	public int baseColor = 0xFFFFFF;

	public int getPrimaryColor(Object... args) {
		// The primary and secondary colours are the grass and foliage tints under other names.
		return this.getGrassColor(args);
	}

	public int getSecondaryColor(Object... args) {
		return this.getFoliageColor(args);
	}

	// A kind of creature that spawns in a biome, with its weight and group size.
	public static class SpawnListEntry extends WeightedRandom.WeightedEntry {
		public final Class<?> entityClass;
		public final int minGroupCount;
		public final int maxGroupCount;

		/**
		 * The weight goes to the weighted-random entry; a group holds from minGroupCount to
		 * maxGroupCount creatures.
		 */
		public SpawnListEntry(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
			super(weight);
			this.entityClass = entityClass;
			this.minGroupCount = minGroupCount;
			this.maxGroupCount = maxGroupCount;
		}
	}
}
