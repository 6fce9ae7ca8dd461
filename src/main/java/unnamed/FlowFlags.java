package unnamed;

/** Guard array CompactingList tests: present, so compact runs to its end. */
public class FlowFlags {
	/**
	 * A single shared empty array, so get never returns null.
	 */
	private static final int[] flags = new int[0];

	public static int[] get() {
		return flags;
	}
}
