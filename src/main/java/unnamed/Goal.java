package unnamed;

import java.util.List;

// Now and then looks at the nearest entity of a kind within a distance, for a couple of seconds.
public class Goal extends Goal2 {
	protected Animal mob;
	protected Entity2 target;
	private final Class<? extends Entity2> targetClass;
	private final float distance;
	private final float chance;
	private int lookTime;

	public Goal(Animal mob, Class<? extends Entity2> targetClass, float distance) {
		this(mob, targetClass, distance, 0.02F);
	}

	// the chance a tick that it starts looking
	public Goal(Animal mob, Class<? extends Entity2> targetClass, float distance, float chance) {
		this.mob = mob;
		this.targetClass = targetClass;
		this.distance = distance;
		this.chance = chance;
		this.setPriority(new Object[]{Integer.valueOf(2)});
	}

	@Override
	public boolean canUse(Object[] args) {
		// Only about one tick in fifty, at the default chance of 0.02, gets past this check to the
		// search.
		if (this.mob.getRandom(new Object[0]).nextFloat() >= this.chance) {
			return false;
		}
		this.target = null;
		// Starting at the squared range keeps anything farther away from being picked. Each match
		// lowers the bar, and a tie goes to the later entity in the list.
		double best = (double) (this.distance * this.distance);
		// The box reaches the full distance sideways but only 3 blocks up and down.
		AABB area = this.mob.getBoundingBox(new Object[0]).expand(new Object[]{Double.valueOf(this.distance), Double.valueOf(3.0D), Double.valueOf(this.distance)});
		for (Object found : (List<?>) this.mob.world.getEntitiesOfClass(new Object[]{this.targetClass, area})) {
			Entity2 entity = (Entity2) found;
			double d = this.distanceSq(entity);
			// The mob can be of the searched class itself, so it is skipped.
			if (entity != this.mob && d <= best) {
				best = d;
				this.target = entity;
			}
		}
		return this.target != null;
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		// Runs only after canUse found a target, so target is not null here.
		return this.target.isAlive(new Object[0]) && this.distanceSq(this.target) <= (double) (this.distance * this.distance) && this.lookTime > 0;
	}

	@Override
	public void start(Object[] args) {
		// Looks for 40 to 79 ticks.
		this.lookTime = 40 + this.mob.getRandom(new Object[0]).nextInt(40);
	}

	@Override
	public void stop(Object[] args) {
		this.target = null;
	}

	@Override
	public void tick(Object[] args) {
		this.mob.getLookControl(new Object[0]).setTarget(new Object[]{this.target, Float.valueOf(10.0F), Float.valueOf(40.0F)});
		--this.lookTime;
	}

	private double distanceSq(Entity2 entity) {
		double dx = entity.posX - this.mob.posX;
		double dy = entity.posY - this.mob.posY;
		double dz = entity.posZ - this.mob.posZ;
		return dx * dx + dy * dy + dz * dz;
	}
}
