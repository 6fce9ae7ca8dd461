package unnamed;

/** Keys of an entity's attribute instances. */
public enum AttributeKey {
	/**
	 * The enum's only key; any switch over it has this case alone.
	 */
	MAX_HEALTH
}
