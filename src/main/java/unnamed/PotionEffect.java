package unnamed;

// An effect applied to a player, as its status callbacks receive it.
public class PotionEffect extends AttributeEntry {
	/**
	 * Particles are shown (hideParticles is false).
	 */
	public PotionEffect(int effectId, int duration, int amplifier) {
		super(effectId, duration, amplifier, false);
	}

	public PotionEffect(int effectId, int duration, int amplifier, boolean hideParticles) {
		super(effectId, duration, amplifier, hideParticles);
	}
}
