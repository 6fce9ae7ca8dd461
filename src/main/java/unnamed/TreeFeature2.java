package unnamed;

import java.util.Random;

// A huge mushroom on grass, dirt or mycelium: a stem 4 to 6 high under a flat 7x7 cap, of the cap block (a random mushroom when none is given).
public class TreeFeature2 extends Feature {
	private final Block cap;

	public TreeFeature2() {
		this(null);
	}

	public TreeFeature2(Block cap) {
		this.cap = cap;
	}

	@Override
	public boolean generate(Object... args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos pos = (BlockPos) args[2];
		Block block = this.cap != null ? this.cap : random.nextBoolean() ? Blocks.BROWN_MUSHROOM : Blocks.RED_MUSHROOM;
		// Stem height is 4 to 6, since nextInt(3) gives 0 to 2.
		int height = random.nextInt(3) + 4;
		int y = pos.getY(new Object[0]);
		Block3 ground = world.getBlock(new Object[]{pos.down(new Object[0])});
		// Needs y + height + 1 below 256; e.g. height 6 at y 249 passes, at y 250 fails.
		if (y < 1 || y + height + 1 >= 256 || ground != Blocks.GRASS && ground != Blocks.DIRT && ground != Blocks.MYCELIUM) {
			return false;
		}
		for (int dy = 0; dy <= height; ++dy) {
			for (int dx = -3; dx <= 3; ++dx) {
				for (int dz = -3; dz <= 3; ++dz) {
					// Only the stem column and the whole 7x7 cap layer must be air; any other
					// block stops it before anything is placed.
					if ((dy == height || dx == 0 && dz == 0) && !world.isAirBlock(new Object[]{pos.addInts(new Object[]{dx, dy, dz})})) {
						return false;
					}
				}
			}
		}
		OptionSource state = block.getDefaultState(new Object[0]);
		// The stem fills dy 0 to height - 1; the cap layer at dy height covers its top.
		for (int dy = 0; dy < height; ++dy) {
			this.setBlockAndNotify(new Object[]{world, pos.upBy(new Object[]{dy}), state});
		}
		for (int dx = -3; dx <= 3; ++dx) {
			for (int dz = -3; dz <= 3; ++dz) {
				this.setBlockAndNotify(new Object[]{world, pos.addInts(new Object[]{dx, height, dz}), state});
			}
		}
		return true;
	}
}
