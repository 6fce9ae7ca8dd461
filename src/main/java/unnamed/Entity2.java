package unnamed;

import java.util.UUID;

// Anything that lives in the world at a position: the one entity base (Entity and Entity5 are its other names).
public class Entity2 {
	private static boolean flag;
	private static boolean state;
	private static boolean peacefulMode;
	private static int nextEntityId;

	public World2 world;
	public double posX;
	public double posY;
	public double posZ;
	public double prevPosX;
	public double prevPosY;
	public double prevPosZ;
	public double motionX;
	public double motionY;
	public double motionZ;
	public float yaw;
	public float pitch;
	public float prevYaw;
	public float prevPitch;
	public float width = 0.6F;
	public float height = 1.8F;
	public boolean onGround;
	public boolean isCollidedHorizontally;
	public boolean isCollidedVertically;
	public boolean collided;
	public boolean velocityChanged;
	public boolean isDead;
	public boolean noClip;
	// drawn even when outside the view (big or long entities)
	public boolean ignoreFrustumCheck;
	public boolean immuneToFire;
	public boolean inWater;
	protected boolean isInWeb;
	public boolean forceSpawn;
	public boolean debugLogging;
	public boolean addedToChunk;
	public float fallDistance;
	public int ticksExisted;
	public int timeUntilPortal;
	public int chunkX;
	public int chunkY;
	public int chunkZ;
	public Entity2 ridingEntity;
	public Entity2 riddenByEntity;
	public int dimension;
	public float stepHeight;
	public boolean velocityDirty;
	public boolean isAirBorne;
	public boolean invulnerable;
	// how far off it is still drawn, as a share of the usual distance
	public double renderDistance = 1.0D;
	protected DataWatcher dataWatcher = new DataWatcher();
	private boolean persistent;
	private boolean sprinting;
	private Entity2 next;
	protected int fireTicks;
	protected boolean invisible;
	protected String customName = "";
	private boolean customNameVisible;
	protected boolean sneaking;
	protected boolean silent;
	protected GridPos lastPortalPos;
	protected Vec3 lastPortalVec;
	protected Direction teleportDirection;
	private AxisAlignedBox boundingBox = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	private int entityId = nextEntityId++;
	protected UUID uuid = UUID.randomUUID();

	public Entity2() {
	}

	public Entity2(World2 world) {
		this.world = world;
		this.setPosition(0.0D, 0.0D, 0.0D);
		this.entityInit(new Object[0]);
	}

	public static boolean isFlagSet() {
		return flag;
	}

	public static boolean getFlag() {
		return flag;
	}

	public static void setFlag(boolean value) {
		flag = value;
	}

	private static boolean checkFlag;

	// Guard toggled by ConsoleCommandSender; it starts false.
	public static boolean isCheckFlag() {
		return checkFlag;
	}

	public static void setCheckFlag(boolean value) {
		checkFlag = value;
	}

	// Guard for CommandSource: true, the command has nothing more to report.
	public static boolean isFinished() {
		return true;
	}

	public static boolean isFlag() {
		return flag;
	}

	// Guard for the client's module registry (findByType keeps its tag; true) and the notifications' timer.
	public static boolean isActive(Object... args) {
		return true;
	}

	// PacketEntry's toggle of that guard: it stays true.
	public static void setActive(Object... args) {
	}

	// Guard for TerrainLayer: true leaves the layers' mode as it is.
	public static boolean isInitialized() {
		return true;
	}

	// Guard for RuntimeFlagHolder: true leaves its flag as it is.
	public static boolean isLoaded() {
		return true;
	}

	// Guard for the rideable animal's model (and the encryption reply): true leaves the models' source tag unset,
	// so every model's quads are drawn whole; its setter moves only the shared flag.
	public static boolean isEnabled() {
		return true;
	}

	public static void setEnabled(boolean value) {
		flag = value;
	}

	public static void check(boolean value) {
		flag = value;
	}

	// Guard for MathHelper.angleDifference: false keeps MathHelper's own flag as it is.
	public static boolean shouldToggleFlag() {
		return false;
	}

	// Guard for VertexWriter: true leaves the shared counter at 0, so its loops run through.
	public static boolean isReady() {
		return true;
	}

	// Guards of ClipboardUtil, StringTriple and StringPair: their branches are never needed.
	public static void ensure(boolean value) {
		flag = value;
	}

	// Guard of TimedPacket's constructor, the same flag.
	public static void checkSide(boolean value) {
		ensure(value);
	}

	public static boolean isClientSide() {
		return false;
	}

	// Guard toggled by ModifiableAttribute; it starts false.
	public static boolean getState() {
		return state;
	}

	public static void setState(boolean value) {
		state = value;
	}

	// Guard of the swimming navigator: false leaves Controller2's state as it is.
	public static boolean checkState() {
		return false;
	}

	// Guard for SteerTowardGoal: true leaves Goal2's shared flag as it is.
	public static boolean isMoving() {
		return true;
	}

	// Guard for AbstractCache: false makes it build its cache.
	public static boolean isCacheValid() {
		return false;
	}

	// Guard for SpawnPlayerPacket: this side is the server.
	public static boolean isRemote() {
		return false;
	}

	// Guard toggled by ChunkDecorator; it starts false.
	public static boolean isPeacefulMode() {
		return peacefulMode;
	}

	public static void setPeacefulMode(boolean value) {
		peacefulMode = value;
	}

	// Guard for ChunkDecorator: false leaves the layer flags as they are.
	public static boolean isDebugEnabled() {
		return false;
	}

	public int getId(Object... args) {
		return this.entityId;
	}

	public int getEntityId(Object... args) {
		return this.entityId;
	}

	/** id: the number the server knows the entity by, which a client's copy takes. */
	public void setEntityId(Object... args) {
		this.entityId = (Integer) args[0];
	}

	public UUID getUniqueId(Object... args) {
		return this.uuid;
	}

	public AxisAlignedBox getBoundingBox(Object... args) {
		return this.boundingBox;
	}

	public AxisAlignedBox getEntityBoundingBox(Object... args) {
		return this.boundingBox;
	}

	public void setBoundingBox(Object... args) {
		AABB box = (AABB) args[0];
		this.boundingBox = box instanceof AxisAlignedBox ? (AxisAlignedBox) box : new AxisAlignedBox(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
	}

	public void setSize(Object... args) {
		this.width = ((Number) args[0]).floatValue();
		this.height = ((Number) args[1]).floatValue();
		this.setPosition(this.posX, this.posY, this.posZ);
	}

	// places the entity, its box centred under it
	public void setPosition(Object... args) {
		this.posX = ((Number) args[0]).doubleValue();
		this.posY = ((Number) args[1]).doubleValue();
		this.posZ = ((Number) args[2]).doubleValue();
		double half = this.width / 2.0F;
		this.boundingBox = new AxisAlignedBox(this.posX - half, this.posY, this.posZ - half, this.posX + half, this.posY + this.height, this.posZ + half);
	}

	public void setRotation(Object... args) {
		this.yaw = ((Number) args[0]).floatValue() % 360.0F;
		this.pitch = ((Number) args[1]).floatValue() % 360.0F;
	}

	public void setLocationAndAngles(Object... args) {
		this.prevPosX = this.posX = ((Number) args[0]).doubleValue();
		this.prevPosY = this.posY = ((Number) args[1]).doubleValue();
		this.prevPosZ = this.posZ = ((Number) args[2]).doubleValue();
		this.prevYaw = this.yaw = ((Number) args[3]).floatValue();
		this.prevPitch = this.pitch = ((Number) args[4]).floatValue();
		this.setPosition(this.posX, this.posY, this.posZ);
	}

	public void moveTo(Object... args) {
		this.setLocationAndAngles(args);
	}

	// moves to a place at once, keeping its angles
	public void teleportTo(Object... args) {
		this.setLocationAndAngles(args[0], args[1], args[2], this.yaw, this.pitch);
	}

	public GridPos getPosition(Object... args) {
		return new GridPos(this.posX, this.posY + 0.5D, this.posZ);
	}

	// moves by the given offsets, stopped by the blocks' collision boxes: first along y, then x, then z
	public void moveEntity(Object... args) {
		double dx = ((Number) args[0]).doubleValue();
		double dy = ((Number) args[1]).doubleValue();
		double dz = ((Number) args[2]).doubleValue();
		// a web it stood in last move slows this move and stops it
		if (this.isInWeb) {
			this.isInWeb = false;
			dx *= 0.25D;
			dy *= 0.05D;
			dz *= 0.25D;
			this.motionX = this.motionY = this.motionZ = 0.0D;
		}
		double wantX = dx, wantY = dy, wantZ = dz;
		if (this.world != null && !this.noClip) {
			AABB box = this.getBoundingBox();
			java.util.List<AxisAlignedBox> blocks = this.world.getCollisions(this, box.addCoord(dx, dy, dz));
			for (AABB block : blocks) {
				dy = clip(block.minY, block.maxY, box.minY, box.maxY, dy, block.minX < box.maxX && block.maxX > box.minX && block.minZ < box.maxZ && block.maxZ > box.minZ);
			}
			box = box.offset(0.0D, dy, 0.0D);
			for (AABB block : blocks) {
				dx = clip(block.minX, block.maxX, box.minX, box.maxX, dx, block.minY < box.maxY && block.maxY > box.minY && block.minZ < box.maxZ && block.maxZ > box.minZ);
			}
			box = box.offset(dx, 0.0D, 0.0D);
			for (AABB block : blocks) {
				dz = clip(block.minZ, block.maxZ, box.minZ, box.maxZ, dz, block.minX < box.maxX && block.maxX > box.minX && block.minY < box.maxY && block.maxY > box.minY);
			}
		}
		this.setPosition(this.posX + dx, this.posY + dy, this.posZ + dz);
		this.isCollidedHorizontally = wantX != dx || wantZ != dz;
		this.isCollidedVertically = wantY != dy;
		this.collided = this.isCollidedHorizontally || this.isCollidedVertically;
		this.onGround = this.isCollidedVertically && wantY < 0.0D;
		if (wantX != dx) {
			this.motionX = 0.0D;
		}
		// the block under it takes the landing (a bouncy block turns the fall back up) and the step
		Block3 below = this.world == null ? null : this.world.getBlock(new GridPos(MathHelper2.floor(this.posX), MathHelper2.floor(this.posY - 0.2D), MathHelper2.floor(this.posZ)));
		if (this.onGround && below != null) {
			below.onFallOn(this.world, new GridPos(MathHelper2.floor(this.posX), MathHelper2.floor(this.posY - 0.2D), MathHelper2.floor(this.posZ)), this, this.fallDistance);
		}
		if (wantY != dy) {
			if (below != null && wantY < 0.0D) {
				below.onLanded(this.world, this);
			} else {
				this.motionY = 0.0D;
			}
		}
		if (wantZ != dz) {
			this.motionZ = 0.0D;
		}
		if (this.onGround && below != null && (dx != 0.0D || dz != 0.0D)) {
			below.onEntityStep(this.world, new GridPos(MathHelper2.floor(this.posX), MathHelper2.floor(this.posY - 0.2D), MathHelper2.floor(this.posZ)), this);
		}
		if (this.onGround) {
			this.fallDistance = 0.0F;
		} else if (dy < 0.0D) {
			this.fallDistance -= (float) dy;
		}
		if (this.world != null && !this.noClip) {
			this.doBlockCollisions();
		}
	}

	// how far a box from min to max may move by d along one axis before it meets the block from blockMin to blockMax
	private static double clip(double blockMin, double blockMax, double min, double max, double d, boolean overlaps) {
		if (!overlaps) {
			return d;
		}
		if (d > 0.0D && max <= blockMin) {
			return Math.min(d, blockMin - max);
		}
		if (d < 0.0D && min >= blockMax) {
			return Math.max(d, blockMax - min);
		}
		return d;
	}

	// {distance, damage multiplier}: a fall ends; only living things are hurt by it
	public void fall(Object... args) {
	}

	public void addVelocity(Object... args) {
		this.motionX += ((Number) args[0]).doubleValue();
		this.motionY += ((Number) args[1]).doubleValue();
		this.motionZ += ((Number) args[2]).doubleValue();
		this.velocityChanged = true;
	}

	// pushes both entities apart along the line between them
	public void pushAwayFrom(Object... args) {
		Entity2 other = (Entity2) args[0];
		double dx = other.posX - this.posX;
		double dz = other.posZ - this.posZ;
		double dist = Math.max(Math.abs(dx), Math.abs(dz));
		if (dist >= 0.01D) {
			dist = Math.sqrt(dist);
			double scale = Math.min(1.0D, 1.0D / dist) * 0.05D;
			dx = dx / dist * scale;
			dz = dz / dist * scale;
			this.addVelocity(-dx, 0.0D, -dz);
			other.addVelocity(dx, 0.0D, dz);
		}
	}

	public void onUpdate(Object... args) {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		this.prevYaw = this.yaw;
		this.prevPitch = this.pitch;
		if (this.fireTicks > 0) {
			this.fireTicks--;
		}
		if (this.timeUntilPortal > 0) {
			this.timeUntilPortal--;
		}
		this.ticksExisted++;
	}

	public void setDead(Object... args) {
		this.isDead = true;
	}

	public boolean isAlive(Object... args) {
		return !this.isDead;
	}

	public boolean isEntityAlive(Object... args) {
		return !this.isDead;
	}

	public boolean canBeCollidedWith(Object... args) {
		return false;
	}

	// The horizontal face the entity looks toward, from its yaw.
	public Direction getHorizontalFacing(Object... args) {
		int index = (int) Math.floor(this.yaw * 4.0F / 360.0F + 0.5D) & 3;
		return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[index];
	}

	// Guard the dispenser's drop reads (ProjectileAction): false keeps a dispensed item at its plain height.
	private static boolean dispenseGuard;

	public static boolean isSilent() {
		return dispenseGuard;
	}

	public static void setSilent(boolean value) {
		dispenseGuard = value;
	}

	// Guard the piston's chain search reads: true keeps it on its path.
	public static boolean isValid() {
		return true;
	}

	public float getEyeHeight(Object... args) {
		return this.height * 0.85F;
	}

	public float getHeadYaw(Object... args) {
		return this.yaw;
	}

	// squared distance to a point (x, y, z) or, given one entity, to that entity
	public double getDistanceSq(Object... args) {
		if (args.length == 1) {
			Entity2 other = (Entity2) args[0];
			return this.getDistanceSq(other.posX, other.posY, other.posZ);
		}
		double dx = this.posX - ((Number) args[0]).doubleValue();
		double dy = this.posY - ((Number) args[1]).doubleValue();
		double dz = this.posZ - ((Number) args[2]).doubleValue();
		return dx * dx + dy * dy + dz * dz;
	}

	// {pos}: squared distance to the block's centre
	public double distanceSqr(Object... args) {
		GridPos pos = (GridPos) args[0];
		return this.getDistanceSq(pos.getX(new Object[0]) + 0.5D, pos.getY(new Object[0]) + 0.5D, pos.getZ(new Object[0]) + 0.5D);
	}

	public double getDistanceSqToEntity(Object... args) {
		return this.getDistanceSq(args);
	}

	public double distanceSquared(Object... args) {
		return this.getDistanceSq(args);
	}

	public double getDistanceSqTo(Object... args) {
		return this.getDistanceSq(args);
	}

	public double distanceToSqr(Object... args) {
		return this.getDistanceSq(args);
	}

	// (pos) or (x, y, z)
	public double distanceSqToCoords(Object... args) {
		if (!(args[0] instanceof GridPos)) {
			return this.getDistanceSq(args[0], args[1], args[2]);
		}
		GridPos pos = (GridPos) args[0];
		return this.getDistanceSq(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
	}

	public double getDistance(Object... args) {
		return Math.sqrt(this.getDistanceSq(args));
	}

	public float distanceTo(Object... args) {
		return (float) Math.sqrt(this.getDistanceSq(args));
	}

	// takes the damage; a plain entity only counts it when it can be hurt at all
	public boolean attackEntityFrom(Object... args) {
		DamageSource source = (DamageSource) args[0];
		return !this.isDead && !(this.immuneToFire && source.isFireDamage(new Object[0]));
	}

	public boolean damage(Object... args) {
		return this.attackEntityFrom(args);
	}

	// this entity strikes the given one; a plain entity deals nothing
	public boolean attack(Object... args) {
		return false;
	}

	public boolean isInvisible(Object... args) {
		return this.invisible;
	}

	public void setInvisible(Object... args) {
		this.invisible = ((Boolean) args[0]).booleanValue();
	}

	public boolean hasCustomName(Object... args) {
		return !this.customName.isEmpty();
	}

	public String getCustomName(Object... args) {
		return this.customName;
	}

	public void setCustomName(Object... args) {
		this.customName = (String) args[0];
	}

	public boolean isCustomNameVisible(Object... args) {
		return this.customNameVisible;
	}

	public void setCustomNameVisible(Object... args) {
		this.customNameVisible = ((Boolean) args[0]).booleanValue();
	}

	// the custom name, or the name its kind is registered under
	public String getName(Object... args) {
		if (this.hasCustomName()) {
			return this.getCustomName();
		}
		String name = StringUtil.getName(new Object[]{this});
		return name == null ? "" : name;
	}

	// the name as chat text
	public Component getDisplayName(Object... args) {
		return new ColorComponent(this.getName());
	}

	public boolean isSneaking(Object... args) {
		return this.sneaking;
	}

	public boolean isSilent(Object... args) {
		return this.silent;
	}

	public boolean isRiding(Object... args) {
		return this.ridingEntity != null;
	}

	// mounts the given entity, or gets off with null
	public void setRidingEntity(Object... args) {
		Entity2 mount = (Entity2) args[0];
		if (this.ridingEntity != null) {
			this.ridingEntity.riddenByEntity = null;
		}
		this.ridingEntity = mount;
		if (mount != null) {
			mount.riddenByEntity = this;
		}
	}

	public boolean isBurning(Object... args) {
		return this.fireTicks > 0 && !this.immuneToFire;
	}

	public void setFire(Object... args) {
		int ticks = ((Integer) args[0]).intValue() * 20;
		if (this.fireTicks < ticks) {
			this.fireTicks = ticks;
		}
	}

	public void extinguish(Object... args) {
		this.fireTicks = 0;
	}

	public boolean isInWater(Object... args) {
		return this.inWater;
	}

	public boolean isWet(Object... args) {
		return this.inWater;
	}

	public boolean isImmuneToExplosions(Object... args) {
		return false;
	}

	public float getExplosionResistance(Object... args) {
		OptionSource state = (OptionSource) args[3];
		return state.getBlock(new Object[0]).getExplosionResistance(new Object[]{this});
	}

	public boolean canExplosionDestroy(Object... args) {
		return true;
	}

	public int getPortalCooldown(Object... args) {
		return 300;
	}

	public Vec3 getLastPortalVec(Object... args) {
		return this.lastPortalVec;
	}

	public Direction getTeleportDirection(Object... args) {
		return this.teleportDirection;
	}

	// dimension: the entity goes to that dimension's world (only the server's player goes: handleClientStatus)
	public void changeDimension(Object... args) {
	}

	// remembers the portal block it stands in
	public void setInPortal(Object... args) {
		if (this.timeUntilPortal > 0) {
			this.timeUntilPortal = this.getPortalCooldown();
			return;
		}
		this.lastPortalPos = (GridPos) args[0];
	}

	// the parts of a many-part entity; a plain entity has none
	public Entity2[] getParts(Object... args) {
		return null;
	}

	public void playSound(Object... args) {
		if (!this.silent && this.world != null) {
			this.world.playSoundAtEntity(new Object[]{this, args[0], args[1], args[2]});
		}
	}

	// whether the damage source cannot hurt it: an invulnerable entity is still hurt by falling out of the world
	public boolean isImmune(Object... args) {
		return this.invulnerable && args[0] != DamageSource.OUT_OF_WORLD;
	}

	// whether the given entity is this one (a part answers for its whole too)
	public boolean isOwnedBy(Object... args) {
		return this == args[0];
	}

	// whether a viewer this far away (squared) draws it
	public boolean isInRangeToRenderDist(Object... args) {
		double range = this.getBoundingBox().getRenderSize() * 64.0D * this.renderDistance;
		return ((Number) args[0]).doubleValue() < range * range;
	}

	// the light it is drawn in (0 to 1); with no world lighting it stands in full light
	public float getBrightness(Object... args) {
		return 1.0F;
	}

	// sky and block light packed as the lightmap reads them; with no world lighting, full light
	public int getBrightnessForRender(Object... args) {
		return 15 << 20 | 15 << 4;
	}

	// the blocks its box overlaps act on it (a portal takes note of it, ...)
	protected void doBlockCollisions(Object... args) {
		AxisAlignedBox box = this.getBoundingBox();
		for (int x = MathHelper2.floor(box.minX + 0.001D); x <= MathHelper2.floor(box.maxX - 0.001D); ++x) {
			for (int y = MathHelper2.floor(box.minY + 0.001D); y <= MathHelper2.floor(box.maxY - 0.001D); ++y) {
				for (int z = MathHelper2.floor(box.minZ + 0.001D); z <= MathHelper2.floor(box.maxZ - 0.001D); ++z) {
					GridPos pos = new GridPos(x, y, z);
					BlockState state = this.world.getBlockState(pos);
					state.getBlock().onEntityCollided(new Object[]{this.world, pos, state, this});
				}
			}
		}
	}

	// {attacker, target} after a hit: the target's thorns strike back and the attacker's weapon enchantments act
	protected void applyHitEffects(Object... args) {
		if (args[1] instanceof LivingEntity) {
			EnchantmentHelper.applyThornEnchantments(args[1], args[0]);
		}
		if (args[0] instanceof LivingEntity) {
			EnchantmentHelper.applyArthropodEnchantments(args[0], args[1]);
		}
	}

	// whether a player's hit can land on it
	public boolean canAttackWithItem(Object... args) {
		return true;
	}

	public void addCrashInfo(Object... args) {
		CrashReportSection section = (CrashReportSection) args[0];
		section.addCrashSection(new Object[]{"Entity number", this.entityId});
		section.addCrashSection(new Object[]{"Entity position", String.format("%.2f, %.2f, %.2f", this.posX, this.posY, this.posZ)});
	}

	// registers the entity's tracked values; the kinds add theirs
	protected void entityInit(Object[] args) {
	}

	public DataWatcher getDataWatcher(Object... args) {
		return this.dataWatcher;
	}

	public boolean isServerWorld(Object... args) {
		return this.world != null && !this.world.isRemote;
	}

	// {sprinting[, tell the players]}
	public void setSprint(Object... args) {
		this.sprinting = ((Boolean) args[0]).booleanValue();
	}

	public boolean isSprinting(Object... args) {
		return this.sprinting;
	}

	public void markDead(Object... args) {
		this.setDead();
	}

	public void remove(Object... args) {
		this.setDead();
	}

	public boolean isInvulnerable(Object... args) {
		return this.invulnerable;
	}

	// whether any block the entity's box touches is lava
	public boolean isInLava(Object... args) {
		if (this.world == null) {
			return false;
		}
		AxisAlignedBox box = this.getEntityBoundingBox();
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); ++x) {
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); ++y) {
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); ++z) {
					Block3 block = this.world.getBlock(new GridPos(x, y, z));
					if (block == Blocks.LAVA || block == Blocks.FLOWING_LAVA) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// the block box right under the entity's feet
	public AxisAlignedBox getBlockBelow(Object... args) {
		GridPos below = new GridPos(this.posX, this.posY - 0.5D, this.posZ);
		return new AxisAlignedBox(below.getX(), below.getY(), below.getZ(), below.getX() + 1, below.getY() + 1, below.getZ() + 1);
	}

	// whether no block stands on the line between the eyes of the two entities
	public boolean canSee(Object... args) {
		Entity2 other = (Entity2) args[0];
		if (this.world == null) {
			return true;
		}
		double dx = other.posX - this.posX;
		double dy = other.posY + other.getEyeHeight() - (this.posY + this.getEyeHeight());
		double dz = other.posZ - this.posZ;
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 2.0D);
		for (int i = 1; i < steps; ++i) {
			double t = (double) i / steps;
			if (!this.world.isAirBlock(new GridPos(this.posX + dx * t, this.posY + this.getEyeHeight() + dy * t, this.posZ + dz * t))) {
				return false;
			}
		}
		return true;
	}

	public double getDistanceTo(Object... args) {
		return this.getDistance(args);
	}

	public double getYOffset(Object... args) {
		return 0.0D;
	}

	public double getMountedOffset(Object... args) {
		return this.height * 0.75D;
	}

	// keeps the rider seated on top
	public void updateRiderPosition(Object... args) {
		if (this.riddenByEntity != null) {
			this.riddenByEntity.setPosition(this.posX, this.posY + this.getMountedOffset() + this.riddenByEntity.getYOffset(), this.posZ);
		}
	}

	public boolean canBeRidden(Object... args) {
		return this.riddenByEntity == null;
	}

	public boolean canBeRiddenNow(Object... args) {
		return this.canBeRidden(args);
	}

	public boolean canBePushed(Object... args) {
		return false;
	}

	public boolean isPushable(Object... args) {
		return this.canBePushed(args);
	}

	public boolean canTriggerWalking(Object... args) {
		return true;
	}

	public boolean isPersistent(Object... args) {
		return this.persistent;
	}

	public void setPersistent(Object... args) {
		this.persistent = ((Boolean) args[0]).booleanValue();
	}

	// the entity loaded with this one and riding it
	public void setNext(Object... args) {
		this.next = (Entity2) args[0];
		if (this.next != null) {
			this.next.setRidingEntity(this);
		}
	}

	// extra data sent once when a player starts seeing the entity; a plain entity has none
	public CompoundTag getNbtTag(Object... args) {
		return null;
	}

	// a player walked into the entity
	public void onCollideWithPlayer(Object... args) {
	}

	public boolean interact(Object... args) {
		return false;
	}

	// a player used an item on the given point of the entity (player, hit vector)
	public boolean interactAt(Object... args) {
		return false;
	}

	// puts a stack into the numbered slot (slot, stack); a plain entity has none
	public boolean replaceItemInSlot(Object... args) {
		return false;
	}

	// the kill command's end for this entity
	public void attackDefault(Object... args) {
		this.setDead();
	}

	// the world told the client of a change of state; the kinds answer their own numbers
	public void handleEntityEvent(Object... args) {
		this.handleStatus(args);
	}

	public void handleStatus(Object... args) {
		this.handleStatusUpdate(args);
	}

	public void handleStatusUpdate(Object... args) {
	}

	public void setVelocity(Object... args) {
		this.motionX = ((Number) args[0]).doubleValue();
		this.motionY = ((Number) args[1]).doubleValue();
		this.motionZ = ((Number) args[2]).doubleValue();
	}

	public void setMotion(Object... args) {
		this.setVelocity(args);
	}

	public void setPositionAndRotation(Object... args) {
		this.setLocationAndAngles(args);
	}

	// drops a stack (or an item and a count) at the entity's feet
	public ItemEntity dropItem(Object... args) {
		ItemStack stack = args[0] instanceof ItemStack ? (ItemStack) args[0] : new ItemStack((Material) args[0], ((Number) args[1]).intValue(), 0);
		float offsetY = args[0] instanceof ItemStack && args.length > 1 && args[1] instanceof Float ? ((Float) args[1]).floatValue() : 0.0F;
		return this.dropStack(stack, offsetY);
	}

	public ItemEntity dropStack(Object... args) {
		ItemStack stack = (ItemStack) args[0];
		if (stack == null || stack.count == 0 || this.world == null || this.world.isRemote) {
			return null;
		}
		ItemEntity item = new ItemEntity(this.world, this.posX, this.posY + ((Number) args[1]).floatValue(), this.posZ, stack);
		this.world.spawnEntity(new Object[]{item});
		return item;
	}

	// writes the entity with its kind's name; false when it is dead or rides another (the mount saves it)
	public boolean saveEntity(Object... args) {
		String name = StringUtil.getName(new Object[]{this});
		if (this.isDead || name == null || this.ridingEntity != null) {
			return false;
		}
		CompoundTag tag = (CompoundTag) args[0];
		tag.putString("id", name);
		this.writeToNBT(tag);
		return true;
	}

	public void writeToNBT(Object... args) {
		CompoundTag tag = (CompoundTag) args[0];
		tag.put("place", doubles(this.posX, this.posY, this.posZ));
		tag.put("speed", doubles(this.motionX, this.motionY, this.motionZ));
		NBTTagList rotation = new NBTTagList();
		rotation.add(new FloatTag(this.yaw));
		rotation.add(new FloatTag(this.pitch));
		tag.put("facing", rotation);
		tag.putInt("burning", this.fireTicks);
		tag.putByte("grounded", (byte) (this.onGround ? 1 : 0));
		tag.putInt("world", this.dimension);
		tag.putLong(new Object[]{"idHigh", this.uuid.getMostSignificantBits()});
		tag.putLong(new Object[]{"idLow", this.uuid.getLeastSignificantBits()});
		this.writeEntityToNBT(new Object[]{tag});
		if (this.riddenByEntity != null) {
			CompoundTag riderTag = new CompoundTag();
			if (this.riddenByEntity.saveEntityRider(riderTag)) {
				tag.put("rider", riderTag);
			}
		}
	}

	private boolean saveEntityRider(CompoundTag tag) {
		String name = StringUtil.getName(new Object[]{this});
		if (this.isDead || name == null) {
			return false;
		}
		tag.putString("id", name);
		this.writeToNBT(tag);
		return true;
	}

	public void readFromNBT(Object... args) {
		CompoundTag tag = (CompoundTag) args[0];
		NBTTagList pos = tag.getList("place", 6);
		NBTTagList motion = tag.getList("speed", 6);
		NBTTagList rotation = tag.getList("facing", 5);
		if (pos != null && pos.size() == 3) {
			this.prevPosX = this.posX = getDouble(pos, 0);
			this.prevPosY = this.posY = getDouble(pos, 1);
			this.prevPosZ = this.posZ = getDouble(pos, 2);
		}
		if (motion != null && motion.size() == 3) {
			this.motionX = getDouble(motion, 0);
			this.motionY = getDouble(motion, 1);
			this.motionZ = getDouble(motion, 2);
		}
		if (rotation != null && rotation.size() == 2) {
			this.prevYaw = this.yaw = rotation.getFloatAt(new Object[]{0});
			this.prevPitch = this.pitch = rotation.getFloatAt(new Object[]{1});
		}
		this.fireTicks = tag.getInt("burning");
		this.onGround = tag.getBoolean("grounded");
		this.dimension = tag.getInt("world");
		if (tag.contains("idHigh", 4)) {
			this.uuid = new UUID(tag.getLong("idHigh"), tag.getLong("idLow"));
		}
		this.setPosition(this.posX, this.posY, this.posZ);
		this.setRotation(this.yaw, this.pitch);
		this.readEntityFromNBT(new Object[]{tag});
	}

	private static double getDouble(NBTTagList list, int index) {
		return ((Tag.NumericTag) list.getTag(index)).asDouble(new Object[0]);
	}

	private static NBTTagList doubles(double... values) {
		NBTTagList list = new NBTTagList();
		for (double value : values) {
			list.add(new DoubleTag(value));
		}
		return list;
	}

	// the kind's own saved data: each kind reads and writes its part under one of these names
	public void readEntityFromNBT(Object[] args) {
		this.readAdditionalSaveData(args);
	}

	public void readAdditionalSaveData(Object[] args) {
		this.readFromNbt(args);
	}

	public void readFromNbt(Object[] args) {
	}

	public void writeEntityToNBT(Object[] args) {
		this.addAdditionalSaveData(args);
	}

	public void addAdditionalSaveData(Object[] args) {
		this.writeToNbt(args);
	}

	public void writeToNbt(Object[] args) {
	}

	// whether args[0] (a player) can't see it
	public boolean isInvisibleTo(Object... args) {
		return this.isInvisible();
	}

	// struck: its motion is sent to the players again
	public void markHurt(Object... args) {
		this.velocityChanged = true;
	}

	/** LaunchConfig's guard: never set. */
	public static boolean isMarked() {
		return false;
	}

	private static boolean featureEnabled;

	/** ProfileManager's guard: read and flipped, read by nothing else. */
	public static boolean isFeatureEnabled() {
		return featureEnabled;
	}

	public static void enableFeature(boolean value) {
		featureEnabled = value;
	}

	// only a player can watch as a spectator
	public boolean isSpectator(Object... args) {
		return false;
	}

	// the sun's angle in its world (0..1 over a day) at these partial ticks, as the clock sprite (Spinner) reads it
	public double getPartialTicks(Object[] args) {
		return this.world.getTimeOfDay(args[0]);
	}

	// the flag the spectator head and the block model mapper turn over; nothing reads it for a job
	private static boolean hidden;

	public static boolean isHidden() {
		return hidden;
	}

	public static void setHidden(boolean value) {
		hidden = value;
	}

	// drawn this far above its place (the other players on the client, until their first tick), and how far it is
	// seen, as a factor of the view distance
	public float renderOffsetY;
	public double renderDistanceWeight = 1.0D;

	// {x, y, z, yaw, pitch, steps, teleport}: the place and heading the server gives; a plain entity takes them at once
	public void setTargetState(Object... args) {
		this.setPositionAndRotation(args[0], args[1], args[2], args[3], args[4]);
	}

	// Guard for the other players' tick on the client: false keeps its cache.
	public static boolean needsCacheReset() {
		return false;
	}

	// the unit vector the entity looks along
	public Vec32 getLookVec(Object... args) {
		double yaw = Math.toRadians(this.yaw);
		double pitch = Math.toRadians(this.pitch);
		return new Vec32(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	// how far beyond its box a look still meets it: a plain tenth of a block
	public float getCollisionBorder(Object... args) {
		return 0.1F;
	}

	// a guard beside the boat item's use, read as `if (flag)`: false takes the plain path
	public static boolean isFlagged() {
		return false;
	}
	// Guards of the client panel's helpers and the path finder: each answers the value under which they
	// draw, hit-test and search on their plain path (a setter of such a guard changes nothing).
	public static boolean shouldSample() {
		return false;
	}

	public static boolean isSampling() {
		return false;
	}

	public static void setSampling(boolean value) {
	}

	public static void setLoaded(boolean value) {
	}

	public static void assertCondition(boolean value) {
	}

	public static boolean isPaused() {
		return true;
	}

	public static boolean isFrozen() {
		return false;
	}

	public static void setPaused(boolean value) {
	}

	public static boolean isOverride() {
		return false;
	}

	public static void setOverride(boolean value) {
	}

	// PathFinder: true keeps its guard array null, so the search runs through
	public static boolean isStubbed() {
		return true;
	}

	public static boolean shouldRefresh() {
		return false;
	}

	public static boolean isHeld() {
		return false;
	}

	public static void setHeld(boolean value) {
	}

	// TextWidget's guard toggle (only when its guard array is set, which it never is)
	public static boolean isToggled() {
		return false;
	}

	public static void setToggled(boolean value) {
	}

	// partial ticks: where it stands between its last tick's place and this one's
	public Vec32 getInterpolatedPos(Object... args) {
		float t = (Float) args[0];
		return new Vec32(this.prevPosX + (this.posX - this.prevPosX) * t, this.prevPosY + (this.posY - this.prevPosY) * t, this.prevPosZ + (this.posZ - this.prevPosZ) * t);
	}

	// Guard for the simple model builder's face loop: false, the builder copies every face and keeps its flag.
	public static boolean hasFlag() {
		return false;
	}

	// it stands in a web: its next move is slowed (CutoutBlockRule)
	public void setInWeb(Object[] args) {
		this.isInWeb = true;
		this.fallDistance = 0.0F;
	}
}
