package unnamed;

/** A hostile mob that can be in a special (charged) state, and the tame mob's side that its goals read. */
public abstract class Level2 extends HostileMob {
	/**
	 * Private, so only setUsingItem changes it; it is false until then.
	 */
	private boolean sitting;

	public Level2(World2 world) {
		super(world);
	}

	public abstract boolean isSpecial(Object... args);

	// the tame mob's side, read by its goals: whether it is tamed, its owner, whether it may attack args[0]
	// for its owner args[1]
	public abstract boolean isTamed(Object... args);

	public abstract LivingEntity getOwner(Object... args);

	public abstract boolean shouldAttack(Object... args);

	// in water it cannot sit
	public boolean isBusy(Object... args) {
		return this.isInWater(new Object[0]);
	}

	public boolean isSitting(Object... args) {
		return this.sitting;
	}

	// {sitting}
	public void setUsingItem(Object... args) {
		this.sitting = ((Boolean) args[0]).booleanValue();
	}

	public double distanceToEntitySqr(Object... args) {
		return this.getDistanceSq(args);
	}

	public float getMaxHeadPitch(Object... args) {
		return this.getLookSpeed(args);
	}
}
