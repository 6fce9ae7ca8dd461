package unnamed;

// A status effect running on a living entity: the effect's id (an Attribute's), ticks left and amplifier.
public class Effect extends PotionEffect {
	public Effect(int effectId, int duration, int amplifier) {
		super(effectId, duration, amplifier);
	}

	/**
	 * The id, amplifier and duration live in the parent's x, y and count.
	 */
	public int getEffectId(Object... args) {
		return this.getX(args);
	}

	public int getAmplifier(Object... args) {
		return this.getY(args);
	}

	public int getDuration(Object... args) {
		return this.getCount(args);
	}
}
