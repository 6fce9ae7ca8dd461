package unnamed;

// Something that holds item stacks in numbered slots and is opened and closed by players.
public interface Inventory extends IInventory {
	String getName(Object[] args);

	int getSize(Object[] args);

	ItemStack getStack(Object[] args);

	// {slot, stack}
	void setStack(Object[] args);

	// {slot, amount}: takes up to amount from the slot's stack
	ItemStack decreaseStack(Object[] args);

	/**
	 * The limit is 64 per slot unless overridden. Inventory3.setStack cuts a larger stack down to
	 * it.
	 */
	default int getStackLimit(Object[] args) {
		return 64;
	}

	default void markDirty(Object[] args) {
	}

	/**
	 * Every player may use it unless an implementation overrides this.
	 */
	default boolean canBeUsedBy(Object[] args) {
		return true;
	}

	default void onOpen(Object[] args) {
	}

	// empties every slot
	default void clear(Object[] args) {
		// Relies on setStack with null leaving the slot empty. getSize is read again on each pass.
		for (int slot = 0; slot < this.getSize(new Object[0]); slot++) {
			this.setStack(new Object[]{slot, null});
		}
	}

	default void onClose(Object[] args) {
	}

	default int getField(Object[] args) {
		return 0;
	}

	default int getFieldCount(Object[] args) {
		return 0;
	}

	// {id, value}: sets a progress value (a furnace's burn and cook times)
	default void setField(Object[] args) {
	}
}
