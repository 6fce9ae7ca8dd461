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

	int getStackLimit(Object[] args);

	void markDirty(Object[] args);

	boolean canBeUsedBy(Object[] args);

	void onOpen(Object[] args);

	void onClose(Object[] args);

	int getField(Object[] args);

	int getFieldCount(Object[] args);
}
