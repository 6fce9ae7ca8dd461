package unnamed;

/** The status effects the HUD asks about. */
public enum Attribute {
	CONFUSION,
	HUNGER,
	POISON,
	REGENERATION,
	WITHER
}
