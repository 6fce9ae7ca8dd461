package unnamed;

// The pig: a saddle goes on it once (EffectRule); ridden, a carrot on a stick (FeedBehavior) gives it a burst of speed.
public class FreezableMob extends LivingEntity2 {
	private boolean saddled;
	// ridden by a player holding a carrot on a stick, it walks where he looks
	private final ThrustMovementGoal rideGoal = new ThrustMovementGoal(this, 0.3F);
	private final Boost boost = new Boost(this.rideGoal);

	public FreezableMob(World2 world) {
		super(world);
		// The goal is added as {priority, goal}, here with priority 2.
		this.goalSelector.addGoal(new Object[]{2, this.rideGoal});
	}

	// ridden, it walks at its own speed (no navigator sets one then)
	@Override
	public float getAIMoveSpeed(Object... args) {
		// Ridden, the speed is taken from the movement-speed attribute. Unridden, the parent's
		// value is used.
		return this.riddenByEntity != null ? (float) this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).ratio(new Object[0]) : super.getAIMoveSpeed(args);
	}

	@Override
	public boolean canBeSteered(Object... args) {
		// Only a Player2 rider holding a carrot on a stick steers. Any other rider, no rider, or
		// an empty hand gives false.
		ItemStack held = this.riddenByEntity instanceof Player2 ? ((Player2) this.riddenByEntity).getHeldItem() : null;
		return held != null && held.getItem(new Object[0]) == Items2.CARROT_ON_A_STICK;
	}

	@Override
	public Path createChild(Object[] args) {
		return new FreezableMob(this.world);
	}

	public boolean isDead(Object[] args) {
		return this.isDead;
	}

	// a saddled pig takes no second saddle
	public boolean isRemoved(Object[] args) {
		return this.saddled;
	}

	// {saddled}
	public void setFrozen(Object[] args) {
		// args[0] must be a Boolean; a null throws when it is unboxed.
		this.saddled = (Boolean) args[0];
	}

	public Boost getFoodData(Object[] args) {
		return this.boost;
	}

	// The burst of speed a rider gives it through its ride goal; one at a time, once it goes fast enough.
	public static class Boost {
		private final ThrustMovementGoal goal;

		Boost(ThrustMovementGoal goal) {
			this.goal = goal;
		}

		/**
		 * The Boost holds no state of its own. Both checks go straight to the ride goal the pig
		 * also runs.
		 */
		public boolean needsFood(Object[] args) {
			return this.goal.canStartBoost(args);
		}

		public void consume(Object[] args) {
			this.goal.startBoost(args);
		}
	}
}
