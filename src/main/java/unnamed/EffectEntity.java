package unnamed;

// A thrown projectile: it flies from its thrower under gravity and acts on what it hits.
public abstract class EffectEntity extends Entity5 implements IProjectile {
	protected Entity thrower;

	public EffectEntity(World2 world) {
		super(world);
		this.setSize(0.25F, 0.25F);
	}

	public EffectEntity(World2 world, Entity thrower) {
		super(world);
		this.thrower = thrower;
		this.setSize(0.25F, 0.25F);
		// It starts 0.1 below the thrower's eyes, facing where the thrower looks.
		this.setLocationAndAngles(thrower.posX, thrower.posY + thrower.getEyeHeight() - 0.1D, thrower.posZ, thrower.yaw, thrower.pitch);
		float yawRad = this.yaw / 180.0F * (float) Math.PI;
		float pitchRad = this.pitch / 180.0F * (float) Math.PI;
		// This moves it 0.16 sideways, at right angles to the facing direction.
		this.setPosition(this.posX - Math.cos(yawRad) * 0.16D, this.posY, this.posZ - Math.sin(yawRad) * 0.16D);
		this.motionX = -Math.sin(yawRad) * Math.cos(pitchRad) * 0.4D;
		this.motionZ = Math.cos(yawRad) * Math.cos(pitchRad) * 0.4D;
		// The 0.4 scale does not matter: setThrowableHeading normalises the vector and keeps only
		// its direction. getOffset tilts the pitch.
		this.motionY = -Math.sin(pitchRad + this.getOffset() / 180.0F * (float) Math.PI) * 0.4D;
		this.setThrowableHeading(this.motionX, this.motionY, this.motionZ, this.getScale(), 1.0F);
	}

	public EffectEntity(World2 world, double x, double y, double z) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.setPosition(x, y, z);
	}

	// the entity that threw it
	public Entity getCombatTracker(Object... args) {
		return this.thrower;
	}

	// the pull of gravity on it each tick
	protected float getSpeed(Object... args) {
		// Subtracted from motionY after drag, every tick.
		return 0.03F;
	}

	// the speed it is thrown at
	protected float getScale(Object... args) {
		return 1.5F;
	}

	// how far above the thrower's aim it is thrown, in degrees
	protected float getOffset(Object... args) {
		return 0.0F;
	}

	// acts on what it hit
	protected abstract void onHit(Object... args);

	private int ticksInAir;

	// a dispenser shoots it so
	public void shoot(Object... args) {
		this.setThrowableHeading(args);
	}

	// (x, y, z, speed, spread): sends it along (x, y, z) at the speed, the direction spread at random by up to the spread
	public void setThrowableHeading(Object... args) {
		double x = ((Number) args[0]).doubleValue();
		double y = ((Number) args[1]).doubleValue();
		double z = ((Number) args[2]).doubleValue();
		float speed = ((Number) args[3]).floatValue();
		float spread = ((Number) args[4]).floatValue();
		double length = Math.sqrt(x * x + y * y + z * z);
		// A near-zero direction would divide by about 0, so motion and ticksInAir are left as they
		// were.
		if (length < 1.0E-4D) {
			return;
		}
		// Each axis of the unit vector gets Gaussian noise with standard deviation 0.0075*spread
		// before scaling by speed. For example, at spread 1 and speed 1.5 the noise is about 0.011
		// per axis.
		this.motionX = (x / length + this.rand.nextGaussian() * 0.0075D * spread) * speed;
		this.motionY = (y / length + this.rand.nextGaussian() * 0.0075D * spread) * speed;
		this.motionZ = (z / length + this.rand.nextGaussian() * 0.0075D * spread) * speed;
		this.ticksInAir = 0;
	}

	// one tick of flight: the first block or entity on its way this tick is hit (its thrower only after five
	// ticks); then it moves on, slowed by the air (more in water) and pulled down
	@Override
	public void onUpdate(Object... args) {
		super.onUpdate(args);
		Vec32 from = new Vec32(this.posX, this.posY, this.posZ);
		Vec32 to = new Vec32(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		HitResult hit = this.world.rayTraceBlocks(from, to);
		if (hit != null && hit.type == HitResult.Type.BLOCK) {
			// The trace ends at the block, so entities beyond it cannot be hit.
			to = hit.hitVec;
		}
		// Entity hits are found only on the server; the client sees only block hits.
		if (!this.world.isRemote) {
			double nearest = Double.MAX_VALUE;
			AABB way = this.getBoundingBox().addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D);
			for (Object found : this.world.getEntitiesInBox(this, way)) {
				Entity5 entity = (Entity5) found;
				// Skipping the thrower for its first five ticks stops the projectile from hitting
				// it at launch.
				if (!entity.canBeCollidedWith() || entity == this.thrower && this.ticksInAir < 5) {
					continue;
				}
				// Boxes are grown by 0.3 so that near misses still count.
				HitResult at = entity.getBoundingBox().expand(0.3D, 0.3D, 0.3D).calculateIntercept(from, to);
				double distance = at == null ? -1.0D : from.distanceTo(at.hitVec);
				if (at != null && distance < nearest) {
					nearest = distance;
					// The nearest entity replaces any block hit, since the trace already stops at
					// the block.
					hit = new HitResult(entity);
				}
			}
		}
		if (hit != null && hit.type != HitResult.Type.MISS) {
			this.onHit(hit);
			// If onHit killed it, it does not move further.
			if (this.isDead) {
				return;
			}
		}
		this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		this.ticksInAir++;
		// For example, in air a motionY of 0 becomes -0.03 after one tick; in water drag is 0.8
		// instead of 0.99.
		double drag = this.isInWater() ? 0.8D : 0.99D;
		this.motionX *= drag;
		// Drag is applied before gravity is subtracted.
		this.motionY = this.motionY * drag - this.getSpeed();
		this.motionZ *= drag;
	}
}
