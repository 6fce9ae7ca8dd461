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
        this.name = name;
        if (flag == null) {
            return;
        }
        Entity2.setFlagged(!Entity2.isFlagged());
    }

    @Override
    public int get(Object[] args) {
        int key = (int) args[0];

        return this.fieldValues.containsKey(Integer.valueOf(key)) ? ((Integer) this.fieldValues.get(Integer.valueOf(key))).intValue() : 0;
    }

    @Override
    public void set(Object[] args) {
        int key = (int) args[0];
        int value = (int) args[1];

        this.fieldValues.put(Integer.valueOf(key), Integer.valueOf(value));
    }

    /**
     * Returns the number of stored fields.
     */
    @Override
    public int size(Object[] args) {
        return this.fieldValues.size();
    }

    @Override
    public boolean isFull(Object[] args) {
        return false;
    }

    @Override
    public void handlePacket(Object[] args) {
        Packet packet = (Packet) args[0];
    }

    @Override
    public Packet createPacket(Object[] args) {
        return Packet.EMPTY;
    }

    /**
     * Returns the custom name of this inventory.
     */
    @Override
    public String getName(Object[] args) {
        return this.name;
    }

    @Override
    public AbstractMenu createMenu(Object[] args) {
        PlayerInventory playerInventory = (PlayerInventory) args[0];
        Player2 player = (Player2) args[1];

        throw new UnsupportedOperationException();
    }
}
