package unnamed;

/** The guard strings ViaRewindPlatformImpl's constructor reads and sets; nothing else reads them. */
public class ConfigSupport {
	/**
	 * Null until finish runs; prepare hands back the same array.
	 */
	private static String[] strings;

	public static String[] prepare() {
		return strings;
	}

	public static void finish(String[] value) {
		strings = value;
	}
}
