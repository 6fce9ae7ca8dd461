package unnamed;

import java.util.Random;

// A patch of a small plant: tries (64 unless given) around the spot, each on air above grass or dirt.
public class ScatterFeature extends Feature {
	private final Block plant;
	private final int tries;

	public ScatterFeature(Block plant) {
		this(plant, 64);
	}

	public ScatterFeature(Block plant, int tries) {
		this.plant = plant;
		this.tries = tries;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		for (int i = 0; i < this.tries; ++i) {
			// Each offset is a difference of two draws, so it runs from -7 to 7 across and -3 to 3
			// up, leaning towards 0.
			BlockPos target = pos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8)});
			if (world.isAirBlock(new Object[]{target}) && this.canPlaceAt(world, target)) {
				world.setBlockState(new Object[]{target, this.plant.getDefaultState(new Object[0]), 2});
			}
		}
		// This returns true even when no plant was placed.
		return true;
	}

	// whether the air block at target may take the plant: below the top of the world, on grass or dirt
	protected boolean canPlaceAt(World2 world, BlockPos target) {
		Block3 below = world.getBlock(new Object[]{target.down(new Object[0])});
		// The height test keeps the plant below 255.
		return target.getY(new Object[0]) < 255 && (below == Blocks.GRASS || below == Blocks.DIRT);
	}
}
