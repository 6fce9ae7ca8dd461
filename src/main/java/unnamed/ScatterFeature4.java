/*
 * Makes 20 tries at growing a short STACKING_PLANT stack on empty cells level with pos, within
 * three blocks in x and z. A try only grows when the cell below has an air neighbour; a zero flag
 * returns the first candidate's emptiness instead.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature4 extends Feature {

    @Override
    public boolean generate(Object... args) {
        World2 world = (World2) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int state = Feature.getFlag();
        for (int i = 0; i < 20; ++i) {
            int dx = random.nextInt(4) - random.nextInt(4);
            int dz = random.nextInt(4) - random.nextInt(4);
            BlockPos newPos = pos.addInts(dx, 0, dz);
            boolean empty = world.isEmpty(newPos);
            if (state == 0) return empty;
            if (empty) {
                BlockPos below = newPos.down();
                // Only grows where at least one side below is air
                if (world.getBlockState(below.west()).getBlock().getMaterial() == Material.AIR ||
                        world.getBlockState(below.east()).getBlock().getMaterial() == Material.AIR ||
                        world.getBlockState(below.north()).getBlock().getMaterial() == Material.AIR ||
                        world.getBlockState(below.south()).getBlock().getMaterial() == Material.AIR) {

                    // The stack height is 2 plus a draw under a random bound of 1 to 3, so it
                    // ranges from 2 to 4 and is skewed low. Bound 1 always gives 2, while bound 3
                    // gives 2, 3 or 4.
                    int j = 2 + random.nextInt(random.nextInt(3) + 1);

                    for (int k = 0; k < j; ++k) {
                        // canGrow is asked about the base cell on every pass, not about the cell k
                        // above it that is being written.
                        if (Blocks.STACKING_PLANT.canGrow(world, newPos)) {
                            BlockPos placedPos = newPos.upBy(k);
                            world.setBlockState(placedPos, Blocks.STACKING_PLANT.getDefaultState(new Object[0]), 2);
                        }
                    }
                }
            }
        }
        return true;
    }

}
