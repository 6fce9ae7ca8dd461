package unnamed;

// One layer of the biome map: makes a grid of ids, usually from its parent's grid, with a random seeded by position.
public abstract class GridFilter {
	/**
	 * mix depends on long multiplication wrapping around. Changing either constant changes every
	 * map made from a seed.
	 */
	private static final long MUL = 6364136223846793005L;
	private static final long ADD = 1442695040888963407L;
	protected GridFilter parent;
	// the layer read under the other name some layers give it
	protected GridFilter source;
	protected long baseSeed;
	private long worldSeed;
	private long chunkSeed;

	public GridFilter(long seed) {
		// The base seed depends only on the layer's own seed.
		this.baseSeed = mix(mix(mix(seed, seed), seed), seed);
	}

	// Obfuscation guards: the values under which the layers do their work.
	public static boolean isFlagSet() {
		return true;
	}

	/**
	 * False until setActive is called.
	 */
	private static boolean mode;

	public static boolean isModeSet() {
		return mode;
	}

	public static void setActive(boolean value) {
		mode = value;
	}

	// whether two biome ids count as one kind: the same, both clay plateaus, or biomes of one kind (Biome2.isCompatible)
	protected static boolean biomeMatchAny(int a, int b) {
		if (a == b) {
			return true;
		}
		// The two plateau ids match each other and nothing else; they never reach isCompatible.
		if (a == Biome2.MESA_PLATEAU_F.id || a == Biome2.MESA_PLATEAU.id) {
			return b == Biome2.MESA_PLATEAU_F.id || b == Biome2.MESA_PLATEAU.id;
		}
		Biome2 first = Biome2.byId(new Object[]{a});
		// An id with no biome behind it as a matches nothing but itself.
		return first != null && first.isCompatible(new Object[]{Biome2.byId(new Object[]{b})});
	}

	// args: biome id; whether it is a sea
	protected static boolean isOceanic(Object[] args) {
		int id = (Integer) args[0];
		return id == Biome2.OCEAN.id || id == Biome2.DEEP_OCEAN.id;
	}

	private static long mix(long value, long salt) {
		return value * (value * MUL + ADD) + salt;
	}

	// args: world seed
	public void initWorldSeed(Object[] args) {
		long seed = (Long) args[0];
		// Parents are seeded first. source is skipped when it is the parent, so no layer is seeded
		// twice from here.
		if (this.parent != null) {
			this.parent.initWorldSeed(args);
		}
		if (this.source != null && this.source != this.parent) {
			this.source.initWorldSeed(args);
		}
		this.worldSeed = mix(mix(mix(seed, this.baseSeed), this.baseSeed), this.baseSeed);
	}

	// args: x, z (long)
	public void initPositionSeed(Object[] args) {
		long x = (Long) args[0];
		long z = (Long) args[1];
		// Must run before nextInt at each position. x and z are each mixed in twice.
		this.chunkSeed = mix(mix(mix(mix(this.worldSeed, x), z), x), z);
	}

	// args: bound
	protected int nextInt(Object[] args) {
		int bound = (Integer) args[0];
		// Uses the bits above 24. Java's % keeps the sign, so for example -7 % 5 = -2 becomes 3. A
		// bound of zero throws ArithmeticException.
		int value = (int) ((this.chunkSeed >> 24) % bound);
		if (value < 0) {
			value += bound;
		}
		// Every draw advances the seed, so the order of draws fixes the results.
		this.chunkSeed = mix(this.chunkSeed, this.worldSeed);
		return value;
	}

	// args: int[] of choices; one at random
	protected int selectRandom(Object[] args) {
		int[] choices = (int[]) args[0];
		// An empty array means a bound of zero, which throws.
		return choices[this.nextInt(new Object[]{choices.length})];
	}

	// args: four ids; the one most of them share, else one at random
	protected int selectDominant(Object[] args) {
		int a = (Integer) args[0];
		int b = (Integer) args[1];
		int c = (Integer) args[2];
		int d = (Integer) args[3];
		// Three equal ids win first. A pair wins only if the other two differ, so (1, 1, 2, 3)
		// gives 1, while (1, 1, 2, 2) falls through to a random pick.
		if (b == c && c == d) return b;
		if (a == b && a == c) return a;
		if (a == b && a == d) return a;
		if (a == c && a == d) return a;
		if (a == b && c != d) return a;
		if (a == c && b != d) return a;
		if (a == d && b != c) return a;
		if (b == c && a != d) return b;
		if (b == d && a != c) return b;
		if (c == d && a != b) return c;
		return this.selectRandom(new Object[]{new int[]{a, b, c, d}});
	}

	// args: x, z, width, height; the ids of that area, row by row
	// args: x, z, width, height; the ids of the area. A layer overrides generate or applyFilter, the other name.
	public int[] generate(Object[] args) {
		// generate and applyFilter call each other. A layer that overrides neither recurses until
		// StackOverflowError.
		return this.applyFilter(args);
	}

	public int[] applyFilter(Object... args) {
		return this.generate(args);
	}

	// initPositionSeed and nextInt under the names some layers call them by
	protected void setPosition(long x, long z) {
		this.initPositionSeed(new Object[]{x, z});
	}

	protected int getSetting(int bound) {
		return this.nextInt(new Object[]{bound});
	}

	// the guards and the position seed under the names other layers call them by
	public static boolean isReady() {
		return isFlagSet();
	}

	public static boolean isActive() {
		return isModeSet();
	}

	protected void setSeed(Object[] args) {
		this.initPositionSeed(args);
	}
}
