package unnamed;

import java.io.IOException;

// A block entity's data for the clients (TrackedEntity.getUpdateData): its position, its kind and its tag; the
// client's block entity there reads the tag (ClientConnection.onReceive).
public class BlockDataPacket implements Streamable<Context2> {
	private GridPos pos;
	private int kind;
	private CompoundTag tag;

	public BlockDataPacket() {
	}

	public BlockDataPacket(BlockPos pos, int kind, CompoundTag tag) {
		// The position is kept as a GridPos, the type the packet reads back.
		this.pos = new GridPos(pos);
		this.kind = kind;
		this.tag = tag;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.pos = buffer.readBlockPos(new Object[0]);
		// Masked to read the byte unsigned, so kinds 0 to 255 come back; a larger kind cannot come
		// back as written.
		this.kind = buffer.readByte() & 255;
		this.tag = buffer.readCompoundTag(new Object[0]);
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeBlockPos(new Object[]{this.pos});
		buffer.writeByte(this.kind);
		buffer.writeCompoundTag(new Object[]{this.tag});
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public GridPos getPos(Object... args) {
		return this.pos;
	}

	public CompoundTag getTag(Object... args) {
		return this.tag;
	}
}
