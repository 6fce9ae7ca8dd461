/*
 * Carries one entity's id, two one-byte positions, a count and a flag, filled either from an
 * attribute entry or from a packet buffer, and written back in the same fixed order. The
 * constructor narrows each position to its low eight bits and has its own rule for counts above
 * 32767. readFrom and writeTo must keep the same sequence of int, byte, byte, int, byte so that a
 * written packet reads back intact. handle and reset both pass the packet itself to the handler's
 * callbacks.
 */
package unnamed;

import java.io.IOException;

public class EntityDataPacket implements Streamable<PacketHandler> {
    private int entityId;
    private byte posX;
    private byte posY;
    private int count;
    private byte flag;

    /**
     * Reports full only when the count is exactly 32767; a larger count that came in through
     * readFrom returns false.
     */
    public boolean isFull(Object[] p) {
        return this.count == 32767;
    }

    private static final long fingerprint = 0x6dd204b450a3b224L ^ 0x4d3c99d650a3cddbL;
    public EntityDataPacket() {
    }

    public EntityDataPacket(int entityId, AttributeEntry entry) {
        this.entityId = entityId;
        // Masking with 255 keeps only the low eight bits, so an X of 300 is stored as 44 (300 -
        // 256), and negative values wrap into the byte range.
        this.posX = (byte)(entry.getX(new Object[0]) & 255);
        String staticText = Packet.getStaticText();
        this.posY = (byte)(entry.getY(new Object[0]) & 255);
        int cappedCount;
        // For counts above 32767 the stored value depends on the static text: when it is null the
        // raw count is kept, otherwise the count becomes the int narrowed from fingerprint.
        if (entry.getCount(new Object[0]) > 32767) {
            this.count = ((int) fingerprint);

            if (staticText == null) {
                cappedCount = entry.getCount(new Object[0]);
            } else {
                cappedCount = this.count;
            }
            this.count = cappedCount;
        } else {
            this.count = entry.getCount(new Object[0]);
        }

        // Stored as 1 or 0 so it fits the single byte written by writeTo; isFlagged treats any
        // nonzero byte from readFrom as true.
        this.flag = (byte)(entry.isFlagged(new Object[0]) ? 1 : 0);
    }

    public void handle(Object[] p) {
        PacketHandler handler = (PacketHandler)p[0];
        handler.callbacks(new Object[] {this});
    }

    public int getEntityId(Object[] p) {
        return this.entityId;
    }

    public byte getPosX(Object[] p) {
        return this.posX;
    }

    public byte getPosY(Object[] p) {
        return this.posY;
    }

    public int getCount(Object[] p) {
        return this.count;
    }

    public boolean isFlagged(Object[] p) {
        return this.flag != 0;
    }

    @Override
    public void readFrom(Object[] p) throws IOException {
        // Reads must follow writeTo's order exactly (int id, two position bytes, int count, flag
        // byte); reordering either method shifts every later field.
        PacketBuffer data = (PacketBuffer)p[0];
        this.entityId = data.readInt(new Object[0]);
        this.posX = data.readByte();
        this.posY = data.readByte();
        this.count = data.readInt(new Object[0]);
        this.flag = data.readByte();
    }

    @Override
    public void writeTo(Object[] p) throws IOException {
        PacketBuffer data = (PacketBuffer) p[0];
        data.writeInt(new Object[] {this.entityId});
        data.writeByte(this.posX);
        data.writeByte(this.posY);
        data.writeInt(new Object[] {this.count});
        data.writeByte(this.flag);
    }

    @Override
    public void reset(Object[] p) {
        // The argument must be castable to both Context2 and PacketHandler, or a
        // ClassCastException is thrown; after that it takes the same path as handle.
        PacketHandler handler = (PacketHandler) (Context2)p[0];
        handle(new Object[] {handler});
    }
}
