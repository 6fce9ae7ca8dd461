/*
 * Network message carrying an entity id written as a VarInt, with three nested variants that
 * append movement and rotation bytes. Each variant's readFrom first calls the base readFrom and
 * then reads the same fields in the same order that its writeTo wrote them. Any change to one side
 * must be mirrored on the other, or the stream desynchronises. handle and reset both dispatch the
 * packet to a Callbacks handler, and toEntity resolves the id against a world.
 */
package unnamed;

import java.io.IOException;

public class Packet implements Streamable<Callbacks> {
	protected int entityId;
	/**
	 * These are stored as single bytes, so each value is limited to -128..127 on the wire and in
	 * memory.
	 */
	protected byte deltaX, deltaY, deltaZ, yaw, pitch;
	protected boolean onGround, rotating;
	private static String staticText;
	private static final String toStringPrefix;
	static {
		if (getStaticText() == null) {
			setStaticText("");
		}
		// decodes the toString prefix in place
		char[] buffer = "".toCharArray();
		int n = 30;
		int length = buffer.length;
		int i = 0;
		// a one-character string is decoded before the first bounds check
		boolean decodeFirst = length == 1;
		while (decodeFirst || i < length) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 73;
				break;
			case 1:
				mask = 65;
				break;
			case 2:
				mask = 87;
				break;
			case 3:
				mask = 45;
				break;
			case 4:
				mask = 89;
				break;
			case 5:
				mask = 122;
				break;
			default:
				mask = 102;
				break;
			}
			// Each character is XORed with 30 combined with one of seven masks picked by its index
			// modulo 7, so the mask pattern repeats every seven characters.
			buffer[i] = (char) (buffer[i] ^ (n ^ mask));
			i++;
			decodeFirst = false;
		}
		toStringPrefix = new String(buffer).intern();
	}
	public Packet() {
		super();
	}

	public Packet(int entityId) {
		super();
		this.entityId = entityId;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];
		this.entityId = buf.readVarInt();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];
		buf.writeVarInt(this.entityId);
	}

	public void handle(Object... args) {
		Callbacks handler = (Callbacks) args[0];
		handler.handlePacket(this);
	}

	@Override
	public String toString() {
		// super here is Object's toString, so the class name and hash follow the prefix.
		return toStringPrefix + super.toString();
	}

	public Entity2 toEntity(Object... args) {
		World2 world = (World2) args[0];		
		// The packet only carries an id, so the entity must already exist in the given world for
		// this lookup to find it.
		return world.getEntityById(this.entityId);
	}

	public byte getDeltaX(Object... args) {
		return this.deltaX;
	}

	public byte getDeltaY(Object... args) {
		return this.deltaY;
	}

	public byte getDeltaZ(Object... args) {
		return this.deltaZ;
	}

	public byte getYaw(Object... args) {
		return this.yaw;
	}

	public byte getPitch(Object... args) {
		return this.pitch;
	}

	public boolean isRotating(Object... args) {
		return this.rotating;
	}

	public boolean isOnGround(Object... args) {
		return this.onGround;
	}

	@Override
	public void reset(Object... args) {
		Callbacks handler = (Callbacks) args[0];
		this.handle(handler);
	}

	public static void setStaticText(String staticText) {
		Packet.staticText = staticText;
	}

	public static String getStaticText() {
		return Packet.staticText;
	}
	/**
	 * Carries both position deltas and rotation. The wire layout is the id, then deltaX, deltaY,
	 * deltaZ, yaw and pitch at one byte each, then the onGround boolean.
	 */
	public static class DataPacket extends Packet {
		public DataPacket() {
			super();
			this.rotating = true;
		}

		public DataPacket(int entityId, byte deltaX, byte deltaY, byte deltaZ, byte yaw, byte pitch, boolean onGround) {
			super(entityId);
			this.deltaX = deltaX;
			this.deltaY = deltaY;
			this.deltaZ = deltaZ;
			this.yaw = yaw;
			this.pitch = pitch;
			this.onGround = onGround;
			this.rotating = true;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.readFrom(buf);
			this.deltaX = buf.readByte();
			this.deltaY = buf.readByte();
			this.deltaZ = buf.readByte();
			this.yaw = buf.readByte();
			this.pitch = buf.readByte();
			this.onGround = buf.readBoolean();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.writeTo(buf);
			buf.writeByte(this.deltaX);
			buf.writeByte(this.deltaY);
			buf.writeByte(this.deltaZ);
			buf.writeByte(this.yaw);
			buf.writeByte(this.pitch);
			buf.writeBoolean(this.onGround);
		}

		@Override
		public void reset(Object... args) {
			Callbacks handler = (Callbacks) args[0];
			super.handle(handler);
		}
	}
	/**
	 * Carries rotation only: after the id come yaw, pitch and onGround, and the deltas stay at
	 * their default of zero.
	 */
	public static class ShortPacket extends Packet {
		public ShortPacket() {
			super();
			this.rotating = true;
		}

		public ShortPacket(int entityId, byte yaw, byte pitch, boolean onGround) {
			super(entityId);
			this.yaw = yaw;
			this.pitch = pitch;
			this.rotating = true;
			this.onGround = onGround;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.readFrom(buf);
			this.yaw = buf.readByte();
			this.pitch = buf.readByte();
			this.onGround = buf.readBoolean();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.writeTo(buf);
			buf.writeByte(this.yaw);
			buf.writeByte(this.pitch);
			buf.writeBoolean(this.onGround);
		}

		@Override
		public void reset(Object... args) {
			Callbacks handler = (Callbacks) args[0];
			super.handle(handler);
		}
	}
	/**
	 * Carries position deltas only. No constructor sets rotating, so it keeps Java's default
	 * false, unlike the other two variants.
	 */
	public static class FlaggedPacket extends Packet {
		public FlaggedPacket() {
			super();
		}

		public FlaggedPacket(int entityId, byte deltaX, byte deltaY, byte deltaZ, boolean onGround) {
			super(entityId);
			this.deltaX = deltaX;
			this.deltaY = deltaY;
			this.deltaZ = deltaZ;
			this.onGround = onGround;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.readFrom(buf);
			this.deltaX = buf.readByte();
			this.deltaY = buf.readByte();
			this.deltaZ = buf.readByte();
			this.onGround = buf.readBoolean();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.writeTo(buf);
			buf.writeByte(this.deltaX);
			buf.writeByte(this.deltaY);
			buf.writeByte(this.deltaZ);
			buf.writeBoolean(this.onGround);
		}

		@Override
		public void reset(Object... args) {
			Callbacks handler = (Callbacks) args[0];
			super.handle(handler);
		}
	}
}
