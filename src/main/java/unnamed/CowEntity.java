package unnamed;

// The cow: the farm animal the breeding goal counts apart (SoundMob, the mushroom kind, turns into one when sheared).
public class CowEntity extends LivingEntity2 {
	public CowEntity(World2 world) {
		super(world);
		this.goalSelector.addGoal(new Object[]{3, new TargetChaseGoal(this, 1.25D, Items2.WHEAT, false)});
	}

	/**
	 * A child is always a new CowEntity in the same world, whatever the args.
	 */
	@Override
	public Path createChild(Object[] args) {
		return new CowEntity(this.world);
	}
}
