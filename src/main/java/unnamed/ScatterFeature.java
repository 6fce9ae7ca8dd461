package unnamed;

import java.util.Random;

// A patch of a small plant: 64 tries around the spot, each on air above grass or dirt.
public class ScatterFeature extends Feature {
	private final Block plant;

	public ScatterFeature(Block plant) {
		this.plant = plant;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		for (int i = 0; i < 64; ++i) {
			BlockPos target = pos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8)});
			Block3 below = world.getBlock(new Object[]{target.down(new Object[0])});
			if (world.isAirBlock(new Object[]{target}) && target.getY(new Object[0]) < 255 && (below == Blocks.GRASS || below == Blocks.DIRT)) {
				world.setBlockState(new Object[]{target, this.plant.getDefaultState(new Object[0]), 2});
			}
		}
		return true;
	}
}
