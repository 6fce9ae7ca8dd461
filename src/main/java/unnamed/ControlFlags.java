package unnamed;

/** Answers the guard that the chat screens test before falling through to their next branch. */
public class ControlFlags {
	public static boolean isSet() {
		return false;
	}
}
