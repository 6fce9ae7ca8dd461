package unnamed;

import java.util.Random;

// Scatters fire over the ground around a spot: 64 tries, each on air above solid ground.
public class LavaLakeGenerator extends Feature {
	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		for (int i = 0; i < 64; ++i) {
			BlockPos target = pos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8)});
			if (world.isAirBlock(new Object[]{target}) && world.isSolidFace(new Object[]{target.down(new Object[0]), true})) {
				world.setBlockState(new Object[]{target, Blocks.FIRE.getDefaultState(new Object[0]), 2});
			}
		}
		return true;
	}
}
