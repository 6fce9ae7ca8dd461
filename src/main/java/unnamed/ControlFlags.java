package unnamed;

/** Answers the guard that the chat screens test before falling through to their next branch. */
public class ControlFlags {
	// Guard the squid-like Chicken reads: a non-null array keeps it on its real path.
	public static final ControlFlags INSTANCE = new ControlFlags();

	/**
	 * A new empty array is returned on each call, never null.
	 */
	public Entity2[] getFlags() {
		return new Entity2[0];
	}

	// Guard the colour averaging tests: null lets it add up all nine columns.
	public static String[] current() {
		return null;
	}

	public static boolean isSet() {
		// This always returns false.
		return false;
	}
}
