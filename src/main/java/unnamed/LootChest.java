package unnamed;

/** A chest's block entity: its 27 slots. */
public class LootChest extends BlockEntity implements Element2 {
	private final ItemStack[] contents = new ItemStack[27];
	private String lockCode = "";

	public int getSizeInventory(Object... args) {
		return this.contents.length;
	}

	public ItemStack getStackInSlot(Object... args) {
		return this.contents[(Integer) args[0]];
	}

	public void setInventorySlotContents(Object... args) {
		this.contents[(Integer) args[0]] = (ItemStack) args[1];
	}

	@Override
	public boolean canSend(Object... args) {
		return !this.lockCode.isEmpty();
	}

	@Override
	public String getPacket(Object... args) {
		return this.lockCode;
	}
}
