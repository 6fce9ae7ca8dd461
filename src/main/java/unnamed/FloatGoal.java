package unnamed;

// Keeps a mob afloat: in water or lava it jumps, so it swims up and stays at the surface.
public class FloatGoal extends Goal2 {
	private final Animal mob;

	public FloatGoal(Animal mob) {
		this.mob = mob;
		this.setPriority(new Object[]{Integer.valueOf(4)});
		// Only ground navigation gets setCanClimb; other navigation is left alone.
		if (mob.getNavigation(new Object[0]) instanceof GroundNavigation) {
			((GroundNavigation) mob.getNavigation(new Object[0])).setCanClimb(new Object[]{Boolean.TRUE});
		}
	}

	@Override
	public boolean canUse(Object[] args) {
		return this.mob.isInWater(new Object[0]) || this.mob.isInLava(new Object[0]);
	}

	@Override
	public void tick(Object[] args) {
		// The mob jumps on about 80% of ticks, not every one.
		if (this.mob.getRandom(new Object[0]).nextFloat() < 0.8F) {
			this.mob.setJumping(new Object[]{Boolean.TRUE});
		}
	}
}
