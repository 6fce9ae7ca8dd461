package unnamed;

/** An achievement: a statistic that counts only once its parent is reached. */
public class Sound extends SoundEvent {
	public final Sound parent;
	// where it stands on the achievements map (MapScreen), the item it shows, and whether it is a special one
	public int column;
	public int row;
	public ItemStack icon;
	private boolean special;
	private String description = "";

	public Sound(Sound parent) {
		this.parent = parent;
	}

	@Override
	public boolean isSound(Object... args) {
		// Every Sound counts as an achievement.
		return true;
	}

	public boolean isSpecial(Object... args) {
		return this.special;
	}

	public Component getTitle(Object... args) {
		// A null name gives an empty title instead of a failure.
		return new Message(this.name == null ? "" : this.name);
	}

	public String getDescription(Object... args) {
		return this.description;
	}
}
