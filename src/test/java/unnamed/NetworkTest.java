package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

public class NetworkTest {
	@Test
	public void aStatusPingGetsTheServersAnswer() throws Exception {
		StandInServer server = new StandInServer(0);
		Thread thread = new Thread(server);
		thread.setDaemon(true);
		thread.start();
		try {
			ServerPinger pinger = new ServerPinger();
			JsonModel status = pinger.ping("127.0.0.1", server.getPort());
			assertEquals("A stand-in server", status.getDescription().getUnformattedText());
			assertEquals(8, status.getPlayers().getMax());
			assertEquals(ServerPinger.PROTOCOL, status.getVersion().getProtocol());
			org.junit.jupiter.api.Assertions.assertTrue(pinger.getPing() >= 0);
		} finally {
			server.close();
		}
	}

	@Test
	public void aPacketComesBackThroughCompressionAndCipher() throws Exception {
		String text = "hello hello hello hello hello hello hello hello";
		ByteBuf packet = Unpooled.buffer();
		new ChatPacket(text).writeTo(new PacketBuffer(packet));
		int length = packet.readableBytes();

		EmbeddedChannel compress = new EmbeddedChannel(new DeflateEncoder(8));
		compress.writeOutbound(packet);
		ByteBuf compressed = (ByteBuf) compress.readOutbound();
		byte[] bytes = new byte[compressed.readableBytes()];
		compressed.readBytes(bytes);

		SecretKeySpec key = new SecretKeySpec("0123456789abcdef".getBytes(), "AES");
		Cipher encrypt = Cipher.getInstance("AES/CFB8/NoPadding");
		encrypt.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));
		Cipher decrypt = Cipher.getInstance("AES/CFB8/NoPadding");
		decrypt.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));
		EmbeddedChannel decipher = new EmbeddedChannel(new CipherDecoder(decrypt));
		decipher.writeInbound(Unpooled.wrappedBuffer(encrypt.update(bytes)));
		PacketBuffer received = new PacketBuffer((ByteBuf) decipher.readInbound());

		assertEquals(length, received.readVarInt());
		byte[] data = new byte[received.readableBytes()];
		received.readBytes(data);
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		byte[] inflated = new byte[length];
		assertEquals(length, inflater.inflate(inflated));
		ChatPacket back = new ChatPacket();
		back.readFrom(new PacketBuffer(Unpooled.wrappedBuffer(inflated)));
		assertEquals(text, back.getText());
	}

	@Test
	public void aLoginWithEncryptionAndCompressionReachesPlay() throws Exception {
		StandInServer server = new StandInServer(0, 16);
		Thread thread = new Thread(server);
		thread.setDaemon(true);
		thread.start();
		java.util.Queue<Object> received = new java.util.concurrent.ConcurrentLinkedQueue<>();
		NetworkConnection connection = new NetworkConnection(new ClientConnection(null) {
			@Override
			public void receive(Object packet) {
				received.add(packet);
			}
		});
		try {
			connection.connect("127.0.0.1", server.getPort(), "Tester");
			for (int i = 0; i < 250 && received.size() < 51; i++) {
				Thread.sleep(20);
			}
			org.junit.jupiter.api.Assertions.assertTrue(connection.isPlaying() && connection.isEncrypted());
			org.junit.jupiter.api.Assertions.assertInstanceOf(ServerDataPacket.class, received.poll());
			ChunkDataPacket chunk = (ChunkDataPacket) received.poll();
			assertEquals(-3, chunk.getChunkX());
			assertEquals(1, chunk.getBitmask());
			assertEquals(1, new ServerPinger().ping("127.0.0.1", server.getPort()).getPlayers().getOnline());

			// a name the server refuses: its disconnect ends the login with its reason
			NetworkConnection refused = new NetworkConnection(new ClientConnection(null));
			refused.connect("127.0.0.1", server.getPort(), "no name");
			for (int i = 0; i < 100 && refused.getDisconnectReason() == null; i++) {
				Thread.sleep(20);
			}
			assertEquals("Invalid name", refused.getDisconnectReason());
			org.junit.jupiter.api.Assertions.assertFalse(refused.isPlaying() || refused.isOpen());
		} finally {
			connection.close();
			server.close();
		}
	}

	@Test
	void aBrokenFrameFromTheServerReachesTheConnectionPastTheTranslationLayer() {
		NetworkConnection connection = new NetworkConnection(new ClientConnection(null));
		EmbeddedChannel channel = new EmbeddedChannel(new NetworkConnection.Splitter(),
				new ViaIncomingDecoder(new com.viaversion.viaversion.connection.UserConnectionImpl()), connection);
		channel.writeInbound(Unpooled.wrappedBuffer(new byte[]{-1, -1, -1}));
		assertTrue(String.valueOf(connection.getDisconnectReason()).contains("Frame length past 21 bits"));
		org.junit.jupiter.api.Assertions.assertFalse(channel.isOpen());
	}

	@Test
	void theAddressCacheFindsAnAddressOfItsFileByHost(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
		java.io.File file = dir.resolve("addresses.json").toFile();
		java.nio.file.Files.write(file.toPath(), "[{\"address\": \"10.1.2.3\"}, {}]".getBytes("UTF-8"));
		ServerAddressCache cache = new ServerAddressCache(file);
		cache.load();
		assertEquals("10.1.2.3", cache.getEntry(new Object[]{new java.net.InetSocketAddress(java.net.InetAddress.getByAddress(new byte[]{10, 1, 2, 3}), 7)}).getValue(null));
		assertEquals(false, cache.containsAddress(new Object[]{new java.net.InetSocketAddress(java.net.InetAddress.getByAddress(new byte[]{10, 1, 2, 4}), 7)}));
	}

	@Test
	void theProtocolLogsARecordWithItsParametersAndItsException() {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		org.apache.logging.log4j.simple.SimpleLogger backend = new org.apache.logging.log4j.simple.SimpleLogger("t", org.apache.logging.log4j.Level.ALL, false, false, false, false, null, null,
				new org.apache.logging.log4j.util.PropertiesUtil(new java.util.Properties()), new java.io.PrintStream(out, true));
		Log4jBridgeLogger logger = new Log4jBridgeLogger(backend);
		logger.logp(java.util.logging.Level.WARNING, "Reader", "read", "lost {0}", "chunk");
		logger.logp(java.util.logging.Level.SEVERE, "Reader", "read", "failed", new IllegalStateException("bad length"));
		String logged = out.toString();
		assertTrue(logged.contains("lost chunk"));
		assertTrue(logged.contains("IllegalStateException: bad length"));
	}
}
