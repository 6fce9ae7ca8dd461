package unnamed;

// Told when an inventory it watches changes.
public interface InventoryChangeListener {
	/**
	 * args[0] is the inventory that changed; Inventory3 passes itself.
	 */
	void onInventoryChanged(Object[] args);
}
