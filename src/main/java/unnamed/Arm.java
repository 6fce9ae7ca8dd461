package unnamed;

// The hand a player uses as the main one.
public enum Arm {
	/**
	 * There are only two values; a player's main hand is always one of them.
	 */
	LEFT,
	RIGHT;
}
