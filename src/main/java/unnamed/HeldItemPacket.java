package unnamed;

import java.io.IOException;

/** The hotbar slot the player now holds, sent to the server. */
public class HeldItemPacket implements Streamable<PacketHandler> {
	private int slot;

	public HeldItemPacket() {
	}

	public HeldItemPacket(int slot) {
		this.slot = slot;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		// Read as a short, which must match the width writeTo uses.
		this.slot = ((PacketBuffer) args[0]).readShort();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		((PacketBuffer) args[0]).writeShort(this.slot);
	}

	/**
	 * Dispatches the packet to the handler's handleHeldItem.
	 */
	@Override
	public void reset(Object... args) {
		((PacketHandler) args[0]).handleHeldItem(this);
	}

	public int getSlot(Object... args) {
		return this.slot;
	}
}
