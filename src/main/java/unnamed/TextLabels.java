package unnamed;

/** The names ColorVariant shows for its three kinds: hidden in the files, so empty. */
public final class TextLabels {
	/**
	 * All three return the same value, so the kinds are not told apart by name.
	 */
	public static String kindZeroName() {
		return "";
	}

	public static String kindOneName() {
		return "";
	}

	public static String kindTwoName() {
		return "";
	}
}
