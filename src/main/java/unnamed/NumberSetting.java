package unnamed;

/** The flag that the matrix and graph code turn over on their way; nothing reads it for a job. */
public class NumberSetting {
	private static boolean flag;

	public static void enabled(boolean value) {
		flag = value;
	}

	public static boolean getFlag() {
		return flag;
	}

	/**
	 * getFlag and getBool return the same value; enabled is the only setter.
	 */
	public static boolean getBool() {
		return flag;
	}
}
