/*
 * Wraps one GridPos value that can be read from or written to a PacketBuffer and handed to a
 * Callbacks visitor. The no-argument constructor leaves the value null until readFrom fills it.
 */
package unnamed;

import java.io.IOException;

public class ObjectSetting implements Streamable<Callbacks> {

    private GridPos value;

    public ObjectSetting() {}

    public ObjectSetting(GridPos value) {
        this.value = value;
    }

    public void acceptVisitor(Object[] args) {
        ((Callbacks) args[0]).visitObjectSetting(new Object[]{ this });
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        this.value = buffer.readGridPos(new Object[0]);
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeGridPos(new Object[]{ value });
    }

    @Override
    public void reset(Object[] args) {
        Callbacks mapper = (Callbacks) args[0];
        // Resetting does no work here itself; it only hands this setting to the mapper's
        // visitObjectSetting.
        acceptVisitor(new Object[]{ mapper });
    }

    public GridPos getValue(Object[] args) {
        return value;
    }
}
