package unnamed;

/** Guard flags read by the HUD widgets' and modules' constructors. */
public final class RuntimeState {
	private static boolean flag;

	public static void setFlag(boolean value) {
		flag = value;
	}

	public static boolean primaryFlag() {
		return flag;
	}

	public static boolean secondaryFlag() {
		// This is always the opposite of primaryFlag, so it starts true.
		return !flag;
	}
}
