/*
 * Spawn packet for a living entity. The constructor captures the id, the type, a fixed-point
 * position, angles packed into bytes, a clamped velocity and the entity's DataWatcher. writeTo
 * serializes these in a fixed order and readFrom reads that order back, decoding the watched
 * entries into a list instead of keeping a watcher. dispatch and reset pass the packet to
 * Callbacks.handleSpawnMob, which reads the encoded values through the getters.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class SpawnMobPacket implements Streamable<Callbacks> {

    private int entityId;
    private int type;
    private int x;
    private int y;
    private int z;
    private int velX, velY, velZ;
    private byte yaw, pitch, headYaw;
    private DataWatcher dataWatcher;
    private List<DataWatcher.Entry> entries;

    public SpawnMobPacket() {
    }

    public SpawnMobPacket(LivingEntity entity) {
        String guard = Packet.getStaticText();
        this.entityId = entity.getId(new Object[0]);
        // The type is cut to a byte here and masked with 255 on write and on read, so a stored -1
        // reads back as 255.
        this.type = (byte)StringUtil.packAngle(new Object[]{entity});
        // Positions are fixed point in 1/32 of a block: x = 10.5 becomes floor(336.0) = 336.
        this.x = MathHelper.floorDouble(new Object[]{entity.posX * 32.0D});
        this.y = MathHelper.floorDouble(new Object[]{entity.posY * 32.0D});
        this.z = MathHelper.floorDouble(new Object[]{entity.posZ * 32.0D});
        // 360 degrees map onto 256 steps and wrap in the byte cast: 90 degrees gives 64, and 270
        // gives 192, which is stored as -64.
        this.yaw = (byte)((int)(entity.yaw * 256.0F / 360.0F));
        this.pitch = (byte)((int)(entity.pitch * 256.0F / 360.0F));
        this.headYaw = (byte)((int)(entity.headYaw * 256.0F / 360.0F));
        double d0 = 3.9D;
        double d1 = entity.motionX;
        double d2 = entity.motionY;
        double d3 = entity.motionZ;
        // Each velocity component is clamped to ±3.9, so after scaling by 8000 it fits in a short:
        // 3.9 * 8000 = 31200, which is below 32767.
        if(d1 < -d0) d1 = -d0;
        if (d2 < -d0) d2 = -d0;
        if (d3 < -d0) d3 = -d0;
        if (d1 > d0) d1 = d0;
        if (d2 > d0) d2 = d0;
        if (d3 > d0) d3 = d0;
        // Scaling by 8000 truncates toward zero: 0.5 becomes 4000.
        this.velX = (int)(d1 * 8000.0D);
        this.velY = (int)(d2 * 8000.0D);
        this.velZ = (int)(d3 * 8000.0D);
        // Only a reference is kept; writeTo reads the entries from it when it runs, so they
        // reflect the watcher at that moment.
        this.dataWatcher = entity.getDataWatcher(new Object[0]);
        if(guard == null) Entity.checkAssertion(!Entity.isAssertionEnabled());
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer) args[0];
        this.entityId = packetBuffer.readVarInt(new Object[0]);
        // The fields are read in exactly the order writeTo writes them, so a change on either side
        // must be mirrored on the other.
        this.type = packetBuffer.readByte() & 255;
        this.x = packetBuffer.readInt();
        this.y = packetBuffer.readInt();
        this.z = packetBuffer.readInt();
        this.yaw = packetBuffer.readByte();
        this.pitch = packetBuffer.readByte();
        this.headYaw = packetBuffer.readByte();
        this.velX = packetBuffer.readShort();
        this.velY = packetBuffer.readShort();
        this.velZ = packetBuffer.readShort();
        // A received packet gets its entries here and never sets dataWatcher, while writeTo uses
        // the watcher, so only packets built from an entity can be written.
        this.entries = DataWatcher.readEntries(new Object[]{packetBuffer});
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer) args[0];
        packetBuffer.writeVarInt(new Object[]{this.entityId});
        packetBuffer.writeByte(this.type & 255);
        packetBuffer.writeInt(this.x);
        packetBuffer.writeInt(this.y);
        packetBuffer.writeInt(this.z);
        packetBuffer.writeByte(this.yaw);
        packetBuffer.writeByte(this.pitch);
        packetBuffer.writeByte(this.headYaw);
        packetBuffer.writeShort(this.velX);
        packetBuffer.writeShort(this.velY);
        packetBuffer.writeShort(this.velZ);
        this.dataWatcher.writeEntries(new Object[]{packetBuffer});
    }

    public void dispatch(Object[] args) {
        Callbacks callbacks = (Callbacks) args[0];
        callbacks.handleSpawnMob(new Object[]{this});
    }

    public List getWatchedEntries(Object[] args) {
        // For a constructed packet, the entries are fetched from the watcher on the first call and
        // cached; a received packet already has them.
        if (this.entries == null) {
            this.entries = this.dataWatcher.getWatched(new Object[0]);
        }
        return this.entries;
    }

    public int getEntityId(Object[] args) {
        return this.entityId;
    }

    public int getType(Object[] args) {
        return this.type;
    }

    public int getX(Object[] args) {
        return this.x;
    }

    public int getY(Object[] args) {
        return this.y;
    }

    public int getZ(Object[] args) {
        return this.z;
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

    public byte getYaw(Object[] args) {
        return this.yaw;
    }

    public byte getPitch(Object[] args) {
        return this.pitch;
    }

    public byte getHeadYaw(Object[] args) {
        return this.headYaw;
    }

    @Override
    public void reset(Object[] args) {
        // The Context2 argument is cast to Callbacks, so the context passed in must also be a
        // Callbacks.
        Callbacks callbacks = (Callbacks) ((Context2) args[0]);
        this.dispatch(new Object[]{callbacks});
    }
}
