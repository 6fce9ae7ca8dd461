/*
 * Carries an attach action with an entity id and a vehicle id, which it writes and reads as two
 * ints then one byte, and hands itself to a Callbacks handler.
 */
package unnamed;

import java.io.IOException;

public class EntityAttachPacket implements Streamable<Callbacks>
{
    private int action;

    private int entityId;

    private int vehicleId;

    public EntityAttachPacket()
    {
    }

    public EntityAttachPacket(int action, Entity2 entity, Entity2 vehicle)
    {
        this.action = action;
        this.entityId = entity.getId(new Object[0]);
        // A null vehicle is encoded as -1 in place of an id.
        this.vehicleId = vehicle != null ? vehicle.getId(new Object[0]) : -1;
    }

    @Override
    public void readFrom(Object... args) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) args[0];
        // Fields are read in the same order that writeTo emits them: entity id, vehicle id, then
        // action.
        this.entityId = buffer.readInt();
        this.vehicleId = buffer.readInt();
        this.action = buffer.readUnsignedByte();
    }

    @Override
    public void writeTo(Object... args) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.vehicleId);
        // readFrom reads the action back as an unsigned byte, so only values 0 to 255 survive the
        // round trip.
        buffer.writeByte(this.action);
    }

    public void accept(Object... args)
    {
        ((Callbacks) args[0]).handleAttach(this);
    }

    public int getAction(Object... args)
    {
        return this.action;
    }

    public int getEntityId(Object... args)
    {
        return this.entityId;
    }

    public int getVehicleId(Object... args)
    {
        return this.vehicleId;
    }

    @Override
    public void reset(Object... args)
    {
        Callbacks callbacks = (Callbacks) args[0];
        this.accept(callbacks);
    }
}
