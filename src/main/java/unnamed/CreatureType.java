package unnamed;

// The kinds of creature the world spawns, each from its biome's own list.
public enum CreatureType {
	/**
	 * The declaration order fixes each constant's ordinal().
	 */
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE;
}
