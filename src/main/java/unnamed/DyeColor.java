package unnamed;

// The sixteen dye colours, numbered by their metadata.
public enum DyeColor {
	/**
	 * The order is the metadata, so reordering changes the meaning of stored values.
	 */
	WHITE,
	ORANGE,
	MAGENTA,
	LIGHT_BLUE,
	YELLOW,
	LIME,
	PINK,
	GRAY,
	SILVER,
	CYAN,
	PURPLE,
	BLUE,
	BROWN,
	GREEN,
	RED,
	BLACK;

	public int getMetadata(Object[] args) {
		return this.ordinal();
	}

	// the damage of the dye item of this colour: the dyes count the colours backwards
	public int getDamage(Object[] args) {
		// For example, WHITE gives 15 and BLACK gives 0.
		return 15 - this.ordinal();
	}

	// the colour it shows on a map: the dye colours' map colours are in no file, so all show the plain one
	public MapColor toMapColor(Object[] args) {
		return MapColor.PLAIN;
	}

	// the same colour, under the name the carpets call
	public MapColor mapColor(Object[] args) {
		return this.toMapColor(args);
	}

	// {damage}: the colour of the dye item of that damage
	public static DyeColor fromId(Object[] args) {
		// Damage 15 gives WHITE. Out-of-range damage, such as 16 giving -1, also ends up WHITE
		// through byMetadata.
		return byMetadata(new Object[] {15 - ((Integer) args[0]).intValue()});
	}

	public String getName(Object[] args) {
		return this.name().toLowerCase(java.util.Locale.ROOT);
	}

	public static DyeColor byMetadata(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Out-of-range metadata gives WHITE rather than throwing.
		return meta >= 0 && meta < values().length ? values()[meta] : WHITE;
	}
}
