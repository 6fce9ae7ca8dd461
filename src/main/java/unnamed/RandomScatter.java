/*
 * Moves down from pos through water or lava, then makes four random tries at planting a sapling
 * where the spot is empty and the sapling can spread.
 */
package unnamed;

import java.util.Random;

public class RandomScatter extends Feature {

    @Override
    public boolean place(Object... args) {
        World2 world = (World2) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        int state = Feature.getFlag();
        Block block;
        while (((block = world.getBlockState(pos).getBlock()).getMaterial() == Material.WATER ||
                block.getMaterial() == Material.LAVA) && pos.getY() > 0) {
            pos = pos.down();
            // Here a zero flag is what cuts things short: the descent stops after one step, and
            // below, the first candidate's emptiness is returned without planting.
            if (state == 0) break;
        }
        for (int j = 0; j < 4; ++j) {
            int dx = random.nextInt(8) - random.nextInt(8);
            int dy = random.nextInt(4) - random.nextInt(4);
            int dz = random.nextInt(8) - random.nextInt(8);
            BlockPos newPos = pos.addInts(dx, dy, dz);
            boolean empty = world.isEmpty(newPos);
            if (state == 0) return empty;
            if (empty && Blocks.SAPLING.canSpreadAt(world, newPos, Blocks.SAPLING.getDefaultState())) {
                world.setBlockState(newPos, Blocks.SAPLING.getDefaultState(), 2);
            }
        }
        return true;
    }

}
