/*
 * Carries a window id, title, block position and window type between peers. The constructor takes
 * all four from a MapTracker, writeTo sends them, and readFrom reads them back. The wire order is
 * var-int id, string title, block position, then one unsigned byte for the type, and readFrom must
 * keep that order to stay in step with writeTo.
 */
package unnamed;

import java.io.IOException;

/**
 * Packet carrying a window id, a position, a window type and a title.
 */
public class WindowOpenPacket implements Streamable<Callbacks> {

    private int windowId;
    private BlockPos inventory;
    /**
     * Despite its name, the type is a Direction and is encoded by its id.
     */
    private Direction windowType;
    private String title;

    public WindowOpenPacket() {}

    public WindowOpenPacket(MapTracker mt) {
        windowId = mt.getWindowId(new Object[0]);
        inventory = mt.getPos(new Object[0]);
        windowType = mt.getFacing(new Object[0]);
        title = mt.getTitle(new Object[0]);
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer packetbuffer = (PacketBuffer) args[0];
        this.windowId = packetbuffer.readVarInt(new Object[0]);
        int field_180001_A = MapTracker.MAX_TITLE_LENGTH;
        // The read is capped at MapTracker.MAX_TITLE_LENGTH, while writeTo applies no cap of its
        // own.
        this.title = packetbuffer.readString(new Object[]{field_180001_A});
        this.inventory = packetbuffer.readBlockPos(new Object[0]);

        // readUnsignedByte yields 0–255, so a type id written as 200 reads back as 200 rather than
        // -56.
        short lType = packetbuffer.readUnsignedByte();
        Direction lDirection = Direction.fromId(new Object[]{(int) lType});
        this.windowType = lDirection;
    }

    @Override
    public void writeTo(Object[] args) throws IOException {

        PacketBuffer buf = (PacketBuffer) args[0];

        int aWindowId = windowId;
        buf.writeVarInt(new Object[]{aWindowId});
        String aTitle = title;
        buf.writeString(new Object[]{aTitle});
        BlockPos aInventory = inventory;
        buf.writeBlockPos(new Object[]{aInventory});
        // A null windowType throws here, after the id, title and position are already in the
        // buffer.
        buf.writeByte(windowType.getId(new Object[0]));
    }

    public void handle(Object[] args) {
        ((Callbacks)args[0]).handleWindowOpen(new Object[]{this});
    }

    public int getWindowId(Object[] args) {
        return windowId;
    }

    public BlockPos getInventory(Object[] args) {
        return inventory;
    }

    public Direction getWindowType(Object[] args) {
        return windowType;
    }

    public String getTitle(Object[] args) {
        return title;
    }

    @Override
    public void reset(Object[] args) {
        Callbacks callbacks = (Callbacks) ((Object[])args)[0];
        // reset dispatches to the callbacks exactly as handle does.
        handle(new Object[] { callbacks });
    }
}
