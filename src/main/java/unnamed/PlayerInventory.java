package unnamed;

/** The player's inventory: main slots (the first nine are the hotbar), armour, and the selected hotbar slot. */
public class PlayerInventory implements Inventory {
	/**
	 * Slots 0 to 8 are the hotbar that currentItem picks from.
	 */
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] armorInventory = new ItemStack[4];
	public int currentItem;
	// the player who owns it, and the stack held on the mouse cursor while a screen is open
	public Context player;
	private ItemStack cursorStack;

	public PlayerInventory() {
	}

	public PlayerInventory(Context player) {
		this.player = player;
	}

	public ItemStack getArmor(Object... args) {
		// Index 0 to 3; any other throws ArrayIndexOutOfBoundsException.
		return this.armorInventory[((Integer) args[0]).intValue()];
	}

	public ItemStack getCurrentItem(Object... args) {
		// A selection outside the hotbar gives null rather than throwing.
		return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
	}

	public ItemStack getSelectedSlot(Object... args) {
		return this.getCurrentItem();
	}

	public ItemStack getHeldItem(Object... args) {
		return this.getCurrentItem();
	}

	public ItemStack getCursorStack(Object... args) {
		return this.cursorStack;
	}

	public void setCursorStack(Object... args) {
		this.cursorStack = (ItemStack) args[0];
	}

	// Empties every slot (the main slots, then the armour).
	public void reset(Object... args) {
		java.util.Arrays.fill(this.mainInventory, null);
		java.util.Arrays.fill(this.armorInventory, null);
	}

	@Override
	public String getName(Object[] args) {
		return "Inventory";
	}

	// Slots 0-35 are the main slots, 36-39 the armour.
	@Override
	public int getSize(Object[] args) {
		return this.mainInventory.length + this.armorInventory.length;
	}

	@Override
	public ItemStack getStack(Object[] args) {
		int slot = ((Integer) args[0]).intValue();
		// A negative slot falls into the main array and throws.
		if (slot < this.mainInventory.length) {
			return this.mainInventory[slot];
		}
		slot -= this.mainInventory.length;
		// Past the armour (40 and up) reading gives null, but setStack throws for the same slot.
		return slot < this.armorInventory.length ? this.armorInventory[slot] : null;
	}

	@Override
	public void setStack(Object[] args) {
		int slot = ((Integer) args[0]).intValue();
		ItemStack stack = (ItemStack) args[1];
		if (slot < this.mainInventory.length) {
			this.mainInventory[slot] = stack;
		} else {
			this.armorInventory[slot - this.mainInventory.length] = stack;
		}
	}

	// {stack}: puts the stack in the main slots, onto like stacks first; true when all of it went in
	public boolean addItemStackToInventory(Object... args) {
		ItemStack stack = (ItemStack) args[0];
		// The first pass tops up like stacks. For example 60 held of a maximum of 64, and 10
		// offered: 4 move and 6 remain.
		for (int i = 0; i < this.mainInventory.length && stack.count > 0; ++i) {
			ItemStack held = this.mainInventory[i];
			// Like means stackable, the same item and damage, and equal tags.
			if (held != null && held.canStack() && held.isSameItemAndDamage(stack) && ItemStack.areTagsEqual(held, stack)) {
				int moved = Math.min(stack.count, held.getMaxStackSize() - held.count);
				held.count += moved;
				stack.count -= moved;
			}
		}
		// The second pass puts the rest into the first empty slot, then stops because the count is
		// now 0.
		for (int i = 0; i < this.mainInventory.length && stack.count > 0; ++i) {
			if (this.mainInventory[i] == null) {
				// A copy is stored, so the caller keeps its own object, left with a count of 0.
				this.mainInventory[i] = stack.copy();
				stack.count = 0;
			}
		}
		// False when like stacks are full and no slot is empty; the stack then keeps the count
		// that did not fit.
		return stack.count == 0;
	}

	@Override
	public ItemStack decreaseStack(Object[] args) {
		int slot = ((Integer) args[0]).intValue();
		int amount = ((Integer) args[1]).intValue();
		ItemStack stack = this.getStack(new Object[]{slot});
		if (stack == null) {
			return null;
		}
		// Taking all of it returns the very stack held and empties the slot.
		if (stack.count <= amount) {
			this.setStack(new Object[]{slot, null});
			return stack;
		}
		ItemStack taken = stack.split(amount);
		if (stack.count == 0) {
			this.setStack(new Object[]{slot, null});
		}
		return taken;
	}

	/** {slot}: a slot of the inventory as the player's container numbers them (36 to 44, the hotbar). */
	public SlotBinding getSlot(Object[] args) {
		// Container slot 36 is hotbar index 0, so 40 gives index 4.
		return new SlotBinding(this, (Integer) args[0] - 36, 0, 0);
	}
}
