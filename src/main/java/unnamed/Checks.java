package unnamed;

// A block placed in patches where it can stay: in the air, on a solid block.
public class Checks {
	private final Block block;

	public Checks(Block block) {
		this.block = block;
	}

	public OptionSource getDefaultState(Object[] args) {
		return this.block.getDefaultState(new Object[0]);
	}

	// args: world, position, state
	public boolean canSpreadAt(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		// The position must be air and the block below must have a solid face.
		return world.isAirBlock(new Object[]{pos}) && world.isSolidFace(new Object[]{pos.down(new Object[0]), true});
	}
}
