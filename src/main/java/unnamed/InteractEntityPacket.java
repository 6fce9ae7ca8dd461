package unnamed;

import java.io.IOException;

/** The player attacks or uses an entity (at a point of it), sent to the server. */
public class InteractEntityPacket implements Streamable<PacketHandler> {
	private int entityId;
	private InteractAction action;
	private Vec32 hitVec;

	public InteractEntityPacket() {
	}

	public InteractEntityPacket(Entity2 entity, InteractAction action) {
		this.entityId = entity.getId();
		this.action = action;
	}

	/**
	 * This is the only constructor that sets hitVec, and writeTo needs hitVec for INTERACT_AT.
	 */
	public InteractEntityPacket(Entity2 entity, Vec32 hitVec) {
		this(entity, InteractAction.INTERACT_AT);
		this.hitVec = hitVec;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.entityId = buffer.readVarInt();
		// The action travels as its ordinal. A number outside the enum throws
		// ArrayIndexOutOfBoundsException.
		this.action = InteractAction.values()[buffer.readVarInt()];
		// Read and write must test the same condition, or the stream falls out of step with the
		// fields that follow.
		if (this.action == InteractAction.INTERACT_AT) {
			this.hitVec = new Vec32(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeVarInt(this.entityId);
		buffer.writeVarInt(this.action.ordinal());
		if (this.action == InteractAction.INTERACT_AT) {
			// The point is sent as three floats, so any precision beyond a float's is dropped.
			buffer.writeFloat((float) this.hitVec.x);
			buffer.writeFloat((float) this.hitVec.y);
			buffer.writeFloat((float) this.hitVec.z);
		}
	}

	@Override
	public void reset(Object... args) {
		((PacketHandler) args[0]).handleInteractEntity(this);
	}

	/** world */
	public Entity2 getEntity(Object... args) {
		return ((World2) args[0]).getEntityById(this.entityId);
	}

	public InteractAction getAction(Object... args) {
		return this.action;
	}

	public Vec32 getHitVec(Object... args) {
		return this.hitVec;
	}

	/**
	 * The wire value is the ordinal: INTERACT 0, ATTACK 1, INTERACT_AT 2. Reordering or inserting
	 * constants changes the packet format.
	 */
	public enum InteractAction {
		INTERACT,
		ATTACK,
		INTERACT_AT
	}
}
