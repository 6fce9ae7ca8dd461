/*
 * Carries a slot index, a count and an optional item stack. The stack is copied when the packet is
 * built, so later changes to the caller's stack do not affect it. The fields cross a PacketBuffer
 * in a fixed order. dispatch and reset both deliver the packet to onSlotPacket.
 */
package unnamed;

import java.io.IOException;

public class SlotPacket3 implements Streamable<Callbacks> {
	private int slot;
	private int count;
	private ItemStack stack;

	public SlotPacket3() {
	}

	public SlotPacket3(int i, int j, ItemStack itemStack) {
		slot = i;
		count = j;
		// A null stack stays null; any other stack is stored as its copy() rather than as the
		// caller's reference.
		stack = itemStack == null ? null : itemStack.copy(new Object[0]);
	}

	public void dispatch(Object[] object) {
		Callbacks callbacks = (Callbacks) object[0];
		callbacks.onSlotPacket(new Object[]{this});
	}

	@Override
	public void readFrom(Object[] object) throws IOException {
		PacketBuffer packetBuffer = (PacketBuffer) object[0];
		// The slot is one byte and the count is a short. These widths and this order must match
		// writeTo.
		slot = packetBuffer.readByte();
		count = packetBuffer.readShort();
		stack = packetBuffer.readItemStack(new Object[0]);
	}

	@Override
	public void writeTo(Object[] object) throws IOException {
		PacketBuffer packetBuffer = (PacketBuffer) object[0];
		packetBuffer.writeByte(slot);
		packetBuffer.writeShort(count);
		packetBuffer.writeItemStack(new Object[]{stack});
	}

	public int getSlot(Object[] object) {
		return slot;
	}

	public int getCount(Object[] object) {
		return count;
	}

	public ItemStack getStack(Object[] object) {
		return stack;
	}

	@Override
	public void reset(Object[] object) {
		Callbacks callbacks = (Callbacks) object[0];
		dispatch(new Object[]{callbacks});
	}
}
