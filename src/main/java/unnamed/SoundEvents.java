package unnamed;

// Sounds items make, indexed by item id; an item with no sound has null.
public class SoundEvents {
	public static final SoundEvent[] USE_SOUNDS = new SoundEvent[32000];
	public static final SoundEvent[] BREAK_SOUNDS = new SoundEvent[32000];
	public static final SoundEvent[] PICKUP_SOUNDS = new SoundEvent[32000];
}
