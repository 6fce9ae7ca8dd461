/*
 * Plants a small bush. It walks down through water, and through lava too when the shared flag is
 * zero. On dirt or grass it then puts the primary state one block up and surrounds it with three
 * shrinking square layers of the secondary state, overwriting only non-solid cells.
 */
package unnamed;

import java.util.Random;

public class EdgeBorderTask extends TreeFeature {

    private final BlockState primaryFeature;
    private final BlockState secondaryFeature;

    public EdgeBorderTask(BlockState primary, BlockState secondary) {
        super(false);
        this.primaryFeature = primary;
        this.secondaryFeature = secondary;
    }

    @Override
    public boolean place(Object... args) {
        World2 worldIn = (World2) args[0];
        Random random = (Random) args[1];
        BlockPos position = (BlockPos) args[2];
        int sharedState = Feature.getSharedFlag();
        Block block;
        do {
            block = worldIn.getBlockState(position).getBlock();
            if (block.getMaterial() != Material.WATER) {
                // With a nonzero shared flag only water is descended through, and at most one
                // step: after moving down, the new block is read and the loop ends.
                if (sharedState != 0) {
                    break;
                }
                if (block.getMaterial() != Material.LAVA) break;
            }
            if (position.getY() <= 0) break;
            position = position.down();
            if (sharedState != 0) {
                block = worldIn.getBlockState(position).getBlock();
                break;
            }
        } while (true);
        Block block1 = block;
        if (block1 == Blocks.DIRT || block1 == Blocks.GRASS) {
            BlockPos top = position.up();
            setBlock(worldIn, top, this.primaryFeature);
            int projectionY = top.getY();
            do {
                if (projectionY > top.getY() + 2) break;
                // The layer radius drops from 2 to 0 over three layers, giving a 5x5, then a 3x3,
                // then a single cell.
                int layerRadius = 2 - (projectionY - top.getY());
                int projectionMinX = top.getX() - layerRadius;
                if (sharedState != 0) {
                    // With a nonzero shared flag the primary block is placed but no layer is, and
                    // the result comes from the parity of the first layer's minimum x.
                    return (projectionMinX & 1) != 0;
                }
                int projectionMaxX = top.getX() + layerRadius;
                for (int cellX = projectionMinX; cellX <= projectionMaxX; cellX++) {
                    int offsetX = cellX - top.getX();
                    int projectionMinZ = top.getZ() - layerRadius;
                    int projectionMaxZ = top.getZ() + layerRadius;
                    for (int cellZ = projectionMinZ; cellZ <= projectionMaxZ; cellZ++) {
                        int offsetZ = cellZ - top.getZ();
                        // Cells at both extremes of a layer are its corners, and each is kept only
                        // half the time. At radius 0 the single centre cell counts as a corner, so
                        // the top cell appears half the time.
                        if ((Math.abs(offsetX) != layerRadius || Math.abs(offsetZ) != layerRadius || random.nextInt(2) != 0)) {
                            BlockPos cell = new BlockPos(cellX, projectionY, cellZ);
                            if (!worldIn.getBlockState(cell).getBlock().isSolid()) {
                                setBlock(worldIn, cell, this.secondaryFeature);
                            }
                        }
                    }
                }
                projectionY++;
            } while (sharedState == 0);
            return true;
        } else {

            return true;
        }
    }
}
