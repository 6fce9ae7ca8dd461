/*
 * Holds item stacks in a fixed array of width times height slots, read by flat index or by column
 * and row, with every operation taking its arguments packed in an Object array. Changes made
 * through take and put are reported to the owning container through its onClose callback, while
 * remove and clearAll change slots without telling it. The view component is built from a label
 * fixed once by the static initializer.
 */
package unnamed;

public class Grid implements Inventory {

    /**
     * Row-major storage: column x and row y live at index x + y * width, and the length never
     * changes after construction.
     */
    private final ItemStack[] slots;
    private final int width;
    private final int height;
    private final Container3 owner;
    /**
     * Set once by the static block below and returned unchanged by getLabel and getName.
     */
    private static final String label;
    static {
        // each character is XORed with 97 and a key that cycles every 7 positions
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) { // stops where the data ends
            int key;
            switch (index % 7) {
                case 0: key = 0x6f; break;
                case 1: key = 0x03; break;
                case 2: key = 0x2b; break;
                case 3: key = 0x25; break;
                case 4: key = 0x5b; break;
                case 5: key = 0x4b; break;
                default: key = 0x33; break;
            }
            // 97 ^ key folds both masks into one value, so each character is XORed once per
            // position.
            chars[index] = (char) (chars[index] ^ (97 ^ key));
            index++;
        }
        // Interning makes every Grid share the canonical String instance for this text.
        label = new String(chars).intern();
    }

    public Grid(Container3 owner, int width, int height) {
        // Width and height are not checked, so a negative product throws
        // NegativeArraySizeException here.
        this.slots = new ItemStack[width * height];
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    public int size(Object[] params) {
        return this.slots.length;
    }

    public ItemStack get(Object[] params) {
        int index = (Integer) params[0];
        // Indices at or past the end give null, but a negative index still reaches the array and
        // throws ArrayIndexOutOfBoundsException.
        return index >= this.size(new Object[0]) ? null : this.slots[index];
    }

    public ItemStack getAt(Object[] params) {
        int x = (Integer) params[0];
        int y = (Integer) params[1];
        // Converts column and row to the flat index; with width 9, x = 2 and y = 1 map to slot 11.
        return x >= 0 && x < this.width && y >= 0 && y <= this.height ? this.get(new Object[]{x + y * this.width}) : null;
    }

    public String getLabel(Object[] params) {
        return label;
    }

    public boolean isReadOnly(Object[] params) {
        return false;
    }

    public Component createView(Object[] params) {
        // isReadOnly returns false here, so this builds a Message; the ColorComponent branch is
        // reached only if a subclass overrides isReadOnly.
        return this.isReadOnly(new Object[0]) ? new ColorComponent(this.getLabel(new Object[0])) : new Message(this.getLabel(new Object[0]));
    }

    public ItemStack remove(Object[] params) {
        int index = (Integer) params[0];
        // Empties the slot and returns its stack without notifying the owner, unlike take and put.
        if (this.slots[index] != null) {
            ItemStack removed = this.slots[index];
            this.slots[index] = null;
            return removed;
        }
        return null;
    }

    public ItemStack take(Object[] params) {
        int index = (Integer) params[0];
        int amount = (Integer) params[1];
        if (this.slots[index] != null) {
            ItemStack taken;
            // A request for at least the whole stack hands over the stored instance itself; with
            // count 5 and amount 8 the slot is emptied and that stack returned.
            if (this.slots[index].count <= amount) {
                taken = this.slots[index];
                this.slots[index] = null;
                this.owner.onClose(new Object[]{this});
                return taken;
            } else {
                // Otherwise split(amount) produces the taken part, and the slot is cleared only if
                // the stored stack is left at count 0.
                taken = this.slots[index].split(amount);
                if (this.slots[index].count == 0) {
                    this.slots[index] = null;
                }
                // Both branches notify the owner; an empty slot returns null with no notification.
                this.owner.onClose(new Object[]{this});
                return taken;
            }
        }
        return null;
    }

    public void put(Object[] params) {
        int index = (Integer) params[0];
        ItemStack stack = (ItemStack) params[1];
        // Stores the reference as given and replaces any previous stack; a null stack empties the
        // slot, and the owner is notified either way.
        this.slots[index] = stack;
        this.owner.onClose(new Object[]{this});
    }

    public int getMaxStackSize(Object[] params) {
        // A fixed cap reported to callers; put does not check stacks against it.
        return 64;
    }

    public void onChanged(Object[] params) {

    }

    public boolean canPlace(Object[] params) {
        Player2 player = (Player2) params[0];
        return true;
    }

    public void onNotify(Object[] params) {
        Player2 player = (Player2) params[0];
    }

    public void onAlert(Object[] params) {
        Player2 player = (Player2) params[0];
    }

    public boolean canInsert(Object[] params) {
        ((Integer) params[0]).intValue();
        ItemStack stack = (ItemStack) params[1];
        return true;
    }

    public int getPriority(Object[] params) {
        ((Integer) params[0]).intValue();
        return 0;
    }

    public void onTick(Object[] params) {
        ((Integer) params[0]).intValue();
        ((Integer) params[1]).intValue();
    }

    public int getCount(Object[] params) {
        return 0;
    }

    public void clearAll(Object[] params) {
        int[] flags = Container3.getFlags();

        int index = 0;
        while (index < this.slots.length) {
            // Slots are nulled from index 0 upward without notifying the owner.
            this.slots[index] = null;
            index++;
            if (flags != null) {
                break;
            }
        }

    }

    public int getHeight(Object[] params) {
        return this.height;
    }

    public int getWidth(Object[] params) {
        return this.width;
    }

    // the same slots under the names the slots and containers read
    public String getName(Object[] params) {
        return this.getLabel(params);
    }

    public int getSize(Object[] params) {
        return this.size(params);
    }

    public ItemStack getStack(Object[] params) {
        return this.get(params);
    }

    public void setStack(Object[] params) {
        // Delegating to put means the owner is notified here as well.
        this.put(params);
    }

    public ItemStack decreaseStack(Object[] params) {
        // Delegating to take keeps the same split and notification rules.
        return this.take(params);
    }
}
