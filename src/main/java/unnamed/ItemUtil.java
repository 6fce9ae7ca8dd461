package unnamed;

/** Picks items from the player's hotbar. */
public final class ItemUtil {
	/** {pos}: the hotbar slot whose item breaks the block there fastest (the selected one when none is better). */
	public static int findBestSlot(Object... args) {
		Block block = Client.world.getBlockState(new Object[]{args[0]}).getBlock(new Object[0]);
		PlayerInventory inventory = Client.player.inventory;
		int best = inventory.currentItem;
		// Starting at 1.0 means a slot is chosen only if it is strictly faster than an empty hand.
		float bestStrength = 1.0F;
		// Only slots 0 to 8, the hotbar, are searched.
		for (int slot = 0; slot < 9; slot++) {
			ItemStack stack = inventory.mainInventory[slot];
			float strength = stack == null ? 1.0F : stack.getBlockStrength(block);
			// Strictly greater, so among equally fast slots the first one found wins.
			if (strength > bestStrength) {
				bestStrength = strength;
				best = slot;
			}
		}
		return best;
	}
}
