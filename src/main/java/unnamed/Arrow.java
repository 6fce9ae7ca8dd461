package unnamed;

// A thrown potion; its damage value says which potion it holds.
public class Arrow extends EffectEntity {
	private int potionDamage;

	public Arrow(World2 world, Entity thrower, int potionDamage) {
		super(world, thrower);
		this.potionDamage = potionDamage;
	}

	public int getInGroundState(Object... args) {
		return this.potionDamage;
	}

	public void setPotion(Object... args) {
		this.potionDamage = ((Integer) args[0]).intValue();
	}

	@Override
	protected void onHit(Object... args) {
		// Only a world that isn't remote ends the potion on a hit; a remote copy stays as it is.
		if (!this.world.isRemote) {
			this.setDead();
		}
	}
}
