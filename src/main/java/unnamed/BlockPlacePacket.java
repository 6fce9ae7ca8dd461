package unnamed;

import java.io.IOException;

/** A click on a slot of the open window (window, slot, button, mode, the stack it gave, action number), sent to the server. */
public class BlockPlacePacket implements Streamable<PacketHandler> {
	private int windowId;
	private int slotId;
	private int button;
	private int mode;
	private ItemStack clicked;
	private short actionNumber;

	public BlockPlacePacket() {
	}

	public BlockPlacePacket(int windowId, int slotId, int button, int mode, ItemStack clicked, short actionNumber) {
		this.windowId = windowId;
		this.slotId = slotId;
		this.button = button;
		this.mode = mode;
		// A null stack stays null; any other stack is held as its copy().
		this.clicked = clicked != null ? clicked.copy() : null;
		this.actionNumber = actionNumber;
	}

	/**
	 * Fields come off the wire in this order: window, slot, button, action number, mode, stack.
	 * writeTo must keep the same order.
	 */
	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.windowId = buffer.readByte();
		this.slotId = buffer.readShort();
		this.button = buffer.readByte();
		this.actionNumber = buffer.readShort();
		this.mode = buffer.readByte();
		this.clicked = buffer.readItemStack();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		// Same order as readFrom: the action number goes before the mode, unlike in the
		// constructor.
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeByte(this.windowId);
		buffer.writeShort(this.slotId);
		buffer.writeByte(this.button);
		buffer.writeShort(this.actionNumber);
		buffer.writeByte(this.mode);
		buffer.writeItemStack(this.clicked);
	}

	/**
	 * Hands the packet to args[0], which must be a PacketHandler.
	 */
	@Override
	public void reset(Object... args) {
		((PacketHandler) args[0]).handleWindowClick(this);
	}

	public int getWindowId(Object... args) {
		return this.windowId;
	}

	public int getSlotId(Object... args) {
		return this.slotId;
	}

	public int getButton(Object... args) {
		return this.button;
	}

	public int getMode(Object... args) {
		return this.mode;
	}
}
