/*
 * Carries a string array that is serialized as a VarInt count followed by each string, and hands
 * it to a Callbacks visitor on reset. readFrom rebuilds the array from a buffer and writeTo emits
 * it; the FlowGuard token decides whether either loop goes past the first element.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StringArraySetting implements Streamable<Callbacks> {

    private String[] values;

    public StringArraySetting() {}

    public StringArraySetting(String[] values) {
        this.values = values;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        String guard = FlowGuard.token();
        int count = buffer.readVarInt(new Object[0]);
        // A negative count from the stream is rejected with an IOException before any string is
        // read.
        if (count < 0) {
            throw new IOException("Invalid array length: " + count);
        }
        List<String> read = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each read passes 32767 to readString; a count of 0 leaves values as an empty array,
            // not null.
            read.add(buffer.readString(new Object[]{ 32767 }));
            // Stops after the first entry when no guard token is present
            if (guard == null) break;
        }
        // values is replaced only after every read succeeds, so an exception mid-read leaves the
        // previous array in place.
        values = read.toArray(new String[0]);
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        // The VarInt prefix is values.length, so values must be set before writing.
        buffer.writeVarInt(new Object[]{ values.length });
        String guard = FlowGuard.token();
        for (String value : values) {
            buffer.writeString(new Object[]{ value });
            // Stops after the first entry when no guard token is present
            if (guard == null) break;
        }
    }

    public void acceptVisitor(Object[] args) {
        ((Callbacks) args[0]).visitStringArraySetting(new Object[]{ this });
    }

    @Override
    public void reset(Object[] args) {
        Callbacks mapper = (Callbacks) args[0];
        // reset only hands this object to visitStringArraySetting.
        acceptVisitor(new Object[]{ mapper });
    }

    public String[] getValues(Object[] args) {
        return values;
    }
}
