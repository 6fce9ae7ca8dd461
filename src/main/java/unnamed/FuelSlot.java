/*
 * Inventory slot that accepts a stack when FuelRegistry counts it as fuel or when it is a bucket,
 * and holds at most one bucket.
 */
package unnamed;

public class FuelSlot extends SlotBinding {
    public FuelSlot(Inventory inv, int index, int left, int top) {
        super(inv, index, left, top);
    }

    @Override
    public boolean isEnabled(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        return FuelRegistry.isFuel(new Object[]{stack}) || isFuelItem(new Object[]{stack});
    }

    @Override
    public int size2(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        // A bucket gets limit 1; any other stack uses the parent's limit.
        return isFuelItem(new Object[]{stack}) ? 1 : super.size2(new Object[]{stack});
    }

    public static boolean isFuelItem(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        // A null stack or a null item gives false instead of throwing.
        return stack != null && stack.getItem(new Object[0]) != null && stack.getItem(new Object[0]) == Items2.BUCKET;
    }
}
