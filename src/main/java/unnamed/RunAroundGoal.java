package unnamed;

// An angry creature with a rider on its back runs about from one random spot to the next.
public class RunAroundGoal extends Goal2 {
	private final CreatureEntity creature;
	private final double speed;
	private double targetX;
	private double targetY;
	private double targetZ;

	public RunAroundGoal(CreatureEntity creature, double speed) {
		this.creature = creature;
		this.speed = speed;
		this.setPriority(new Object[]{Integer.valueOf(1)});
	}

	@Override
	public boolean canUse(Object[] args) {
		if (this.creature.riddenByEntity == null || !this.creature.isAngry(new Object[0])) {
			return false;
		}
		Vec32 spot = PathSearch.findPath(new Object[]{this.creature, Integer.valueOf(5), Integer.valueOf(4)});
		// If no spot is found, the goal doesn't start this time.
		if (spot == null) {
			return false;
		}
		// The spot is kept so that start heads for the same spot canUse found.
		this.targetX = spot.xCoord;
		this.targetY = spot.yCoord;
		this.targetZ = spot.zCoord;
		return true;
	}

	@Override
	public void start(Object[] args) {
		this.creature.getNavigation(new Object[0]).moveTo(new Object[]{Double.valueOf(this.targetX), Double.valueOf(this.targetY), Double.valueOf(this.targetZ), Double.valueOf(this.speed)});
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		// Anger is no longer checked once running. The goal ends when the rider leaves or the path
		// is done.
		return this.creature.riddenByEntity != null && !this.creature.getNavigation(new Object[0]).isDone(new Object[0]);
	}
}
