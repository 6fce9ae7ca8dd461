/*
 * Holds two longs that are written to and read from a PacketBuffer in a fixed order and dispatched
 * to a Callbacks handler through accept or reset.
 */
package unnamed;

import java.io.IOException;

public class LongPair implements Streamable<Callbacks> {
    private long second;
    private long first;
    private static final long zeroSubstitute = -1L;

    public LongPair() {
    }

    public LongPair(long second, long first, boolean positive) {
        this.second = second;
        this.first = first;
        // When positive is false, first is negated and a result of zero becomes -1. So (5, 3,
        // false) stores -3 and (5, 0, false) stores -1.
        if (!positive) {
            this.first = -this.first;
            if (this.first == 0L) {
                this.first = zeroSubstitute;
            }
        }
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        // Reads second before first, matching writeTo; changing the order on only one side would
        // swap the two values.
        this.second = buffer.readLong();
        this.first = buffer.readLong();
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeLong(this.second);
        buffer.writeLong(this.first);
    }

    public void accept(Object[] args) {
        Callbacks handler = (Callbacks) args[0];
        handler.handleLongPair(new Object[]{this});
    }

    public long getFirst(Object[] args) {
        return this.first;
    }

    public long getSecond(Object[] args) {
        return this.second;
    }

    @Override
    public void reset(Object[] objectArray) {
        Context2 object = (Context2) objectArray[0];
        // The context must also implement Callbacks, or this cast throws ClassCastException.
        Callbacks box = (Callbacks) object;
        this.accept(new Object[]{box});
    }
}
