/*
 * A packet carrying a window id, a slot and an active flag. readFrom and writeTo must keep the
 * same field order. reset and handle both pass the packet to a Callbacks listener's
 * handleItemState.
 */
package unnamed;

import java.io.IOException;

public class ItemStatePacket implements Streamable<Callbacks> {

    private int windowId;
    private short slot;
    private boolean active;

    public ItemStatePacket() {}

    public ItemStatePacket(int windowId, short slot, boolean active) {
        this.windowId = windowId;
        this.slot = slot;
        this.active = active;
    }

    public void handle(Object[] args) {
        ((Callbacks)args[0]).handleItemState(new Object[]{this});
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        // The window id travels as one byte and is read back unsigned, so only ids 0..255
        // round-trip. For example, 300 is read back as 44.
        this.windowId = buffer.readUnsignedByte();
        this.slot = buffer.readShort();
        this.active = buffer.readBoolean();
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.slot);
        buffer.writeBoolean(this.active);
    }

    public int getWindowId(Object[] args) {
        return this.windowId;
    }

    public short getSlot(Object[] args) {
        return this.slot;
    }

    public boolean isActive(Object[] args) {
        return this.active;
    }

    @Override
    public void reset(Object[] args) {
        // The context is cast to Callbacks, so reset needs a context that is also a Callbacks
        // listener, or it throws ClassCastException.
        Callbacks listener = (Callbacks) ((Context2) args[0]);
        this.handle(new Object[] {listener});
    }
}
