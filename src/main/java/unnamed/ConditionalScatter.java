/*
 * Tries 64 random spots around pos. On each empty spot that sits on grass and where a vine can
 * survive, it puts a vine attached on one random horizontal side.
 */
package unnamed;

import java.util.Random;

public class ConditionalScatter extends Feature {

    @Override
    public boolean place(Object... args1) {
        World2 world = (World2) args1[0];
        Random random = (Random) args1[1];
        BlockPos pos = (BlockPos) args1[2];
        int state = Feature.getSharedFlag();
        for (int i = 0; i < 64; ++i) {
            // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
            // clustered near pos.
            int dx = random.nextInt(8) - random.nextInt(8);
            int dy = random.nextInt(4) - random.nextInt(4);
            int dz = random.nextInt(8) - random.nextInt(8);
            BlockPos newPos = pos.addInts(dx, dy, dz);
            boolean empty = world.isEmpty(newPos);
            // When the shared flag is nonzero, no vine is placed and the emptiness of the first
            // candidate is returned at once.
            if (state != 0) return empty;
            if (empty) {
                BlockPos below = newPos.down();
                if (world.getBlockState(below).getBlock() == Blocks.GRASS &&
                        Blocks.VINE.canSurviveAt(world, newPos)) {
                    BlockState vineState = Blocks.VINE.getDefaultState().with(new Object[]{
                            ConnectingBlock4.sideProperty(new Object[]{Direction.Plane.HORIZONTAL.random(random)}), true});
                    world.setBlockState(newPos, vineState, 2);
                }
            }
        }
        return true;
    }

}
