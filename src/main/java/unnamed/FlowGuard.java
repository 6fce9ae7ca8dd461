package unnamed;

/** Guards that Averager, ExplosionParticle's emitter and StringArraySetting test: present and nonzero, so their loops run through. */
public class FlowGuard {
	private static final int[] keys = new int[0];

	/**
	 * An empty array, never null; value stays 1.
	 */
	public static int[] keys() {
		return keys;
	}

	public static int value() {
		return 1;
	}

	/** StringArraySetting's guard: present, so every entry of the array is written and read. */
	public static String token() {
		return "";
	}
}
