package unnamed;

import java.io.IOException;

/** What the player does to a block (starts, stops or gives up breaking it, lets go of a used item), sent to the server. */
public class DigPacket implements Streamable<PacketHandler> {
	private DigAction action;
	private GridPos pos;
	private Direction facing;

	public DigPacket() {
	}

	public DigPacket(DigAction action, BlockPos pos, Direction facing) {
		this.action = action;
		// Kept as a GridPos made from the given position.
		this.pos = new GridPos(pos);
		this.facing = facing;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Both enums travel as ordinals, so their order is the wire format; an unknown ordinal
		// throws.
		this.action = DigAction.values()[buffer.readVarInt()];
		this.pos = buffer.readGridPos();
		this.facing = Direction.values()[buffer.readUnsignedByte()];
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Must write the same fields in the same order readFrom reads them.
		buffer.writeVarInt(this.action.ordinal());
		buffer.writeGridPos(this.pos);
		buffer.writeByte(this.facing.ordinal());
	}

	@Override
	public void reset(Object... args) {
		((PacketHandler) args[0]).handleDig(this);
	}

	public DigAction getAction(Object... args) {
		return this.action;
	}

	public GridPos getPos(Object... args) {
		return this.pos;
	}

	public Direction getFacing(Object... args) {
		return this.facing;
	}

	/**
	 * Reordering changes what is sent and read.
	 */
	public enum DigAction {
		START_DESTROY_BLOCK,
		ABORT_DESTROY_BLOCK,
		STOP_DESTROY_BLOCK,
		RELEASE_USE_ITEM
	}
}
