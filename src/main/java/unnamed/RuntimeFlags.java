package unnamed;

/** The flag that the draggable widgets count and toggle while they draw. */
public class RuntimeFlags {
	private static boolean toggled;

	public static boolean isEnabled() {
		return false;
	}

	public static boolean isToggled() {
		return toggled;
	}

	public static void setToggled(boolean value) {
		toggled = value;
	}
}
