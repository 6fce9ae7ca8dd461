/*
 * Implements Inventory with a single stored ItemStack; every slot index given to the read, write
 * and remove methods maps to that one slot. The remaining queries return fixed values, the open,
 * close and progress hooks do nothing, and the getSize, getStack, setStack and decreaseStack
 * aliases delegate to the slot methods.
 */
package unnamed;

public class StubSlotHolder implements Inventory {
	private ItemStack[] slots = new ItemStack[1];
	/**
	 * Set once by the static block below and returned by getName.
	 */
	private static final String name;

	// Decodes the stored name; a string of at most one character is decoded before the length check
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int i = 0;
		boolean decode = length <= 1;
		while (length > 0) { // stops where the data ends
			if (decode) {
				int key;
				// The key cycles with the character index modulo 7, and each character is XORed
				// with 101 ^ key.
				switch (i % 7) {
				case 0:
					key = 88;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 88;
					break;
				case 3:
					key = 123;
					break;
				case 4:
					key = 49;
					break;
				case 5:
					key = 114;
					break;
				default:
					key = 76;
					break;
				}
				chars[i] = (char) (chars[i] ^ (101 ^ key));
				i++;
			}
			if (length <= i) {
				break;
			}
			decode = true;
		}
		// intern returns the pooled instance, so equal names share one String.
		name = new String(chars).intern();
	}

	public int getSlotCount(Object[] args) {
		return 1;
	}

	public ItemStack peekSlot(Object[] args) {
		int slot = (Integer)args[0];
		// Any slot index reads the single stored stack.
		return slots[0];
	}

	public String getName(Object[] args) {
		return name;
	}

	public boolean canCombine(Object[] args) {
		return false;
	}

	public Component createInfo(Object[] args) {
		// canCombine always returns false, so this always builds a Message from the name.
		return canCombine(((Object[])new Object[0])) ? new ColorComponent(getName((Object[])new Object[0])) : new Message(getName((Object[])new Object[0]));
	}

	public ItemStack extractSlot(Object[] args) {
		int slotA = (Integer)args[0];
		// The whole stack is removed regardless of amount, and an empty slot gives null.
		int amount = (Integer)args[1];
		if(slots[0] != null) {
			ItemStack stack = slots[0];
			slots[0] = null;
			return stack;
		}
		return null;
	}

	/**
	 * Same as extractSlot without an amount: it takes the stack and empties the slot.
	 */
	public ItemStack pollSlot(Object[] args) {
		int slot = (Integer)args[0];
		if(slots[0] != null) {
			ItemStack stack = slots[0];
			slots[0] = null;
			return stack;
		}
		return null;
	}

	public void setSlot(Object[] args) {
		int slot = (Integer)args[0];
		ItemStack stack = (ItemStack)args[1];
		slots[0] = stack;
	}

	public int getMaxStack(Object[] args) {
		return 64;
	}

	public void update(Object[] args) {
	}

	public boolean canInsert(Object[] args) {
		Player2 breaker = (Player2)args[0];
		return true;
	}

	public void onOpen(Object[] args) {
		Player2 player = (Player2)args[0];
	}

	public void onClose(Object[] args) {
		Player2 player = (Player2)args[0];
	}

	public boolean canStore(Object[] args) {
		int slot = (Integer)args[0];
		ItemStack stack = (ItemStack)args[1];
		return true;
	}

	public int getProgress(Object[] args) {
		int progressId = (Integer)args[0];
		return 0;
	}

	public void setProgress(Object[] args) {
		int progressId = (Integer)args[0];
		int progress = (Integer)args[1];
	}

	public int getEnergy(Object[] args) {
		return 0;
	}

	public void clearSlots(Object[] args) {
		// With null flags every slot is cleared; here there is only one slot either way.
		int[] flags = Container3.getFlags();
		for(int i = 0; i < slots.length; i++) {
			slots[i] = null;
			// stops after the first slot when the flags are present
			if(flags != null) {
				break;
			}
		}
	}

	// the slot under the names the slots and containers read
	public int getSize(Object[] args) {
		return this.getSlotCount(args);
	}

	public ItemStack getStack(Object[] args) {
		return this.peekSlot(args);
	}

	public void setStack(Object[] args) {
		this.setSlot(args);
	}

	public ItemStack decreaseStack(Object[] args) {
		return this.extractSlot(args);
	}
}
