/*
 * Makes a ground-navigating mob follow its owner. It starts once the owner is at least maxDistance
 * away and is not a spectator, then re-paths every 10 ticks until it is within minDistance. When
 * no path is found, the mob is unleashed and the owner is at least 12 blocks off, it teleports to
 * a free cell around the owner. start turns swimming off on the navigation and stop turns it back
 * on, so the two calls pair. Sitting blocks starting, ends the task and pauses tick.
 */
package unnamed;

public class MoveToTargetTask extends Goal2 {
	private Level2 world;
	private Entity target;
	World2 navGrid;
	private double speed;
	private Controller2 mover;

	private int cooldown;
	float minDistance;
	float maxDistance;

	// Swimming setting of the navigation when the task started
	private boolean active;

	public MoveToTargetTask(Level2 world, double speed, float maxDistance, float minDistance) {
		this.world = world;
		this.navGrid = world.world;
		this.speed = speed;
		this.mover = world.getNavigation(new Object[0]);
		this.maxDistance = maxDistance;
		this.minDistance = minDistance;
		this.setPriority(new Object[] { Integer.valueOf(3) });

		// Only GroundNavigation exposes the swim setting that start and stop cast to.
		if (!(world.getNavigation(new Object[0]) instanceof GroundNavigation)) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	@Override
	public boolean canUse(Object[] args) {
		Entity possibleTarget = world.getOwner(new Object[0]);

		if (possibleTarget == null) {
			return false;
		} else if (possibleTarget instanceof Player2 && ((Player2)possibleTarget).isSpectator(new Object[0])) {
			return false;
		} else if (world.isSitting(new Object[0])) {
			return false;
		} else if (world.distanceToEntitySqr(new Object[] { possibleTarget }) < maxDistance * maxDistance) {
			return false;
		}

		target = possibleTarget;
		return true;
	}

	@Override
	public boolean canContinueToUse(Object[] args) {
		if (mover.noPath(new Object[0])) {
			return false;
		} else if (world.distanceToEntitySqr(new Object[] { target }) <= minDistance * minDistance) {
			return false;
		} else if (world.isSitting(new Object[0])) {
			return false;
		}

		return true;
	}

	@Override
	public void start(Object[] args) {
		this.cooldown = 0;
		this.active = ((GroundNavigation)world.getNavigation(new Object[0])).canSwim(new Object[0]);
		((GroundNavigation)world.getNavigation(new Object[0])).setCanSwim(new Object[] { false });
	}

	@Override
	public void stop(Object[] args) {
		target = null;
		mover.clearPath(new Object[0]);
		((GroundNavigation)world.getNavigation(new Object[0])).setCanSwim(new Object[] { true });
	}

	private boolean isWalkable(Object[] args) {
		GridPos position = (GridPos)args[0];

		Block block = navGrid.getBlockState(new Object[] { position }).getBlock(new Object[0]);

		// A cell is passable when it holds air or any block that is not a full cube.
		if (block == Blocks.AIR) {
			return true;
		} else {
			return !block.isFullCube(new Object[0]);
		}
	}

	@Override
	public void tick(Object[] args) {
		AimController entityAim = world.getAimController(new Object[0]);
		entityAim.setTarget(new Object[] { target, 10F, world.getMaxHeadPitch(new Object[0]) });

		if (world.isSitting(new Object[0])) {
			return;
		}

		// cooldown starts at 0, so the first tick acts, and the reset to 10 then makes every tenth
		// tick act.
		if (--this.cooldown > 0) {
			return;
		}

		cooldown = (int)cooldownTicks;


		// A successful path request ends the tick, so teleporting is tried only when no path was
		// found.
		if (mover.moveTo(new Object[] { target, speed })) {
			return;
		} else if (world.isLeashed(new Object[0])) {
			return;
		} else if (world.distanceToEntitySqr(new Object[] { target }) < 12 * 12) {
			return;
		}

		// With the target at x 10.7, minX is 8, so the ring spans x 8 to 12 around cell 10.
		int minX = MathHelper2.floorDouble(new Object[] { target.posX }) - 2;
		int minZ = MathHelper2.floorDouble(new Object[] { target.posZ }) - 2;
		int sy = MathHelper2.floorDouble(new Object[] { target.getBoundingBox(new Object[0]).minY });

		// Look for a free spot on the 5x5 ring around the target, skipping the inner 3x3
		for(int tx = 0; tx <= 4; ++tx) {
			for(int tz = 0; tz <= 4; ++tz) {
				// This keeps the 16 edge cells, and because the scan runs by x and then by z, the
				// first fitting cell found wins.
				if (tx < 1 || tz < 1 || tx > 3 || tz > 3) {
					// A cell fits only with solid ground below it and passable cells at feet and
					// head height.
					if (World2.hasSolidTopSurface(new Object[] { navGrid, new GridPos(minX + tx, sy - 1, minZ + tz) })) {
						if (!isWalkable(new Object[] { new GridPos(minX + tx, sy, minZ + tz) })) {
							continue;
						}

						if (!isWalkable(new Object[] { new GridPos(minX + tx, sy + 1, minZ + tz) })) {
							continue;
						}

						// Centres the mob in the cell, keeps its facing and drops the stale path.
						this.world.setLocationAndAngles(new Object[] { (double)((float)(minX + tx) + 0.5F), (double)sy, (double)((float)(minZ + tz) + 0.5F), this.world.yaw, this.world.pitch });
						mover.clearPath(new Object[0]);
						return;
					}
				}
			}
		}
	}

	private static final String errorMessage = "".intern();

	private static final long cooldownTicks = 10L;
}
