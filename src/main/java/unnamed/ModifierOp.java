package unnamed;

// The kind of creature a damage bonus is reckoned against.
public enum ModifierOp {
	/**
	 * The kind used for every creature that is not UNDEAD.
	 */
	UNDEFINED,
	UNDEAD
}
