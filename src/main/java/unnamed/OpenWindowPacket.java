package unnamed;

import java.io.IOException;

// Opens a container screen: window id, screen kind, title, slot count and, for a mount, its entity.
public class OpenWindowPacket implements Streamable<Callbacks> {
	private int windowId;
	private String guiId;
	private Component title;
	private int slotCount;
	/**
	 * -1 means no entity. It is sent as a false flag, so -1 itself never goes out as an id.
	 */
	private int entityId = -1;

	public OpenWindowPacket() {
	}

	public OpenWindowPacket(int windowId, String guiId, Component title) {
		// With no slot count given, it is 0.
		this(windowId, guiId, title, 0);
	}

	public OpenWindowPacket(int windowId, String guiId, Component title, int slotCount) {
		this.windowId = windowId;
		this.guiId = guiId;
		this.title = title;
		this.slotCount = slotCount;
	}

	public OpenWindowPacket(int windowId, String guiId, Component title, int slotCount, int entityId) {
		this(windowId, guiId, title, slotCount);
		this.entityId = entityId;
	}

	// Screens of a block inventory take their title from the inventory's name.
	public OpenWindowPacket(int windowId, String guiId, String title, int slotCount) {
		this(windowId, guiId, new NamedInfo(title), slotCount);
	}

	public OpenWindowPacket(int windowId, String guiId, String title, int slotCount, int entityId) {
		this(windowId, guiId, new NamedInfo(title), slotCount, entityId);
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// windowId and slotCount travel as single bytes, so only 0 to 255 survive the trip; larger
		// values lose their high bits.
		this.windowId = buffer.readUnsignedByte();
		// The screen kind is capped at 32 characters on reading.
		this.guiId = buffer.readString(32);
		this.title = buffer.readComponent(new Object[0]);
		this.slotCount = buffer.readUnsignedByte();
		// A false flag reads back as -1, the no-entity value.
		this.entityId = buffer.readBoolean() ? buffer.readInt() : -1;
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeByte(this.windowId);
		buffer.writeString(this.guiId);
		buffer.writeComponent(new Object[]{this.title});
		buffer.writeByte(this.slotCount);
		buffer.writeBoolean(this.entityId != -1);
		if (this.entityId != -1) {
			buffer.writeInt(this.entityId);
		}
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getWindowId(Object... args) {
		return this.windowId;
	}

	public String getGuiId(Object... args) {
		return this.guiId;
	}

	public Component getTitle(Object... args) {
		return this.title;
	}

	public int getSlotCount(Object... args) {
		return this.slotCount;
	}

	public int getEntityId(Object... args) {
		return this.entityId;
	}
}
