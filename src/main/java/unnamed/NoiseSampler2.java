package unnamed;

// A carver of tunnels and ravines into a chunk's blocks.
public class NoiseSampler2 extends ChunkPopulator {
	// Obfuscation guards: the values under which callers do their work.
	public static int flowFlag() {
		return 1;
	}

	public static int branchFlag() {
		return 0;
	}

	/**
	 * Each of these methods returns the same fixed value on every call.
	 */
	public static int getGuardState() {
		return 0;
	}

	public static int getGuardOffset() {
		return 1;
	}
}
