package unnamed;

// Guard read by the palette codec's loops; they run over every entry when it is not null.
public class FlowState {
	public static String token() {
		return "";
	}

	// Guard read by the piston's chain search: null, under which its loops run over every entry.
	private static int[] guard;

	/**
	 * Starts null and stays so until set is called.
	 */
	public static int[] get() {
		return guard;
	}

	public static void set(int[] value) {
		guard = value;
	}
}
