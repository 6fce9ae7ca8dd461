package unnamed;

// An effect running on an entity: the effect's id, its amplifier, the ticks left and whether its particles are hidden.
public class AttributeEntry {
	private final int effectId;
	private int amplifier;
	private int duration;
	private boolean hideParticles;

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
		if (this.duration > 0) {
			this.duration--;
		}
		return this.duration > 0;
	}
}
