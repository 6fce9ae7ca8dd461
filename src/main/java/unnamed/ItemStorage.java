/*
 * Provides a named inventory whose numeric fields live in a map, so any integer key can be read or
 * written without a fixed slot range. It never asks to send packets, returns an empty packet
 * string and has no menu.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A storage for items.
 */
public class ItemStorage extends Inventory3 implements Element2 {
    /** The custom name associated with this inventory */
    private String name;

    private Map<Integer, Integer> fieldValues = Maps.newHashMap();

    public ItemStorage(String name, Component component, int maxSize) {
        super(component, maxSize);
        String flag = StringFlags.getFlag();
        // The name is stored before the flag check, so it is set whether or not the constructor
        // returns early.
        this.name = name;
        if (flag == null) {
            return;
        }
        Entity2.setFlag(!Entity2.getFlag());
    }

    @Override
    public int getField(Object[] args) {
        int key = (int) args[0];

        // Keys that were never set read as 0; for example, getField(7) on a fresh storage returns
        // 0.
        return this.fieldValues.containsKey(Integer.valueOf(key)) ? ((Integer) this.fieldValues.get(Integer.valueOf(key))).intValue() : 0;
    }

    @Override
    public void setField(Object[] args) {
        int key = (int) args[0];
        int value = (int) args[1];

        this.fieldValues.put(Integer.valueOf(key), Integer.valueOf(value));
    }

    /**
     * Returns the number of stored fields.
     */
    @Override
    public int getFieldCount(Object[] args) {
        // Counts the distinct keys that were set, not the highest key, so setting keys 0 and 5
        // gives 2.
        return this.fieldValues.size();
    }

    @Override
    public boolean canSend(Object... args) {
        return false;
    }

    public void handlePacket(Object[] args) {
        Packet packet = (Packet) args[0];
    }

    @Override
    public String getPacket(Object... args) {
        return "";
    }

    /**
     * Returns the custom name of this inventory.
     */
    @Override
    public String getName(Object[] args) {
        return this.name;
    }

    public Container3 createMenu(Object[] args) {
        PlayerInventory playerInventory = (PlayerInventory) args[0];
        Player2 player = (Player2) args[1];

        // Always throws, so no menu can be opened through this inventory.
        throw new UnsupportedOperationException();
    }
}
