package unnamed;

import java.util.List;

// A child walks after the nearest grown mob of its kind, keeping within three to sixteen blocks of it.
public class FollowParentGoal extends Goal2 {
	private final Path child;
	private final double speed;
	private Path parent;
	private int delay;

	public FollowParentGoal(Path child, double speed) {
		this.child = child;
		this.speed = speed;
	}

	@Override
	public boolean canUse(Object[] args) {
		// A non-negative age means grown, and only a child starts following.
		if (this.child.getAge(new Object[0]) >= 0) {
			return false;
		}
		Path nearest = null;
		double best = Double.MAX_VALUE;
		// The search box reaches 8 blocks out to the sides and 4 up and down.
		AABB area = this.child.getBoundingBox(new Object[0]).expand(new Object[]{Double.valueOf(8.0D), Double.valueOf(4.0D), Double.valueOf(8.0D)});
		for (Object found : (List<?>) this.child.world.getEntitiesOfClass(new Object[]{this.child.getClass(), area})) {
			Path adult = (Path) found;
			double d = this.distanceSq(adult);
			// The child itself is in the list but is skipped because it is young.
			if (adult.getAge(new Object[0]) >= 0 && d < best) {
				best = d;
				nearest = adult;
			}
		}
		// Already within 3 blocks (9 is 3 squared), so there is nothing to do.
		if (nearest == null || best < 9.0D) {
			return false;
		}
		this.parent = nearest;
		return true;
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		if (this.child.getAge(new Object[0]) >= 0 || !this.parent.isAlive(new Object[0])) {
			return false;
		}
		double d = this.distanceSq(this.parent);
		// Following goes on between 3 and 16 blocks (squares 9 and 256); farther away it gives up.
		return d >= 9.0D && d <= 256.0D;
	}

	@Override
	public void start(Object[] args) {
		this.delay = 0;
	}

	@Override
	public void stop(Object[] args) {
		this.parent = null;
	}

	@Override
	public void tick(Object[] args) {
		// The path is renewed every 10 ticks. start sets delay to 0, so the first tick paths at
		// once.
		if (--this.delay <= 0) {
			this.delay = 10;
			this.child.getNavigation(new Object[0]).moveTo(new Object[]{this.parent, Double.valueOf(this.speed)});
		}
	}

	/**
	 * Squared distance, to be compared with squared limits.
	 */
	private double distanceSq(Entity2 entity) {
		double dx = entity.posX - this.child.posX;
		double dy = entity.posY - this.child.posY;
		double dz = entity.posZ - this.child.posZ;
		return dx * dx + dy * dy + dz * dz;
	}
}
