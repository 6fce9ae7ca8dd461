package unnamed;

import java.util.Random;

// The dispenser's block entity: nine slots; it hands out a stack from a slot picked at random among the filled ones.
public class Container2 extends BlockEntity implements Inventory {
	private static final Random RNG = new Random();
	private final ItemStack[] stacks = new ItemStack[9];
	private String customName;

	// a filled slot picked at random, or -1 when all are empty
	public int getSlotIndex(Object[] args) {
		int slot = -1;
		// Each filled slot replaces the pick with chance 1/k, where k counts the filled slots so
		// far, so every filled slot is equally likely. The first filled slot always wins
		// nextInt(1).
		int filled = 1;
		for (int i = 0; i < this.stacks.length; ++i) {
			if (this.stacks[i] != null && RNG.nextInt(filled++) == 0) {
				slot = i;
			}
		}
		return slot;
	}

	public String getName(Object[] args) {
		return this.customName != null ? this.customName : "";
	}

	public void setCustomName(Object[] args) {
		this.customName = (String) args[0];
	}

	public int getSize(Object[] args) {
		return this.stacks.length;
	}

	public ItemStack getStack(Object[] args) {
		// args[0] is an Integer slot index from 0 to 8; any other index throws.
		return this.stacks[(Integer) args[0]];
	}

	public void setStack(Object[] args) {
		this.stacks[(Integer) args[0]] = (ItemStack) args[1];
	}

	public ItemStack decreaseStack(Object[] args) {
		return InventoryHelper.decreaseStack(new Object[]{this.stacks, args[0], args[1]});
	}
}
