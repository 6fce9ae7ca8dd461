package unnamed;

import java.util.Random;

// An entity that can hold and use items.
public class Entity extends Entity2 {
	/**
	 * Each entity has its own generator.
	 */
	protected final Random rand = new Random();

	public Entity() {
	}

	public Entity(World2 world) {
		super(world);
	}

	// the item in hand, and the equipment in slot args[0] (0 the held item, 1-4 the armour): none here, a living entity has them
	public ItemStack getHeldItem(Object... args) {
		return null;
	}

	public ItemStack getEquipmentInSlot(Object... args) {
		return null;
	}

	public Random getRandom(Object... args) {
		return this.rand;
	}

	public Random getRng(Object... args) {
		return this.rand;
	}

	// ViaRewindPlatformImpl's guard: safe, so it leaves its strings alone
	public static boolean isSafe() {
		return true;
	}

	// obfuscation guard: assertions are off, so the check it feeds passes
	public static boolean isAssertionEnabled() {
		return false;
	}

	/**
	 * The throw is explicit rather than an assert statement, so it fires whether or not the JVM
	 * runs with assertions enabled.
	 */
	public static void checkAssertion(boolean holds) {
		if (!holds) {
			throw new AssertionError();
		}
	}

	// shows the pieces of a stack that just broke; a plain entity shows none
	public void spawnItemCrackParticles(ItemStack stack) {
	}

	// the one that last hurt it; only a living entity keeps one
	public LivingEntity getRevengeTarget(Object... args) {
		return null;
	}
}
