/*
 * Tries 64 random spots within 7 blocks horizontally and 3 vertically of pos, placing a PLANT
 * wherever it can survive and the block below is grass.
 */
package unnamed;

import java.util.Random;

public class SurfaceScatter extends Feature {

    @Override
    public boolean place(Object... args) {
        World2 world = (World2) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int state = Feature.getSharedFlag();
        for (int i = 0; i < 64; ++i) {
            int dx = random.nextInt(8) - random.nextInt(8);
            int dy = random.nextInt(4) - random.nextInt(4);
            int dz = random.nextInt(8) - random.nextInt(8);
            BlockPos newPos = pos.addInts(dx, dy, dz);
            boolean canSurvive = Blocks.PLANT.canSurviveAt(world, newPos);
            // A nonzero shared flag returns the first candidate's survival check without placing
            // anything.
            if (state != 0) return canSurvive;
            if (canSurvive) {
                BlockPos below = newPos.down();
                if (world.getBlockState(below).getBlock() == Blocks.GRASS) {
                    world.setBlockState(newPos, Blocks.PLANT.getDefaultState(), 2);
                }
            }
        }
        return true;
    }

}
