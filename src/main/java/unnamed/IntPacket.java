/*
 * Packet carrying one int, written to and read from the buffer as a single int. It is dispatched
 * to a NoiseSampler handler through that handler's reset method.
 */
package unnamed;

import java.io.IOException;

public class IntPacket implements Streamable<NoiseSampler> {
    private int value;

    public IntPacket() {
    }

    public IntPacket(int value) {
        this.value = value;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        this.value = buf.readInt(new Object[]{});
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeInt(new Object[]{this.value});
    }

    public void accept(Object[] args) {
        NoiseSampler handler = (NoiseSampler) args[0];
        handler.reset(new Object[]{this});
    }

    public int getValue(Object[] args) {
        return this.value;
    }

    @Override
    public void reset(Object[] args) {
        Context2 context2 = (Context2) args[0];
        // The context must be a NoiseSampler, or the cast throws ClassCastException; handling then
        // goes through accept.
        this.accept(new Object[]{(NoiseSampler) context2});
    }
}
