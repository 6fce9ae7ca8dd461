/*
 * Captures one entity's state as integers: the constructor converts position to 1/32-unit fixed
 * point and angles to 256 steps per turn. When flags is positive, it also stores velocity, clamped
 * and scaled by 8000. writeTo and readFrom handle the same fields in the same order, and the three
 * velocity shorts are present only when flags is positive. accept and reset hand the finished
 * object to a Callbacks handler.
 */
package unnamed;

import java.io.IOException;

public class EntityState implements Streamable<Callbacks> {
    private int entityId;
    private int posX;
    private int posY;
    private int posZ;
    private int velX;
    private int velY;
    private int velZ;
    private int yaw;
    private int pitch;
    private int mode;
    /**
     * flags decides whether velocity is captured and sent: any positive value includes it, while
     * zero or negative leaves velX, velY and velZ untouched.
     */
    private int flags;

    public EntityState() {
    }

    public EntityState(Entity2 entity, int mode) {
        // Delegates with flags 0, so no velocity is captured and the velocity fields keep their
        // default of 0.
        this(entity, mode, 0);
    }

    public EntityState(Entity2 entity, int mode, int flags) {
        this.entityId = entity.getEntityId(new Object[0]);
        // Positions are sent as fixed point with 1/32 precision
        double x = entity.posX * 32.0;
        // Floor rather than truncation keeps negatives consistent: 10.5 becomes 336, while -0.01
        // becomes floor(-0.32) = -1 rather than 0.
        this.posX = MathHelper2.floorDouble(new Object[]{x});
        double y = entity.posY * 32.0;
        this.posY = MathHelper2.floorDouble(new Object[]{y});
        double z = entity.posZ * 32.0;
        this.posZ = MathHelper2.floorDouble(new Object[]{z});
        // Angles are packed into 256 steps per full turn
        float yawValue = entity.yaw * 256.0f / 360.0f;
        // For example, a yaw of 90 degrees becomes 64 and -45 degrees becomes -32.
        this.yaw = MathHelper2.floorFloat(new Object[]{yawValue});
        float pitchValue = entity.pitch * 256.0f / 360.0f;
        this.pitch = MathHelper2.floorFloat(new Object[]{pitchValue});
        this.mode = mode;
        this.flags = flags;
        if (flags > 0) {
            double velocityX = entity.motionX;
            double velocityY = entity.motionY;
            double velocityZ = entity.motionZ;
            // Clamp so the scaled value fits into a short
            double maxVelocityComponent = 3.9;
            if (velocityX < -maxVelocityComponent) {
                velocityX = -maxVelocityComponent;
            }
            if (velocityY < -maxVelocityComponent) {
                velocityY = -maxVelocityComponent;
            }
            if (velocityZ < -maxVelocityComponent) {
                velocityZ = -maxVelocityComponent;
            }
            if (velocityX > maxVelocityComponent) {
                velocityX = maxVelocityComponent;
            }
            if (velocityY > maxVelocityComponent) {
                velocityY = maxVelocityComponent;
            }
            if (velocityZ > maxVelocityComponent) {
                velocityZ = maxVelocityComponent;
            }
            // The int cast truncates toward zero, so 0.1 becomes 800 and -0.00001 becomes 0.
            this.velX = (int) (velocityX * 8000.0);
            this.velY = (int) (velocityY * 8000.0);
            this.velZ = (int) (velocityZ * 8000.0);
        }
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        // args[0] must be a PacketBuffer, and fields are read in exactly the order writeTo emits
        // them.
        PacketBuffer buffer = (PacketBuffer) args[0];
        this.entityId = buffer.readVarInt(new Object[0]);
        this.mode = buffer.readByte();
        this.posX = buffer.readInt();
        this.posY = buffer.readInt();
        this.posZ = buffer.readInt();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
        this.flags = buffer.readInt();
        // The velocity shorts are read only when the flags just read is positive, matching
        // writeTo; otherwise the velocity fields keep whatever this object already held.
        if (this.flags > 0) {
            this.velX = buffer.readShort();
            this.velY = buffer.readShort();
            this.velZ = buffer.readShort();
        }
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeVarInt(new Object[]{Integer.valueOf(this.entityId)});
        buffer.writeByte(this.mode);
        buffer.writeInt(this.posX);
        buffer.writeInt(this.posY);
        buffer.writeInt(this.posZ);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
        buffer.writeInt(this.flags);
        // readFrom applies the same positive-flags test to know whether these six bytes follow.
        if (this.flags > 0) {
            buffer.writeShort(this.velX);
            buffer.writeShort(this.velY);
            buffer.writeShort(this.velZ);
        }
    }

    public void accept(Object[] args) {
        Callbacks callback = (Callbacks) args[0];
        // The handler receives this object and decides what to do with it.
        callback.handleEntityState(new Object[]{this});
    }

    public int getEntityId(Object[] args) {
        return this.entityId;
    }

    public int getPosX(Object[] args) {
        return this.posX;
    }

    public int getPosY(Object[] args) {
        return this.posY;
    }

    public int getPosZ(Object[] args) {
        return this.posZ;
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

    public int getYaw(Object[] args) {
        return this.yaw;
    }

    public int getPitch(Object[] args) {
        return this.pitch;
    }

    public int getMode(Object[] args) {
        return this.mode;
    }

    public int getFlags(Object[] args) {
        return this.flags;
    }

    public void setPosX(Object[] args) {
        // args[0] must be an Integer; the cast and unboxing throw on any other type or on null, as
        // in the other setters.
        this.posX = (Integer) args[0];
    }

    public void setPosY(Object[] args) {
        this.posY = (Integer) args[0];
    }

    public void setPosZ(Object[] args) {
        this.posZ = (Integer) args[0];
    }

    public void setVelX(Object[] args) {
        this.velX = (Integer) args[0];
    }

    public void setVelY(Object[] args) {
        this.velY = (Integer) args[0];
    }

    public void setVelZ(Object[] args) {
        this.velZ = (Integer) args[0];
    }

    public void setFlags(Object[] args) {
        this.flags = (Integer) args[0];
    }

    @Override
    public void reset(Object[] args) {
        Context2 ctx = (Context2) args[0];
        // The context must also implement Callbacks, or this cast throws ClassCastException.
        Callbacks callbacks = (Callbacks) ctx;
        accept(new Object[]{callbacks});
    }

    private static IOException unwrap(IOException ex) {
        return ex;
    }
}
