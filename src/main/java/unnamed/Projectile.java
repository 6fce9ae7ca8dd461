package unnamed;

// A thrown snowball.
public class Projectile extends EffectEntity {
	public Projectile(World2 world) {
		super(world);
	}

	public Projectile(World2 world, Entity thrower) {
		super(world, thrower);
	}

	public Projectile(World2 world, double x, double y, double z) {
		super(world, x, y, z);
	}

	// partialTicks: how brightly it glows (it does not)
	public float getIntensity(Object... args) {
		// Always 0.
		return 0.0F;
	}

	@Override
	protected void onHit(Object... args) {
		// Only the server removes it; the client waits to be told.
		if (!this.world.isRemote) {
			this.setDead();
		}
	}
}
