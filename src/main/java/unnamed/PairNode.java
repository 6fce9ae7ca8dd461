/*
 * Joins two LootChest inventories into one. Slots from 0 up to the first chest's size go to the
 * first chest; higher slots go to the second, shifted down by that size. If one chest passed in is
 * null, the other is used for both halves. Opening, closing, use checks, marking dirty, clearing
 * and locking go to both halves, while the stack limit and the packet come from the first. The
 * constructor copies a sendable chest's packet into the other chest's lock.
 */
package unnamed;

public class PairNode implements Element2, Inventory {

    private String label;
    private LootChest first;
    private LootChest second;

    public PairNode(String label, LootChest first, LootChest second) {
        // Only whether markers is null matters here.
        int[] markers = Container3.getMarkers();
        this.label = label;
        // At least one chest must be non-null, since the canSend call below needs an object.
        if(first == null)
            first = second;
        if(second == null)
            second = first;
        this.first = first;
        this.second = second;
        // The first chest wins: when it can send, the second is locked with its packet, and a null
        // markers ends the constructor before the reverse copy.
        if(first.canSend(new Object[0])) {
            second.setLock(new Object[]{first.getPacket(new Object[0])});
            if(markers == null)
                return;
        }
        if(second.canSend(new Object[0]))
            first.setLock(new Object[]{second.getPacket(new Object[0])});
    }

    @Override
    public int getSize(Object[] os) {
        // For example, two 27-slot chests give 54 slots.
        return first.getSize(new Object[0]) + second.getSize(new Object[0]);
    }

    public boolean contains(Object[] os) {
        Inventory player2 = (Inventory) os[0];
        return first == player2 || second == player2;
    }

    @Override
    public String getName(Object[] os) {
        return label;
    }

    @Override
    public ItemStack getStack(Object[] os) {
        int index = (Integer) os[0];
        // With a first chest of size 27, index 30 reads slot 3 of the second and index 26 reads
        // slot 26 of the first.
        return index >= first.getSize(new Object[0]) ? second.getStack(new Object[]{index - first.getSize(new Object[0])}) : first.getStack(new Object[]{index});
    }

    @Override
    public ItemStack decreaseStack(Object[] os) {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        // The second argument is passed on unchanged; only the slot index is shifted.
        return x >= first.getSize(new Object[0]) ? second.decreaseStack(new Object[]{x - first.getSize(new Object[0]), y}) : first.decreaseStack(new Object[]{x, y});
    }

    public ItemStack getSlot(Object[] os) {
        int index = (Integer) os[0];
        return index >= first.getSize(new Object[0]) ? second.getSlot(new Object[]{index - first.getSize(new Object[0])}) : first.getSlot(new Object[]{index});
    }

    @Override
    public void setStack(Object[] os) {
        int index = (Integer) os[0];
        ItemStack slot = (ItemStack) os[1];
        int[] markers = Container3.getMarkers();
        // Indices past the first chest go to the second, shifted down by the first chest's size,
        // as in getStack.
        if(index >= first.getSize(new Object[0])) {
            second.setStack(new Object[]{index - first.getSize(new Object[0]), slot});
            if(markers != null)
                return;
        }
        first.setStack(new Object[]{index, slot});
    }

    @Override
    public int getStackLimit(Object[] os) {
        // Only the first chest's limit counts.
        return first.getStackLimit(new Object[0]);
    }

    @Override
    public void markDirty(Object[] os) {
        first.markDirty(new Object[0]);
        second.markDirty(new Object[0]);
    }

    @Override
    public boolean canBeUsedBy(Object[] os) {
        Player2 player = (Player2) os[0];
        // The pair is usable only when both halves allow the player.
        return first.canBeUsedBy(new Object[]{player}) && second.canBeUsedBy(new Object[]{player});
    }

    @Override
    public void onOpen(Object[] os) {
        Player2 player = (Player2) os[0];
        first.onOpen(new Object[]{player});
        second.onOpen(new Object[]{player});
    }

    @Override
    public void onClose(Object[] os) {
        Player2 player = (Player2) os[0];
        first.onClose(new Object[]{player});
        second.onClose(new Object[]{player});
    }

    public boolean handleClick(Object[] os) {
        ((Integer) os[0]).intValue();
        ItemStack stack = (ItemStack) os[1];
        return true;
    }

    @Override
    public int getField(Object[] os) {
        ((Integer) os[0]).intValue();
        return 0;
    }

    @Override
    public void setField(Object[] os) {
        ((Integer) os[0]).intValue();
        ((Integer) os[1]).intValue();
    }

    @Override
    public int getFieldCount(Object[] os) {
        return 0;
    }

    @Override
    public boolean canSend(Object... os) {
        // The pair can send if either half can.
        return first.canSend(new Object[0]) || second.canSend(new Object[0]);
    }

    public void setLock(Object[] os) {
        String element = (String) os[0];
        first.setLock(new Object[]{element});
        second.setLock(new Object[]{element});
    }

    @Override
    public String getPacket(Object... os) {
        // This is always the first chest's packet, even when only the second can send.
        return first.getPacket(new Object[0]);
    }

    public Container3 createContext(Object[] os) {
        PlayerInventory inventory = (PlayerInventory) os[0];
        Player2 player = (Player2) os[1];
        // Each call makes a new container with this pair as its inventory.
        return new InventoryContainer(inventory, this, player);
    }

    @Override
    public void clear(Object[] os) {
        first.clear(new Object[0]);
        second.clear(new Object[0]);
    }
}
