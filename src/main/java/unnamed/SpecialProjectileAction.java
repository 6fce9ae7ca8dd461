/*
 * A dispenser action that fires a projectile built by the subclass instead of dropping the item,
 * and that plays event 1002 in place of 1000.
 */
package unnamed;

public abstract class SpecialProjectileAction extends ProjectileAction {
	@Override
	public ItemStack performBase(Object... args) {
		NumericSource source = (NumericSource) args[0];
		ItemStack stack = (ItemStack) args[1];
		World2 wa = source.getBase();
		ValueFunction func = DirectionalBlock.getFacingOffset(source);
		String message = getStaticMessage();
		int key = source.getCount();
		Direction dir = DirectionalBlock.facingFromMeta(key);
		IProjectile projectile = createProjectile(wa, func);
		double px = dir.getXOffset();
		// Adding 0.1 tilts the shot slightly upward, so even horizontal facings arc.
		double py = dir.getYOffset() + 0.1F;
		double pz = dir.getZOffset();
		float speed = getSpeed();
		float gravity = getGravity();
		// getSpeed supplies the fourth argument and getGravity the fifth; their defaults are 1.1
		// and 6, and subclasses may override either.
		projectile.shoot(px, py, pz, speed, gravity);
		Entity2 entity = (Entity2) projectile;
		wa.spawnEntity(entity);
		stack.split(1);
		if (Entity2.isSilent()) {
			setStaticMessage("");
		}
		return stack;
	}

	@Override
	protected void sendMessage(Object... args) {
		NumericSource source = (NumericSource) args[0];
		World2 wa = source.getBase();
		GridPos pos = source.getCurve();
		wa.playEvent(1002, pos, 0);
	}

	protected abstract IProjectile createProjectile(Object... args);

	protected float getGravity(Object... args) {
		return 6.0F;
	}

	protected float getSpeed(Object... args) {
		return 1.1F;
	}
}
