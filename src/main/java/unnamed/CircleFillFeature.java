/*
 * Builds a cylinder of FILL blocks on a disc of the target block, then caps it with a TOP_BLOCK
 * and spawns a boat on top. place first checks that the start cell is empty and that the cell
 * below and the whole disc one layer down are the target block, and returns false before writing
 * anything if any check fails.
 */
package unnamed;

import java.util.Random;

public class CircleFillFeature extends Feature {

    private Block targetState;

    public CircleFillFeature(Block block) {
        this.targetState = block;
    }

    @Override
    public boolean place(Object... args) {
        World2 world = (World2) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        if (!world.isEmpty(pos)) return false;
        else {
            BlockPos below = pos.down();
            Block block = world.getBlockState(below).getBlock();
            if (block != this.targetState) return false;
            else {
                // Height is 6 to 37 and radius is 1 to 4, and both come from the passed Random, so
                // the order of these two draws fixes the shape for a given seed.
                int height = random.nextInt(32) + 6;
                int radius = random.nextInt(4) + 1;
                GridPos.Mutable cell = new GridPos.Mutable();
                int minX;
                int maxX;
                // The whole disc below must consist of the target block
                for (minX = pos.getX() - radius; minX <= pos.getX() + radius; ++minX) {
                    for (int minZ = pos.getZ() - radius; minZ <= pos.getZ() + radius; ++minZ) {
                        int distX = minX - pos.getX();
                        int distZ = minZ - pos.getZ();
                        // A cell is in the disc when dx²+dz² is at most radius²+1. With radius 2
                        // the limit is 5, so (2,1) at 5 is inside and the corner (2,2) at 8 is
                        // not.
                        if (distX * distX + distZ * distZ <= radius * radius + 1 && world.getBlockState(cell.setPosition(minX, pos.getY() - 1, minZ)).getBlock() != this.targetState) {
                            return false;
                        }
                    }
                }
                // Fills height layers starting at pos.getY(), stopping before y 256, and every
                // write uses flag 2.
                for (int cellY = pos.getY(); cellY < pos.getY() + height && cellY < 256; ++cellY) {
                    minX = pos.getX() - radius;
                    maxX = pos.getX() + radius;
                    for (int cellX = minX; cellX <= maxX; ++cellX) {
                        int minZ = pos.getZ() - radius;
                        int maxZ = pos.getZ() + radius;
                        for (int cellZ = minZ; cellZ <= maxZ; ++cellZ) {
                            int deltaX = cellX - pos.getX();
                            int deltaZ = cellZ - pos.getZ();
                            if (deltaX * deltaX + deltaZ * deltaZ <= radius * radius + 1) {
                                BlockPos blockPos = new BlockPos(cellX, cellY, cellZ);
                                world.setBlockState(blockPos, Blocks.FILL.getDefaultState(), 2);
                            }
                        }
                    }
                }
                Entity5 boatEntity = new Boat(world);
                // The boat stands at the centre of the start cell, one layer above the last filled
                // layer, with a random yaw and zero pitch.
                double centerX = (float) pos.getX() + 0.5f;
                double centerY = pos.getY() + height;
                double centerZ = (float) pos.getZ() + 0.5f;
                float randomYaw = random.nextFloat() * 360f;
                boatEntity.setLocationAndAngles(centerX, centerY, centerZ, randomYaw, 0f);
                world.spawnEntity(boatEntity);
                // The cap goes at the same height as the boat.
                BlockPos topPos = pos.upBy(height);
                world.setBlockState(topPos, Blocks.TOP_BLOCK.getDefaultState(), 2);
                return true;
            }
        }
    }
}
