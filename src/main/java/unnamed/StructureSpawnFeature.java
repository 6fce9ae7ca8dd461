package unnamed;

import java.util.Random;

// A pumpkin patch: 64 tries around the spot, each on air above grass.
public class StructureSpawnFeature extends Feature {
	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		for (int i = 0; i < 64; ++i) {
			BlockPos target = pos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8)});
			if (world.isAirBlock(new Object[]{target}) && world.getBlock(new Object[]{target.down(new Object[0])}) == Blocks.GRASS) {
				world.setBlockState(new Object[]{target, Blocks.PUMPKIN.getDefaultState(new Object[0]), 2});
			}
		}
		return true;
	}
}
