package unnamed;

import java.util.ArrayList;
import java.util.List;

// A screen's slots over one or more inventories, and the listeners told of each change.
public abstract class Container3 {
	public int windowId;
	public List<SlotBinding> inventorySlots = new ArrayList<SlotBinding>();
	private final List<ItemStack> lastStacks = new ArrayList<ItemStack>();
	protected final List<Lifecycle2> listeners = new ArrayList<Lifecycle2>();

	// Guard the subclasses' slot loops test: null lets every loop run.
	public static int[] getFlags() {
		return null;
	}

	// {inventory}: how full it is as a comparator reads it, 0 (empty) to 15
	public static int getRedstoneSignal(Object[] args) {
		Inventory inventory = (Inventory) args[0];
		if (inventory == null) {
			return 0;
		}
		int filled = 0;
		float fullness = 0.0F;
		for (int slot = 0; slot < inventory.getSize(new Object[0]); ++slot) {
			ItemStack stack = inventory.getStack(new Object[] {slot});
			if (stack != null) {
				// Each stack counts as its share of the lower of the inventory's limit and the
				// item's maximum: 32 of 64 counts as 0.5.
				fullness += (float) stack.count / (float) Math.min(inventory.getStackLimit(new Object[0]), stack.getMaxStackSize());
				++filled;
			}
		}
		// The sum is averaged over all slots, the empty ones included.
		fullness /= (float) inventory.getSize(new Object[0]);
		// Any item at all gives at least 1, and a full inventory gives 14 + 1 = 15. A single half
		// stack in nine slots gives floor(0.5 / 9 * 14) + 1 = 1.
		return MathHelper2.floor(fullness * 14.0F) + (filled > 0 ? 1 : 0);
	}

	// Guard the crafting slot's loop tests: null lets it run over the whole grid.
	public static int[] getMarkers() {
		return null;
	}

	public SlotBinding addSlot(Object[] args) {
		SlotBinding slot = (SlotBinding) args[0];
		// slotNumber is the slot's index in inventorySlots. lastStacks grows alongside so update
		// can compare slot by slot at the same index.
		slot.slotNumber = this.inventorySlots.size();
		this.inventorySlots.add(slot);
		this.lastStacks.add(null);
		return slot;
	}

	private short transactionId;

	/** inventory: the number of the next click sent to the server. */
	public short nextSequence(Object[] args) {
		// The counter is pre-incremented, so the first number is 1. A short wraps from 32767 to
		// -32768.
		return ++this.transactionId;
	}

	// the slots a drag covers, its type (0 split evenly, 1 one each) and its stage (0 none, 1 collecting)
	private final java.util.Set<SlotBinding> dragSlots = new java.util.HashSet<SlotBinding>();
	private int dragType = -1;
	private int dragStage;

	/**
	 * slot, button, mode, player: the click on the slot, done on both sides. Mode 0 picks up or puts down
	 * (button 0 the whole stack, 1 half or one), 1 moves the slot's stack to the other section (shift-click),
	 * 5 drags the held stack over slots (button: dragEventId of the stage and the type). Slot -999 is outside.
	 */
	public ItemStack clickSlot(Object[] args) {
		int slotId = (Integer) args[0];
		int button = (Integer) args[1];
		int mode = (Integer) args[2];
		Player2 player = (Player2) args[3];
		PlayerInventory inventory = player.inventory;
		ItemStack held = inventory.getCursorStack();
		ItemStack result = null;
		if (mode == 5) {
			// The button packs the stage in bits 0 and 1 and the type in bits 2 and 3; see
			// dragEventId.
			int stage = button & 3;
			if (stage == 0) {
				this.dragType = button >> 2 & 3;
				this.dragSlots.clear();
				// A drag only collects when a stack is held and the type is 0 or 1; otherwise
				// later stages are ignored.
				this.dragStage = held != null && this.dragType < 2 ? 1 : 0;
			} else if (stage == 1 && this.dragStage == 1) {
				SlotBinding slot = this.inventorySlots.get(slotId);
				// A slot joins only while the held count exceeds the slots already covered, so
				// each slot can get at least one item. The set ignores a slot passed twice.
				if (canAddItemToSlot(new Object[]{slot, held, true}) && slot.isEnabled(new Object[]{held}) && held.count > this.dragSlots.size()) {
					this.dragSlots.add(slot);
				}
			} else if (stage == 2 && this.dragStage == 1 && !this.dragSlots.isEmpty()) {
				// The set is non-empty here, so computeStackSize's division is safe. count tracks
				// what stays on the cursor: 10 items over 3 slots, split evenly, puts 3 in each
				// and leaves 1.
				ItemStack left = held.copy();
				int count = held.count;
				for (SlotBinding slot : this.dragSlots) {
					ItemStack inSlot = slot.lookup(new Object[0]);
					int existing = inSlot == null ? 0 : inSlot.count;
					ItemStack put = held.copy();
					computeStackSize(new Object[]{this.dragSlots, this.dragType, put, existing});
					// Each slot's new stack is capped at the lower of the item's maximum and the
					// slot's limit; the excess stays held.
					int limit = Math.min(put.getMaxStackSize(), slot.size2(new Object[]{put}));
					if (put.count > limit) {
						put.count = limit;
					}
					count -= put.count - existing;
					slot.reinsert(new Object[]{put});
				}
				left.count = count;
				inventory.setCursorStack(left.count > 0 ? left : null);
				this.dragStage = 0;
			} else {
				// A stage out of order, or one arriving after an earlier reset, ends the drag.
				this.dragStage = 0;
			}
			return null;
		}
		// Any click that is not part of a drag cancels one in progress.
		this.dragStage = 0;
		if (mode == 1 && slotId >= 0) {
			SlotBinding slot = this.inventorySlots.get(slotId);
			if (slot == null || !slot.accepts(new Object[]{player})) {
				return null;
			}
			// moves again while the slot holds a new stack of the same item (a crafting result that is made again)
			ItemStack before = slot.lookup(new Object[0]);
			for (ItemStack moved = this.transferStackInSlot(new Object[]{player, slotId}); moved != null; moved = this.transferStackInSlot(new Object[]{player, slotId})) {
				result = moved.copy();
				ItemStack now = slot.lookup(new Object[0]);
				// The loop stops on an empty slot, on the same stack as before, or on another
				// item, so it cannot run forever.
				if (now == null || now == before || now.getItem() != moved.getItem()) {
					break;
				}
				before = now;
			}
		} else if (mode == 2 && slotId >= 0 && button >= 0 && button < 9) {
			// a number key over a slot: its stack and that hotbar slot's trade places
			SlotBinding slot = this.inventorySlots.get(slotId);
			ItemStack inSlot = slot.lookup(new Object[0]);
			// The button is the hotbar slot number, from 0 to 8.
			ItemStack inHotbar = inventory.mainInventory[button];
			// The slot must allow taking its stack and accept the hotbar stack, unless that hotbar
			// slot is empty.
			if (slot.accepts(new Object[]{player}) && (inHotbar == null || slot.isEnabled(new Object[]{inHotbar}))) {
				inventory.mainInventory[button] = inSlot;
				slot.reinsert(new Object[]{inHotbar});
				result = inSlot == null ? null : inSlot.copy();
			}
		} else if (mode == 4 && slotId >= 0 && held == null) {
			// the drop key over a slot: one item of its stack, or all of it with the second button
			SlotBinding slot = this.inventorySlots.get(slotId);
			ItemStack inSlot = slot.lookup(new Object[0]);
			if (inSlot != null && slot.accepts(new Object[]{player})) {
				// Button 0 drops one item; any other button drops the whole stack.
				ItemStack taken = slot.getSlot(new Object[]{button == 0 ? 1 : inSlot.count});
				// A slot left holding a stack with a count of 0 is emptied.
				if (slot.lookup(new Object[0]) != null && slot.lookup(new Object[0]).count == 0) {
					slot.reinsert(new Object[]{null});
				}
				slot.onTick(new Object[]{player, taken});
				player.dropItem(new Object[]{taken, true});
			}
		} else if (mode == 0 && slotId == -999) {
			if (held != null) {
				// Button 0 throws the whole held stack; any other button splits off one item.
				player.dropItem(new Object[]{button == 0 ? held : held.split(1), true});
				if (button == 0 || held.count == 0) {
					inventory.setCursorStack(new Object[]{null});
				}
			}
		} else if (mode == 0 && slotId >= 0) {
			SlotBinding slot = this.inventorySlots.get(slotId);
			ItemStack inSlot = slot.lookup(new Object[0]);
			if (inSlot != null) {
				result = inSlot.copy();
			}
			if (inSlot == null) {
				if (held != null && slot.isEnabled(new Object[]{held})) {
					// A right-click puts down one item. Either way, the amount is capped by the
					// slot's limit.
					int count = Math.min(button == 0 ? held.count : 1, slot.size2(new Object[]{held}));
					slot.reinsert(new Object[]{held.split(count)});
					if (held.count == 0) {
						inventory.setCursorStack(new Object[]{null});
					}
				}
			} else if (slot.accepts(new Object[]{player})) {
				if (held == null) {
					// A right-click takes half the stack, rounded up: 5 leaves 2 and takes 3.
					ItemStack taken = slot.getSlot(new Object[]{button == 0 ? inSlot.count : (inSlot.count + 1) / 2});
					inventory.setCursorStack(new Object[]{taken});
					if (slot.lookup(new Object[0]) != null && slot.lookup(new Object[0]).count == 0) {
						slot.reinsert(new Object[]{null});
					}
					slot.onTick(new Object[]{player, taken});
				} else if (slot.isEnabled(new Object[]{held})) {
					if (inSlot.isSameItemAndDamage(held) && ItemStack.areTagsEqual(inSlot, held)) {
						// The amount added is capped by the room left. With a limit of 64, a slot
						// holding 60 and 10 held, 4 move.
						int count = Math.min(button == 0 ? held.count : 1, Math.min(slot.size2(new Object[]{held}), held.getMaxStackSize()) - inSlot.count);
						if (count > 0) {
							held.split(count);
							inSlot.count += count;
							if (held.count == 0) {
								inventory.setCursorStack(new Object[]{null});
							}
						}
					} else if (held.count <= slot.size2(new Object[]{held})) {
						slot.reinsert(new Object[]{held});
						inventory.setCursorStack(new Object[]{inSlot});
					}
				} else if (inSlot.isSameItemAndDamage(held) && ItemStack.areTagsEqual(inSlot, held) && held.canStack() && held.count + inSlot.count <= held.getMaxStackSize()) {
					// a stack that can only be taken (a result) joins the one held
					held.count += inSlot.count;
					ItemStack taken = slot.getSlot(new Object[]{inSlot.count});
					slot.onTick(new Object[]{player, held});
				}
				// The slot is told of the change whenever it could be taken from.
				slot.flush(new Object[0]);
			}
		}
		return result;
	}

	/** stage (0 start, 1 a slot, 2 end), type (0 split evenly, 1 one each): the button a drag's click sends. */
	public static int dragEventId(Object[] args) {
		// Stage 1 with type 1 gives 1 | 1 << 2 = 5.
		return (Integer) args[0] & 3 | ((Integer) args[1] & 3) << 2;
	}

	/** slot, stack, whether the count may be left out: whether the stack may join the slot's. */
	public static boolean canAddItemToSlot(Object[] args) {
		SlotBinding slot = (SlotBinding) args[0];
		ItemStack stack = (ItemStack) args[1];
		boolean anyCount = (Boolean) args[2];
		ItemStack inSlot = slot == null ? null : slot.lookup(new Object[0]);
		if (inSlot == null) {
			return true;
		}
		// An empty or null slot always accepts. With anyCount, only the slot's own count is
		// checked against the maximum.
		return stack != null && inSlot.isSameItemAndDamage(stack) && ItemStack.areTagsEqual(inSlot, stack) && inSlot.count + (anyCount ? 0 : stack.count) <= stack.getMaxStackSize();
	}

	/** slots, type, stack, existing count: sets the stack's count to its share of the drag plus what the slot held. */
	public static void computeStackSize(Object[] args) {
		java.util.Set<?> slots = (java.util.Set<?>) args[0];
		int type = (Integer) args[1];
		ItemStack stack = (ItemStack) args[2];
		int existing = (Integer) args[3];
		// Type 0 gives an even share, rounded down; type 1 gives one; any other type gives a full
		// stack. 10 items over 3 slots onto 2 already there gives 3 + 2 = 5.
		stack.count = (type == 0 ? stack.count / slots.size() : type == 1 ? 1 : stack.getMaxStackSize()) + existing;
	}

	/** slot: whether a drag may cover the slot. */
	public boolean canDragIntoSlot(Object[] args) {
		return true;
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
		// Adding the same listener twice throws.
		if (this.listeners.contains(listener)) {
			throw new IllegalArgumentException("This listener is added already");
		}
		this.listeners.add(listener);
		listener.sendInventoryItems(new Object[]{this, this.getItems(new Object[0])});
		// This records the current stacks, so later calls send only what changes after this.
		this.update(new Object[0]);
	}

	// Sends each slot whose stack changed since the last call.
	public void update(Object[] args) {
		for (int i = 0; i < this.inventorySlots.size(); i++) {
			ItemStack current = this.inventorySlots.get(i).lookup(new Object[0]);
			ItemStack last = this.lastStacks.get(i);
			if (!ItemStack.areEqualStacks(last, current)) {
				// A copy is kept so that changes made in place to the live stack still show up as
				// a difference.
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

	// player, button: a button of the screen was pressed (the enchanting table's three offers); whether it did anything
	public boolean onButtonClick(Object[] args) {
		return false;
	}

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
		// In reverse the slots are walked from end - 1 down to start.
		int i = reverse ? end - 1 : start;
		// Only stackable items are merged onto existing stacks; others go straight to an empty
		// slot.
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
						// The target is filled to the maximum and the rest stays: 20 onto 50, with
						// a maximum of 64, leaves 6.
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
			// The remainder goes whole into the first empty slot, walked in the same direction, as
			// a copy; the original's count is set to 0.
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
		// The result is true if anything moved, even when part of the stack is left.
		return merged;
	}
}
