package unnamed;

import java.util.Random;

// A spring of fluid set into solid ground: where the spot is stone walled (hidden: walled on all sides, else with one open side).
public class GroundFeatureGenerator extends Feature {
	private final Block fluid;
	private final boolean hidden;

	public GroundFeatureGenerator(Block fluid, boolean hidden) {
		this.fluid = fluid;
		this.hidden = hidden;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		// args[0] is the world and args[2] the position.
		BlockPos pos = (BlockPos) args[2];
		if (world.getBlock(new Object[]{pos.up(new Object[0])}) != Blocks.stone) {
			return false;
		}
		// The spot itself must be air or stone.
		if (!world.isAirBlock(new Object[]{pos}) && world.getBlock(new Object[]{pos}) != Blocks.stone) {
			return false;
		}
		int solid = 0, open = 0;
		// The four sides and the block below are counted; the one above was checked already.
		for (BlockPos side : new BlockPos[]{pos.addInts(new Object[]{1, 0, 0}), pos.addInts(new Object[]{-1, 0, 0}),
				pos.addInts(new Object[]{0, 0, 1}), pos.addInts(new Object[]{0, 0, -1}), pos.down(new Object[0])}) {
			if (world.getBlock(new Object[]{side}) == Blocks.stone) {
				++solid;
			} else if (world.isAirBlock(new Object[]{side})) {
				++open;
			}
		}
		// A side that is neither stone nor air counts toward neither, so it fails both tests.
		if (this.hidden ? solid == 5 : solid == 4 && open == 1) {
			world.setBlockState(new Object[]{pos, this.fluid.getDefaultState(new Object[0]), 2});
			return true;
		}
		return false;
	}
}
