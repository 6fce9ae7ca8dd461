/*
 * Scatters tall grass of one kind around a point. generate first lowers the point toward the
 * ground, then makes 128 random tries near it. It places the stored state wherever the target is
 * air and the tall grass block accepts it, and returns true once the tries are done.
 */
package unnamed;

import java.util.Random;

public class SpreadPatchFeature extends Feature {
    private final BlockState stateProvider;

    public SpreadPatchFeature(TallGrassBlock.Kind type) {
        this.stateProvider = Blocks.TALL_GRASS.getDefaultState().withOffset(new Object[]{TallGrassBlock.TYPE, type});
    }

    @Override
    public boolean generate(Object... args) {
        World2 world = (World2)args[0];
        Random random = (Random)args[1];
        GridPos pos = (GridPos)args[2];
        int flag = Feature.getFlag();

        // move down through air and leaves
        Block block;
        // The y > 0 guard stops the descent at the bottom layer, even over a column of air.
        while(((block = world.getBlockState(new Object[]{pos}).getBlock()).getMaterial() == Rule.AIR || block.getMaterial() == Rule.LEAVES) && pos.getY() > 0) {
            pos = pos.down();
            if (flag == 0) {
                break;
            }
        }

        for(int attempt = 0; attempt < 128; ++attempt) {
            // A difference of two draws gives offsets of -7..7 on x and z and -3..3 on y, weighted
            // toward zero; e.g. draws 5 and 2 give 3.
            int dx = random.nextInt(8) - random.nextInt(8);
            int dy = random.nextInt(4) - random.nextInt(4);
            int dz = random.nextInt(8) - random.nextInt(8);
            GridPos target = pos.addInts(new Object[]{dx, dy, dz});
            boolean free = world.isAir(new Object[]{target});
            if (flag == 0) {
                return free;
            }

            if (free && Blocks.TALL_GRASS.canPlaceAt(new Object[]{world, target, this.stateProvider})) {
                world.setBlockState(new Object[]{target, this.stateProvider, 2});
            }

            if (flag == 0) {
                break;
            }
        }

        return true;
    }
}
