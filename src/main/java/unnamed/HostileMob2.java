package unnamed;

// A fireball: it flies straight on, sped up along its acceleration, from the entity that shot it.
public class HostileMob2 extends Entity5 {
	public Entity target;
	public double accelX;
	public double accelY;
	public double accelZ;

	public HostileMob2(World2 world) {
		super(world);
		this.setSize(1.0F, 1.0F);
	}

	public HostileMob2(World2 world, Entity shooter, double dx, double dy, double dz) {
		super(world);
		// target holds the shooter.
		this.target = shooter;
		this.setSize(1.0F, 1.0F);
		// Starts at the shooter's position and facing.
		this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.yaw, shooter.pitch);
		this.setPosition(this.posX, this.posY, this.posZ);
		// Each axis is jittered by a Gaussian of spread 0.4 before the vector is scaled, which
		// scatters the aim.
		this.setAcceleration(dx + this.rand.nextGaussian() * 0.4D, dy + this.rand.nextGaussian() * 0.4D, dz + this.rand.nextGaussian() * 0.4D);
	}

	public HostileMob2(World2 world, double x, double y, double z, double dx, double dy, double dz) {
		super(world);
		this.setSize(1.0F, 1.0F);
		// Keeps its own current yaw and pitch.
		this.setLocationAndAngles(x, y, z, this.yaw, this.pitch);
		this.setPosition(x, y, z);
		this.setAcceleration(dx, dy, dz);
	}

	// acts on what it hit; a plain fireball does nothing
	protected void applyBehavior(HitResult hit) {
	}

	// how much of its speed it keeps each tick in the air
	protected float getMoveSpeedFactor() {
		return 0.95F;
	}

	private void setAcceleration(double dx, double dy, double dz) {
		// Scaled to length 0.1; for example (3, 0, 4) has length 5 and becomes (0.06, 0, 0.08).
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// A zero vector leaves the acceleration as it was.
		if (length > 0.0D) {
			this.accelX = dx / length * 0.1D;
			this.accelY = dy / length * 0.1D;
			this.accelZ = dz / length * 0.1D;
		}
	}
}
