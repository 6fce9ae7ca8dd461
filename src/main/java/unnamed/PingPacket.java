/*
 * A packet with no payload. Reading and writing take the buffer but transfer nothing. reset and
 * dispatch pass the packet to a Listener2's handleUpdate.
 */
package unnamed;

import java.io.IOException;

public class PingPacket implements Streamable<Listener2> {

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
    }

    public void dispatch(Object[] args) {
        ((Listener2)args[0]).handleUpdate(new Object[]{this});
    }

    @Override
    public void reset(Object[] args) {
        // The context must also be a Listener2, or the cast throws.
        Listener2 handler = (Listener2) ((Context2) args[0]);
        this.dispatch(new Object[] { handler });
    }
}
