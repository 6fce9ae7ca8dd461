package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The status client (the files' Visitor): opens a TCP connection to a server, says hello for the status state,
 * asks for the status (PingPacket), gets the server's JSON (JsonDataHolder), sends the time (TimedPacket) and
 * gets it back (SeedPacket). Each packet goes as its length, its id and its fields (varints).
 */
public class ServerPinger implements Visitor, NetHandler {
	/** The protocol version the program speaks. */
	public static final int PROTOCOL = 47;
	private JsonModel status;
	private long sentAt;
	private long ping = -1L;

	/** {host, port}: the server's status, the round trip in ms kept for getPing. */
	public JsonModel ping(Object... args) throws IOException {
		String host = (String) args[0];
		int port = (Integer) args[1];
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), 5000);
			socket.setSoTimeout(5000);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			ByteBuf hello = Unpooled.buffer();
			PacketBuffer buffer = new PacketBuffer(hello);
			buffer.writeVarInt(0);
			buffer.writeVarInt(PROTOCOL);
			buffer.writeString(host);
			buffer.writeShort(port);
			buffer.writeVarInt(1);
			writeFrame(out, hello);
			send(out, 0, new PingPacket());
			receive(in, new JsonDataHolder()).reset(this);
			this.sentAt = System.currentTimeMillis();
			send(out, 1, new TimedPacket(this.sentAt));
			receive(in, new SeedPacket()).reset(new Object[]{this});
		}
		return this.status;
	}

	public long getPing(Object... args) {
		return this.ping;
	}

	/** The status answer. */
	@Override
	public void visitStart(Object... args) {
		this.status = ((JsonDataHolder) args[0]).getData();
	}

	/** The time sent, come back. */
	@Override
	public void visitEnd(Object... args) {
		this.ping = System.currentTimeMillis() - this.sentAt;
	}

	/** {out, id, packet}: the packet's id and fields as one frame. */
	public static void send(DataOutputStream out, int id, Streamable<?> packet) throws IOException {
		ByteBuf data = Unpooled.buffer();
		new PacketBuffer(data).writeVarInt(id);
		packet.writeTo(new PacketBuffer(data));
		writeFrame(out, data);
	}

	/** The next frame read into the packet (its id skipped). */
	public static <T extends Streamable<?>> T receive(DataInputStream in, T packet) throws IOException {
		PacketBuffer buffer = readFrame(in);
		buffer.readVarInt();
		packet.readFrom(buffer);
		return packet;
	}

	public static void writeFrame(DataOutputStream out, ByteBuf data) throws IOException {
		ByteBuf frame = Unpooled.buffer();
		new PacketBuffer(frame).writeVarInt(data.readableBytes());
		frame.writeBytes(data);
		out.write(frame.array(), frame.arrayOffset() + frame.readerIndex(), frame.readableBytes());
		out.flush();
	}

	public static PacketBuffer readFrame(DataInputStream in) throws IOException {
		int length = 0;
		for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
			b = in.readUnsignedByte();
			length |= (b & 0x7F) << shift;
		}
		byte[] data = new byte[length];
		in.readFully(data);
		return new PacketBuffer(Unpooled.wrappedBuffer(data));
	}
}
