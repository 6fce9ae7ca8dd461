package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import unnamed.ColorComponent;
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
 * JSON, with the program's own packet classes. Each connection is served on its own thread.
 */
public class StandInServer implements Runnable {
	private final ServerSocket socket;

	public StandInServer(int port) throws java.io.IOException {
		this.socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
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
			if (hello.readVarInt() == 1) {
				ServerPinger.receive(in, new PingPacket());
				JsonModel status = new JsonModel();
				status.setDescription(new ColorComponent("A stand-in server"));
				status.setPlayers(new JsonModel.Element(8, 0));
				status.setVersion(new JsonModel.Attribute("stand-in", ServerPinger.PROTOCOL));
				ServerPinger.send(out, 0, new JsonDataHolder(status));
				TimedPacket time = ServerPinger.receive(in, new TimedPacket());
				ServerPinger.send(out, 1, new SeedPacket(time.getTimestamp(new Object[0])));
			}
		} catch (Exception e) {
			System.err.println("Stand-in server: " + e);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Stand-in server on 127.0.0.1:" + server.getPort());
		server.run();
	}
}
