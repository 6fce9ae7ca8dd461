package unnamed;

/** A chest's block entity: its 27 slots. */
public class LootChest extends BlockEntity implements Element2, Inventory {
	private final ItemStack[] contents = new ItemStack[27];
	private String lockCode = "";
	// how many players have it open
	public int openCount;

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

	// ---- as an inventory, for the chest's screen ----

	public String getName(Object[] args) {
		return "";
	}

	public int getSize(Object[] args) {
		return this.getSizeInventory();
	}

	public ItemStack getStack(Object[] args) {
		return this.getStackInSlot(args);
	}

	public void setStack(Object[] args) {
		this.setInventorySlotContents(args);
	}

	// {slot}: takes the slot's whole stack out
	public ItemStack getSlot(Object[] args) {
		ItemStack stack = this.contents[(Integer) args[0]];
		this.contents[(Integer) args[0]] = null;
		return stack;
	}

	// {code}: the lock both halves of a large chest share
	public void setLock(Object[] args) {
		this.lockCode = (String) args[0];
	}

	public ItemStack decreaseStack(Object[] args) {
		ItemStack stack = this.contents[(Integer) args[0]];
		ItemStack taken = stack == null ? null : stack.split((Integer) args[1]);
		if (stack != null && stack.count == 0) {
			this.contents[(Integer) args[0]] = null;
		}
		return taken;
	}
}
