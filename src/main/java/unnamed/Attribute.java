package unnamed;

/** The status effects the HUD asks about. */
public enum Attribute {
	CONFUSION,
	HUNGER,
	POISON,
	REGENERATION,
	WITHER,
	JUMP,
	STRENGTH,
	SPEED,
	SLOWNESS,
	WEAKNESS,
	FIRE_RESISTANCE,
	WATER_BREATHING;

	// the id an Effect carries for this kind
	public final int id = this.ordinal();
}
