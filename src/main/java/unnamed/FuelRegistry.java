package unnamed;

/**
 * The furnace's block entity (no file holds it): slot 0 the input, 1 the fuel, 2 the result. Each tick a burning
 * fuel counts down and the input cooks; a new fuel is taken while there is something to smelt. Its fields (what
 * FurnaceContainer sends): 0 the burn time left, 1 the whole burn time of the last fuel, 2 the cook time so far,
 * 3 the cook time an item takes. isFuel and getItemBurnTime tell the fuels (plain values of our own).
 */
public class FuelRegistry extends BlockEntity implements Inventory, Updatable, ScreenProvider {
	private static final int COOK_TIME = 200;
	private final ItemStack[] stacks = new ItemStack[3];
	/**
	 * The four values listed above, read and written by index through getField and setField.
	 */
	private final int[] fields = new int[4];

	/** stack: the ticks it burns, 0 when it is no fuel. */
	public static int getItemBurnTime(Object[] args) {
		ItemStack stack = (ItemStack) args[0];
		Material item = stack == null ? null : stack.getMaterial();
		if (item == null) {
			return 0;
		}
		if (item == Items2.COAL) {
			return 1600;
		}
		if (item == Material.fromBlock(Blocks.PLANKS)) {
			return 300;
		}
		// Every other item burns 0 ticks and so is not a fuel.
		return item == Items2.STICK ? 100 : 0;
	}

	public static boolean isFuel(Object[] args) {
		return getItemBurnTime(args) > 0;
	}

	public void setPos(Object[] args) {
		this.pos = (BlockPos) args[0];
	}

	@Override
	public void update(Object[] args) {
		boolean changed = false;
		// The counter drops before the refuel check. A fuel that runs out this tick lets the next
		// one be taken in the same tick, with no idle tick between.
		if (this.fields[0] > 0) {
			this.fields[0]--;
		}
		if (this.fields[0] == 0 && this.canSmelt()) {
			// Both fields are set, so fields[1] keeps the full time while fields[0] counts down.
			// With no fuel in the slot, both become 0 and nothing is taken.
			this.fields[0] = this.fields[1] = getItemBurnTime(new Object[]{this.stacks[1]});
			if (this.fields[0] > 0) {
				changed = true;
				// The fuel stack can't be null here, since only a non-null stack burns more than 0
				// ticks. An emptied stack becomes null.
				if (--this.stacks[1].count == 0) {
					this.stacks[1] = null;
				}
			}
		}
		// Set every tick, so the container always sends 200 as the cook time.
		this.fields[3] = COOK_TIME;
		if (this.fields[0] > 0 && this.canSmelt()) {
			// One result takes 200 burning ticks. Coal (1600) cooks 8 items, planks (300) cook
			// 1.5, and a stick (100) cooks half of one.
			if (++this.fields[2] == COOK_TIME) {
				this.fields[2] = 0;
				this.smeltItem();
				changed = true;
			}
		} else {
			// Progress is lost, not paused, when the fuel runs out or the input can no longer
			// smelt.
			this.fields[2] = 0;
		}
		if (changed) {
			this.markDirty(new Object[0]);
		}
	}

	// the input has a result and it fits the result slot
	private boolean canSmelt() {
		ItemStack result = FurnaceRecipes.getInstance(new Object[0]).getSmeltingResult(new Object[]{this.stacks[0]});
		if (result == null) {
			return false;
		}
		ItemStack out = this.stacks[2];
		// The result slot must be empty, or hold the same item and damage with room left; for
		// example 63 + 1 ≤ 64 fits, 64 + 1 doesn't.
		return out == null || out.isSameItemAndDamage(result) && out.count + result.count <= out.getMaxStackSize();
	}

	private void smeltItem() {
		ItemStack result = FurnaceRecipes.getInstance(new Object[0]).getSmeltingResult(new Object[]{this.stacks[0]});
		if (this.stacks[2] == null) {
			// The copy keeps later count increases off the recipe's shared result stack.
			this.stacks[2] = result.copy();
		} else {
			this.stacks[2].count += result.count;
		}
		// Each result uses one input item. An emptied input slot becomes null.
		if (--this.stacks[0].count == 0) {
			this.stacks[0] = null;
		}
	}

	@Override
	public String getName(Object[] args) {
		return this.customName != null ? this.customName : "";
	}

	private String customName;

	public void setCustomName(Object[] args) {
		this.customName = (String) args[0];
	}

	@Override
	public int getSize(Object[] args) {
		return this.stacks.length;
	}

	@Override
	public ItemStack getStack(Object[] args) {
		// The index must be 0 to 2, or the array access throws.
		return this.stacks[(Integer) args[0]];
	}

	@Override
	public void setStack(Object[] args) {
		this.stacks[(Integer) args[0]] = (ItemStack) args[1];
	}

	@Override
	public ItemStack decreaseStack(Object[] args) {
		return InventoryHelper.decreaseStack(new Object[]{this.stacks, args[0], args[1]});
	}

	@Override
	public int getField(Object[] args) {
		return this.fields[(Integer) args[0]];
	}

	@Override
	public void setField(Object[] args) {
		this.fields[(Integer) args[0]] = (Integer) args[1];
	}

	@Override
	public int getFieldCount(Object[] args) {
		return this.fields.length;
	}

	@Override
	public String getGuiId(Object[] args) {
		return ContainerView.SMELTER;
	}

	@Override
	public Component getTitle(Object[] args) {
		return new NamedInfo("");
	}

	@Override
	public Container3 createMenu(Object[] args) {
		return new FurnaceContainer((PlayerInventory) args[0], this);
	}
}
