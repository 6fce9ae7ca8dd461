package unnamed;

// Stacks moved between a block's inventory and the world: the inventory at a place, a stack put into one, all dropped.
public class InventoryHelper {
	// {world, x, y, z}: the inventory of the block entity at that place, or null
	public static Inventory getInventoryAt(Object[] args) {
		World2 world = (World2) args[0];
		// The coordinates must be Doubles; Integer args throw ClassCastException.
		BlockEntity entity = world.getTileEntity(new Object[] {new GridPos((Double) args[1], (Double) args[2], (Double) args[3])});
		return entity instanceof Inventory ? (Inventory) entity : null;
	}

	// {stacks, slot, amount}: up to amount split off the slot's stack, the slot emptied when none is left; null when empty
	public static ItemStack decreaseStack(Object[] args) {
		ItemStack[] stacks = (ItemStack[]) args[0];
		int slot = (Integer) args[1];
		ItemStack stack = stacks[slot];
		if (stack == null) {
			return null;
		}
		// If amount covers the stack, its count reaches 0 and the slot is emptied below.
		ItemStack taken = stack.split((Integer) args[2]);
		if (stack.count == 0) {
			stacks[slot] = null;
		}
		return taken;
	}

	// {inventory, stack, side}: puts the stack into matching stacks, then an empty slot; what is left, or null
	public static ItemStack insertStack(Object[] args) {
		Inventory inventory = (Inventory) args[0];
		ItemStack stack = (ItemStack) args[1];
		// Slots are tried in order, so an empty slot ahead of a matching stack takes all that is
		// left. The loop stops once nothing is left.
		for (int slot = 0; slot < inventory.getSize(new Object[0]) && stack != null && stack.count > 0; ++slot) {
			ItemStack there = inventory.getStack(new Object[] {slot});
			if (there == null) {
				inventory.setStack(new Object[] {slot, stack});
				stack = null;
			} else if (there.getItem() == stack.getItem() && there.getRawDamage() == stack.getRawDamage() && ItemStack.areTagsEqual(there, stack)) {
				// Room is the smaller of the inventory limit and the item's max, minus what is
				// there. For example, limit 64, max 16, 10 there and 8 offered moves 6 and leaves
				// 2.
				int moved = Math.min(stack.count, Math.min(inventory.getStackLimit(new Object[0]), there.getMaxStackSize()) - there.count);
				// Room can be zero or negative when the slot is already at or over the limit; then
				// nothing moves.
				if (moved > 0) {
					there.count += moved;
					stack.count -= moved;
				}
			}
		}
		// Marked dirty once, even when nothing moved.
		inventory.markDirty(new Object[0]);
		// Null means everything was placed.
		return stack != null && stack.count > 0 ? stack : null;
	}

	// {world, pos, inventory}: every stack dropped at the block
	public static void dropInventoryItems(Object[] args) {
		Inventory inventory = (Inventory) args[2];
		for (int slot = 0; slot < inventory.getSize(new Object[0]); ++slot) {
			ItemStack stack = inventory.getStack(new Object[] {slot});
			if (stack != null) {
				// Only drops copies into the world by this call; the inventory's slots are not
				// cleared here.
				Block.spawnItemStack(new Object[] {args[0], args[1], stack});
			}
		}
	}
}
