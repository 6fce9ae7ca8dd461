/*
 * Lays out a one-row container, as wide as the given inventory reports, above the player's 36
 * inventory slots, and moves stacks between the two regions in transferStackInSlot. The inventory
 * is told about the opening in the constructor and about the closing in close. Its own canBeUsedBy
 * decides whether the screen may stay open.
 */
package unnamed;

public class GenericContainer extends Container3 {
    private final Inventory inventory;

    public GenericContainer(PlayerInventory playerInventory, Inventory inventory, Player2 player) {
        this.inventory = inventory;
        int[] flags = getFlags();
        int top = 51;
        // This is called before any slot is bound, so the inventory sees the opening player first.
        inventory.onOpen(new Object[]{player});

        for(int slot = 0; slot < inventory.getSize(new Object[0]); ++slot) {
            // Container slots start at x 44 and step by 18, so a five-slot inventory ends at x
            // 116.
            int x = 44 + slot * 18;
            int y = 20;
            SlotBinding slotBinding = new SlotBinding(inventory, slot, x, y);
            this.addSlot(new Object[]{slotBinding});
            if (flags != null) {
                break;
            }
        }

        for(int row = 0; row < 3; ++row) {
            if (flags != null) {
                break;
            }

            for(int column = 0; column < 9; ++column) {
                this.addSlot(new Object[]{new SlotBinding(playerInventory, column + row * 9 + 9, 8 + column * 18, top + row * 18)});
            }
        }

        for(int column = 0; column < 9; ++column) {
            // The hotbar row sits at y 109, which is 58 below the top of the main-inventory rows
            // at 51.
            this.addSlot(new Object[]{new SlotBinding(playerInventory, column, 8 + column * 18, 58 + top)});
            if (flags != null) {
                break;
            }
        }

    }

    @Override
    public boolean isAllowedToOpen(Object[] args) {
        return this.inventory.canBeUsedBy(args);
    }

    @Override
    public ItemStack transferStackInSlot(Object[] args) {
        int index = (Integer) args[1];
        ItemStack result = null;
        int[] flags = getFlags();
        SlotBinding slot = this.inventorySlots.get(index);
        if (slot != null && slot.isPresent(new Object[0])) {
            ItemStack stack = slot.lookup(new Object[0]);
            result = stack.copy();
            // Indices below the inventory size are container slots. With size 5, slot 3 goes to
            // player slots 5 to 40 with the flag true, while slot 12 goes back into slots 0 to 4.
            if (index < this.inventory.getSize(new Object[0])) {
                if (!this.mergeItemStack(new Object[]{stack, this.inventory.getSize(new Object[0]), this.inventorySlots.size(), true})) {
                    return null;
                }
            } else if (!this.mergeItemStack(new Object[]{stack, 0, this.inventory.getSize(new Object[0]), false})) {
                return null;
            }

            // An emptied slot is cleared and the copy returned without a flush; a partly moved
            // stack is flushed first.
            if (stack.count == 0) {
                slot.reinsert(new Object[]{null});
                if (flags == null) {
                    return result;
                }
            }

            slot.flush(new Object[0]);
        }

        return result;
    }

    @Override
    public void close(Object[] args) {
        // The superclass close runs before the inventory's own onClose.
        super.close(args);
        this.inventory.onClose(args);
    }
}
