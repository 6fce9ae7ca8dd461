/*
 * Builds the furnace screen's 39 slots: input, fuel and output, then 27 main player-inventory
 * slots and 9 hotbar slots. Each update compares four furnace fields with cached copies and sends
 * only the changed ones to every listener. Progress values received through onProgressUpdate are
 * written back into the furnace. transferStackInSlot moves a whole slot's stack between the
 * furnace slots and the player slots.
 */
package unnamed;

public class FurnaceContainer extends Container3 {
    private final Inventory furnace;
    /**
     * These four caches hold the field values last sent to listeners. They start at 0, so the
     * first update sends every nonzero field.
     */
    private int cachedCookTime;
    private int cachedTotalCookTime;
    private int cachedBurnTime;
    private int cachedItemBurnTime;

    public FurnaceContainer(PlayerInventory playerInventory, Inventory furnace) {
        this.furnace = furnace;

        // Slot(container, slotnumber, xpos, ypos)
        SlotBinding inputSlot = new SlotBinding(furnace, 0, 56, 17);
        this.addSlot(new Object[]{inputSlot});

        FuelSlot fuelSlot = new FuelSlot(furnace, 1, 56, 53);
        this.addSlot(new Object[]{fuelSlot});

        FurnaceOutputSlot outputSlot = new FurnaceOutputSlot((Player) playerInventory.player, furnace, 2, 116, 35);
        this.addSlot(new Object[]{outputSlot});

        int column;
        int row;
        for(row = 0; row < 3; ++row) {
            for(column = 0; column < 9; ++column) {
                // Player inventory indices 9..35 fill container slots 3..29. For example, row 2,
                // column 8 gives inventory index 35 at x 152, y 120.
                SlotBinding playerSlot = new SlotBinding(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18);
                this.addSlot(new Object[]{playerSlot});
            }
        }

        for(column = 0; column < 9; ++column) {
            // Hotbar indices 0..8 become container slots 30..38, all drawn on the row at y 142.
            SlotBinding playerSlot = new SlotBinding(playerInventory, column, 8 + column * 18, 142);
            this.addSlot(new Object[]{playerSlot});
        }

    }

    @Override
    public void start(Object[] args) {
        Lifecycle2 listener = (Lifecycle2) args[0];
        super.start(new Object[]{listener});
        // A new listener gets the furnace's full state at once instead of waiting for a field to
        // change.
        listener.updateProperty(new Object[]{this, this.furnace});
    }

    @Override
    public void update(Object[] args) {
        super.update(new Object[0]);

        for(int i = 0; i < this.listeners.size(); ++i) {
            Lifecycle2 listener = this.listeners.get(i);
            // Each listener gets the same diffs, because the caches are compared here but only
            // overwritten after the loop.
            if (this.cachedCookTime != this.furnace.getField(new Object[]{2})) {
                listener.updateSlot(new Object[]{this, 2, this.furnace.getField(new Object[]{2})});
            }

            if (this.cachedBurnTime != this.furnace.getField(new Object[]{0})) {
                listener.updateSlot(new Object[]{this, 0, this.furnace.getField(new Object[]{0})});
            }

            if (this.cachedItemBurnTime != this.furnace.getField(new Object[]{1})) {
                listener.updateSlot(new Object[]{this, 1, this.furnace.getField(new Object[]{1})});
            }

            if (this.cachedTotalCookTime != this.furnace.getField(new Object[]{3})) {
                listener.updateSlot(new Object[]{this, 3, this.furnace.getField(new Object[]{3})});
            }
        }

        // Refreshing the caches inside the loop would let only the first listener see a change.
        this.cachedCookTime = this.furnace.getField(new Object[]{2});
        this.cachedBurnTime = this.furnace.getField(new Object[]{0});
        this.cachedItemBurnTime = this.furnace.getField(new Object[]{1});
        this.cachedTotalCookTime = this.furnace.getField(new Object[]{3});
    }

    @Override
    public void onProgressUpdate(Object[] args) {
        int id = (Integer) args[0];
        int value = (Integer) args[1];
        // Uses the same field ids that update sends, so a value sent under id 2 writes furnace
        // field 2.
        this.furnace.setField(new Object[]{id, value});
    }

    @Override
    public boolean isAllowedToOpen(Object[] args) {
        Player2 player = (Player2) args[0];
        return this.furnace.canBeUsedBy(new Object[]{player});
    }

    @Override
    public ItemStack transferStackInSlot(Object[] args) {
        Player2 player = (Player2) args[0];
        int i = (Integer) args[1];
        ItemStack itemStack = null;
        // An index outside 0..38 throws, because get is not range-checked here.
        SlotBinding slot = this.inventorySlots.get(i);
        if (slot != null && slot.isPresent(new Object[0])) {
            ItemStack slotStack = slot.lookup(new Object[0]);
            itemStack = slotStack.copy(new Object[0]);
            if (i == 2) {
                // The output stack goes to any player slot 3..38. This is the only call that
                // passes true.
                if (!this.mergeItemStack(new Object[]{slotStack, 3, 39, true})) {
                    return null;
                }

                slot.mergeIfEqual(new Object[]{slotStack, itemStack});
            } else if (i != 1 && i != 0) {
                if (FurnaceRecipes.getInstance(new Object[0]).getSmeltingResult(new Object[]{slotStack}) != null) {
                    if (!this.mergeItemStack(new Object[]{slotStack, 0, 1, false})) {
                        return null;
                    }
                } else if (FuelRegistry.isFuel(new Object[]{slotStack})) {
                    if (!this.mergeItemStack(new Object[]{slotStack, 1, 2, false})) {
                        return null;
                    }
                } else if (i >= 3 && i < 30) {
                    if (!this.mergeItemStack(new Object[]{slotStack, 30, 39, false})) {
                        return null;
                    }
                } else if (i >= 30 && i < 39 && !this.mergeItemStack(new Object[]{slotStack, 3, 30, false})) {
                    return null;
                }
            } else if (!this.mergeItemStack(new Object[]{slotStack, 3, 39, false})) {
                return null;
            }

            // A count of 0 means the whole stack moved, so the slot is emptied.
            if (slotStack.count != 0) {
                slot.flush(new Object[0]);
            } else {
                slot.reinsert(new Object[]{(ItemStack)null});
            }

            // The return value compares against the pre-move copy. If 20 of 64 moved, the count is
            // 44 and the copy of 64 is returned. If nothing moved, null is returned.
            if (slotStack.count != itemStack.count) {
                slot.onTick(new Object[]{player, slotStack});
                return itemStack;
            }

            itemStack = null;
        }

        return itemStack;
    }
}
