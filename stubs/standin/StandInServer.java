package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import unnamed.BiomeType;
import unnamed.Blocks;
import unnamed.ChunkContext;
import unnamed.ChunkDataPacket;
import unnamed.ColorComponent;
import unnamed.CryptUtil;
import unnamed.DeflateEncoder;
import unnamed.Difficulty;
import unnamed.EncryptionResponsePacket;
import unnamed.GameModes;
import unnamed.INetHandlerLoginServer;
import unnamed.IntPacket;
import unnamed.ItemContainerPacket;
import unnamed.LoginPackets;
import unnamed.MovementUpdate;
import unnamed.NetworkConnection;
import unnamed.ServerDataPacket;
import unnamed.Streamable;
import unnamed.JsonDataHolder;
import unnamed.JsonModel;
import unnamed.PacketBuffer;
import unnamed.PingPacket;
import unnamed.SeedPacket;
import unnamed.ServerPinger;
import unnamed.TimedPacket;

/**
 * A stand-in for a game server (a game's server is not rebuilt here): it listens on this machine's loopback
 * address, on the port of its first argument (0: a free one, printed), and answers the status ping with its own
 * JSON (the players logged in, of 8), with the program's own packet classes. A login (offline: no session is
 * checked) under a name that is not 1 to 16 letters, digits or underscores is refused (a disconnect); else it is
 * asked for encryption,
 * then given the compression threshold of the second argument (none when negative or left out), and enters a
 * small flat world of stone under grass; what the player sends then is read and let go. Each connection is served
 * on its own thread.
 */
public class StandInServer implements Runnable {
	private final ServerSocket socket;
	private final int threshold;
	private final java.util.concurrent.atomic.AtomicInteger online = new java.util.concurrent.atomic.AtomicInteger();

	public StandInServer(int port) throws java.io.IOException {
		this(port, -1);
	}

	public StandInServer(int port, int threshold) throws java.io.IOException {
		this.socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
		this.threshold = threshold;
	}

	public int getPort() {
		return this.socket.getLocalPort();
	}

	public void close() throws java.io.IOException {
		this.socket.close();
	}

	/** Serves connections until closed. */
	@Override
	public void run() {
		while (!this.socket.isClosed()) {
			try {
				Socket client = this.socket.accept();
				Thread thread = new Thread(() -> this.serve(client), "stand-in connection");
				thread.setDaemon(true);
				thread.start();
			} catch (java.io.IOException e) {
				return;
			}
		}
	}

	private void serve(Socket client) {
		try (Socket c = client) {
			c.setSoTimeout(30000);
			DataInputStream in = new DataInputStream(c.getInputStream());
			DataOutputStream out = new DataOutputStream(c.getOutputStream());
			PacketBuffer hello = ServerPinger.readFrame(in);
			hello.readVarInt();
			hello.readVarInt();
			hello.readString(255);
			hello.readShort();
			int state = hello.readVarInt();
			if (state == 2) {
				new Login(in, out).run(c);
			} else if (state == 1) {
				ServerPinger.receive(in, new PingPacket());
				JsonModel status = new JsonModel();
				status.setDescription(new ColorComponent("A stand-in server"));
				status.setPlayers(new JsonModel.Element(8, this.online.get()));
				status.setVersion(new JsonModel.Attribute("stand-in", ServerPinger.PROTOCOL));
				ServerPinger.send(out, 0, new JsonDataHolder(status));
				TimedPacket time = ServerPinger.receive(in, new TimedPacket());
				ServerPinger.send(out, 1, new SeedPacket(time.getTimestamp(new Object[0])));
			}
		} catch (Exception e) {
			System.err.println("Stand-in server: " + e);
		}
	}

	/** One login, the server's side (the program's INetHandlerLoginServer), then the world sent and play read. */
	private class Login implements INetHandlerLoginServer {
		private final KeyPair keys;
		private final byte[] token = new byte[4];
		private DataInputStream in;
		private DataOutputStream out;
		private EmbeddedChannel compress;
		private SecretKey secret;

		Login(DataInputStream in, DataOutputStream out) throws Exception {
			this.in = in;
			this.out = out;
			this.keys = CryptUtil.createKeyPair();
			new java.security.SecureRandom().nextBytes(this.token);
		}

		void run(Socket c) throws Exception {
			LoginPackets.Start start = (LoginPackets.Start) NetworkConnection.read(ServerPinger.readFrame(this.in), NetworkConnection.LOGIN_TO_SERVER, false);
			if (!start.name.matches("[A-Za-z0-9_]{1,16}")) {
				this.send(new ItemContainerPacket(new ColorComponent("Invalid name")), false);
				return;
			}
			this.send(new LoginPackets.EncryptionRequest("", this.keys.getPublic().getEncoded(), this.token), false);
			NetworkConnection.read(ServerPinger.readFrame(this.in), NetworkConnection.LOGIN_TO_SERVER, false).reset(this);
			this.in = new DataInputStream(new CipherInputStream(c.getInputStream(), CryptUtil.createCipher(new Object[]{Cipher.DECRYPT_MODE, this.secret})));
			this.out = new DataOutputStream(new CipherOutputStream(c.getOutputStream(), CryptUtil.createCipher(new Object[]{Cipher.ENCRYPT_MODE, this.secret})));
			if (StandInServer.this.threshold >= 0) {
				this.send(new IntPacket(StandInServer.this.threshold), false);
				this.compress = new EmbeddedChannel(new DeflateEncoder(StandInServer.this.threshold));
			}
			UUID id = UUID.nameUUIDFromBytes(("offline:" + start.name).getBytes(StandardCharsets.UTF_8));
			this.send(new LoginPackets.Success(id.toString(), start.name), false);
			this.send(new ServerDataPacket(1, GameModes.GameMode.CREATIVE, false, 0, Difficulty.PEACEFUL, 8, BiomeType.FLAT, false), true);
			for (int x = -3; x <= 3; x++) {
				for (int z = -3; z <= 3; z++) {
					this.send(new ChunkDataPacket(flatChunk(x, z), true, 65535), true);
				}
			}
			this.send(new MovementUpdate.AbsoluteMovementUpdate(8.5D, 5.0D, 8.5D, 0.0F, 0.0F, true), true);
			StandInServer.this.online.incrementAndGet();
			try {
				while (true) {
					ServerPinger.readFrame(this.in);
				}
			} catch (java.io.EOFException e) {
				// the player left
			} finally {
				StandInServer.this.online.decrementAndGet();
			}
		}

		/** The client's encryption response: its token checked, its secret kept. */
		@Override
		public void onStop(Object[] args) {
			EncryptionResponsePacket response = (EncryptionResponsePacket) args[0];
			if (!Arrays.equals(this.token, response.decryptVerifyToken(new Object[]{this.keys.getPrivate()}))) {
				throw new IllegalStateException("Wrong verify token");
			}
			this.secret = response.decryptSharedSecret(new Object[]{this.keys.getPrivate()});
		}

		private void send(Streamable<?> packet, boolean play) throws Exception {
			ByteBuf data = Unpooled.buffer();
			NetworkConnection.write(new unnamed.PacketBuffer(data), packet, play);
			if (this.compress != null) {
				this.compress.writeOutbound(data);
				data = (ByteBuf) this.compress.readOutbound();
			}
			ServerPinger.writeFrame(this.out, data);
		}
	}

	/** A chunk of stone up to y 3 under grass at y 4. */
	static ChunkContext flatChunk(int chunkX, int chunkZ) {
		ChunkContext chunk = new ChunkContext(null, chunkX, chunkZ);
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 5; y++) {
					chunk.setBlockState(new Object[]{x, y, z, (y < 4 ? Blocks.STONE : Blocks.GRASS).getDefaultState()});
				}
			}
		}
		return chunk;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : -1);
		System.out.println("Stand-in server on 127.0.0.1:" + server.getPort());
		server.run();
	}
}
