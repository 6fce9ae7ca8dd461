package unnamed;

// The pig: a saddle goes on it once (EffectRule); ridden, a carrot on a stick (FeedBehavior) gives it a burst of speed.
public class FreezableMob extends LivingEntity2 {
	private boolean saddled;
	private final Boost boost = new Boost();

	public FreezableMob(World2 world) {
		super(world);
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
		this.saddled = (Boolean) args[0];
	}

	public Boost getFoodData(Object[] args) {
		return this.boost;
	}

	@Override
	public void onUpdate(Object... args) {
		super.onUpdate(args);
		if (this.boost.time > 0) {
			--this.boost.time;
		}
	}

	// The burst of speed a rider gives it; one at a time.
	public static class Boost {
		int time;

		public boolean needsFood(Object[] args) {
			return this.time == 0;
		}

		// a burst of our own length
		public void consume(Object[] args) {
			this.time = 140;
		}
	}
}
