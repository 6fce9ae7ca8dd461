package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's sound handler, a stand-in: it takes the sounds the game starts and keeps the repeating ones until they
 * are done; no audio device is opened, so nothing is heard.
 */
public class ParticleManager {
	private final List<Animation> playing = new ArrayList<>();

	/** sound */
	public void addEffect(Object... args) {
		Animation sound = (Animation) args[0];
		// Only looping sounds are kept; a one-shot sound is dropped at once. stopSounds empties
		// the list.
		if (sound.loop) {
			this.playing.add(sound);
		}
	}

	public void stopSounds(Object... args) {
		this.playing.clear();
	}

	// the entry a sound pool picks when it holds nothing: no sound, silent
	public static final SpritePlacement EMPTY = new SpritePlacement(null, 0.0D, 0.0D, false);
	/**
	 * One shared zero-length array, so every call returns the same non-null instance.
	 */
	private static final int[] POOL_GUARD = new int[0];

	// the guard of the sound pools' loops: present, so they go through every entry
	public static int[] getCachedArray(Object... args) {
		return POOL_GUARD;
	}
}
