package unnamed;

/** Guard read by the client commands: not 0, so a command takes every word typed after its name. */
public final class Util {
	public static int getFlag() {
		// A constant: every caller sees 1.
		return 1;
	}
}
