package unnamed;

/** A chest's block entity: its 27 slots. */
public class LootChest extends BlockEntity implements Element2, Inventory {
	/**
	 * A slot holds null when empty; getSlot leaves null behind.
	 */
	private final ItemStack[] contents = new ItemStack[27];
	private String lockCode = "";
	// the chests beside it (refreshState): at -x, at -z, at +x, at +z
	public LootChest westNeighbour, eastNeighbour, northNeighbour, southNeighbour;
	// how far the lid is open (0 shut, 1 open), this frame and the last
	public float lidAngle, prevLidAngle;
	// how many players have it open
	public int openCount;

	public int getSizeInventory(Object... args) {
		return this.contents.length;
	}

	public ItemStack getStackInSlot(Object... args) {
		// A slot outside 0 to 26 throws ArrayIndexOutOfBoundsException.
		return this.contents[(Integer) args[0]];
	}

	public void setInventorySlotContents(Object... args) {
		this.contents[(Integer) args[0]] = (ItemStack) args[1];
	}

	@Override
	public boolean canSend(Object... args) {
		// An empty code means no lock; only a set code is sent.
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
		// The slot is cleared so the stack is not held by the chest and the caller at once.
		this.contents[(Integer) args[0]] = null;
		return stack;
	}

	// {code}: the lock both halves of a large chest share
	public void setLock(Object[] args) {
		this.lockCode = (String) args[0];
	}

	public ItemStack decreaseStack(Object[] args) {
		return InventoryHelper.decreaseStack(new Object[]{this.contents, args[0], args[1]});
	}

	// ---- for its renderer ----

	public boolean isValid(Object[] args) {
		// A chest with no position counts as not placed.
		return this.pos != null;
	}

	public World2 getWorld(Object[] args) {
		// Always the game context's world, whatever world the block entity sits in.
		return GameContext.getInstance().world;
	}

	public OptionSource getBlock(Object[] args) {
		return this.getWorld(args).getBlockState(this.pos);
	}

	// the chest block has no facing here: 0, drawn facing south
	public int getFacing(Object[] args) {
		return 0;
	}

	// 1 for the chest kind with the other look; this chest is the plain kind
	public int getViewerCount(Object[] args) {
		return 0;
	}

	public GridPos getPos(Object[] args) {
		return new GridPos(this.pos);
	}

	/** Finds the chests beside it (a large chest is drawn once, from its -x or -z half). */
	public void refreshState(Object[] args) {
		World2 world = this.getWorld(args);
		GridPos at = new GridPos(this.pos);
		this.westNeighbour = this.chestAt(world, at.west());
		this.eastNeighbour = this.chestAt(world, at.north());
		this.northNeighbour = this.chestAt(world, at.east());
		this.southNeighbour = this.chestAt(world, at.south());
	}

	private LootChest chestAt(World2 world, GridPos pos) {
		// Only a chest block's entity counts; any other block, or an entity that is not a
		// LootChest, gives null.
		BlockEntity there = world.getBlock(pos) == Blocks.CHEST ? world.getTileEntity(new Object[]{pos}) : null;
		return there instanceof LootChest ? (LootChest) there : null;
	}
}
