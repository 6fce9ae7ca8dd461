package unnamed;

/** The flag that the abilities packet's reading sets from itself when the movement packets' flag is off. */
public class ViewEntity {
	private static boolean flyingEnabled;

	public static void setFlyingEnabled(boolean value) {
		flyingEnabled = value;
	}

	/**
	 * Flying starts off, so this answers true until setFlyingEnabled(true).
	 */
	public static boolean isSurvival() {
		return !flyingEnabled;
	}
}
