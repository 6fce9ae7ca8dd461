package unnamed;

/** Counts down a flash of the HUD; active while ticks remain. */
public class HudFlashController {
	private int ticksLeft;

	public boolean isActive(Object... args) {
		return this.ticksLeft > 0;
	}

	public void tick(Object... args) {
		// Never goes below zero.
		if (this.ticksLeft > 0) {
			--this.ticksLeft;
		}
	}
}
