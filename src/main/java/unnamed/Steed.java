package unnamed;

// A small farm creature that a small undead monster may ride.
public class Steed extends LivingEntity2 {
	// whether it spawned carrying a small undead monster; such a one may despawn once its rider is gone
	private boolean jockey;

	public Steed(World2 world) {
		super(world);
	}

	// {mate}: a young one of its kind
	@Override
	public Path createChild(Object[] args) {
		return new Steed(this.world);
	}

	public void setTrapped(Object... args) {
		this.jockey = ((Boolean) args[0]).booleanValue();
	}

	@Override
	protected boolean canDespawn(Object[] args) {
		return this.jockey && this.riddenByEntity == null;
	}
}
