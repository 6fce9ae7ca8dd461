package unnamed;

import java.util.ArrayList;
import java.util.List;

// A screen's slots over one or more inventories, and the listeners told of each change.
public abstract class Container3 {
	public int windowId;
	public final List<SlotBinding> inventorySlots = new ArrayList<SlotBinding>();
	private final List<ItemStack> lastStacks = new ArrayList<ItemStack>();
	protected final List<Lifecycle2> listeners = new ArrayList<Lifecycle2>();

	// Guard the subclasses' slot loops test: null lets every loop run.
	public static int[] getFlags() {
		return null;
	}

	// Guard the crafting slot's loop tests: null lets it run over the whole grid.
	public static int[] getMarkers() {
		return null;
	}

	public SlotBinding addSlot(Object[] args) {
		SlotBinding slot = (SlotBinding) args[0];
		slot.rank = this.inventorySlots.size();
		this.inventorySlots.add(slot);
		this.lastStacks.add(null);
		return slot;
	}

	private short transactionId;

	/** inventory: the number of the next click sent to the server. */
	public short nextSequence(Object[] args) {
		return ++this.transactionId;
	}

	/** slot, button, mode, player: the click on the slot as the client sees it; no stack moves in this container. */
	public ItemStack clickSlot(Object[] args) {
		SlotBinding slot = (Integer) args[0] >= 0 && (Integer) args[0] < this.inventorySlots.size() ? this.inventorySlots.get((Integer) args[0]) : null;
		return slot == null ? null : slot.lookup(new Object[0]);
	}

	public SlotBinding getSlotAt(Object[] args) {
		return this.inventorySlots.get(((Integer) args[0]).intValue());
	}

	public List<ItemStack> getItems(Object[] args) {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (SlotBinding slot : this.inventorySlots) {
			items.add(slot.lookup(new Object[0]));
		}
		return items;
	}

	// Adds a listener and sends it everything the container holds.
	public void start(Object[] args) {
		Lifecycle2 listener = (Lifecycle2) args[0];
		if (this.listeners.contains(listener)) {
			throw new IllegalArgumentException("Listener already listening");
		}
		this.listeners.add(listener);
		listener.sendInventoryItems(new Object[]{this, this.getItems(new Object[0])});
		this.update(new Object[0]);
	}

	// Sends each slot whose stack changed since the last call.
	public void update(Object[] args) {
		for (int i = 0; i < this.inventorySlots.size(); i++) {
			ItemStack current = this.inventorySlots.get(i).lookup(new Object[0]);
			ItemStack last = this.lastStacks.get(i);
			if (!ItemStack.areEqualStacks(last, current)) {
				last = current == null ? null : current.copy();
				this.lastStacks.set(i, last);
				for (Lifecycle2 listener : this.listeners) {
					listener.reset(new Object[]{this, Integer.valueOf(i), last});
				}
			}
		}
	}

	// An inventory under the container changed.
	public void onClose(Object[] args) {
		this.update(new Object[0]);
	}

	// A window property arrived from the server.
	public void onProgressUpdate(Object[] args) {
	}

	public abstract boolean isAllowedToOpen(Object[] args);

	// The player closed the screen.
	public void close(Object[] args) {
	}

	// Shift-click: moves the slot's stack elsewhere; by default nothing moves.
	public ItemStack transferStackInSlot(Object[] args) {
		SlotBinding slot = this.inventorySlots.get(((Integer) args[1]).intValue());
		return slot != null ? slot.lookup(new Object[0]) : null;
	}

	// stack, slot: whether a gathering click may take from the slot.
	public boolean canMergeSlot(Object[] args) {
		return true;
	}

	// Merges the stack into slots [start, end), first onto equal stacks, then into empty slots.
	public boolean mergeItemStack(Object[] args) {
		ItemStack stack = (ItemStack) args[0];
		int start = ((Integer) args[1]).intValue();
		int end = ((Integer) args[2]).intValue();
		boolean reverse = ((Boolean) args[3]).booleanValue();
		boolean merged = false;
		int i = reverse ? end - 1 : start;
		if (stack.canStack()) {
			while (stack.count > 0 && (reverse ? i >= start : i < end)) {
				SlotBinding slot = this.inventorySlots.get(i);
				ItemStack target = slot.lookup(new Object[0]);
				if (target != null && target.getMaterial() == stack.getMaterial() && target.getRawDamage() == stack.getRawDamage() && ItemStack.areTagsEqual(stack, target)) {
					int total = target.count + stack.count;
					if (total <= stack.getMaxStackSize()) {
						stack.count = 0;
						target.count = total;
						slot.flush(new Object[0]);
						merged = true;
					} else if (target.count < stack.getMaxStackSize()) {
						stack.count -= stack.getMaxStackSize() - target.count;
						target.count = stack.getMaxStackSize();
						slot.flush(new Object[0]);
						merged = true;
					}
				}
				i += reverse ? -1 : 1;
			}
		}
		if (stack.count > 0) {
			i = reverse ? end - 1 : start;
			while (reverse ? i >= start : i < end) {
				SlotBinding slot = this.inventorySlots.get(i);
				if (slot.lookup(new Object[0]) == null) {
					slot.reinsert(new Object[]{stack.copy()});
					stack.count = 0;
					merged = true;
					break;
				}
				i += reverse ? -1 : 1;
			}
		}
		return merged;
	}
}
