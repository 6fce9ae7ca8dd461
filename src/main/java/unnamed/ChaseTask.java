/*
 * Drives an animal toward its attack target and hits it when close. canUse picks up the
 * navigator's current attack target, and tick steers movement and gaze on every call and attacks
 * on a 20-tick cooldown. canContinueToUse drops the chase once the target dies or moves more than
 * 15 blocks away.
 */
package unnamed;

public class ChaseTask extends Goal2 {
	World2 pathing;
	Animal navigator;
	Entity target;
	int ticksLeft;

	private static final long resetTicks = 20L;

	public ChaseTask(Animal entity) {
		this.navigator = entity;
		this.pathing = entity.world;
		this.setPriority(new Object[] { Integer.valueOf(3) });
	}

	@Override
	public boolean canUse(Object[] args) {
		Entity possibleTarget = navigator.getAttackTarget(new Object[0]);
		if (possibleTarget == null) {
			return false;
		}
		this.target = possibleTarget;
		return true;
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		if (!target.isAlive(new Object[0])) {
			return false;
		} else if (navigator.getDistanceSq(new Object[] { target }) > 225.0D) {
			return false;
		} else {
			// Once navigation is finished, the chase continues only if an attack target is still
			// set, and that check also refreshes target.
			return !navigator.getNavigation(new Object[0]).isDone(new Object[0]) ? true : this.canUse(new Object[0]);
		}
	}

	@Override
	public void stop(Object[] args) {
		target = null;
		navigator.getNavigation(new Object[0]).stop(new Object[0]);
	}

	@Override
	public void tick(Object[] args) {
		AimController entityAim = navigator.getLookControl(new Object[0]);
		entityAim.setTarget(new Object[] { target, 30F, 30F });

		// Squared attack reach
		double maxDistance = navigator.width * 2 * navigator.width * 2;
		double distance = navigator.getDistanceSq(new Object[] { target.posX, target.getBoundingBox(new Object[0]).minY, target.posZ });
		// With a reach of 1.44, a distance of 9 gives 1.33, a distance of 100 or 1.0 gives 0.6,
		// and only 225 or more keeps 0.8.
		double multiplier = 0.8D;
		if (distance > maxDistance && distance < 16.0D) {
			multiplier = 1.33D;
		} else if (distance < 225.0D) {
			multiplier = 0.6D;
		}

		navigator.getNavigation(new Object[0]).moveTo(new Object[] { target, multiplier });
		// Clamped at zero, so the counter never goes negative while the target is out of reach.
		this.ticksLeft = Math.max(ticksLeft - 1, 0);

		if (distance <= maxDistance && ticksLeft <= 0) {
			ticksLeft = (int)resetTicks;
			navigator.attack(new Object[] { target });
		}
	}
}
