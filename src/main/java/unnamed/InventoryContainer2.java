/*
 * Builds a container with one restricted slot from the owner inventory at index 0, followed by
 * player inventory slots: pi indices 9 to 35 in a 9-wide grid, then pi indices 0 to 8 in a row
 * below. transferStackInSlot relies on that index layout when it moves stacks between slot 0, the
 * grid and the bottom row. Listener setup and progress updates are forwarded to the owner
 * inventory, which also decides whether a player may open the container. Closing on the server
 * side drops whatever the restricted slot's getSlot returns.
 */
package unnamed;

public class InventoryContainer2 extends Container3 {

    private Inventory owner;
    /**
     * Kept as a field so close and transferStackInSlot query the same slot that was added at
     * container index 0.
     */
    private final RestrictedSlot offhandSlot;

    public InventoryContainer2(Inventory pi, Inventory owner) {
        int[] ints = Container3.getFlags();
        this.owner = owner;
        // Placed at screen position 136, 110, and added before any other slot, so it gets
        // container index 0, which transferStackInSlot depends on.
        this.offhandSlot = new RestrictedSlot
                (owner, 0, 10 + 126, 10 + 100);
        addSlot(new Object[] { offhandSlot });
        for (int row = 0; row < 3; ++row)
        {
            if (ints != null)
                break;
            for (int col = 0; col < 9; ++col)
            {
                SlotBinding slot;
                // Maps each grid cell to inventory index col + row * 9 + 9, which skips pi indices
                // 0 to 8. For example, row 2, col 8 gives index 35 at x 36 + 144 = 180, y 137 + 36
                // = 173.
                addSlot(new Object[] { slot = new SlotBinding
                                (pi, col + row * 9 + 9, 36 + col * 18, 10 + 127 + row * 18) });
                if (ints != null)
                    break;
            }
            if (ints != null)
                break;
        }

        for (int col = 0; col < 9; ++col)
        {
            SlotBinding slot;
            // The bottom row uses pi indices 0 to 8 at y 195 and is added after the grid, so it
            // follows the grid in container order.
            addSlot(new Object[] { slot = new SlotBinding
                            (pi, col, 36 + col * 18, 10 + 185) });
            if (ints != null)
                break;
        }
    }

    @Override
    public void start(Object[] args)
    {
        Lifecycle2 listener = (Lifecycle2) args[0];
        super.start(new Object[] { listener });
        // Runs after the base start, passing both this container and the owner inventory to the
        // listener.
        listener.updateProperty(new Object[] { this, owner });
    }

    @Override
    public void onProgressUpdate(Object[] args)
    {
        int property = (Integer) args[0];
        int value = (Integer) args[1];
        // Forwards the property id and value unchanged, so the owner inventory holds the state.
        owner.setField(new Object[] { property, value });
    }

    public Inventory getOwner(Object[] args)
    {
        return owner;
    }

    @Override
    public void close(Object[] args)
    {
        Player2 player = (Player2) args[0];
        super.close(new Object[] { player });

        // Skipped for a null player and wherever world.isRemote is true.
        if (player != null && !player.world.isRemote)
        {
            // total() is 1 for the restricted slot, so this calls getSlot with 1; a null result
            // means nothing is dropped.
            ItemStack stack = offhandSlot.getSlot(new Object[] {
                    offhandSlot.total(new Object[0]) });

            if (stack != null)
            {
                player.dropItem(new Object[] { stack, false });
            }
        }
    }

    @Override
    public boolean isAllowedToOpen(Object[] args)
    {
        Player2 player = (Player2) args[0];
        return owner.canBeUsedBy(new Object[] { player });
    }

    @Override
    public ItemStack transferStackInSlot(Object[] args) {
        Player2 player = (Player2) args[0];
        int slotIndex = (Integer) args[1];

        int[] ints = Container3.getFlags();
        // Stays null unless the clicked slot holds something, and null is what the caller gets
        // when nothing moved.
        ItemStack copy = null;
        SlotBinding slot = inventorySlots.get(slotIndex);

        if (slot != null && slot.isPresent(new Object[0]))
        {
            ItemStack stack = slot.lookup(new Object[0]);
            // The copy keeps the count from before the move, so the comparison below can tell
            // whether anything moved.
            copy = stack.copy(new Object[0]);

            boolean b;
            // Moves the stack between the offhand slot, the main inventory and the hotbar
            merge:
            {
                // From slot 0, the stack merges into the player range bounded by 1 and 37 with the
                // flag set to true. mergeIfEqual then gets both the changed stack and the copy.
                if (slotIndex == 0) {
                    if (!mergeItemStack(new Object[] { stack, 1, 37, b = true }))
                        return null;
                    slot.mergeIfEqual(new Object[] { stack, copy });
                    if (ints == null)
                        break merge;
                }

                // Only a single item that the restricted slot accepts goes into it, and only when
                // that slot is empty. Otherwise, main slots 1 to 27 merge into the range bounded
                // by 28 and 37, and slots 28 to 36 merge back into the range bounded by 1 and 28.
                if (!offhandSlot.isPresent(new Object[0]) && offhandSlot.isEnabled(new Object[] { stack }) && stack.count == 1)
                {
                    if (!mergeItemStack(new Object[] { stack, 0, 1, b = false }))
                        return null;
                }
                else if (slotIndex >= 1 && slotIndex < 28) {
                    if (!mergeItemStack(new Object[] { stack, 28, 37, b = false }))
                        return null;
                }
                else if (slotIndex >= 28 && slotIndex < 37) {
                    if (!mergeItemStack(new Object[] { stack, 1, 28, b = false }))
                        return null;
                }
                else if (!mergeItemStack(new Object[] { stack, 1, 37, b = false })) {
                    return null;
                }
            }

            // A stack that the merge emptied clears its slot by reinserting null.
            if (stack.count == 0)
            {
				slot.reinsert(new Object[] { (ItemStack) null });
                if (ints != null)
                    slot.flush(new Object[0]);
            }
            else
            {
                slot.flush(new Object[0]);
            }

            // An unchanged count, e.g. 5 before and after, means no merge moved anything, so null
            // is returned.
            if (stack.count == copy.count)
            {
                return null;
            }

            // Reached only after at least part of the stack moved.
            slot.onTick(new Object[] { player, stack });
        }

        return copy;
    }

    class RestrictedSlot extends SlotBinding
    {
        public RestrictedSlot(Inventory
                                      inventory, int index, int x, int y)
        {
            super(inventory, index, x, y);
        }

        @Override
        public boolean isEnabled(Object[] args) {
            ItemStack stack = (ItemStack) args[0];
            // Accepts only the four offhand item kinds; a null stack is refused.
            return stack == null ? false : (stack.getItem(new Object[0]) == Items2.offhandPrimary ? true : (stack.getItem(new Object[0]) == Items2.offhandSecondary ? true : (stack.getItem(new Object[0]) == Items2.offhandTertiary ? true : stack.getItem(new Object[0]) == Items2.offhandQuaternary)));
        }

        @Override
        public int total(Object[] args)
        {
            // A constant 1, which close passes to getSlot.
            return 1;
        }
    }
}
