package unnamed;

// What kind of thing a block or item is, for the inventory tabs.
public enum ActionKind {
	BUILDING,
	DECORATION,
	FENCE,
	REDSTONE,
	TRANSPORT,
	MISC,
	FOOD,
	TOOLS,
	COMBAT,
	MATERIALS;

	// the building tab under the names some blocks use
	public static final ActionKind BLOCKS = BUILDING;
	public static final ActionKind BLOCK_KIND = BUILDING;
	public static final ActionKind GENERAL = BUILDING;
	public static final ActionKind HONEY = DECORATION;
	public static final ActionKind DECORATIONS = DECORATION;
	public static final ActionKind standard = BUILDING;
}
