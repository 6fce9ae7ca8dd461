package unnamed;

import java.util.Random;

// An entity that can hold and use items.
public class Entity extends Entity2 {
	protected final Random rand = new Random();

	public Random getRandom() {
		return this.rand;
	}

	// shows the pieces of a stack that just broke; a plain entity shows none
	public void spawnItemCrackParticles(ItemStack stack) {
	}
}
