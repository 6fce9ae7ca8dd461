package unnamed;

// Base of the goals that choose what a mob attacks: keeps the target while it is alive, in range and, if asked, in sight.
public abstract class TargetGoal extends Goal2 {
	protected final HostileMob mob;
	protected final boolean checkSight;
	private final boolean nearbyOnly;
	private int unseenTicks;

	public TargetGoal(HostileMob mob, boolean checkSight) {
		this(mob, checkSight, false);
	}

	public TargetGoal(HostileMob mob, boolean checkSight, boolean nearbyOnly) {
		this.mob = mob;
		this.checkSight = checkSight;
		this.nearbyOnly = nearbyOnly;
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		Entity2 target = this.mob.getTarget(new Object[0]);
		// A dead or allied target is dropped, even if it was set earlier.
		if (target == null || !target.isAlive(new Object[0]) || this.mob.isAlliedTo(new Object[]{target})) {
			return false;
		}
		double range = this.getFollowRange(new Object[0]);
		// Compared squared to avoid a root: a follow range of 16 allows a squared distance up to
		// 256.
		if (target.getDistanceSqTo(new Object[]{this.mob}) > range * range) {
			return false;
		}
		if (this.checkSight) {
			// Seeing the target resets the count; on the 61st unseen tick in a row the goal ends.
			if (this.mob.getResolver(new Object[0]).resolve(new Object[]{target})) {
				this.unseenTicks = 0;
			} else if (++this.unseenTicks > 60) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void start(Object[] args) {
		// The unseen count restarts with each use.
		this.unseenTicks = 0;
	}

	@Override
	public void stop(Object[] args) {
		// Stopping always clears the mob's target.
		this.mob.setTarget(new Object[]{null});
	}

	protected double getFollowRange(Object[] args) {
		// The range comes from the mob's followRange attribute instance.
		return this.mob.getAttributeInstance(new Object[]{FeatureFlags.followRange}).ratio(new Object[0]);
	}

	// (mob, target, whether a player who cannot be hurt counts, whether it must be seen)
	public static boolean isSuitable(Object[] args) {
		Animal mob = (Animal) args[0];
		Entity2 target = (Entity2) args[1];
		boolean includeInvulnerable = ((Boolean) args[2]).booleanValue();
		if (target == null || target == mob || !target.isAlive(new Object[0]) || mob.isAlliedTo(new Object[]{target})) {
			return false;
		}
		if (!includeInvulnerable && target instanceof Player2 && ((Player2) target).isInvulnerable(new Object[0])) {
			return false;
		}
		// Only a HostileMob is held to its radius; other animals skip this test.
		if (mob instanceof HostileMob && !((HostileMob) mob).isWithinRadius(new Object[]{new GridPos(target)})) {
			return false;
		}
		// Sight is tested only when args[3] is true.
		return !((Boolean) args[3]).booleanValue() || mob.getResolver(new Object[0]).resolve(new Object[]{target});
	}

	// whether args[0] may be attacked: alive, not this mob nor an ally, within its home, seen if need be,
	// reachable if need be; args[1] lets it be a player who cannot be hurt
	protected boolean isSuitableTarget(Object[] args) {
		Entity2 target = (Entity2) args[0];
		// args[1] passes through as the flag for players who cannot be hurt.
		if (!isSuitable(new Object[]{this.mob, target, args[1], Boolean.valueOf(this.checkSight)})) {
			return false;
		}
		if (this.nearbyOnly) {
			// With nearbyOnly, a path must exist and end near the target's block.
			PathCursor path = this.mob.getNavigation(new Object[0]).findPathTo(new Object[]{target});
			GridPos2 end = path == null ? null : path.getLast(new Object[0]);
			if (end == null) {
				return false;
			}
			double dx = end.xCoord - MathHelper2.floor(new Object[]{target.posX});
			double dz = end.zCoord - MathHelper2.floor(new Object[]{target.posZ});
			// The limit 2.25 is 1.5 squared; an end one block off on both x and z (1 + 1 = 2)
			// passes.
			return dx * dx + dz * dz <= 2.25D;
		}
		return true;
	}
}
