/*
 * Carries the spawn of a visible player to clients: entity id, profile UUID, fixed-point position,
 * packed angles, held item id and data-watcher metadata. The sending side builds it from a Player2
 * and writeTo serialises the live DataWatcher. The receiving side fills the fields through
 * readFrom, which must read in the same order writeTo writes, and keeps the decoded metadata as a
 * list. getMetadataEntries serves either side, loading the list from the watcher when none was
 * read.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class SpawnPlayerPacket implements Streamable<Callbacks> {
    private int entityId;
    private UUID uniqueId;
    private int x;
    private int y;
    private int z;
    private byte yaw;
    private byte pitch;
    private int currentItem;
    /**
     * Only set on the sending side; readFrom leaves it null.
     */
    private DataWatcher metadata;
    /**
     * Set by readFrom on the receiving side, or loaded lazily from metadata on the sending side.
     */
    private List<DataWatcher.Entry> metadataEntries;

    public SpawnPlayerPacket() {
    }

    public SpawnPlayerPacket(Player2 player) {
        String text = Packet.getStaticText();
        this.entityId = player.getEntityId(new Object[0]);
        this.uniqueId = ((UserProfile) player.getGameProfile(new Object[0])).getId();
        // Position is stored in 1/32 block units, e.g. posX 10.5 becomes 336.
        this.x = MathHelper2.floor(new Object[]{player.posX * 32.0D});
        this.y = MathHelper2.floor(new Object[]{player.posY * 32.0D});
        this.z = MathHelper2.floor(new Object[]{player.posZ * 32.0D});
        // Angles are stored as 256ths of a turn, e.g. 90 degrees becomes 64 and 270 degrees
        // becomes 192, which wraps to -64 as a byte.
        this.yaw = (byte)((int)(player.yaw * 256.0F / 360.0F));
        this.pitch = (byte)((int)(player.pitch * 256.0F / 360.0F));
        ItemStack is = player.inventory.getHeldItem(new Object[0]);
        // An empty hand is sent as 0, otherwise the held item's numeric id.
        this.currentItem = is == null ? 0 : Material.getId(is.getItem(new Object[0]));
        this.metadata = player.getDataWatcher(new Object[0]);
        if (!Entity2.isRemote()) {
            Packet.setStaticText("");
        }

    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer input = (PacketBuffer)args[0];
        this.entityId = input.readVarInt(new Object[0]);
        this.uniqueId = input.readUUID(new Object[0]);
        this.x = input.readInt();
        this.y = input.readInt();
        this.z = input.readInt();
        this.yaw = input.readByte();
        this.pitch = input.readByte();
        // The item id travels as a short, so only its low 16 bits survive.
        this.currentItem = input.readShort();
        this.metadataEntries = DataWatcher.readEntries(new Object[]{input});
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer output = (PacketBuffer)args[0];
        output.writeVarInt(new Object[]{this.entityId});
        output.writeUUID(new Object[]{this.uniqueId});
        output.writeInt(this.x);
        output.writeInt(this.y);
        output.writeInt(this.z);
        output.writeByte(this.yaw);
        output.writeByte(this.pitch);
        output.writeShort(this.currentItem);
        this.metadata.writeTo(new Object[]{output});
    }

    public void dispatch(Object[] args) {
        Callbacks handler = (Callbacks)args[0];
        handler.handlePacket(new Object[]{this});
    }

    /**
     * On the sending side the entries come from the watcher the first time and are cached
     * afterwards.
     */
    public List getMetadataEntries(Object[] $) {
        if (this.metadataEntries == null) {
            this.metadataEntries = this.metadata.getEntries(new Object[0]);
        }

        return this.metadataEntries;
    }

    public int getEntityId(Object[] $) {
        return this.entityId;
    }

    public UUID getUniqueId(Object[] $) {
        return this.uniqueId;
    }

    public int getX(Object[] $) {
        return this.x;
    }

    public int getY(Object[] $) {
        return this.y;
    }

    public int getZ(Object[] $) {
        return this.z;
    }

    public byte getYaw(Object[] $) {
        return this.yaw;
    }

    public byte getPitch(Object[] $) {
        return this.pitch;
    }

    public int getCurrentItem(Object[] $) {
        return this.currentItem;
    }

    /**
     * Delivering the packet is the same as dispatch: the handler receives this packet.
     */
    @Override
    public void reset(Object[] args) {
        Callbacks handler = (Callbacks)args[0];
        dispatch(new Object[]{handler});
    }
}
