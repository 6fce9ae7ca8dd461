package unnamed;

// The creative-inventory group a block or item is listed under.
public enum Tint {
	/**
	 * Declaration order fixes ordinal() and the order of values().
	 */
	BUILDING,
	DECORATION,
	REDSTONE,
	TRANSPORT,
	MISC,
	FOOD,
	TOOLS,
	COMBAT,
	BREWING,
	MATERIALS
}
