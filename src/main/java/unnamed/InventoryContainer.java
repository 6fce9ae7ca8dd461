/*
 * Builds slot bindings for an inventory laid out in rows of nine, then three rows of player slots
 * and a row bound to player indices 0 to 8. transferStackInSlot moves a slot's stack between the
 * inventory region and the player region. Opening notifies the inventory with the player, and
 * closing notifies it after the base class.
 */
package unnamed;

public class InventoryContainer extends Container3 {
	
	/** Pointer to the corresponding inventory. */
	private Inventory inventory;
	
	/** Amount of rows making up this inventory */
	private int rowCount;
	
	public InventoryContainer(Inventory playerInventory, Inventory inventory, Player2 player) {
		int[] flags = Container3.getFlags();
		this.inventory = inventory;
		// Slots beyond a multiple of nine get no row: size 30 gives three rows.
		this.rowCount = inventory.getSize(new Object[0]) / 9;
		inventory.onOpen(new Object[] {player});
		// Vertical shift for the player rows, 18 units per row counted from four rows. For
		// example, three rows give (3 - 4) * 18 = -18, which moves the player slots up.
		int i = (this.rowCount - 4) * 18;
		
		for (int j = 0; j < this.rowCount; ++j) {
			if (flags != null) {
				break;
			}
			for (int k = 0; k < 9; ++k) {
				this.addSlot(new Object[] {new SlotBinding(inventory, k + j * 9, 8 + k * 18, 18 + j * 18)});
			}
		}
		
		for (int l = 0; l < 3; ++l) {
			if (flags != null) {
				break;
			}
			for (int j1 = 0; j1 < 9; ++j1) {
				this.addSlot(new Object[] {new SlotBinding(playerInventory, j1 + l * 9 + 9, 8 + j1 * 18, 103 + l * 18 + i)});
			}
		}
		
		for (int i1 = 0; i1 < 9; ++i1) {
			this.addSlot(new Object[] {new SlotBinding(playerInventory, i1, 8 + i1 * 18, 161 + i)});
			if (flags != null) {
				break;
			}
		}
	}
	
	/**
	 * Returns whether the player can use this inventory
	 */
	@Override
	public boolean isAllowedToOpen(Object[] args) {
		Player2 player = (Player2) args[0];
		return this.inventory.canBeUsedBy(new Object[] {player});
	}
	
	/**
	 * Indices below rowCount*9 belong to the inventory and are merged into the player range; other
	 * indices are merged into the inventory range. Returns a copy of the stack as it was before
	 * the merge, or null when the merge fails. A slot whose stack reaches count 0 is cleared with
	 * null.
	 */
	@Override
	public ItemStack transferStackInSlot(Object[] args) {
		Player2 player = (Player2) args[0];
		int index = (Integer) args[1];
		int[] flags = Container3.getFlags();
		ItemStack itemstack = null;
		SlotBinding slot = this.inventorySlots.get(index);
		
		if (slot != null && slot.isPresent(new Object[0])) {
			ItemStack itemstack1 = slot.lookup(new Object[0]);
			itemstack = itemstack1.copy(new Object[0]);
			
			if (index < this.rowCount * 9) {
				if (!this.mergeItemStack(new Object[] {itemstack1, this.rowCount * 9, this.inventorySlots.size(), true})) {
					return null;
				}
			} else if (!this.mergeItemStack(new Object[] {itemstack1, 0, this.rowCount * 9, false})) {
				return null;
			}
			
			if (itemstack1.count == 0) {
				slot.reinsert(new Object[] {(ItemStack) null});
				if (flags == null) {
					return itemstack;
				}
			}
			slot.flush(new Object[0]);
		}
		
		return itemstack;
	}
	
	/**
	 * Passes the player to the base class and then to the inventory.
	 */
	@Override
	public void close(Object[] args) {
		Player2 player = (Player2) args[0];
		super.close(new Object[] {player});
		this.inventory.onClose(new Object[] {player});
	}
	
	public Inventory getInventory(Object[] args) {
		return this.inventory;
	}
}
