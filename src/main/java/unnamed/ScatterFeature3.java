/*
 * Scatters up to ten short stacks of columnPlant around pos, each at a random air spot whose
 * ground columnPlant accepts, and returns true once all attempts finish.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature3 extends Feature {
	@Override
	public boolean generate(Object[] args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		GridPos pos = (GridPos) args[2];
		int flag = Feature.nextFlag();
		// Offsets are differences of two draws, so x and z fall in -7..7 and y in -3..3, clustered
		// near pos.
		for (int attempt = 0; attempt < 10; attempt++) {
			int dx = random.nextInt(8) - random.nextInt(8);
			int dy = random.nextInt(4) - random.nextInt(4);
			int dz = random.nextInt(8) - random.nextInt(8);
			GridPos pos2 = pos.addInts(new Object[]{dx, dy, dz});
			boolean air = world.isAir(new Object[]{pos2});
			// With a zero flag only the first spot is checked, and its air test is returned.
			if (flag == 0) {
				return air;
			}
			if (air) {
				// The inner draw gives 1 to 3, so height is 1 to 3, with 1 most likely.
				int height = 1 + random.nextInt(random.nextInt(3) + 1);
				for (int count = 0; count < height; count++) {
					Object[] args1 = new Object[]{world, pos2};
					// the ground check is made at the base position for every block of the column
					boolean boo = Blocks.columnPlant.isOnValidGround(args1);
					if (boo) {
						Object[] args2 = new Object[]{count};
						GridPos pos3 = pos2.upBy(args2);
						OptionSource go = Blocks.columnPlant.getDefaultState(new Object[0]);
						Object[] args3 = new Object[]{pos3, go, 2};
						world.setBlock(args3);
					}
				}
			}
		}
		return true;
	}
}
