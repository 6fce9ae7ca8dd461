package unnamed;

// An effect running on an entity: the effect's id, its amplifier, the ticks left and whether its particles are hidden.
public class AttributeEntry {
	private final int effectId;
	private int amplifier;
	private int duration;
	private boolean hideParticles;

	// set on the potion data helper's entries of a thrown potion
	private boolean marked;

	public AttributeEntry(int effectId, int duration, int amplifier) {
		// Particles show unless the four-argument constructor says otherwise.
		this(effectId, duration, amplifier, false);
	}

	public AttributeEntry(int effectId, int duration, int amplifier, boolean hideParticles) {
		this.effectId = effectId;
		this.duration = duration;
		this.amplifier = amplifier;
		this.hideParticles = hideParticles;
	}

	public int getX(Object[] args) {
		return this.effectId;
	}

	public int getY(Object[] args) {
		return this.amplifier;
	}

	public int getCount(Object[] args) {
		return this.duration;
	}

	public boolean isFlagged(Object[] args) {
		return this.hideParticles;
	}

	// One tick passes; false once the effect has run out.
	public boolean tick(Object... args) {
		// The duration never drops below 0, so an entry made with 0 or less reports run out on its
		// first tick.
		if (this.duration > 0) {
			this.duration--;
		}
		return this.duration > 0;
	}

	// the effect kind's id, and its amplifier, as the potion data helper reads them
	public int getLevel(Object[] args) {
		return this.effectId;
	}

	public int getMaxLevel(Object[] args) {
		return this.amplifier;
	}

	// whether its particles show
	public boolean isActive(Object[] args) {
		return !this.hideParticles;
	}

	public boolean isPresent(Object[] args) {
		return this.marked;
	}

	public void setHidden(Object[] args) {
		// args[0] must be a Boolean; a null would throw on unboxing.
		this.marked = ((Boolean) args[0]).booleanValue();
	}

	// Guards for the potion data helper's loops: true keeps them running, false lets them go on to the end.
	public static boolean isEnabled() {
		return true;
	}

	public static boolean isSet() {
		return false;
	}
}
