/*
 * Carries one latency value as a variable-length int. writeTo and readFrom move it through a
 * PacketBuffer, and process and reset each pass the packet to a PacketHandler's handleLatency.
 */
package unnamed;

import java.io.IOException;

public class LatencyPacket implements Streamable<PacketHandler> {
    private int latency;

    /**
     * Leaves latency at 0 until readFrom fills it from a buffer.
     */
    public LatencyPacket() {
    }

    public LatencyPacket(int latency) {
        this.latency = latency;
    }

    public void process(Object[] args){
        PacketHandler listener = (PacketHandler)(args[0]);
        listener.handleLatency(new Object[] { this });
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        unnamed.PacketBuffer buff = (unnamed.PacketBuffer)(args[0]);
        this.latency = buff.readVarInt(new Object[0]);
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        unnamed.PacketBuffer buff = (unnamed.PacketBuffer)(args[0]);
        int value = this.latency;
        Object[] writeArgs = new Object[] { value };;
        buff.writeVarInt(writeArgs);
    }

    public int getLatency(Object[] args){
        return this.latency;
    }

    @Override
    public void reset(Object[] args){
        // The context is cast straight to PacketHandler, so it must also implement that type or a
        // ClassCastException is thrown.
        PacketHandler handler = (PacketHandler)((unnamed.Context2)(args[0]));
        Object[] data = new Object[] { handler };
        this.process(data);
    }
}
