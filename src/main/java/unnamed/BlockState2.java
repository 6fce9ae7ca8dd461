package unnamed;

// A block state; every state the blocks create is one, so it can be held under any of the state names.
public interface BlockState2 extends PropertyHolder {
	// The default state of a block.
	static BlockState2 fromBlock(Block block) {
		return block.getDefaultState(new Object[0]);
	}

	static BlockState2 of(Object[] args) {
		// args[0] must be a Block; other arguments are ignored.
		return fromBlock((Block) args[0]);
	}
}
