/*
 * Carries an entity id, a player flag and a position scaled to fixed-point integers. It writes
 * them to a PacketBuffer and hands itself to a Callbacks handler on accept or reset.
 */
package unnamed;

import java.io.IOException;

public class EntityPositionPacket implements Streamable<Callbacks>
{
    private int entityId;

    private int x;

    private int y;

    private int z;

    private int playerFlag;

    public EntityPositionPacket()
    {
    }

    public EntityPositionPacket(Entity2 entity)
    {
        this.entityId = entity.getId();
        // Positions are stored as floor(coordinate * 32), so a posX of 10.3 becomes floor(329.6) =
        // 329, and precision is 1/32 of a unit.
        this.x = MathHelper2.floor(entity.posX * 32.0D);
        this.y = MathHelper2.floor(entity.posY * 32.0D);
        this.z = MathHelper2.floor(entity.posZ * 32.0D);

        // playerFlag stays 0 for every other entity type, since nothing else sets it.
        if (entity instanceof PlayerEntity)
        {
            this.playerFlag = 1;
        }
    }

    @Override
    public void readFrom(Object... args) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) args[0];
        // The id is read as a var-int and the flag as one byte, mirroring writeTo; changing one
        // side without the other breaks decoding.
        entityId = buffer.readVarInt();
        playerFlag = buffer.readByte();
        x = buffer.readInt();
        y = buffer.readInt();
        z = buffer.readInt();
    }

    @Override
    public void writeTo(Object... args) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeVarInt(entityId);
        buffer.writeByte(playerFlag);
        buffer.writeInt(x);
        buffer.writeInt(y);
        buffer.writeInt(z);
    }

    public void accept(Object... args)
    {
        ((Callbacks) args[0]).handlePosition(this);
    }

    public int getEntityId(Object... args)
    {
        return this.entityId;
    }

    public int getX(Object... args)
    {
        return this.x;
    }

    public int getY(Object... args)
    {
        return this.y;
    }

    public int getZ(Object... args)
    {
        return this.z;
    }

    public int getPlayerFlag(Object... args)
    {
        return this.playerFlag;
    }

    @Override
    public void reset(Object... args)
    {
        Callbacks callbacks = (Callbacks) args[0];
        accept(callbacks);
    }
}
