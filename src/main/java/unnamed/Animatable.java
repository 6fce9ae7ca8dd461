package unnamed;

/**
 * The woolly farm animal whose models (FlyingModel, ArmedModel) lower and tip its head while it grazes: only the
 * members the models read. eatTimer is above 0 while it grazes.
 */
public class Animatable extends LivingEntity2 {
	protected int eatTimer;

	public Animatable(World2 world) {
		super(world);
	}

	@Override
	public Path createChild(Object[] args) {
		return new Animatable(this.world);
	}

	/** partial ticks: how far the head is lowered, 0 to 1: all the way while it grazes. */
	public float getHeadRotationPointY(Object[] args) {
		return this.eatTimer > 0 ? 1.0F : 0.0F;
	}

	/** partial ticks: the head's pitch in radians: tipped down while it grazes, else the mob's own pitch. */
	public float getHeadRotationAngleX(Object[] args) {
		return this.eatTimer > 0 ? 0.6F : this.pitch * (float) Math.PI / 180.0F;
	}
}
