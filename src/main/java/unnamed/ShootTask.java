/*
 * Keeps a ranged mob at its attack target and fires through the Action on a timed interval. tick
 * re-reads the target's position, holds still once in range after 20 steady resolve checks,
 * otherwise paths toward it, and counts timer down to the next shot. stop resets the target,
 * streak and timer so the next run starts fresh.
 */
package unnamed;

public class ShootTask extends Goal2 {
	private final Animal navigator;
	private final Action mover;

	private Entity target;

	private int timer = -1;
	private double radius;
	// Ticks in a row the target has been seen
	private int streak;
	private int minSpeed;
	private int maxSpeed;
	private float speed;
	private float speedSq;

	public ShootTask(Action mover, double shootDistance, int min, float speed) {
		// Passing min twice makes every interval exactly min ticks.
		this(mover, shootDistance, min, min, speed);
	}

	public ShootTask(Action mover, double shootDistance, int min, int max, float speed) {
		if (!(mover instanceof Entity)) {
			throw new IllegalArgumentException(errorMessage);
		}

		this.mover = mover;
		this.navigator = (Animal)mover;
		this.radius = shootDistance;
		this.minSpeed = min;
		this.maxSpeed = max;
		this.speed = speed;
		this.speedSq = speed * speed;

		this.setPriority(new Object[] { Integer.valueOf(3) });
	}

	@Override
	public boolean canUse(Object[] args) {
		Entity possibleTarget = navigator.getAttackTarget(new Object[0]);

		if (possibleTarget == null) {
			return false;
		}

		target = possibleTarget;
		return true;
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		if (!canUse(new Object[0]) && navigator.getNavigation(new Object[0]).isDone(new Object[0])) {
			return false;
		}

		return true;
	}

	@Override
	public void stop(Object[] args) {
		this.target = null;
		this.streak = 0;
		this.timer = -1;
	}

	@Override
	public void tick(Object[] args) {
		double tx = target.posX;
		double ty = target.getBoundingBox(new Object[0]).minY;
		double tz = target.posZ;

		double distance = navigator.getDistanceSq(new Object[] { tx, ty, tz });

		boolean hasWalls = navigator.getResolver(new Object[0]).resolve(new Object[] { target });

		if (hasWalls) {
			streak++;
		} else {
			streak = 0;
		}

		// Navigation stops only when both the range check and the streak hold, otherwise the mob
		// keeps closing in.
		if (distance <= speedSq && streak >= 20) {
			navigator.getNavigation(new Object[0]).stop(new Object[0]);
		} else {
			navigator.getNavigation(new Object[0]).moveTo(new Object[] { target, radius });
		}

		AimController entityAim = navigator.getLookControl(new Object[0]);
		entityAim.setTarget(new Object[] { target, 30F, 30F });

		// A shot needs timer to reach zero while in range with a passing resolve check; if either
		// fails, timer drops below zero on the next tick and is rebuilt.
		if (--timer == 0) {
			if (distance > speedSq || !hasWalls) {
				return;
			}

			// A distance of 64 at speed 16 gives 8 / 16 = 0.5, so the power is 0.5, and with min
			// 20 and max 40 the next timer is 30.
			float shootTime = MathHelper2.sqrt(new Object[] { distance }) / speed;

			float basespeed = MathHelper2.clampFloat(new Object[] { shootTime, 0.1F, 1F });
			mover.perform(new Object[] { target, basespeed });

			float t = minSpeed + (maxSpeed - minSpeed) * shootTime;
			timer = MathHelper2.floorFloat(new Object[] { t });
		} else if (timer < 0) {
			float shootTime = MathHelper2.sqrt(new Object[] { distance }) / speed * (maxSpeed - minSpeed) + minSpeed;

			this.timer = MathHelper2.floorFloat(new Object[] { (float)shootTime });
		}
	}

	private static final String errorMessage = "".intern();
}
