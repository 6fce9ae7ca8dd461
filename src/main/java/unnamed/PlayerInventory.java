package unnamed;

/** The player's inventory: main slots (the first nine are the hotbar), armour, and the selected hotbar slot. */
public class PlayerInventory {
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] armorInventory = new ItemStack[4];
	public int currentItem;

	public ItemStack getArmor(Object... args) {
		return this.armorInventory[((Integer) args[0]).intValue()];
	}

	public ItemStack getCurrentItem(Object... args) {
		return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
	}
}
