package unnamed;

// A spring: the block set into a stone wall where stone is above and below, three sides are stone and one is open.
public class SurroundedBlockFeature extends Feature {
	private final Block block;

	public SurroundedBlockFeature(Block block) {
		this.block = block;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[2];
		// Stone must lie both above and below the spot before the sides are looked at.
		if (world.getBlock(new Object[]{pos.up(new Object[0])}) != Blocks.STONE || world.getBlock(new Object[]{pos.down(new Object[0])}) != Blocks.STONE) {
			return false;
		}
		// The spot itself must be air or stone.
		if (!world.isAirBlock(new Object[]{pos}) && world.getBlock(new Object[]{pos}) != Blocks.STONE) {
			return false;
		}
		// A side that is neither stone nor air counts toward neither total, so such a side makes
		// the test fail.
		int stone = 0, open = 0;
		for (BlockPos side : new BlockPos[]{pos.addInts(new Object[]{1, 0, 0}), pos.addInts(new Object[]{-1, 0, 0}),
				pos.addInts(new Object[]{0, 0, 1}), pos.addInts(new Object[]{0, 0, -1})}) {
			if (world.getBlock(new Object[]{side}) == Blocks.STONE) {
				++stone;
			} else if (world.isAirBlock(new Object[]{side})) {
				++open;
			}
		}
		// Exactly three stone sides and one air side; for example, three stone and one dirt fails.
		if (stone == 3 && open == 1) {
			world.setBlockState(new Object[]{pos, this.block.getDefaultState(new Object[0]), 2});
			return true;
		}
		return false;
	}
}
