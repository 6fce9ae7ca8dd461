/*
 * Carries one int as a varint. readFrom and writeTo move it through a PacketBuffer, dispatch hands
 * the packet to the handler's handleIntPacket, and getValue returns the stored number.
 */
package unnamed;

import java.io.IOException;

public class IntPacket2 implements Streamable<PacketHandler> {

    private int value;

    @Override
    public void readFrom(Object... args) throws IOException {
        value = ((PacketBuffer) args[0]).readVarInt();
    }

    @Override
    public void writeTo(Object... args) throws IOException {
        ((PacketBuffer) args[0]).writeVarInt(value);
    }

    public void dispatch(Object... args) {
        ((PacketHandler) args[0]).handleIntPacket(this);
    }

    public int getValue(Object... args) {
        return value;
    }

    @Override
    public void reset(Object... args) {
        this.dispatch((PacketHandler) args[0]);
    }
}
