package unnamed;

// A living entity driven by AI goals, with a navigator, a target and a leash.
public class Entity3 extends Entity4 {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected final Controller2 navigator;
	private Entity4 target;
	private Entity2 leashHolder;
	private boolean leashed;
	private boolean aiDisabled;

	public Entity3(World2 world) {
		super(world);
		// Runs inside the constructor, so an override of createNavigator runs before the
		// subclass's own fields are set and must not read them.
		this.navigator = this.createNavigator(world);
	}

	// the navigator its paths are walked by; a mob that climbs or swims makes its own
	protected Controller2 createNavigator(World2 world) {
		return new GroundNavigation(this, world);
	}

	public Controller2 getNavigation(Object... args) {
		return this.navigator;
	}

	public Controller2 getNavigator(Object... args) {
		return this.navigator;
	}

	public Entity4 getTarget(Object... args) {
		return this.target;
	}

	public void setTarget(Object... args) {
		// args[0] must be an Entity4 or null; null clears the target, and an empty call throws.
		this.target = (Entity4) args[0];
	}

	public boolean hasTarget(Object... args) {
		return this.target != null;
	}

	public boolean isAIDisabled(Object... args) {
		return this.aiDisabled;
	}

	public boolean isLeashed(Object... args) {
		return this.leashed;
	}

	public Entity2 getLeashHolder(Object... args) {
		return this.leashHolder;
	}

	// (holder, whether to tell the players); a null holder lets it go
	public void setLeashed(Object... args) {
		this.leashHolder = (Entity2) args[0];
		// The leashed flag always follows the holder; the second argument is never read here.
		this.leashed = this.leashHolder != null;
	}

	// takes another entity's place and angles
	public void copyLocationFrom(Object... args) {
		Entity2 other = (Entity2) args[0];
		this.setLocationAndAngles(other.posX, other.posY, other.posZ, other.yaw, other.pitch);
	}

	// set up when it first spawns; a plain mob keeps the data it is given
	public Filter2 onInitialSpawn(Object... args) {
		// With only one argument the result is null; the given data is args[1], not args[0].
		return args.length > 1 ? (Filter2) args[1] : null;
	}

	// the rare item it drops when a player kills it; a plain mob has none
	protected void addRandomDrop(Object... args) {
	}

	// {difficulty}: the gear it spawns with; a plain mob has none
	protected void equipRandomGear(Object... args) {
	}

	// {difficulty}: enchants the gear it spawns with; a plain mob has none to enchant
	protected void enchantEquipment(Object... args) {
	}

	public Entity4 getAttackTarget(Object... args) {
		return this.getTarget(args);
	}

	public void setAttackTarget(Object... args) {
		this.setTarget(args);
	}

	// {target[, whether it must be seen]}: a live target it may chase; none given means its own target
	public boolean isValidTarget(Object... args) {
		// The "must be seen" argument is ignored; the mob itself is never a valid target.
		Entity2 target = args.length > 0 ? (Entity2) args[0] : this.getTarget();
		return target != null && target != this && target.isAlive();
	}

	public boolean hasPath(Object... args) {
		return !this.navigator.isDone(new Object[0]);
	}

	// strikes the target with its attack damage (2 without that attribute); true when it was hurt
	@Override
	public boolean attack(Object... args) {
		Entity2 target = (Entity2) args[0];
		Catalog damage = this.getAttributeInstance(new Object[]{FeatureFlags.attackDamage});
		// The fallback of 2 applies only when no attack damage attribute is registered.
		float amount = damage == null ? 2.0F : (float) damage.ratio(new Object[0]);
		boolean hit = target.attackEntityFrom(new Object[]{DamageSource.causeMobDamage(this), Float.valueOf(amount)});
		if (hit) {
			this.applyHitEffects(this, target);
		}
		return hit;
	}

	// a mob follows its target within a range
	@Override
	protected void registerAttributes(Object[] args) {
		// Follow range is registered before the parent's attributes.
		this.getAttributeMap().register(new Object[]{FeatureFlags.followRange});
		super.registerAttributes(args);
	}

	// the goals, then the path, each tick
	@Override
	protected void updateAI(Object[] args) {
		// Despawn runs first. Target goals tick before the other goals so those see this tick's
		// target, and the navigator ticks last so a path set this tick is walked at once.
		this.despawnEntity();
		this.targetSelector.tick(new Object[0]);
		this.goalSelector.tick(new Object[0]);
		this.navigator.tick(new Object[0]);
		super.updateAI(args);
	}

	// a player within 32 blocks keeps the mob's idle time at 0; a mob that may despawn goes when none is within 128,
	// or now and then when it has idled 600 ticks with none within 32
	private void despawnEntity() {
		// -1 means no player seen; with no players the mob neither despawns nor has its idle time
		// reset.
		double nearest = -1.0D;
		for (Player2 player : this.world.players) {
			double d = this.getDistanceSq(player);
			if (nearest < 0.0D || d < nearest) {
				nearest = d;
			}
		}
		if (nearest < 0.0D) {
			return;
		}
		boolean mayDespawn = !this.persistenceRequired && this.canDespawn(new Object[0]);
		// Distances are squared: 16384 is 128 squared and 1024 is 32 squared. The idle case fires
		// with a chance of 1 in 800 per tick.
		if (mayDespawn && nearest > 16384.0D || mayDespawn && this.entityAge > 600 && this.rand.nextInt(800) == 0 && nearest > 1024.0D) {
			this.setDead();
		} else if (nearest < 1024.0D) {
			this.entityAge = 0;
		}
	}

	// set once the mob is named: it never despawns
	private boolean persistenceRequired;

	public void setPersistenceRequired(Object... args) {
		this.persistenceRequired = true;
	}

	// home: the place it keeps near; none when the distance is -1
	private GridPos homePos = GridPos.ZERO;
	/**
	 * -1 means no home limit, and isWithinHomeDistance is then always true.
	 */
	private float maxHomeDistance = -1.0F;

	public GridPos getHomePos(Object... args) {
		return this.homePos;
	}

	public void setHomePos(Object... args) {
		this.homePos = (GridPos) args[0];
		// args[1] may be any Number; it is stored as a float.
		this.maxHomeDistance = ((Number) args[1]).floatValue();
	}

	// {pos, radius}
	public void setHome(Object... args) {
		this.setHomePos(args);
	}

	public boolean isWithinHomeDistance(Object... args) {
		GridPos pos = args.length > 0 ? (GridPos) args[0] : new GridPos(this);
		// Squared distance against the squared radius; for example, radius 16 allows up to, but
		// not including, 256.
		return this.maxHomeDistance == -1.0F || this.distanceToPos(this.homePos, pos) < this.maxHomeDistance * this.maxHomeDistance;
	}

	private double distanceToPos(GridPos a, GridPos b) {
		double dx = a.getX() - b.getX();
		double dy = a.getY() - b.getY();
		double dz = a.getZ() - b.getZ();
		return dx * dx + dy * dy + dz * dz;
	}

	// squared distance from the entity to the centre of a block
	public double distanceSqTo(Object... args) {
		if (args[0] instanceof Entity2) {
			return this.getDistanceSq(args);
		}
		BlockPos pos = (BlockPos) args[0];
		// Adding 0.5 measures to the block's centre, not its corner.
		return this.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
	}

	public double distanceSqToPos(Object... args) {
		return this.distanceSqTo(args);
	}

	public double distanceSqrTo(Object... args) {
		return args[0] instanceof Entity2 ? this.getDistanceSq(args) : this.distanceSqTo(args);
	}

	// {holder, tell the players}: ties the mob to the holder
	public void setLeashHolder(Object... args) {
		this.setLeashed(args[0]);
	}

	public void attachLeash(Object... args) {
		this.setLeashHolder(args);
	}

	// {tell the players, drop a lead}
	public void clearLeash(Object... args) {
		this.setLeashed(new Object[]{null});
		// A lead drops only when a second argument is given and true; the first is not read.
		if (args.length > 1 && ((Boolean) args[1]).booleanValue()) {
			this.dropItem(Items2.lead, 1);
		}
	}

	public boolean isOnGround(Object... args) {
		return this.onGround;
	}

	// {avoid}: a mob that avoids water paths round it, not through it
	public void setAvoidsWater(Object... args) {
		// Only a ground navigator can be told; other navigators keep their own water handling.
		if (this.navigator instanceof GroundNavigation) {
			((GroundNavigation) this.navigator).setCanSwim(new Object[]{!((Boolean) args[0]).booleanValue()});
		}
	}
}
