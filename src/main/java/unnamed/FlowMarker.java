package unnamed;

/** The switches Log4jBridgeLogger's guard reads and flips; it is active, so the markers stay as they are. */
public class FlowMarker {
	/**
	 * Starts false, and only setToggled changes it; isActive does not read it.
	 */
	private static boolean toggled;

	public static boolean isActive() {
		return true;
	}

	public static boolean isToggled() {
		return toggled;
	}

	public static void setToggled(boolean value) {
		toggled = value;
	}
}
