package unnamed;

/** An event a block is sent on the next tick (a piston moving, a chest opening): its position, block, id and parameter. */
public class BlockEvent {
	private final BlockPos position;
	private final Block3 block;
	private final int eventId;
	private final int eventParam;

	public BlockEvent(BlockPos position, Block3 block, int eventId, int eventParam) {
		this.position = position;
		this.block = block;
		this.eventId = eventId;
		this.eventParam = eventParam;
	}

	public BlockPos getPosition() {
		return this.position;
	}

	public Block3 getBlock() {
		return this.block;
	}

	public int getEventId() {
		return this.eventId;
	}

	public int getEventParam() {
		return this.eventParam;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof BlockEvent)) {
			return false;
		}
		BlockEvent event = (BlockEvent) other;
		// The block is compared by identity, matching the identityHashCode below, so a set holds
		// one copy of a repeated event.
		return this.position.equals(event.position) && this.block == event.block && this.eventId == event.eventId && this.eventParam == event.eventParam;
	}

	@Override
	public int hashCode() {
		// For id 1 and parameter 2: ((position hash × 31 + block identity) × 31 + 1) × 31 + 2,
		// wrapping on overflow.
		return ((this.position.hashCode() * 31 + System.identityHashCode(this.block)) * 31 + this.eventId) * 31 + this.eventParam;
	}
}
