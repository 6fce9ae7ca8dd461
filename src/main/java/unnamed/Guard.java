package unnamed;

/** The guard array that ViaIncomingDecoder reads before it decodes; nothing sets it, so it is null. */
public class Guard {
	private static String[] strings;

	public static String[] capture() {
		// Hands back the held array itself, not a copy.
		return strings;
	}

	public static void set(String[] value) {
		strings = value;
	}
}
