package unnamed;

// A sound that can be played; the statistics count under the same name (Sound, an achievement, is one with a parent).
public class SoundEvent {
	/** Whether this is an achievement (Sound). */
	public boolean isSound(Object... args) {
		return false;
	}

	/** A guard the obfuscator put into NodeCounterMap's walk up the parents: not 0 lets it go on. */
	public static int getDepthLimit() {
		return 1;
	}
}
