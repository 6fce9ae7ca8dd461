package unnamed;

import java.io.IOException;

/**
 * The login's packets that the files don't hold, beside theirs (EncryptionResponsePacket, IntPacket the compression
 * threshold, ItemContainerPacket the disconnect): the hello that opens a connection, the client's start with its name,
 * the server's encryption request and its login success. The client's login handler is a NoiseSampler.
 */
public class LoginPackets {
	/** The first packet of a connection: protocol, host, port and the state asked for (1 status, 2 login). */
	public static class Hello implements Streamable<Context2> {
		public int protocol;
		public String host;
		public int port;
		public int state;

		/**
		 * The empty constructor lets a reader make the packet first and fill it with readFrom.
		 */
		public Hello() {
		}

		public Hello(int protocol, String host, int port, int state) {
			this.protocol = protocol;
			this.host = host;
			this.port = port;
			this.state = state;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buffer = (PacketBuffer) args[0];
			this.protocol = buffer.readVarInt();
			this.host = buffer.readString(255);
			// The port is sent as a signed short; the mask turns it back into 0 to 65535, so 40000
			// read as -25536 becomes 40000 again.
			this.port = buffer.readShort() & 65535;
			this.state = buffer.readVarInt();
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buffer = (PacketBuffer) args[0];
			buffer.writeVarInt(this.protocol);
			// Must keep the field order of readFrom, since nothing in the stream marks where one
			// field ends.
			buffer.writeString(this.host);
			buffer.writeShort(this.port);
			buffer.writeVarInt(this.state);
		}

		/**
		 * Hello and Start reach no handler: reset does nothing.
		 */
		@Override
		public void reset(Object... args) {
		}
	}

	/** The client's start of the login: its player's name. */
	public static class Start implements Streamable<Context2> {
		public String name;

		public Start() {
		}

		public Start(String name) {
			this.name = name;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			// A name is read with a cap of 16 characters.
			this.name = ((PacketBuffer) args[0]).readString(16);
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			((PacketBuffer) args[0]).writeString(this.name);
		}

		@Override
		public void reset(Object... args) {
		}
	}

	/** The server asks for encryption: its id, its public key (X.509) and a token to send back under that key. */
	public static class EncryptionRequest implements Streamable<NoiseSampler> {
		public String serverId;
		public byte[] publicKey;
		public byte[] verifyToken;

		public EncryptionRequest() {
		}

		public EncryptionRequest(String serverId, byte[] publicKey, byte[] verifyToken) {
			this.serverId = serverId;
			this.publicKey = publicKey;
			this.verifyToken = verifyToken;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buffer = (PacketBuffer) args[0];
			// The server id is read with a cap of 20 characters.
			this.serverId = buffer.readString(20);
			// Both arrays are read in the order written, key then token.
			this.publicKey = buffer.readByteArray(new Object[0]);
			this.verifyToken = buffer.readByteArray(new Object[0]);
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buffer = (PacketBuffer) args[0];
			buffer.writeString(this.serverId);
			buffer.writeByteArray(new Object[]{this.publicKey});
			buffer.writeByteArray(new Object[]{this.verifyToken});
		}

		/**
		 * This is where the request reaches the client's handler, through sample.
		 */
		@Override
		public void reset(Object... args) {
			((NoiseSampler) args[0]).sample(new Object[]{this});
		}
	}

	/** The login is done: the player's id and name; play follows. */
	public static class Success implements Streamable<NoiseSampler> {
		public String id;
		public String name;

		public Success() {
		}

		public Success(String id, String name) {
			this.id = id;
			this.name = name;
		}

		@Override
		public void readFrom(Object... args) throws IOException {
			PacketBuffer buffer = (PacketBuffer) args[0];
			// 36 is the length of a UUID in its hyphenated text form.
			this.id = buffer.readString(36);
			this.name = buffer.readString(16);
		}

		@Override
		public void writeTo(Object... args) throws IOException {
			PacketBuffer buffer = (PacketBuffer) args[0];
			buffer.writeString(this.id);
			buffer.writeString(this.name);
		}

		/**
		 * Success goes to the handler's fill, not sample.
		 */
		@Override
		public void reset(Object... args) {
			((NoiseSampler) args[0]).fill(new Object[]{this});
		}
	}
}
