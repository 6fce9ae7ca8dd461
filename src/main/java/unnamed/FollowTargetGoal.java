package unnamed;

/**
 * A look-at {@link Goal} looking for {@link Context} instances within 8 blocks, which only runs while its
 * {@link Animal mob} has a target, and then takes that target over.
 */
public class FollowTargetGoal extends Goal {

	/**
	 * The mob this goal belongs to.
	 */
	private final Animal mob;

	public FollowTargetGoal(Animal mobIn) {
		super(mobIn, Context.class, 8.0F);
		this.mob = mobIn;
	}

	/**
	 * Runs only when the mob has a target, which then becomes this goal's {@link #target}.
	 */
	@Override
	public boolean canUse(Object[] args) {
		if (this.mob.hasTarget(new Object[] {})) {
			this.target = this.mob.getTarget(new Object[] {});
			return true;
		} else {
			return false;
		}
	}
}
