package unnamed;

/** A block that sets its block entity's facing from the blocks beside it (world, pos, state). */
public interface SignalBlock {
	void emitSignal(Object[] args);
}
