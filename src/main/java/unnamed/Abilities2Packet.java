package unnamed;

import java.io.IOException;

// A change of the game's state for one player: a reason code and its value.
public class Abilities2Packet implements Streamable<Callbacks> {
	private int reason;
	private float value;

	/**
	 * This constructor is for reading; readFrom fills both fields.
	 */
	public Abilities2Packet() {
	}

	public Abilities2Packet(int reason, float value) {
		this.reason = reason;
		this.value = value;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The reason travels as one byte and is read back unsigned, so it always arrives in 0 to
		// 255.
		this.reason = buffer.readUnsignedByte();
		this.value = buffer.readFloat();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The write order must match readFrom: reason first, then value.
		buffer.writeByte(this.reason);
		buffer.writeFloat(this.value);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getReason(Object... args) {
		return this.reason;
	}

	public float getValue(Object... args) {
		return this.value;
	}
}
