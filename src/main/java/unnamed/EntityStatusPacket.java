/*
 * Carries an entity id and a status code. The two-argument constructor takes them from an entity,
 * and readFrom and writeTo move them through a PacketBuffer as a var-int followed by one byte.
 * dispatch and reset hand the packet to Callbacks.handleEntityStatus.
 */
package unnamed;

import java.io.IOException;

public class EntityStatusPacket implements ChunkData {

    private int entityId;
    private int status;

    public EntityStatusPacket() {
    }

    public EntityStatusPacket(Entity2 entity, int status) {
        this.entityId = entity.getId(new Object[0]);
        this.status = status;
    }

    @Override
    public void readFrom(Object[] args) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer) args[0];
        this.entityId = packetBuffer.readVarInt(new Object[0]);
        // The status goes over the wire as one byte and is read back unsigned, so only values
        // 0..255 round-trip intact.
        this.status = packetBuffer.readUnsignedByte();
    }

    @Override
    public void writeTo(Object[] args) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer) args[0];
        packetBuffer.writeVarInt(new Object[]{this.entityId});
        packetBuffer.writeByte(this.status);
    }

    public void dispatch(Object[] args) {
        Callbacks callbacks = (Callbacks) args[0];
        callbacks.handleEntityStatus(new Object[]{this});
    }

    public int getEntityId(Object[] args) {
        return this.entityId;
    }

    public int getStatus(Object[] args) {
        return this.status;
    }

    @Override
    public void reset(Object[] args) {
        Callbacks callbacks = (Callbacks) args[0];
        // reset only dispatches, so its first argument must be a Callbacks.
        this.dispatch(new Object[]{callbacks});
    }
}
