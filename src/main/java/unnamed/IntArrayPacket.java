/*
 * Packet carrying an int array, written as a VarInt length followed by VarInt elements and read
 * back in the same order. dispatch passes the packet to Callbacks.onIntArray, and reset reaches
 * dispatch through its argument.
 */
package unnamed;

import java.io.IOException;

public class IntArrayPacket implements Streamable<Callbacks> {

    /**
     * Null until readFrom runs or the varargs constructor sets it; writeTo needs it to be
     * non-null.
     */
    private int[] values;

    public IntArrayPacket() {
    }

    public IntArrayPacket(int... ints) {
        // With an array argument, varargs keeps the caller's array itself, so later changes to it
        // show up in the packet.
        values = ints;
    }

    @Override
    public void readFrom(Object[] args1) throws IOException {
        PacketBuffer out = (PacketBuffer) args1[0];

        String key = Packet.getStaticText();


        int length = out.readVarInt(new Object[0]);

        // Each VarInt takes at least one byte, so a length above the remaining bytes cannot be
        // valid. Rejecting it, along with negative lengths, keeps a bad header from allocating an
        // oversized array.
        if (length < 0 || length > out.readableBytes()) {
            throw new IOException("Invalid int array length: " + length);
        }

        values = new int[length];

        int i = 0;
        while (i < values.length) {
            values[i] = out.readVarInt(new Object[0]);
            i++;
            if (key == null) break;
        }
    }

    @Override
    public void writeTo(Object[] args) throws IOException {

        PacketBuffer buffer = (PacketBuffer) args[0];

        int length = values.length;
        // The length goes first because readFrom needs it to size the array before reading
        // elements.
        buffer.writeVarInt(new Object[] { length });

        String key = Packet.getStaticText();

        int i = 0;
        while (i < values.length) {
            buffer.writeVarInt(new Object[] { values[i] });
            i++;
            if (key == null) break;
        }
    }

    public void dispatch(Object[] args) {

        Callbacks callback = (Callbacks) args[0];
        callback.onIntArray(new Object[] { this });
    }

    public int[] getValues(Object[] args) {
        // Returns the internal array itself, not a copy.
        return values;
    }

    @Override
    public void reset(Object[] args0) {

        // The argument is cast to Handle and then to Callbacks, so it must implement both types.
        Callbacks handle = (Callbacks) (Handle) args0[0];
        dispatch(new Object[] { handle });
    }
}
