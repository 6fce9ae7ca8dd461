package unnamed;

/** An achievement: a statistic that counts only once its parent is reached. */
public class Sound extends SoundEvent {
	public final Sound parent;

	public Sound(Sound parent) {
		this.parent = parent;
	}

	@Override
	public boolean isSound(Object... args) {
		return true;
	}
}
