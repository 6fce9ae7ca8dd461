package unnamed;

import java.io.IOException;

// Sets the entity a player sees the world from.
public class CameraPacket implements Streamable<Callbacks> {
	private int entityId;

	/**
	 * For a received packet; readFrom fills entityId.
	 */
	public CameraPacket() {
	}

	public CameraPacket(Entity2 entity) {
		// Only the entity's id is kept and sent, not the entity.
		this.entityId = entity.getId(new Object[0]);
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		// Read as a VarInt, the same form writeTo writes.
		this.entityId = ((PacketBuffer) args[0]).readVarInt();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		((PacketBuffer) args[0]).writeVarInt(this.entityId);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getEntityId(Object... args) {
		return this.entityId;
	}
}
