package unnamed;

import java.io.IOException;

public class Packet implements Streamable<Callbacks> {
	protected int packetId;
	protected byte valueA, valueB, valueC, valueD, valueE;
	protected boolean enabled, hasExtra;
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
			buffer[i] = (char) (buffer[i] ^ (n ^ mask));
			i++;
			decodeFirst = false;
		}
		toStringPrefix = new String(buffer).intern();
	}
	public Packet() {
		super();
	}

	public Packet(int packetId) {
		super();
		this.packetId = packetId;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];
		this.packetId = buf.readVarInt();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];
		buf.writeVarInt(this.packetId);
	}

	public void handle(Object... args) {
		Callbacks handler = (Callbacks) args[0];
		handler.handlePacket(this);
	}

	@Override
	public String toString() {
		return toStringPrefix + super.toString();
	}

	public Entity2 toEntity(Object... args) {
		World2 world = (World2) args[0];		
		return world.getEntityById(this.packetId);
	}

	public byte getValueA(Object... args) {
		return this.valueA;
	}

	public byte getValueB(Object... args) {
		return this.valueB;
	}

	public byte getValueC(Object... args) {
		return this.valueC;
	}

	public byte getValueD(Object... args) {
		return this.valueD;
	}

	public byte getValueE(Object... args) {
		return this.valueE;
	}

	public boolean isHasExtra(Object... args) {
		return this.hasExtra;
	}

	public boolean isEnabled(Object... args) {
		return this.enabled;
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
	public static class DataPacket extends Packet {
		public DataPacket() {
			super();
			this.hasExtra = true;
		}

		public DataPacket(int packetId, byte a, byte b, byte c, byte d, byte e, boolean ret) {
			super(packetId);
			this.valueA = a;
			this.valueB = b;
			this.valueC = c;
			this.valueD = d;
			this.valueE = e;
			this.enabled = ret;
			this.hasExtra = true;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.readFrom(buf);
			this.valueA = buf.readByte();
			this.valueB = buf.readByte();
			this.valueC = buf.readByte();
			this.valueD = buf.readByte();
			this.valueE = buf.readByte();
			this.enabled = buf.readBoolean();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.writeTo(buf);
			buf.writeByte(this.valueA);
			buf.writeByte(this.valueB);
			buf.writeByte(this.valueC);
			buf.writeByte(this.valueD);
			buf.writeByte(this.valueE);
			buf.writeBoolean(this.enabled);
		}

		@Override
		public void reset(Object... args) {
			Callbacks handler = (Callbacks) args[0];
			super.handle(handler);
		}
	}
	public static class ShortPacket extends Packet {
		public ShortPacket() {
			super();
			this.hasExtra = true;
		}

		public ShortPacket(int packetId, byte d, byte e, boolean ret) {
			super(packetId);
			this.valueD = d;
			this.valueE = e;
			this.hasExtra = true;
			this.enabled = ret;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.readFrom(buf);
			this.valueD = buf.readByte();
			this.valueE = buf.readByte();
			this.enabled = buf.readBoolean();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.writeTo(buf);
			buf.writeByte(this.valueD);
			buf.writeByte(this.valueE);
			buf.writeBoolean(this.enabled);
		}

		@Override
		public void reset(Object... args) {
			Callbacks handler = (Callbacks) args[0];
			super.handle(handler);
		}
	}
	public static class FlaggedPacket extends Packet {
		public FlaggedPacket() {
			super();
		}

		public FlaggedPacket(int packetId, byte a, byte b, byte c, boolean ret) {
			super(packetId);
			this.valueA = a;
			this.valueB = b;
			this.valueC = c;
			this.enabled = ret;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.readFrom(buf);
			this.valueA = buf.readByte();
			this.valueB = buf.readByte();
			this.valueC = buf.readByte();
			this.enabled = buf.readBoolean();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buf = (PacketBuffer) args[0];
			super.writeTo(buf);
			buf.writeByte(this.valueA);
			buf.writeByte(this.valueB);
			buf.writeByte(this.valueC);
			buf.writeBoolean(this.enabled);
		}

		@Override
		public void reset(Object... args) {
			Callbacks handler = (Callbacks) args[0];
			super.handle(handler);
		}
	}
}
