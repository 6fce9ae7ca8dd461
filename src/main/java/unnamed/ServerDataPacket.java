/*
 * Serializes an entity id, a game mode packed with a flag bit, a level, a difficulty, a slot, a
 * biome type sent by name, and an active flag. readFrom must read the fields in exactly the order
 * writeTo writes them, since the buffer holds no field markers. process and reset both pass the
 * packet to a Callbacks listener's handleServerData.
 */
package unnamed;

import java.io.IOException;

public class ServerDataPacket implements unnamed.Streamable<unnamed.Callbacks> {
    private int entityId;
    private boolean flagged;
    private unnamed.GameModes.GameMode version;
    private int level;
    private unnamed.Difficulty type;
    private int slot;
    private unnamed.BiomeType mode;
    private boolean active;

    public ServerDataPacket() {
    }

    /**
     * The parameter order is not the wire order, so callers must follow this signature, not the
     * serialized layout.
     */
    public ServerDataPacket(int entityId, unnamed.GameModes.GameMode version, boolean flagged, int level, unnamed.Difficulty type, int slot, unnamed.BiomeType mode, boolean active) {
        this.entityId = entityId;
        this.level = level;
        this.type = type;
        this.version = version;
        this.slot = slot;
        this.flagged = flagged;
        this.mode = mode;
        this.active = active;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        unnamed.PacketBuffer buf = (unnamed.PacketBuffer)(args[0]);
        this.entityId = buf.readInt();
        // One unsigned byte holds the mode id in its other bits and the flag in bit 3 (value 8);
        // for example, byte 9 reads as flagged with mode id 1.
        short flags = buf.readUnsignedByte();
        boolean isFlagged = (flags & 8) == 8;
        this.flagged = isFlagged;
        // -9 equals ~8, which clears only the flag bit and keeps every other bit as the mode id.
        int versionId = flags & -9;

        this.version = unnamed.GameModes.GameMode.fromId(new Object[] { versionId });
        // Level travels as one signed byte, so only -128 to 127 round-trips; for example, 200
        // reads back as -56.
        this.level = buf.readByte();
        short typeId = buf.readUnsignedByte();
        this.type = unnamed.Difficulty.fromId(new Object[] { (int)typeId });
        // Slot is read unsigned, so values 0 to 255 round-trip.
        this.slot = buf.readUnsignedByte();
        String name = buf.readString(new Object[] { 16 });
        this.mode = unnamed.BiomeType.fromName(new Object[] { name });
        // An unknown name falls back to BiomeType.DEFAULT, so mode is never left null.
        if (this.mode == null) {
            this.mode = unnamed.BiomeType.DEFAULT;
        }

        this.active = buf.readBoolean();
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        unnamed.PacketBuffer buff = (unnamed.PacketBuffer)(args[0]);
        buff.writeInt(this.entityId);
        // The mode id shares its byte with the flag, so an id using bit 3 would read back as
        // flagged with a different id.
        int flags = this.version.getId(new Object[0]);
        if (this.flagged) {
            flags |= 8;
        }

        buff.writeByte(flags);
        buff.writeByte(this.level);
        buff.writeByte(this.type.getId(new Object[0]));
        buff.writeByte(this.slot);
        Object[] callArgs = new Object[0];
        String name = this.mode.getName(callArgs);
        callArgs = new Object[]{name};
        buff.writeString(callArgs);
        buff.writeBoolean(this.active);
    }

    public void process(Object[] args){
        unnamed.Callbacks listener = (unnamed.Callbacks)(args[0]);
        listener.handleServerData(new Object[] { this });
    }

    public int getEntityId(Object[] args){
        return this.entityId;
    }

    public boolean isFlagged(Object[] args){
        return this.flagged;
    }

    public unnamed.GameModes.GameMode getVersion(Object[] args){
        return this.version;
    }

    public int getLevel(Object[] args){
        return this.level;
    }

    public unnamed.Difficulty getType(Object[] args){
        return this.type;
    }

    public int getSlot(Object[] args){
        return this.slot;
    }

    public unnamed.BiomeType getMode(Object[] args){
        return this.mode;
    }

    public boolean isActive(Object[] args){
        return this.active;
    }

    @Override
    public void reset(Object[] args){
        // The context is cast straight to Callbacks, so it must also implement that type or a
        // ClassCastException is thrown.
        unnamed.Callbacks listener = (unnamed.Callbacks)((unnamed.Context2)(args[0]));
        Object[] processArgs = new Object[] { listener };
        this.process(processArgs);
    }
}
