package unnamed;

import java.util.Random;

// A cluster hanging from a ceiling: grown block by block from a first block under solid rock, each new one touching exactly one.
public class ClayGenerator extends Feature {
	private final Block block;

	public ClayGenerator() {
		this(Blocks.CLAY);
	}

	protected ClayGenerator(Block block) {
		this.block = block;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		// Growth starts only in air directly under a non-air block.
		if (!world.isAirBlock(new Object[]{pos}) || world.isAirBlock(new Object[]{pos.up(new Object[0])})) {
			return false;
		}
		OptionSource state = this.block.getDefaultState(new Object[0]);
		world.setBlockState(new Object[]{pos, state, 2});
		// There are 1500 tries. Many fail the checks, so the cluster's size varies.
		for (int i = 0; i < 1500; ++i) {
			// Each axis offset is -7 to 7, a difference of two draws that favours the centre. The
			// y offset is 0 to -11, so growth never goes above pos.
			BlockPos target = pos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8)});
			if (!world.isAirBlock(new Object[]{target})) {
				continue;
			}
			int touching = 0;
			for (BlockPos side : new BlockPos[]{target.addInts(new Object[]{1, 0, 0}), target.addInts(new Object[]{-1, 0, 0}), target.up(new Object[0]),
					target.down(new Object[0]), target.addInts(new Object[]{0, 0, 1}), target.addInts(new Object[]{0, 0, -1})}) {
				if (world.getBlock(new Object[]{side}) == this.block) {
					++touching;
				}
			}
			// A spot is filled only if exactly one neighbour is already the block, which keeps the
			// cluster thin and branching.
			if (touching == 1) {
				world.setBlockState(new Object[]{target, state, 2});
			}
		}
		return true;
	}
}
