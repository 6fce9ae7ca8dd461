package unnamed;

// Sounds items make, indexed by item id; an item with no sound has null.
public class SoundEvents {
	// the registered statistics by name, and those registered as their own kind
	public static final java.util.Map<String, SoundEvent> BY_NAME = new java.util.HashMap<>();
	public static final SoundEvent[] USE_SOUNDS = new SoundEvent[32000];
	public static final SoundEvent[] BREAK_SOUNDS = new SoundEvent[32000];
	public static final SoundEvent[] PICKUP_SOUNDS = new SoundEvent[32000];
	// counted for a player when it mines a block, by block id; none are registered yet
	public static final SoundEvent[] byBlock = new SoundEvent[4096];
	// counted for a player each time it eats a slice of a block; none is registered yet
	public static final SoundEvent FOOD_EATEN = null;
	// counted when a player fills or empties the cauldron or washes armour or a banner in it; none is registered yet
	public static final SoundEvent BUCKET_EMPTIED = null;
	public static final SoundEvent BOTTLE_FILLED = null;
	public static final SoundEvent ARMOR_CLEANED = null;
	public static final SoundEvent BANNER_CLEANED = null;
	// counted when a player enchants at the table; none is registered yet
	public static final SoundEvent ENCHANT = null;
	// counted for a player each time animals it fed breed
	public static final Statistic BREED = new Statistic("pairs_made", null);
	public static final java.util.List<SoundEvent> registry = new java.util.ArrayList<>();

	public static SoundEvent getByName(Object[] args) {
		return BY_NAME.get((String) args[0]);
	}

	// counted when a player opens a dropper or a dispenser; none is registered yet
	public static final SoundEvent LOCKABLE_OPENED = null;
	public static final SoundEvent CONTAINER_OPENED = null;
}
