/*
 * Holds one particle effect setting and converts it to and from a PacketBuffer in a fixed order:
 * the type id, the enabled flag, seven floats, the count, then one var-int per argument of the
 * type. readFrom and writeTo must keep that same order, or every later field is read from the
 * wrong bytes. reset passes this object to a Callbacks handler through dispatch.
 */
package unnamed;

import java.io.IOException;

public class StreamedState implements Streamable<Callbacks> {
    private ParticleType type;
    private float speed;
    private float range;
    private float distance;
    private float pitch;
    private float yaw;
    private float scale;
    private float alpha;
    private int count;
    private boolean enabled;

    /**
     * writeTo reads as many entries as the type's argument count. Example: a count of 2 with a
     * one-entry array throws ArrayIndexOutOfBoundsException at i = 1.
     */
    private int[] indices;

    /**
     * Leaves every field at its default, for readFrom to fill.
     */
    public StreamedState() {

    }

    /**
     * The indices array is stored as given, not copied.
     */
    public StreamedState(ParticleType type, boolean enabled, float speed, float range, float distance, float pitch, float yaw, float scale, float alpha, int count, int... indices) {
        this.type = type;
        this.enabled = enabled;
        this.speed = speed;
        this.range = range;
        this.distance = distance;
        this.pitch = pitch;
        this.yaw = yaw;
        this.scale = scale;
        this.alpha = alpha;
        this.count = count;
        this.indices = indices;
    }

    @Override
    public void readFrom(final Object[] e) throws IOException {
        final PacketBuffer buf = (PacketBuffer)e[0];
        final String t = FlowFlag.get();
        // A null result from byId is replaced by BARRIER below, so getArgumentCount later always
        // has a type to ask.
        this.type = ParticleType.byId(new Object[] { buf.readInt() });
        try {
            if (false) {
                throw (IOException) null;
            }
            if (this.type == null) {
                this.type = ParticleType.BARRIER;
            }
        } catch (IOException ex) {
            throw checkIo(ex);
        }
        // Must mirror writeTo's order exactly: boolean, seven floats, then an int.
        this.enabled = buf.readBoolean();
        this.speed = buf.readFloat();
        this.range = buf.readFloat();
        this.distance = buf.readFloat();
        this.pitch = buf.readFloat();
        this.yaw = buf.readFloat();
        this.scale = buf.readFloat();
        this.alpha = buf.readFloat();
        this.count = buf.readInt();
        // The number of indices comes from the type, which may be the BARRIER fallback, and is not
        // read from the stream.
        final int length = this.type.getArgumentCount(new Object[0]);
        this.indices = new int[length];
        for (int i = 0; i < length; ++i) {
            this.indices[i] = buf.readVarInt(new Object[0]);
            if (t == null) {
                break;
            }
        }
    }

    @Override
    public void writeTo(final Object[] e) throws IOException {
        final PacketBuffer buf = (PacketBuffer)e[0];
        final String t = FlowFlag.get();
        // Written as a plain int to match readFrom's readInt.
        buf.writeInt(this.type.getId(new Object[0]));
        buf.writeBoolean(this.enabled);
        buf.writeFloat(this.speed);
        buf.writeFloat(this.range);
        buf.writeFloat(this.distance);
        buf.writeFloat(this.pitch);
        buf.writeFloat(this.yaw);
        buf.writeFloat(this.scale);
        buf.writeFloat(this.alpha);
        buf.writeInt(this.count);
        // Entries beyond the type's argument count are not written.
        final int length = this.type.getArgumentCount(new Object[0]);
        for (int i = 0; i < length; ++i) {
            buf.writeVarInt(new Object[] { this.indices[i] });
            if (t == null) {
                break;
            }
        }
    }

    @Override
    public void reset(final Object[] array) {
        // The first argument must be a Callbacks instance, or dispatch throws ClassCastException.
        this.dispatch(new Object[] { array[0] });
    }

    public ParticleType getType(final Object[] array) {
        return this.type;
    }

    public boolean isEnabled(final Object[] array) {
        return this.enabled;
    }

    /**
     * The float fields are widened to double here; the same holds for getRange and getDistance.
     */
    public double getSpeed(final Object[] array) {
        return this.speed;
    }

    public double getRange(final Object[] array) {
        return this.range;
    }

    public double getDistance(final Object[] array) {
        return this.distance;
    }

    public float getPitch(final Object[] array) {
        return this.pitch;
    }

    public float getYaw(final Object[] array) {
        return this.yaw;
    }

    public float getScale(final Object[] array) {
        return this.scale;
    }

    public float getAlpha(final Object[] array) {
        return this.alpha;
    }

    public int getCount(final Object[] array) {
        return this.count;
    }

    /**
     * Returns the stored array itself, so a caller's changes show up in the next writeTo.
     */
    public int[] getIndices(final Object[] array) {
        return this.indices;
    }

    public void dispatch(final Object[] e) {
        final Callbacks callbacks = (Callbacks)e[0];
        // Hands this whole object to the handler.
        callbacks.handleStreamedState(new Object[] { this });
    }

    private static IOException checkIo(final IOException e) {
        return e;
    }
}
