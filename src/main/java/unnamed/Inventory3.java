package unnamed;

import java.util.ArrayList;
import java.util.List;

// A plain inventory of a fixed number of slots, with a title and listeners told of changes.
public class Inventory3 implements Inventory {
	private String name;
	private boolean customName;
	private final ItemStack[] stacks;
	private List<InventoryChangeListener> listeners;

	public Inventory3(String name, boolean customName, int size) {
		this.name = name;
		this.customName = customName;
		// Slots start as null, meaning empty. The size never changes afterwards.
		this.stacks = new ItemStack[size];
	}

	public Inventory3(Component name, int size) {
		// The component's unformatted text becomes the title, and it always counts as a custom
		// name.
		this(name.getUnformattedText(), true, size);
	}

	public void addListener(Object[] args) {
		// The list is made on the first add. Null means no listeners, which removeListener and
		// markDirty both check.
		if (this.listeners == null) {
			this.listeners = new ArrayList<InventoryChangeListener>();
		}
		this.listeners.add((InventoryChangeListener) args[0]);
	}

	public void removeListener(Object[] args) {
		if (this.listeners != null) {
			// Removes the first equal entry only, so a listener added twice stays once.
			this.listeners.remove(args[0]);
		}
	}

	public void setName(Object[] args) {
		this.name = (String) args[0];
		this.customName = true;
	}

	public boolean hasCustomName(Object... args) {
		return this.customName;
	}

	@Override
	public String getName(Object[] args) {
		return this.name;
	}

	@Override
	public int getSize(Object[] args) {
		return this.stacks.length;
	}

	@Override
	public ItemStack getStack(Object[] args) {
		int slot = ((Integer) args[0]).intValue();
		// An out-of-range slot gives null here. setStack and decreaseStack index the array
		// directly instead.
		return slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
	}

	@Override
	public void setStack(Object[] args) {
		int slot = ((Integer) args[0]).intValue();
		ItemStack stack = (ItemStack) args[1];
		this.stacks[slot] = stack;
		// The caller's stack object is cut down in place. For example, a count of 70 with limit 64
		// becomes 64.
		if (stack != null && stack.count > this.getStackLimit(new Object[0])) {
			stack.count = this.getStackLimit(new Object[0]);
		}
		this.markDirty(new Object[0]);
	}

	@Override
	public ItemStack decreaseStack(Object[] args) {
		int slot = ((Integer) args[0]).intValue();
		int amount = ((Integer) args[1]).intValue();
		ItemStack stack = this.stacks[slot];
		if (stack == null) {
			return null;
		}
		ItemStack taken;
		// When amount covers the whole stack, the stack object itself is handed over and the slot
		// is emptied.
		if (stack.count <= amount) {
			taken = stack;
			this.stacks[slot] = null;
		} else {
			taken = stack.split(amount);
			// Checked in case split leaves the original stack at 0.
			if (stack.count == 0) {
				this.stacks[slot] = null;
			}
		}
		// Listeners are told after every successful take.
		this.markDirty(new Object[0]);
		return taken;
	}

	@Override
	public void markDirty(Object[] args) {
		if (this.listeners != null) {
			for (InventoryChangeListener listener : this.listeners) {
				// A listener that adds or removes listeners during this loop makes the ArrayList
				// iterator throw ConcurrentModificationException.
				listener.onInventoryChanged(new Object[]{this});
			}
		}
	}
}
