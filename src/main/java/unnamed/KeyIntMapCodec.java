/*
 * Serializes a map from SoundEvent to int as a var-int count followed by, for each entry, the
 * event's name string and a var-int value. Reading takes the same layout back into a fresh
 * HashMap. Both accept and reset hand this object to a Callbacks handler through handleEntries.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Map;

public class KeyIntMapCodec implements Streamable<Callbacks> {

    private Map<SoundEvent, Integer> entries;

    public KeyIntMapCodec() {
    }

    public KeyIntMapCodec(final Map<SoundEvent, Integer> entries) {
        this.entries = entries;
    }

    public void accept(final Object[] args) {
        final Callbacks handler = (Callbacks) args[0];
        handler.handleEntries(new Object[]{this});
    }

    @Override
    public void readFrom(final Object[] args) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        final int size = buffer.readVarInt(new Object[0]);
        // A new map replaces any earlier entries, so reading into a reused instance discards them.
        this.entries = Maps.newHashMap();
        final String text = Packet.getStaticText();
        for (int i = 0; i < size; i++) {
            final String s = buffer.readString(new Object[]{32767});
            final SoundEvent entry = SoundEvents.getByName(new Object[]{s});
            final int value = buffer.readVarInt(new Object[0]);
            try {
                if (false) {
                    throw (IOException) null;
                }
                // When getByName yields null, the value has already been consumed, so the stream
                // stays aligned but the map can end up with fewer entries than the count read.
                if (entry != null)
                    this.entries.put(entry, value);
            } catch (IOException e) {
                throw unwrap(e);
            }
            if (text == null)
                break;
        }
    }

    @Override
    public void writeTo(final Object[] args) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        // The entries map must already be set, either through the map constructor or by an earlier
        // readFrom.
        buffer.writeVarInt(new Object[]{this.entries.size()});
        final String text = Packet.getStaticText();
        for (final Map.Entry<SoundEvent, Integer> entry : this.entries.entrySet()) {
            final String s = entry.getKey().name;
            buffer.writeString(new Object[]{s});
            final int value = entry.getValue();
            buffer.writeVarInt(new Object[]{value});
            if (text == null)
                break;
        }
    }

    public Map getEntries(final Object[] args) {
        return this.entries;
    }

    @Override
    public void reset(final Object[] args) {
        // The argument is cast to Context2 and then to Callbacks, so it must be both types.
        final Callbacks handler = (Callbacks) (Context2) args[0];
        this.accept(new Object[]{handler});
    }

    private static IOException unwrap(IOException e) {
        return e;
    }
}
