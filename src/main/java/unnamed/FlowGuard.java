package unnamed;

/** Guards that Averager and ExplosionParticle's emitter test: present and nonzero, so their loops run through. */
public class FlowGuard {
	private static final int[] keys = new int[0];

	public static int[] keys() {
		return keys;
	}

	public static int value() {
		return 1;
	}
}
