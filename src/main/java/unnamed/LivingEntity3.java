package unnamed;

// A small creature that flies around caves.
public class LivingEntity3 extends Animal {
	/**
	 * Adds nothing to Animal but isIdle.
	 */
	public LivingEntity3(World2 world) {
		super(world);
	}

	// whether it hangs still from a ceiling: nothing here makes it roost, so never
	public boolean isIdle(Object... args) {
		return false;
	}
}
