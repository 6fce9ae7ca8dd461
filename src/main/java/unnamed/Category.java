package unnamed;

/** The groups the click panel lists the modules in. */
public enum Category {
	/**
	 * values() returns them in this order.
	 */
	COMBAT, MOVEMENT, PLAYER, RENDER, MISC
}
