package unnamed;

// The mob ItemPickupGoal drives (its files name it only as a LivingEntity): it turns on those its village records as
// its attackers.
public class GuardMob extends HostileMob {
	public GuardMob(World2 world) {
		super(world);
		// Placed in the target selector at priority 2.
		this.targetSelector.addGoal(new Object[]{2, new ItemPickupGoal(this)});
	}

	// the village within 32 blocks of it, or null
	public Path2 getPathing(Object... args) {
		// Searches 32 blocks around its own position.
		return this.world.getPathFinder(new Object[0]).findNearest(new Object[]{new GridPos(this), Integer.valueOf(32)});
	}

	public void setPickupTarget(Object... args) {
		// args go to setTarget unchanged.
		this.setTarget(args);
	}
}
