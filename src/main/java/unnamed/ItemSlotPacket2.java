/*
 * Network message carrying a component and a slot-type byte. readFrom and writeTo handle the
 * component first and the byte second, so both sides must keep that order. dispatch and reset hand
 * the message to a Callbacks handler's handleItemSlot.
 */
package unnamed;

import java.io.IOException;

public class ItemSlotPacket2 implements Streamable<Callbacks> {
    private Component item;
    private byte slotType;

    /**
     * Leaves the fields for readFrom to fill in.
     */
    public ItemSlotPacket2() {
    }

    public ItemSlotPacket2(Component item) {
        // The slot type defaults to 1.
        this(item, (byte) 1);
    }

    public ItemSlotPacket2(Component item, byte slotType) {
        this.item = item;
        this.slotType = slotType;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];

        this.item = buffer.readComponent(new Object[0]);
        this.slotType = buffer.readByte();
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        Component item = this.item;
        PacketBuffer packetBuffer = buffer;
        packetBuffer.writeComponent(new Object[]{item});
        buffer.writeByte(this.slotType);
    }

    public void dispatch(Object[] args) {
        Callbacks handler = (Callbacks) args[0];
        handler.handleItemSlot(new Object[]{
                this
        });
    }

    public Component getItem(Object[] args) {
        return this.item;
    }

    public boolean isValidType(Object[] args) {
        // Only 1 and 2 count as valid.
        return (this.slotType == 1 || this.slotType == 2);
    }

    public byte getType(Object[] args) {
        return this.slotType;
    }

    @Override
    public void reset(Object[] args) {
        Context2 context = (Context2) args[0];
        // The context must also implement Callbacks, or the cast throws ClassCastException.
        Callbacks handler = (Callbacks) context;
        dispatch(new Object[]{handler});
    }
}
