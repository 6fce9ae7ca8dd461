package unnamed;

// A hostile creature that snowballs hurt more.
public class LivingEntity4 extends Monster {
	/**
	 * Adds nothing to Monster but isBright, which stays false.
	 */
	public LivingEntity4(World2 world) {
		super(world);
	}

	// whether it glows at full strength (it does not)
	public boolean isBright(Object... args) {
		return false;
	}
}
