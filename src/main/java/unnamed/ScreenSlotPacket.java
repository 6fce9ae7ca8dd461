package unnamed;

import java.io.IOException;

// One numbered property of an open screen (a furnace's progress, ...) and its value.
public class ScreenSlotPacket implements Streamable<Callbacks> {
	private int windowId;
	private int property;
	private int value;

	public ScreenSlotPacket() {
	}

	public ScreenSlotPacket(int windowId, int property, int value) {
		this.windowId = windowId;
		this.property = property;
		this.value = value;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.windowId = buffer.readUnsignedByte();
		this.property = buffer.readShort();
		this.value = buffer.readShort();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeByte(this.windowId);
		buffer.writeShort(this.property);
		buffer.writeShort(this.value);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getWindowId(Object... args) {
		return this.windowId;
	}

	public int getProperty(Object... args) {
		return this.property;
	}

	public int getValue(Object... args) {
		return this.value;
	}
}
