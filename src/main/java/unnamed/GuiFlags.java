package unnamed;

// The guard the container screens test around their branches: each branch runs as written when enabled.
public class GuiFlags {
	/**
	 * Always true.
	 */
	public static boolean isEnabled() {
		return true;
	}

	/**
	 * Always false.
	 */
	public static boolean isDisabled() {
		return false;
	}
}
