package unnamed;

/** An entity with health. */
public class LivingEntity extends Entity {
	protected float health = 20.0F;
	protected float maxHealth = 20.0F;
	protected int itemCount;
	protected int ticksFlying;
	protected int deathFrame;

	public float getHealth(Object... args) {
		return this.health;
	}

	public float getMaxHealth(Object... args) {
		return this.maxHealth;
	}

	/** Ticks left that the entity holds out its item; 0 when it holds none. */
	public int getItemCount(Object... args) {
		return this.itemCount;
	}

	public int getTicksFlying(Object... args) {
		return this.ticksFlying;
	}

	public int getDeathFrame(Object... args) {
		return this.deathFrame;
	}

	/** Sky and block light packed as the lightmap reads them; with no world lighting the entity stands in full light. */
	public int getBrightnessForRender(Object... args) {
		return 15 << 20 | 15 << 4;
	}
}
