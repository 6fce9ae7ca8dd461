package unnamed;

import java.io.IOException;

public class IntShortPacket implements Streamable<Callbacks> {

    private int blockX;
    private int blockY;
    private ItemStack target;

    public IntShortPacket() {
    }

    public IntShortPacket(final int blockX, final int blockY, final ItemStack stack) {
        this.blockX = blockX;
        this.blockY = blockY;
        target = stack == null ? null : stack.copy(new Object[0]);
    }

    @Override
    public void readFrom(Object[] os) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) os[0];
        blockX = buffer.readVarInt(new Object[0]);
        blockY = buffer.readShort();
        target = buffer.readItemStack(new Object[0]);
    }

    @Override
    public void writeTo(Object[] os) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) os[0];
        buffer.writeVarInt(new Object[]{blockX});
        buffer.writeShort(blockY);
        buffer.writeItemStack(new Object[]{target});
    }

    public void handle(Object[] os) {
        ((Callbacks) os[0]).handlePacket(new Object[]{this});
    }

    public ItemStack getTarget(Object[] os) {
        return target;
    }

    public int getBlockX(Object[] os) {
        return blockX;
    }

    public int getBlockY(Object[] os) {
        return blockY;
    }

    @Override
    public void reset(Object[] os) {
        final Callbacks handler = (Callbacks) os[0];
        handle(new Object[]{handler});
    }
}
