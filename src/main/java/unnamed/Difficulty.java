package unnamed;

/** How hard a world is. */
public enum Difficulty {
	PEACEFUL,
	EASY,
	NORMAL,
	HARD;

	public int getDifficultyId(Object... args) {
		return this.ordinal();
	}

	public int getId(Object... args) {
		return this.ordinal();
	}

	public static Difficulty fromId(Object... args) {
		// Ids wrap: 5 gives EASY. A negative id keeps its sign after % and throws.
		return values()[(Integer) args[0] % values().length];
	}

	/** What the local difficulty is scaled by: the difficulty's id. */
	public float getMultiplier(Object... args) {
		// PEACEFUL gives 0.
		return (float) this.ordinal();
	}
}
