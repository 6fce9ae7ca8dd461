/*
 * Binds one index of an Inventory, together with screen coordinates, and routes stack reads,
 * replacements and removals to that index. reinsert and every onTick end in flush, which marks the
 * inventory dirty.
 */
package unnamed;

public class SlotBinding {
    private final int index;
    public final Inventory target;
    /**
     * slotNumber is public and not set by the constructor, so it stays 0 until something assigns
     * it.
     */
    public int slotNumber;
    public int xPos;
    public int yPos;

    public SlotBinding(Inventory target, int index, int xPos, int yPos) {
        this.target = target;
        this.index = index;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public void mergeIfEqual(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        ItemStack other = (ItemStack) args[1];
        // Items are compared by reference, so null on either side or different items does nothing.
        // With an item count of 3 and an other count of 5, delta is 2 and apply runs; equal or
        // smaller counts skip it.
        if (item != null && other != null && item.getItem(new Object[0]) == other.getItem(new Object[0])) {
            int delta = other.count - item.count;
            if (delta > 0) {
                apply(new Object[]{item, delta});
            }
        }
    }

    protected void apply(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        int delta = (Integer) args[1];
    }

    protected void onReset(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
    }

    public void onTick(Object[] args) {
        Player2 player = (Player2) args[0];
        ItemStack stack = (ItemStack) args[1];
        flush(new Object[0]);
    }

    public boolean isEnabled(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        return true;
    }

    public ItemStack lookup(Object[] args) {
        Inventory inv = this.target;
        int idx = this.index;
        // Returns whatever the inventory holds at the bound index, which may be null; isPresent
        // tests exactly that.
        return inv.getStack(new Object[]{idx});
    }

    public boolean isPresent(Object[] args) {
        return lookup(new Object[0]) != null;
    }

    public void reinsert(Object[] args) {
        ItemStack value = (ItemStack) args[0];
        Inventory inv = this.target;
        int idx = this.index;
        inv.setStack(new Object[]{idx, value});
        flush(new Object[0]);
    }

    public void flush(Object[] args) {
        target.markDirty(new Object[0]);
    }

    public int total(Object[] args) {
        return target.getStackLimit(new Object[0]);
    }

    public int size2(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        // The item argument is ignored, and the result is always the inventory's stack limit.
        return total(new Object[0]);
    }

    public String describe(Object[] args) {
        return null;
    }

    public ItemStack getSlot(Object[] args) {
        int amount = (Integer) args[0];
        Inventory inv = this.target;
        int idx = this.index;
        // Asks the inventory to decrease the stack at the bound index by amount, and returns the
        // stack it hands back.
        return inv.decreaseStack(new Object[]{idx, amount});
    }

    public boolean matches(Object[] args) {
        Inventory inv = (Inventory) args[0];
        int idx = (Integer) args[1];
        // Inventories are compared by identity, so an equal but distinct inventory does not match.
        return inv == this.target && idx == this.index;
    }

    public boolean accepts(Object[] args) {
        Player2 player = (Player2) args[0];
        return true;
    }

    public boolean isValid(Object[] args) {
        return true;
    }

    public ItemStack getStack(Object[] args) {
        return this.lookup(args);
    }
}
