package unnamed;

/** The worn parts of a player's skin. */
public enum CapeType {
	CAPE,
	HAT
}
