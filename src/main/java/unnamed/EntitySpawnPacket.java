/*
 * Carries an entity's id, position, rotation and on-ground flag between peers. The entity
 * constructor packs position into fixed-point ints and angles into single bytes. readFrom and
 * writeTo move the fields through a PacketBuffer in the same fixed order, so a packet written by
 * one side reads back identically on the other. dispatch and reset both hand the packet to the
 * Callbacks' onEntitySpawn handler.
 */
package unnamed;

import java.io.IOException;

public class EntitySpawnPacket implements Streamable<Callbacks> {
	private int entityId;
	private int x;
	private int y;
	private int z;
	private byte yaw;
	private byte pitch;
	private boolean onGround;

	public EntitySpawnPacket() {
	}

	/**
	 * Builds the packet from a live entity, converting its doubles and float angles into the
	 * compact wire form.
	 */
	public EntitySpawnPacket(Entity2 entity) {
		entityId = entity.getEntityId(new Object[0]);
		// Position is stored in 1/32-block units, floored: posX 10.5 becomes 336.
		x = MathHelper2.floor(new Object[]{entity.posX * 32.0});
		y = MathHelper2.floor(new Object[]{entity.posY * 32.0});
		z = MathHelper2.floor(new Object[]{entity.posZ * 32.0});
		// Maps 360 degrees onto 256 steps. Yaw 90 gives 64, and yaw 270 gives 192, which the byte
		// cast stores as -64.
		yaw = (byte) ((int) (entity.yaw * 256.0f / 360.0f));
		pitch = (byte) ((int) (entity.pitch * 256.0f / 360.0f));
		onGround = entity.onGround;
	}

	public EntitySpawnPacket(int entityId, int x, int y, int z, byte yaw, byte pitch, boolean onGround) {
		this.entityId = entityId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.onGround = onGround;
	}

	@Override
	public void readFrom(Object[] object) throws IOException {
		PacketBuffer packetBuffer = (PacketBuffer) object[0];
		// The id travels as a VarInt, but the coordinates travel as full 4-byte ints. This order
		// must match writeTo exactly.
		entityId = packetBuffer.readVarInt(new Object[0]);
		x = packetBuffer.readInt();
		y = packetBuffer.readInt();
		z = packetBuffer.readInt();
		yaw = packetBuffer.readByte();
		pitch = packetBuffer.readByte();
		onGround = packetBuffer.readBoolean();
	}

	@Override
	public void writeTo(Object[] object) throws IOException {
		PacketBuffer packetBuffer = (PacketBuffer) object[0];
		packetBuffer.writeVarInt(new Object[]{entityId});
		packetBuffer.writeInt(x);
		packetBuffer.writeInt(y);
		packetBuffer.writeInt(z);
		packetBuffer.writeByte(yaw);
		packetBuffer.writeByte(pitch);
		packetBuffer.writeBoolean(onGround);
	}

	/**
	 * Hands this packet to the onEntitySpawn handler; reset routes here as well.
	 */
	public void dispatch(Object[] object) {
		Callbacks callbacks = (Callbacks) object[0];
		callbacks.onEntitySpawn(new Object[]{this});
	}

	public int getEntityId(Object[] object) {
		return entityId;
	}

	public int getX(Object[] object) {
		return x;
	}

	public int getY(Object[] object) {
		return y;
	}

	public int getZ(Object[] object) {
		return z;
	}

	public byte getYaw(Object[] object) {
		return yaw;
	}

	public byte getPitch(Object[] object) {
		return pitch;
	}

	public boolean isOnGround(Object[] object) {
		return onGround;
	}

	@Override
	public void reset(Object[] object) {
		Callbacks callbacks = (Callbacks) object[0];
		dispatch(new Object[]{callbacks});
	}

}
