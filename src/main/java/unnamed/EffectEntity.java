package unnamed;

// A thrown projectile: it flies from its thrower under gravity and acts on what it hits.
public abstract class EffectEntity extends Entity5 {
	protected Entity thrower;

	public EffectEntity(World2 world) {
		super(world);
		this.setSize(0.25F, 0.25F);
	}

	public EffectEntity(World2 world, Entity thrower) {
		super(world);
		this.thrower = thrower;
		this.setSize(0.25F, 0.25F);
		this.setLocationAndAngles(thrower.posX, thrower.posY + thrower.getEyeHeight() - 0.1D, thrower.posZ, thrower.yaw, thrower.pitch);
		float yawRad = this.yaw / 180.0F * (float) Math.PI;
		float pitchRad = this.pitch / 180.0F * (float) Math.PI;
		this.setPosition(this.posX - Math.cos(yawRad) * 0.16D, this.posY, this.posZ - Math.sin(yawRad) * 0.16D);
		this.motionX = -Math.sin(yawRad) * Math.cos(pitchRad) * 0.4D;
		this.motionZ = Math.cos(yawRad) * Math.cos(pitchRad) * 0.4D;
		this.motionY = -Math.sin(pitchRad) * 0.4D;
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
}
