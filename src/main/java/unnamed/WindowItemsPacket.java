package unnamed;

import java.io.IOException;
import java.util.List;

// Every stack of an open screen, slot by slot.
public class WindowItemsPacket implements Streamable<Callbacks> {
	private int windowId;
	private ItemStack[] stacks;

	public WindowItemsPacket() {
	}

	public WindowItemsPacket(int windowId, List<ItemStack> items) {
		this.windowId = windowId;
		this.stacks = new ItemStack[items.size()];
		for (int i = 0; i < this.stacks.length; i++) {
			ItemStack stack = items.get(i);
			// Each stack is taken through copy(), and null slots stay null.
			this.stacks[i] = stack == null ? null : stack.copy();
		}
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The window id travels as one unsigned byte, so only 0..255 arrive intact.
		this.windowId = buffer.readUnsignedByte();
		// The count is a signed short and must equal what writeTo wrote. A negative count throws
		// NegativeArraySizeException here.
		this.stacks = new ItemStack[buffer.readShort()];
		for (int i = 0; i < this.stacks.length; i++) {
			this.stacks[i] = buffer.readItemStack(new Object[0]);
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeByte(this.windowId);
		// The length goes before the stacks, and readFrom depends on that order.
		buffer.writeShort(this.stacks.length);
		for (ItemStack stack : this.stacks) {
			buffer.writeItemStack(new Object[]{stack});
		}
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public int getWindowId(Object... args) {
		return this.windowId;
	}

	public ItemStack[] getStacks(Object... args) {
		return this.stacks;
	}
}
