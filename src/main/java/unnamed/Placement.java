package unnamed;

/** Where a creature may be placed when it spawns. */
public enum Placement {
	/**
	 * Spawns standing on blocks.
	 */
	ON_GROUND,
	/**
	 * Spawns in water.
	 */
	IN_WATER;
}
