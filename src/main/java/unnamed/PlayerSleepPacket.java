package unnamed;

import java.io.IOException;

// An entity lies down in the bed at a position.
public class PlayerSleepPacket implements ChunkData {
	private int entityId;
	private GridPos bedPos;

	/**
	 * For reading: the fields stay unset until readFrom.
	 */
	public PlayerSleepPacket() {
	}

	public PlayerSleepPacket(Entity2 entity, GridPos bedPos) {
		this.entityId = entity.getId(new Object[0]);
		this.bedPos = bedPos;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Reads in the order writeTo writes, the var-int id then the position; a change to one
		// side needs the same change to the other.
		this.entityId = buffer.readVarInt();
		this.bedPos = buffer.readGridPos();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeVarInt(this.entityId);
		buffer.writeGridPos(this.bedPos);
	}

	/**
	 * Hands the packet to the Callbacks given as args[0].
	 */
	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getEntityId(Object... args) {
		return this.entityId;
	}

	public GridPos getBedPos(Object... args) {
		return this.bedPos;
	}
}
