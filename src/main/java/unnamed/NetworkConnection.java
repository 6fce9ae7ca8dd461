package unnamed;

import com.viaversion.viaversion.api.protocol.packet.State;
import com.viaversion.viaversion.connection.UserConnectionImpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.ByteToMessageCodec;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.security.PublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * The client's TCP connection to a server, over netty. The pipeline: the cipher once the server asked for encryption
 * (CipherDecoder in, CipherEncoder out), the frames (a varint length each), the compression once the server set a
 * threshold (Inflate in, DeflateEncoder out), the protocol-translation layer (ViaIncomingDecoder, passing the
 * packets of the one version spoken unchanged), the packets (PacketCodec). It says hello for the login state, logs in
 * as the login handler (NoiseSampler), then hands each play packet to the client's ClientConnection.
 */
public class NetworkConnection extends SimpleChannelInboundHandler<Streamable<?>> implements NoiseSampler {
	/** The login packets by their ids (our own: the files give none), to the client and to the server. */
	public static final List<Class<?>> LOGIN_TO_CLIENT = Arrays.asList(ItemContainerPacket.class, LoginPackets.EncryptionRequest.class, LoginPackets.Success.class, IntPacket.class);
	/**
	 * Ids are positions in these lists, so both ends must use the same order. Appending keeps the
	 * existing ids.
	 */
	public static final List<Class<?>> LOGIN_TO_SERVER = Arrays.asList(LoginPackets.Hello.class, LoginPackets.Start.class, EncryptionResponsePacket.class);
	/**
	 * One event loop group is shared by every connection. It is made on first connect under the
	 * class lock.
	 */
	private static NioEventLoopGroup group;
	private final ClientConnection client;
	private final PacketCodec codec = new PacketCodec();
	/** The protocol-translation layer's view of this connection (one version spoken: packets pass unchanged). */
	private final UserConnectionImpl user = new UserConnectionImpl();
	private Channel channel;
	private volatile boolean play;
	private volatile String disconnectReason;

	public NetworkConnection(ClientConnection client) {
		this.client = client;
		// The connection registers as the client's remote end before any packet can arrive.
		client.remote = this;
	}

	/** {host, port, name}: connects, says hello for the login and starts it under the name. */
	public void connect(Object... args) throws InterruptedException {
		String host = (String) args[0];
		int port = (Integer) args[1];
		synchronized (NetworkConnection.class) {
			if (group == null) {
				// 0 threads lets netty choose its default count; the true flag makes the threads
				// daemons, so they never keep the JVM alive.
				group = new NioEventLoopGroup(0, new DefaultThreadFactory("Client IO", true));
			}
		}
		NetworkConnection handler = this;
		// Connecting times out after 5000 ms. syncUninterruptibly blocks the caller until the
		// connect succeeds, and rethrows its failure.
		this.channel = new io.netty.bootstrap.Bootstrap().group(group).channel(NioSocketChannel.class)
				.option(io.netty.channel.ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000).handler(new ChannelInitializer<SocketChannel>() {
			@Override
			protected void initChannel(SocketChannel channel) {
				// The handler names are used later: encryption goes in at the head and compression
				// before "via-decoder", so these names must stay.
				channel.pipeline().addLast("splitter", new Splitter()).addLast("prepender", new Prepender())
						.addLast("via-decoder", new ViaIncomingDecoder(handler.user)).addLast("codec", handler.codec).addLast("handler", handler);
			}
		}).connect(host, port).syncUninterruptibly().channel();
		// The hello goes out before the translation layer is set to LOGIN, and the login start
		// after.
		this.send(new LoginPackets.Hello(ServerPinger.PROTOCOL, host, port, 2));
		this.user.setState(State.LOGIN, null, null);
		this.send(new LoginPackets.Start((String) args[2]));
	}

	public void send(Object packet) {
		// Returns at once; the write runs through the outbound handlers on the channel's event
		// loop.
		this.channel.writeAndFlush(packet);
	}

	public boolean isOpen(Object... args) {
		return this.channel != null && this.channel.isOpen();
	}

	public ClientConnection getClient(Object... args) {
		return this.client;
	}

	/** Enciphered, since the server asked for it. */
	public boolean isEncrypted(Object... args) {
		return this.channel.pipeline().get("decrypt") != null;
	}

	/** Logged in: the play packets go to the client connection. */
	public boolean isPlaying(Object... args) {
		return this.play;
	}

	/** Why the connection ended, or null while it is open. */
	public String getDisconnectReason(Object... args) {
		return this.disconnectReason;
	}

	public void close(Object... args) {
		if (this.channel != null) {
			this.channel.close();
		}
	}

	@Override
	protected void channelRead0(ChannelHandlerContext context, Streamable<?> packet) {
		// Before play, each login packet calls back into this connection's login methods. After
		// play, every packet goes to the client.
		if (this.play) {
			this.client.receive(packet);
		} else {
			packet.reset(this);
		}
	}

	@Override
	public void channelInactive(ChannelHandlerContext context) {
		// A reason set earlier, by a server kick or an exception, is kept; this only fills in a
		// generic one.
		if (this.disconnectReason == null) {
			this.disconnectReason = "Connection closed";
		}
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
		// Any earlier reason is replaced by the exception's.
		this.disconnectReason = cause.toString();
		context.close();
	}

	/** The server asks for encryption: the secret goes back under its key, and both directions are enciphered. */
	@Override
	public void sample(Object[] args) {
		LoginPackets.EncryptionRequest request = (LoginPackets.EncryptionRequest) args[0];
		try {
			// This runs on the event loop from channelRead0, so send writes the response at once,
			// before the cipher handlers exist, and it leaves unenciphered.
			SecretKey secret = CryptUtil.createSecretKey();
			PublicKey key = CryptUtil.decodePublicKey(new Object[]{request.publicKey});
			this.send(new EncryptionResponsePacket(secret, key, request.verifyToken));
			// Both cipher handlers go at the head, ahead of Splitter and Prepender, so the length
			// prefixes are enciphered too.
			this.channel.pipeline().addFirst("decrypt", new CipherDecoder(CryptUtil.createCipher(new Object[]{Cipher.DECRYPT_MODE, secret})));
			this.channel.pipeline().addFirst("encrypt", new CipherEncoder(CryptUtil.createCipher(new Object[]{Cipher.ENCRYPT_MODE, secret})));
		} catch (java.security.GeneralSecurityException e) {
			// A key failure ends the connection the same way an exception would.
			this.exceptionCaught(this.channel.pipeline().context(this), e);
		}
	}

	/** The login is done: play. */
	@Override
	public void fill(Object[] args) {
		LoginPackets.Success success = (LoginPackets.Success) args[0];
		// A malformed id in the success packet throws IllegalArgumentException here.
		this.user.setState(State.PLAY, UUID.fromString(success.id), success.name);
		// The codec switches to class-name ids first; then packets are routed to the client.
		this.codec.play = true;
		this.play = true;
	}

	/** The server ends the connection, with its reason. */
	@Override
	public void configure(Object[] args) {
		// The reason is set before closing, so channelInactive keeps it.
		this.disconnectReason = ((ItemContainerPacket) args[0]).getContents(new Object[0]).getUnformattedText();
		this.channel.close();
	}

	/** The server's compression threshold (negative: none): packets from that size on go deflated. */
	@Override
	public void reset(Object[] args) {
		int threshold = ((IntPacket) args[0]).getValue(new Object[0]);
		// Only the first non-negative threshold installs compression; later threshold packets
		// change nothing.
		if (threshold >= 0 && this.channel.pipeline().get("compress") == null) {
			// Both handlers sit between the frame handlers and the translation layer. Inbound
			// frames are inflated after splitting, and outbound packets are deflated before their
			// length is prefixed.
			this.channel.pipeline().addBefore("via-decoder", "decompress", new Inflate());
			this.channel.pipeline().addBefore("via-decoder", "compress", new DeflateEncoder(threshold));
		}
	}

	/** {buffer, packet, play}: the packet's id (in play its class's name) and its fields. */
	public static void write(Object... args) throws java.io.IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		Streamable<?> packet = (Streamable<?>) args[1];
		// In play the id is the fully qualified class name, which read loads by name, so both ends
		// need identical class names.
		if ((Boolean) args[2]) {
			buffer.writeString(packet.getClass().getName());
		} else {
			// A class in neither list writes the -1 that indexOf returns.
			List<Class<?>> ids = LOGIN_TO_SERVER.contains(packet.getClass()) ? LOGIN_TO_SERVER : LOGIN_TO_CLIENT;
			buffer.writeVarInt(ids.indexOf(packet.getClass()));
		}
		packet.writeTo(buffer);
	}

	/** {buffer, ids, play}: the packet of the id read (in play of the class named), its fields read. */
	public static Streamable<?> read(Object... args) throws Exception {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Class names are read up to 255. initialize=false leaves the class uninitialized until
		// the constructor below runs. In login, an id past the list throws
		// IndexOutOfBoundsException.
		Class<?> type = (Boolean) args[2] ? Class.forName(buffer.readString(255), false, NetworkConnection.class.getClassLoader()) : ((List<Class<?>>) args[1]).get(buffer.readVarInt());
		// Only Streamable classes are instantiated; any other name fails the frame as corrupted.
		if (!Streamable.class.isAssignableFrom(type)) {
			throw new CorruptedFrameException("Not a packet: " + type.getName());
		}
		// Every packet class needs an accessible no-argument constructor.
		Streamable<?> packet = (Streamable<?>) type.getDeclaredConstructor().newInstance();
		packet.readFrom(buffer);
		return packet;
	}

	/** Packets to bytes and back. */
	static class PacketCodec extends ByteToMessageCodec<Streamable<?>> {
		volatile boolean play;

		@Override
		protected void encode(ChannelHandlerContext context, Streamable<?> packet, ByteBuf out) throws Exception {
			// play is read for each packet, so the switch made in fill applies from the next
			// packet on.
			NetworkConnection.write(new PacketBuffer(out), packet, this.play);
		}

		@Override
		protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws Exception {
			// An empty frame yields no packet.
			if (in.isReadable()) {
				// Always LOGIN_TO_CLIENT, because this end only receives packets sent to the
				// client.
				out.add(NetworkConnection.read(new PacketBuffer(in), LOGIN_TO_CLIENT, this.play));
			}
		}
	}

	/** Cuts the frames apart at their varint lengths. */
	static class Splitter extends ByteToMessageDecoder {
		@Override
		protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) {
			// The mark lets an incomplete length or body wait for more bytes.
			in.markReaderIndex();
			int length = 0;
			// At most 3 bytes of 7 bits each, so frame lengths stay below 2^21 = 2,097,152.
			for (int i = 0; i < 3; i++) {
				if (!in.isReadable()) {
					in.resetReaderIndex();
					return;
				}
				byte b = in.readByte();
				// The low 7 bits come first: bytes 0xAC 0x02 give 44 | 2<<7 = 300.
				length |= (b & 0x7F) << (i * 7);
				// A byte with a clear top bit (non-negative) ends the length.
				if (b >= 0) {
					if (in.readableBytes() < length) {
						in.resetReaderIndex();
					} else {
						// The frame body is copied into its own buffer for the next handler.
						out.add(in.readBytes(length));
					}
					return;
				}
			}
			// Reached only when all 3 bytes had their top bit set.
			throw new CorruptedFrameException("Frame length past 21 bits");
		}
	}

	/** Puts each frame's varint length before it. */
	static class Prepender extends MessageToByteEncoder<ByteBuf> {
		@Override
		protected void encode(ChannelHandlerContext context, ByteBuf msg, ByteBuf out) {
			// Uses the same varint framing that Splitter reads.
			new PacketBuffer(out).writeVarInt(msg.readableBytes());
			out.writeBytes(msg);
		}
	}

	/** DeflateEncoder's other side: a zero length, the packet as it is; else its length, then it deflated. */
	static class Inflate extends ByteToMessageDecoder {
		private final Inflater inflater = new Inflater();

		@Override
		protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws Exception {
			if (!in.isReadable()) {
				return;
			}
			// A non-zero length is the packet's size once inflated.
			int length = new PacketBuffer(in).readVarInt();
			if (length == 0) {
				out.add(in.readBytes(in.readableBytes()));
				return;
			}
			// Everything after the length in the frame is deflated data.
			byte[] data = new byte[in.readableBytes()];
			in.readBytes(data);
			this.inflater.setInput(data);
			byte[] inflated = new byte[length];
			this.inflater.inflate(inflated);
			// Reset so the next frame starts a fresh stream on the same Inflater.
			this.inflater.reset();
			out.add(Unpooled.wrappedBuffer(inflated));
		}
	}

	/** CipherDecoder's other side: enciphers what goes out. */
	static class CipherEncoder extends MessageToByteEncoder<ByteBuf> {
		private final Cipher cipher;

		CipherEncoder(Cipher cipher) {
			this.cipher = cipher;
		}

		@Override
		protected void encode(ChannelHandlerContext context, ByteBuf msg, ByteBuf out) {
			byte[] bytes = new byte[msg.readableBytes()];
			msg.readBytes(bytes);
			// update keeps the cipher's state running from one message to the next, so messages
			// must pass through in order.
			out.writeBytes(this.cipher.update(bytes));
		}
	}
}
