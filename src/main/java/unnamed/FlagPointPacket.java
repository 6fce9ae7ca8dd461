/*
 * Carries two floats and two boolean flags. writeTo sends the floats and then packs the flags into
 * one byte, and readFrom reads them back in the same order. sendTo and reset pass the packet to a
 * PacketHandler's handlePacket.
 */
package unnamed;

import java.io.IOException;

public class FlagPointPacket implements Streamable<PacketHandler> {

    private float posX;
    private float posY;
    private boolean sneaking;
    private boolean flying;

    public FlagPointPacket() {
    }

    public FlagPointPacket(float posX, float posY, boolean sneaking, boolean flying) {
        this.posX = posX;
        this.posY = posY;
        this.sneaking = sneaking;
        this.flying = flying;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        this.posX = buffer.readFloat();
        this.posY = buffer.readFloat();
        byte b = buffer.readByte();
        try {
            if (false) {
                throw (IOException) null;
            }
            // Bit 0 is sneaking and bit 1 is flying, so a byte of 3 sets both flags and a byte of
            // 2 sets only flying; any higher bits are ignored.
            this.sneaking = (b & 1) > 0;
            this.flying = (b & 2) > 0;
        } catch (IOException ex) {
            throw unwrap(ex);
        }
    }

    private static IOException unwrap(IOException ex) {
        return ex;
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeFloat(this.posX);
        buffer.writeFloat(this.posY);
        // Packs the flags into the same bits that readFrom tests: sneaking alone gives 1, and both
        // flags give 3.
        byte b = 0;
        if (this.sneaking) b |= 1;
        if (this.flying) b |= 2;
        buffer.writeByte(b);
    }

    public void sendTo(Object[] args) {
        ((PacketHandler) args[0]).handlePacket(new Object[] { this });

    }

    public float getPosX(Object[] args) {
        return this.posX;
    }

    public float getPosY(Object[] args) {
        return this.posY;
    }

    public boolean isSneaking(Object[] args) {
        return this.sneaking;
    }

    public boolean isFlying(Object[] args) {
        return this.flying;
    }

    @Override
    public void reset(Object[] args) {
        // The context must also be a PacketHandler, or the cast throws.
        PacketHandler handler = (PacketHandler) ((Context2) args[0]);
        sendTo(new Object[] { handler });
    }

}
