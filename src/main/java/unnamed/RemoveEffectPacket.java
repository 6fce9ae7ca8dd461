package unnamed;

import java.io.IOException;

// An effect ended on an entity.
public class RemoveEffectPacket implements Streamable<Callbacks> {
	private int entityId;
	private int effectId;

	/**
	 * An empty packet for receiving; readFrom fills both fields.
	 */
	public RemoveEffectPacket() {
	}

	public RemoveEffectPacket(int entityId, PotionEffect effect) {
		this.entityId = entityId;
		this.effectId = effect.getX(new Object[0]);
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The order must match writeTo: var-int entity id, then one byte.
		this.entityId = buffer.readVarInt();
		this.effectId = buffer.readUnsignedByte();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeVarInt(this.entityId);
		// Only the low 8 bits go out and are read back unsigned, so ids 0 to 255 survive; 300
		// arrives as 44.
		buffer.writeByte(this.effectId);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getEntityId(Object... args) {
		return this.entityId;
	}

	public int getEffectId(Object... args) {
		return this.effectId;
	}
}
