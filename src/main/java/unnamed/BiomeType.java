package unnamed;

// The kind of generator a world is made with (default, flat...).
public class BiomeType {
	/**
	 * Indexes run 0..5 in declaration order. The display name is the same string that byName
	 * matches without regard to case.
	 */
	public static final BiomeType DEFAULT = new BiomeType(0, "usual");
	public static final BiomeType FLAT = new BiomeType(1, "flat");
	public static final BiomeType FIXED = new BiomeType(2, "one biome");
	public static final BiomeType CUSTOM = new BiomeType(3, "custom");
	public static final BiomeType DEBUG = new BiomeType(4, "every block");
	// the older usual world with six biomes per climate (TerrainLayer); not offered by the create-world screen
	public static final BiomeType CLASSIC = new BiomeType(5, "classic");
	/** The types the create-world screen steps through, in its order. */
	public static final BiomeType[] VALUES = {DEFAULT, FLAT, FIXED, CUSTOM, DEBUG};
	/** The type with a preset screen, the type that forces its own game mode, and the type with a settings screen. */
	public static final BiomeType FIRST = FLAT;
	public static final BiomeType MIDDLE = DEBUG;
	public static final BiomeType LAST = CUSTOM;
	private final int index;
	private final String name;

	private BiomeType(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public int getIndex(Object... args) {
		return this.index;
	}

	public String getName(Object... args) {
		return this.name;
	}

	public String getDisplayName(Object... args) {
		return this.name;
	}

	public boolean isAvailable(Object... args) {
		return true;
	}

	public boolean hasDescription(Object... args) {
		return false;
	}

	public String getDescription(Object... args) {
		return "";
	}

	public static BiomeType fromName(Object... args) {
		return byName(args);
	}

	public static BiomeType byName(Object... args) {
		for (BiomeType type : VALUES) {
			if (type.name.equalsIgnoreCase((String) args[0])) {
				return type;
			}
		}
		// CLASSIC is not in VALUES, so it is matched here on its own. A null or unknown name
		// matches nothing and gives DEFAULT.
		if (CLASSIC.name.equalsIgnoreCase((String) args[0])) {
			return CLASSIC;
		}
		return DEFAULT;
	}
}
