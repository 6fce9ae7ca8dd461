package unnamed;

/** The flag that the draggable widgets count and toggle while they draw. */
public class RuntimeFlags {
	private static boolean toggled;

	public static boolean isEnabled() {
		// This is always false, whatever setToggled was given.
		return false;
	}

	/**
	 * A guard the obfuscator put beside loops, read as String[] (Ticket) and int[] (CachedDisplayList): no one value is both,
	 * so it is null; Ticket's loops over every key binding (resetAll, refreshAll) then stop after the first.
	 */
	public static <T> T getFlags() {
		return null;
	}

	public static boolean isToggled() {
		// This is false until setToggled is called.
		return toggled;
	}

	public static void setToggled(boolean value) {
		toggled = value;
	}
}
