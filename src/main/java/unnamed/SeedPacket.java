/*
 * Network packet carrying a single long seed, read and written as eight bytes. It is dispatched to
 * a Visitor's visitEnd and keeps a static label.
 */
package unnamed;

import java.io.IOException;

public class SeedPacket implements Streamable<Visitor> {
    private long seed;

    private static String label;

    public SeedPacket() {
    }

    public SeedPacket(long seed) {
        this.seed = seed;
    }

    @Override
    public void readFrom(Object[] params) throws IOException {
        PacketBuffer buf = (PacketBuffer)params[0];
        this.seed = buf.readLong();
    }

    @Override
    public void writeTo(Object[] params) throws IOException {
        PacketBuffer buf = (PacketBuffer)params[0];
        buf.writeLong(this.seed);
    }

    public void dispatch(Object[] params) {
        ((Visitor)params[0]).visitEnd(new Object[]{this});
    }

    @Override
    public void reset(Object[] params) {
        // The NetHandler must also be a Visitor, or this cast throws ClassCastException.
        this.dispatch(new Object[]{(Visitor)((NetHandler)params[0])});
    }

    static {
        // Runs once on class load and gives label a non-null default unless it was already set.
        if (getLabel() == null) {
            setLabel("");
        }

    }


    public static void setLabel(String association) {
        SeedPacket.label = association;
    }

    public static String getLabel() {
        return SeedPacket.label;
    }
}
