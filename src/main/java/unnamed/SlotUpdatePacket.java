/*
 * Carries a slot index, a short value and a flag, written and read in the same order: byte, short,
 * byte.
 */
package unnamed;

import java.io.IOException;

public class SlotUpdatePacket implements Streamable<PacketHandler> {

    private int slot;
    private short count;
    private boolean enabled;

    public SlotUpdatePacket() {
    }

    public SlotUpdatePacket(int slot, short itemId, boolean enabled) {
        this.slot = slot;
        // The itemId argument is stored as the count that getCount returns.
        this.count = itemId;
        this.enabled = enabled;
    }

    public void handle(Object[] args) {
        ((PacketHandler)args[0]).handleSlotUpdate(new Object[]{this});
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        // readByte is signed, so a slot written outside -128..127 comes back changed, and 200
        // reads as -56.
        this.slot = buf.readByte();
        this.count = buf.readShort();
        // Any nonzero byte counts as true, which matches the 1 or 0 written by writeTo.
        this.enabled = buf.readByte() != 0;
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeByte(slot);
        buf.writeShort(count);
        buf.writeByte(enabled ? 1 : 0);
    }

    public int getSlot(Object[] args) {
        return this.slot;
    }

    public short getCount(Object[] args) {
        return this.count;
    }

    @Override
    public void reset(Object[] args) {
        PacketHandler handler = (PacketHandler) args[0];
        // reset only dispatches this packet to the handler, just as handle does.
        handle(new Object[] { handler });
    }

}
