package unnamed;

import java.util.Random;

// A disk of one block laid under water: dirt and grass within a random radius (2 less than the given) become the block.
public class CircleClearFeature extends Feature {
	private final Block block;
	private final int radius;

	public CircleClearFeature(Block block, int radius) {
		this.block = block;
		this.radius = radius;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		// This places nothing unless pos is in water.
		if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]) != Material.WATER) {
			return false;
		}
		// nextInt needs a positive bound, so radius must be above 2. The size runs from 2 to
		// radius - 1; a radius of 4 gives 2 or 3.
		int size = random.nextInt(this.radius - 2) + 2;
		for (int x = pos.getX(new Object[0]) - size; x <= pos.getX(new Object[0]) + size; ++x) {
			for (int z = pos.getZ(new Object[0]) - size; z <= pos.getZ(new Object[0]) + size; ++z) {
				int dx = x - pos.getX(new Object[0]), dz = z - pos.getZ(new Object[0]);
				// This keeps the disk round: with size 2, the column at offset (2, 1) is skipped
				// because 5 > 4.
				if (dx * dx + dz * dz > size * size) {
					continue;
				}
				// Five layers are checked, from two below pos to two above.
				for (int y = pos.getY(new Object[0]) - 2; y <= pos.getY(new Object[0]) + 2; ++y) {
					BlockPos target = new BlockPos(x, y, z);
					Block3 found = world.getBlock(new Object[]{target});
					if (found == Blocks.DIRT || found == Blocks.GRASS) {
						world.setBlockState(new Object[]{target, this.block.getDefaultState(new Object[0]), 2});
					}
				}
			}
		}
		return true;
	}
}
