package unnamed;

/** The worn parts of a player's skin. */
public enum CapeType {
	/**
	 * The cape, then the six overlay layers of a skin.
	 */
	CAPE,
	HAT,
	JACKET,
	LEFT_SLEEVE,
	RIGHT_SLEEVE,
	LEFT_PANTS_LEG,
	RIGHT_PANTS_LEG
}
