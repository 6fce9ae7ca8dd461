package unnamed;

import java.util.Random;

// Dead bushes: down to the ground under the spot, then 4 tries around it on sand.
public class DeadBushFeature extends Feature {
	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		// Stops at y 0 or at the first non-air block, and the tries are scattered around that
		// spot.
		while (pos.getY(new Object[0]) > 0 && world.isAirBlock(new Object[]{pos})) {
			pos = pos.down(new Object[0]);
		}
		for (int i = 0; i < 4; ++i) {
			// Each offset is the difference of two draws: -7..7 across and -3..3 up or down.
			BlockPos target = pos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8)});
			if (world.isAirBlock(new Object[]{target}) && world.getBlock(new Object[]{target.down(new Object[0])}) == Blocks.SAND) {
				world.setBlockState(new Object[]{target, Blocks.DEAD_BUSH.getDefaultState(new Object[0]), 2});
			}
		}
		// Reports true whether or not any bush was placed.
		return true;
	}
}
