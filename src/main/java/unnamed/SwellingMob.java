package unnamed;

// The mob HarvestGoal drives (its files name it Projectile, the snowball in the build): it swells (action 1) while its
// target is near and seen, and shrinks back (action -1) else.
public class SwellingMob extends Animal {
	/**
	 * Starts at -1 (shrinking) until HarvestGoal sets it.
	 */
	private int action = -1;

	public SwellingMob(World2 world) {
		super(world);
		this.goalSelector.addGoal(new Object[]{2, new HarvestGoal(this)});
	}

	// above 0 while it swells
	public int getAmmo(Object... args) {
		return this.action;
	}

	public void setAction(Object... args) {
		// args[0] must be an Integer; anything else throws.
		this.action = ((Integer) args[0]).intValue();
	}

	public double distanceSqToEntity(Object... args) {
		return this.getDistanceSqToEntity(args);
	}
}
