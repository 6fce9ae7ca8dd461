package unnamed;

import java.io.IOException;

// Bytes sent on a named channel.
public class CustomPayloadPacket implements Streamable<Callbacks> {
	private String channel;
	private byte[] data;

	public CustomPayloadPacket() {
	}

	// Takes what is left to read in the buffer.
	public CustomPayloadPacket(String channel, PacketBuffer data) {
		this.channel = channel;
		// Everything readable is copied; the limit is checked only after the bytes are taken from
		// the buffer.
		this.data = new byte[data.readableBytes()];
		data.readBytes(this.data);
		if (this.data.length > 1048576) {
			throw new IllegalArgumentException("A payload holds 1048576 bytes at most");
		}
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// 20 is the read limit for the channel name.
		this.channel = buffer.readString(20);
		// The payload has no length prefix: it is whatever follows the name, so this packet must
		// be the end of the buffer.
		int size = buffer.readableBytes();
		if (size < 0 || size > 1048576) {
			throw new IOException("A payload holds 1048576 bytes at most");
		}
		this.data = new byte[size];
		buffer.readBytes(this.data);
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeString(this.channel);
		// No length is written; readFrom takes the rest of the buffer.
		buffer.writeBytes(this.data);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public String getChannel(Object... args) {
		return this.channel;
	}

	public byte[] getData(Object... args) {
		return this.data;
	}
}
