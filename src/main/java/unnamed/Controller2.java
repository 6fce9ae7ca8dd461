package unnamed;

// A mob's navigator: finds a path with its path finder and walks the mob along it.
public abstract class Controller2 {
	protected Entity3 entity;
	protected World2 world;
	protected PathCursor path;
	protected double speed;
	private final AStarPathfinder pathFinder;
	private int ticks;
	private int lastCheckTick;
	private Vec32 lastCheckPos = new Vec32(0.0D, 0.0D, 0.0D);

	public Controller2(Entity3 entity, World2 world) {
		this.entity = entity;
		this.world = world;
		// This runs inside the constructor, before a subclass's own fields are set, so
		// createPathFinder must not rely on them.
		this.pathFinder = this.createPathFinder(new Object[0]);
	}

	protected abstract AStarPathfinder createPathFinder(Object[] args);

	// whether the mob is where it can follow a path now (on the ground, swimming...)
	protected abstract boolean canUpdate(Object[] args);

	// the point the path starts from
	protected abstract Vec32 createPathStart(Object[] args);

	// whether the mob, of the given size in blocks, can walk straight from one point to the other
	protected abstract boolean canWalkBetween(Object[] args);

	// obfuscator guards: the values under which the callers do their job
	public static boolean stepFlag() {
		return false;
	}

	public static boolean scanFlag() {
		return true;
	}

	public static boolean isDebugEnabled() {
		return false;
	}

	public static boolean isStrict() {
		return true;
	}

	public static boolean getFlag() {
		return false;
	}

	private float getSearchRange() {
		// The search range is the entity's follow-range attribute.
		return (float) this.entity.getAttributeInstance(new Object[]{FeatureFlags.followRange}).ratio(new Object[0]);
	}

	public PathCursor computePath(Object[] args) {
		double x = ((Double) args[0]).doubleValue();
		double y = ((Double) args[1]).doubleValue();
		double z = ((Double) args[2]).doubleValue();
		// x and z are floored, while y is truncated by the cast. For negative values these differ:
		// -0.5 gives -1 for x but 0 for y.
		return this.createPathToPos(new Object[]{new GridPos(MathHelper2.floor(new Object[]{x}), (int) y, MathHelper2.floor(new Object[]{z}))});
	}

	public PathCursor createPathToPos(Object[] args) {
		GridPos pos = (GridPos) args[0];
		// When the mob cannot follow a path now, no search is made and null is returned.
		if (!this.canUpdate(new Object[0])) {
			return null;
		}
		return this.pathFinder.findPathToPos(new Object[]{this.world, this.entity, pos, Float.valueOf(this.getSearchRange())});
	}

	public PathCursor findPathTo(Object[] args) {
		Entity2 target = (Entity2) args[0];
		if (!this.canUpdate(new Object[0])) {
			return null;
		}
		return this.pathFinder.findPathToEntity(new Object[]{this.world, this.entity, target, Float.valueOf(this.getSearchRange())});
	}

	// moves toward (x, y, z, speed), (entity, speed) or along (path, speed); false when there is no way
	public boolean moveTo(Object[] args) {
		PathCursor found;
		double speed;
		// A null first argument counts as a path, so moveTo(null, speed) clears the path and
		// returns false. Anything that is neither a path nor an Entity2 is read as x, y, z and
		// speed, all Doubles.
		if (args[0] instanceof PathCursor || args[0] == null) {
			found = (PathCursor) args[0];
			speed = ((Double) args[1]).doubleValue();
		} else if (args[0] instanceof Entity2) {
			found = this.findPathTo(new Object[]{args[0]});
			speed = ((Double) args[1]).doubleValue();
		} else {
			found = this.computePath(new Object[]{args[0], args[1], args[2]});
			speed = ((Double) args[3]).doubleValue();
		}
		return this.setPath(new Object[]{found, Double.valueOf(speed)});
	}

	// (entity, speed)
	public boolean chaseEntity(Object[] args) {
		return this.moveTo(args);
	}

	// (x, y, z, speed)
	public boolean setMoveTo(Object[] args) {
		return this.moveTo(args);
	}

	// {speed}: the speed it follows its path at
	public void setSpeed(Object[] args) {
		this.speed = ((Double) args[0]).doubleValue();
	}

	// whether it has no path to follow
	public boolean isUpdating(Object[] args) {
		return this.isDone(args);
	}

	public boolean setPath(Object[] args) {
		PathCursor newPath = (PathCursor) args[0];
		double speed = ((Double) args[1]).doubleValue();
		if (newPath == null) {
			this.path = null;
			return false;
		}
		// An equal path keeps the current object, so the progress already made along it is not
		// lost.
		if (!newPath.isSamePath(new Object[]{this.path})) {
			this.path = newPath;
		}
		this.trimPath(new Object[0]);
		// trimPath may have cut the path to nothing.
		if (this.path == null || this.path.getSize(new Object[0]) == 0) {
			return false;
		}
		this.speed = speed;
		// Starting a path resets the stuck check's baseline.
		this.lastCheckTick = this.ticks;
		this.lastCheckPos = this.createPathStart(new Object[0]);
		return true;
	}

	public PathCursor getPath(Object[] args) {
		return this.path;
	}

	public boolean isDone(Object[] args) {
		return this.path == null || this.path.isFinished(new Object[0]);
	}

	public void stop(Object[] args) {
		this.path = null;
	}

	// guard of the climbing navigator: true ends its tick once the path is followed or the move is issued
	public static boolean shouldSkipTick() {
		return true;
	}

	// guard of the swimming navigator's look-ahead: true lets it run
	private static boolean state = true;

	/**
	 * state is static, so setState changes it for every navigator at once.
	 */
	public static boolean getState() {
		return state;
	}

	public static void setState(boolean value) {
		state = value;
	}

	public boolean noPath(Object[] args) {
		return this.isDone(args);
	}

	public void clearPath(Object[] args) {
		this.stop(args);
	}

	// one tick of walking: skip the reached waypoints, give up when stuck, steer to the next one
	public void tick(Object[] args) {
		// ticks counts even while idle, because the stuck check measures time from it.
		++this.ticks;
		if (this.isDone(new Object[0])) {
			return;
		}
		if (this.canUpdate(new Object[0])) {
			this.followPath(new Object[0]);
		}
		// followPath may have finished or stopped the path.
		if (this.isDone(new Object[0])) {
			return;
		}
		Vec32 target = this.path.getCurrentPosition(new Object[]{this.entity});
		double dx = target.xCoord - this.entity.posX;
		double dy = target.yCoord - this.entity.posY;
		double dz = target.zCoord - this.entity.posZ;
		// atan2 measures from +x; subtracting 90 turns it into yaw. A target straight along +z
		// gives 90 - 90 = 0.
		float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float turn = (yaw - this.entity.yaw) % 360.0F;
		// The difference is wrapped into [-180, 180), so 350 becomes -10.
		turn = turn >= 180.0F ? turn - 360.0F : (turn < -180.0F ? turn + 360.0F : turn);
		// The mob turns at most 30 degrees a tick.
		turn = Math.max(-30.0F, Math.min(30.0F, turn));
		this.entity.yaw += turn;
		double walkSpeed = this.entity.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).ratio(new Object[0]);
		this.entity.setAIMoveSpeed(new Object[]{Float.valueOf((float) (this.speed * walkSpeed))});
		// The mob jumps when the waypoint is higher and less than one block away horizontally.
		if (dy > 0.0D && dx * dx + dz * dz < 1.0D) {
			this.entity.setJumping(new Object[]{Boolean.TRUE});
		}
	}

	private void followPath(Object[] args) {
		Vec32 pos = this.createPathStart(new Object[0]);
		int index = this.path.getIndex(new Object[0]);
		int size = this.path.getSize(new Object[0]);
		// A mob wider than 0.75 counts as arrived within half its width (1.4 gives 0.7); a
		// narrower one within 0.75 minus half its width (0.6 gives 0.45).
		float reach = this.entity.width > 0.75F ? this.entity.width / 2.0F : 0.75F - this.entity.width / 2.0F;
		GridPos2 node = this.path.getNode(new Object[]{Integer.valueOf(index)});
		Vec32 at = this.path.getNodePosition(new Object[]{this.entity, Integer.valueOf(index)});
		// The mob must be within reach on x and z and less than a block from the node's height.
		if (Math.abs(at.xCoord - this.entity.posX) < reach && Math.abs(at.zCoord - this.entity.posZ) < reach && Math.abs(node.yCoord - pos.yCoord) < 1.0D) {
			this.path.advance(new Object[0]);
			index++;
		}
		int sizeX = MathHelper2.ceil(new Object[]{Float.valueOf(this.entity.width)});
		// Sizes are rounded up to whole blocks: width 0.6 gives 1, height 1.8 gives 2.
		int sizeY = (int) this.entity.height + 1;
		// go straight to the furthest of the next waypoints on the mob's level that it can walk to directly
		for (int i = Math.min(size - 1, index + 8); i > index; --i) {
			Vec32 ahead = this.path.getNodePosition(new Object[]{this.entity, Integer.valueOf(i)});
			if (Math.abs(ahead.yCoord - pos.yCoord) < 0.5D && this.canWalkBetween(new Object[]{pos, ahead, Integer.valueOf(sizeX), Integer.valueOf(sizeY), Integer.valueOf(sizeX)})) {
				this.path.setIndex(new Object[]{Integer.valueOf(i)});
				break;
			}
		}
		this.postProcessPath(new Object[]{pos});
	}

	// {position}: a mob that has not moved 1.5 blocks in 100 ticks is stuck
	protected void postProcessPath(Object[] args) {
		Vec32 pos = (Vec32) args[0];
		// Only the first tick past 100 since the last check triggers a check.
		if (this.ticks - this.lastCheckTick > 100) {
			double mx = pos.xCoord - this.lastCheckPos.xCoord;
			double my = pos.yCoord - this.lastCheckPos.yCoord;
			double mz = pos.zCoord - this.lastCheckPos.zCoord;
			// 2.25 is 1.5 blocks squared.
			if (mx * mx + my * my + mz * mz < 2.25D) {
				this.stop(new Object[0]);
			}
			// The baseline moves on whether or not the mob was stuck.
			this.lastCheckTick = this.ticks;
			this.lastCheckPos = pos;
		}
	}

	// the base navigator keeps the whole path; ground mobs cut it where the sky burns them
	protected void trimPath(Object[] args) {
	}

	protected boolean isInLiquid(Object[] args) {
		return this.entity.isInWater(new Object[0]) || this.entity.isInLava(new Object[0]);
	}
}
