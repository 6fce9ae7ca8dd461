package unnamed;

import java.io.IOException;

/** One block of a world that changed: its position and its new state, sent to the players watching it. */
public class ArmorRegionUpdate implements Streamable<Callbacks> {
	private GridPos pos;
	private int stateId;

	public ArmorRegionUpdate() {
	}

	public ArmorRegionUpdate(World2 world, GridPos pos) {
		this.pos = pos;
		// The state id is taken when the packet is built, so later changes to the block are not in
		// it.
		this.stateId = Block.getStateId(new Object[]{world.getBlockState(pos)});
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.pos = buffer.readGridPos();
		// The read order must match writeTo: position first, then state id.
		this.stateId = buffer.readVarInt();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeGridPos(this.pos);
		buffer.writeVarInt(this.stateId);
	}

	@Override
	public void reset(Object... args) {
		// Only pos is cleared; stateId keeps its last value.
		this.pos = null;
	}
}
