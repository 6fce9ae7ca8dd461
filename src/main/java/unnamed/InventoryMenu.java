/*
 * Builds a trading-style menu from two input slots and a result slot backed by a SlotContainer,
 * followed by the player's main inventory and hotbar slots, and routes shift-click moves between
 * these slot ranges. transferStackInSlot works on the slot numbering set up by the constructor's
 * addSlot order. Opening is allowed only for the player the holder reports, and closing returns
 * any items left in the two input slots to that player outside the client.
 */
package unnamed;

/**
 * Slot order is fixed by the addSlot calls below, and transferStackInSlot relies on that numbering: 0-1
 * inputs, 2 result, 3-29 main inventory, 30-38 hotbar.
 */
public class InventoryMenu extends Container3 {
    /**
     * Supplies the player compared in isAllowedToOpen, is shared with the SlotContainer and result
     * slot, and is notified through onStart when the menu closes.
     */
    private GraphListener holder;
    private SlotContainer inventory;
    private final World2 context;

        public InventoryMenu(PlayerInventory playerInventory, GraphListener holder, World2 context)
    {
        this.holder = holder;
        this.context = context;
        // Holds the two inputs at indices 0 and 1 and the result at index 2, all bound as slots
        // below.
        this.inventory = new SlotContainer(playerInventory.player, holder);
                final int[] indices = Container3.getFlags();
        {
                        Object[] firstInputArgs = new Object[] { new SlotBinding(inventory, 0, 36, 53) };
            addSlot(firstInputArgs);
        }
        {
                        Object[] secondInputArgs = new Object[] { new SlotBinding(inventory, 1, 62, 53) };
            addSlot(secondInputArgs);
        }
        {
                        Object[] resultArgs = new Object[] { new TradeSettler(playerInventory.player, holder, inventory, 2, 120, 53) };
            addSlot(resultArgs);
        }
        int hotbarIndex;
        // main player inventory: 3 rows of 9 slots
        for (int row = 0; row < 3; ++row) {
            if (indices != null) {
                break;
            }
            for (int column = 0; column < 9; ++column) {
                                // Player inventory indices start at 9 and run row by row, with
                                // 18-pixel spacing. For example, row 1 column 2 maps to index 2 +
                                // 9 + 9 = 20 and is drawn at x 8 + 36 = 44, y 84 + 18 = 102.
                                Object[] slotArgs = new Object[] { new SlotBinding(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18) };
                addSlot(slotArgs);
                if (indices != null) {
                    break;
                }
            }
        }
        // hotbar
        for (hotbarIndex = 0; hotbarIndex < 9; ++hotbarIndex) {
                        // Hotbar slots use player inventory indices 0-8 and sit on one row at y
                        // 142, below the three main rows.
                        Object[] hotbarArgs = new Object[] { new SlotBinding(playerInventory, hotbarIndex, 8 + hotbarIndex * 18, 142) };
            addSlot(hotbarArgs);
            if (indices != null) {
                break;
            }
        }
    }
    
            public SlotContainer getInventory(final Object[] array) {
        return inventory;
    }
    
        @Override
    public void start(final Object[] array) {
        final Lifecycle2 lifecycle = (Lifecycle2)array[0];
        super.start(new Object[] { lifecycle });
    }
    
        @Override
    public void update(final Object[] array) {
        super.update(new Object[0]);
    }
    
        @Override
    public void onClose(final Object[] array) {
        final Inventory source = (Inventory)array[0];
        // Refreshes the trade container before the base close handling runs with the same source.
        inventory.refresh(new Object[0]);
        super.onClose(new Object[] { source });
    }
    
    public void onSlotSelected(final Object[] array) {
        final int slot = (int)array[0];
        inventory.setCursor(new Object[] { slot });
    }
    
        @Override
    public void onProgressUpdate(final Object[] array) {
        final int id = (int)array[0];
        final int value = (int)array[1];
    }
    
        @Override
    public boolean isAllowedToOpen(final Object[] array) {
        final Player2 player = (Player2)array[0];
        // Compares by reference, so opening succeeds only when the holder's current player is this
        // exact object.
        return holder.createNode(new Object[0]) == player;
    }
    
        @Override
    public ItemStack transferStackInSlot(final Object[] array) {
        final Player2 player = (Player2)array[0];
        final int slotIndex = (int)array[1];
        ItemStack result = null;
                final int[] indices = Container3.getFlags();
        final SlotBinding slot = inventorySlots.get(slotIndex);
        if (slot != null && slot.isPresent(new Object[0])) {
                        final ItemStack stack = slot.lookup(new Object[0]);
            result = stack.copy(new Object[0]);
            // slots 0-1 are inputs, 2 is the result, 3-29 the main inventory, 30-38 the hotbar
            if (slotIndex == 2) {
                // A result stack may go anywhere in the player range 3-38. The trailing true is
                // passed only here, unlike the other moves.
                if (!mergeItemStack(new Object[] { stack, 3, 39, true })) {
                    return null;
                }
                // Handed both the live stack and the copy taken before the merge, so the result
                // slot can compare what was moved.
                slot.mergeIfEqual(new Object[] { stack, result });
            }
            else if (slotIndex != 0 && slotIndex != 1) {
                if (slotIndex >= 3 && slotIndex < 30) {
                    // Main inventory goes to the hotbar. Range ends are exclusive, so 39 covers
                    // slots 30-38.
                    if (!mergeItemStack(new Object[] { stack, 30, 39, false })) {
                        return null;
                    }
                }
                else if (slotIndex >= 30 && slotIndex < 39 && !mergeItemStack(new Object[] { stack, 3, 30, false })) {
                    return null;
                }
            }
            else if (!mergeItemStack(new Object[] { stack, 3, 39, false })) {
                return null;
            }
            if (stack.count == 0) {
                                final Object[] reinsertArgs = new Object[1];
                final int argIndex = 0;
                final Object noStack = null;
                reinsertArgs[argIndex] = noStack;
                // Once everything has moved, the slot is cleared by reinserting null.
                slot.reinsert(reinsertArgs);
                if (indices != null) {
                    slot.flush(new Object[0]);
                }
            }
            else {
                slot.flush(new Object[0]);
            }
            // If nothing moved, for example a copy of 16 with the stack still at 16, null is
            // returned.
            if (stack.count == result.count) {
                return null;
            }
            slot.onTick(new Object[] { player, stack });
        }
        // Returns the copy made before the move, not the stack that remains.
        return result;
    }
    
        @Override
    public void close(final Object[] array) {
        final Player2 player = (Player2)array[0];
        super.close(new Object[] { player });
        // holder.onStart runs between the two super.close calls.
        holder.onStart(new Object[] { null });
        super.close(new Object[] { player });
        // Drops the input items only when the world is not a client, so they are not dropped on
        // the client as well.
        if (!context.isClient) {
            final ItemStack firstStack = inventory.getStack(new Object[] { 0 });
            if (firstStack != null) {
                player.dropItem(new Object[] { firstStack, false });
            }
            final ItemStack secondStack = inventory.getStack(new Object[] { 1 });
            if (secondStack != null) {
                player.dropItem(new Object[] { secondStack, false });
            }
        }
    }
}
