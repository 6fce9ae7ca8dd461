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
		if (sound.loop) {
			this.playing.add(sound);
		}
	}

	public void stopSounds(Object... args) {
		this.playing.clear();
	}
}
