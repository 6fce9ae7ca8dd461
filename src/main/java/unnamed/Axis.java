package unnamed;

// The way a log lies: along an axis, or bark on every side (NONE).
public enum Axis {
	X,
	Y,
	Z,
	/**
	 * Bark on every side; no direction axis maps to it.
	 */
	NONE;

	// Answers the guard the powered rails read: present, so each branch runs in full.
	public static final WoodType.FlagHolder INSTANCE = WoodType.holder;
}
