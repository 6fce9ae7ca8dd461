/*
 * Carries one entity's velocity as three fixed-point integers plus the entity's id. The
 * constructors clamp each component and scale it by 8000. writeTo sends the id as a VarInt and
 * each component as a short, and readFrom reads them back in the same order. dispatch and reset
 * hand the packet to a Callbacks handler.
 */
package unnamed;

import java.io.IOException;

public class EntityVelocityPacket implements Streamable<Callbacks> {

    private int entityId;
    private int velX;
    private int velY;
    private int velZ;

    public EntityVelocityPacket() {
    }

    /**
     * @param entity source entity
     */
    public EntityVelocityPacket(Entity2 entity) {
        this(entity.getEntityId(new Object[0]), entity.motionX, entity.motionY,
                entity.motionZ);
    }

    /**
     * @param entityId entity
     * @param velX     x velocity
     * @param velY     y velocity
     * @param velZ     z velocity
     */
    public EntityVelocityPacket(int entityId, double velX, double velY, double velZ) {
        this.entityId = entityId;
        // Clamping to ±3.9 keeps the scaled value inside the 16-bit field that writeTo uses, since
        // 3.9 × 8000 = 31200, which is under 32767.
        double range = 3.9D;
        if (velX < -range) velX = -range;
        if (velY < -range) velY = -range;
        if (velZ < -range) velZ = -range;
        if (velX > range) velX = range;
        if (velY > range) velY = range;
        if (velZ > range) velZ = range;
        // The cast truncates toward zero. A velocity of 0.12345 gives 987.6 and is stored as 987,
        // and 10.0 is first clamped to 3.9 and stored as 31200.
        this.velX = (int) (velX * 8000.0D);
        this.velY = (int) (velY * 8000.0D);
        this.velZ = (int) (velZ * 8000.0D);
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        this.entityId = buffer.readVarInt(new Object[0]);
        this.velX = buffer.readShort();
        this.velY = buffer.readShort();
        this.velZ = buffer.readShort();
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeVarInt(new Object[] { this.entityId });
        buffer.writeShort(this.velX);
        buffer.writeShort(this.velY);
        buffer.writeShort(this.velZ);
    }

    public void dispatch(Object[] args) {
        ((Callbacks) args[0]).handleVelocity(new Object[] { this });
    }

    public int getEntityId(Object[] args) {
        return this.entityId;
    }

    public int getVelX(Object[] args) {
        return this.velX;
    }

    public int getVelY(Object[] args) {
        return this.velY;
    }

    public int getVelZ(Object[] args) {
        return this.velZ;
    }

    public void setVelX(Object[] args) {
        this.velX = ((Integer) args[0]);
    }

    public void setVelY(Object[] args) {
        this.velY = ((Integer) args[0]);
    }

    public void setVelZ(Object[] args) {
        this.velZ = ((Integer) args[0]);
    }

    @Override
    public void reset(Object[] args) {
        // The context is cast straight to Callbacks, so it must implement that interface or a
        // ClassCastException follows.
        Callbacks callbacks = (Callbacks) ((Context2) args[0]);
        dispatch(new Object[] { callbacks });
    }

}
