/*
 * Places a chest filled from the loot entries at the given tier on ground near a position, with
 * vines on each neighbouring air block that rests on solid ground. The start position first moves
 * down through Rule.baseDirt and Rule.heavyDirtChecked material, then up to four random offsets
 * are tried around the block above the ground. A nonzero Feature.token() result cuts both loops
 * short.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ScatteredBlockFeature extends Feature {
    private final List<LootEntry> entries;

    /**
     * Tier passed on to LootEntry.fillChest.
     */
    private final int tier;

    public ScatteredBlockFeature(List<LootEntry> entries, int tier) {
        this.entries = entries;
        this.tier = tier;
    }

    @Override
    public boolean generate(Object[] args) {
        World2 world = (World2) args[0];
        Random random = (Random) args[1];
        BlockPos pos = (BlockPos) args[2];
        // When nonzero, the descent stops after one step and the first attempt returns its air
        // test.
        int flowFlag = Feature.token();
        Block block;

        // Move down through empty blocks until ground is reached
        while (((block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0])).getMaterial(new Object[0]) == Rule.baseDirt || block.getMaterial(new Object[0]) == Rule.heavyDirtChecked) && pos.getY(new Object[0]) > 1) {
            pos = pos.down(new Object[0]);
            if (flowFlag != 0) {
                break;
            }
        }

        // The descent stops at Y 1, so this fails only when the position starts below Y 1.
        if (pos.getY(new Object[0]) < 1) {
            return false;
        } else {
            // Candidates centre on the block just above the ground.
            pos = pos.up(new Object[0]);

            for (int attempt = 0; attempt < 4; ++attempt) {
                // X and Z offsets run from -3 to 3 and Y from -2 to 2, with 0 most likely, as with
                // two dice.
                int offsetX = random.nextInt(4) - random.nextInt(4);
                int offsetY = random.nextInt(3) - random.nextInt(3);
                int offsetZ = random.nextInt(4) - random.nextInt(4);
                BlockPos target = pos.addInts(new Object[]{offsetX, offsetY, offsetZ});
                boolean isAir = world.isAirAt(new Object[]{target});
                if (flowFlag != 0) {
                    return isAir;
                }
                if (isAir) {
                    BlockPos below = target.down(new Object[0]);

                    // A chest is placed only on solid ground; flag 2 is passed to setBlockState.
                    if (World2.isSolidBelow(new Object[]{world, below})) {
                        world.setBlockState(new Object[]{target, Blocks.CHEST.getDefaultState(new Object[0]), 2});
                        BlockEntity blockEntity = world.getBlockEntity(new Object[]{target});

                        // The chest is filled only when its block entity is a LootChest.
                        if (blockEntity instanceof LootChest) {
                            LootEntry.fillChest(new Object[]{random, this.entries, (LootChest) blockEntity, this.tier});
                        }

                        BlockPos east = target.east(new Object[0]);
                        BlockPos west = target.west(new Object[0]);
                        BlockPos north = target.north(new Object[0]);
                        BlockPos south = target.south(new Object[0]);
                        BlockPos neighbourBelow;

                        // Each of the four sides gets a vine when it is air and the block below it
                        // is solid.
                        if (world.isAirAt(new Object[]{west})) {
                            neighbourBelow = west.down(new Object[0]);

                            if (World2.isSolidBelow(new Object[]{world, neighbourBelow})) {
                                world.setBlockState(new Object[]{west, Blocks.VINE.getDefaultState(new Object[0]), 2});
                            }
                        }

                        if (world.isAirAt(new Object[]{east})) {
                            neighbourBelow = east.down(new Object[0]);

                            if (World2.isSolidBelow(new Object[]{world, neighbourBelow})) {
                                world.setBlockState(new Object[]{east, Blocks.VINE.getDefaultState(new Object[0]), 2});
                            }
                        }

                        if (world.isAirAt(new Object[]{north})) {
                            neighbourBelow = north.down(new Object[0]);

                            if (World2.isSolidBelow(new Object[]{world, neighbourBelow})) {
                                world.setBlockState(new Object[]{north, Blocks.VINE.getDefaultState(new Object[0]), 2});
                            }
                        }

                        if (world.isAirAt(new Object[]{south})) {
                            neighbourBelow = south.down(new Object[0]);

                            if (World2.isSolidBelow(new Object[]{world, neighbourBelow})) {
                                world.setBlockState(new Object[]{south, Blocks.VINE.getDefaultState(new Object[0]), 2});
                            }
                        }

                        // The first placed chest ends the attempts.
                        return true;
                    }
                }
                if (flowFlag != 0) {
                    break;
                }
            }

            // Four attempts without an air block on solid ground place nothing.
            return false;
        }
    }
}
