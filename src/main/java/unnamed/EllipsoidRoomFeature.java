/*
 * Digs a small irregular pool into the terrain. It drops from position to the first non-air block
 * it finds and builds a 16 by 16 by 8 occupancy grid from several random ellipsoids. It then fills
 * the grid's lower four layers with topBlock and clears the upper four. Before any block is
 * written, the shell around the shape is checked, and the attempt returns false if the
 * surroundings cannot hold the pool, so a rejected attempt changes nothing. Afterwards, exposed
 * dirt becomes grass or mycelium, lava pools get a stone rim and water pools may ice over.
 */
package unnamed;

import java.util.Random;

public class EllipsoidRoomFeature extends Feature
{

    /**
     * The block used for the lower half; its material also selects the lava or water finishing
     * pass.
     */
    private Block topBlock;

    public EllipsoidRoomFeature(final Block topblock)
    {
        this.topBlock = topblock;
    }

    @Override
    public boolean generate(final Object ... args)
    {
        final World2 worldIn = (World2) args[0];
        final Random rand = (Random) args[1];
        final GridPos position = (GridPos) args[2];
        // Any nonzero value here makes generate return false at its next check, and both checks
        // come before any block is written.
        final int guard = Feature.controlFlag();
        // Shifting by -8 on x and z makes position the centre of the 16-wide grid.
        GridPos corner = position.addInts(new Object[]{ -8, 0, -8 });

        // sink through air, but not below y 5
        while (corner.getY(new Object[ 0 ]) > 5)
        {
            final boolean air = worldIn.isAirBlock(new Object[]{ corner });
            if (guard != 0)
            {
                return false;
            }
            if (!air)
            {
                break;
            }
            corner = corner.down(new Object[ 0 ]);
        }
        // The loop stops at y 5, so only a start at y 4 or lower reaches here with y <= 4, and
        // such a spot is abandoned.
        if (corner.getY(new Object[ 0 ]) <= 4)
        {
            return false;
        }
        // Lowering by 4 puts grid layer 4, the first cleared layer, at the ground level found, so
        // topBlock fills the four layers beneath it.
        corner = corner.downBy(new Object[]{ Integer.valueOf(4) });

        // 16 x 16 x 8 cells, indexed as (x * 16 + z) * 8 + y
        final boolean[] filled = new boolean[2048];
        // Four to seven blobs; their union is the pool shape.
        final int blobCount = rand.nextInt(4) + 4;

        // carve the room shape from several random ellipsoids
        for (int blob = 0; blob < blobCount; ++blob)
        {
            final double sizeX = rand.nextDouble() * 6.0D + 3.0D;
            final double sizeY = rand.nextDouble() * 4.0D + 2.0D;
            final double sizeZ = rand.nextDouble() * 6.0D + 3.0D;
            // Centres keep each blob inside 1..15 on x and z: sizeX 6 gives centres from 4 to 12.
            // On y, the factor 8 - sizeY - 4 turns negative once sizeY exceeds 4, which pulls the
            // centre down instead of up.
            final double centerX = rand.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
            final double centerY = rand.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
            final double centerZ = rand.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;
            if (guard != 0)
            {
                return false;
            }
            // The loops skip the outermost cells, so the shell check below always finds a ring of
            // unfilled cells around the shape inside the grid.
            for (int x = 1; x < 15; ++x)
            {
                for (int z = 1; z < 15; ++z)
                {
                    for (int y = 1; y < 7; ++y)
                    {
                        final double relX = (x - centerX) / (sizeX / 2.0D);
                        final double relY = (y - centerY) / (sizeY / 2.0D);
                        final double relZ = (z - centerZ) / (sizeZ / 2.0D);
                        if (relX * relX + relY * relY + relZ * relZ < 1.0D)
                        {
                            // For x 1, z 2, y 3 the index is (16 + 2) * 8 + 3 = 147; blobs only
                            // set cells, so overlaps are harmless.
                            filled[(x * 16 + z) * 8 + y] = true;
                        }
                    }
                }
            }
        }

        // reject spots where the shell touches liquid above or open space below
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                for (int y = 0; y < 8; ++y)
                {
                    // A shell cell is unfilled yet shares a face with a filled one; the bound
                    // tests keep every neighbour lookup inside the grid.
                    if (!filled[(x * 16 + z) * 8 + y] && (x < 15 && filled[((x + 1) * 16 + z) * 8 + y]
                            || x > 0 && filled[((x - 1) * 16 + z) * 8 + y]
                            || z < 15 && filled[(x * 16 + z + 1) * 8 + y]
                            || z > 0 && filled[(x * 16 + (z - 1)) * 8 + y]
                            || y < 7 && filled[(x * 16 + z) * 8 + y + 1]
                            || y > 0 && filled[(x * 16 + z) * 8 + (y - 1)]))
                    {
                        final GridPos pos = corner.addInts(new Object[]{ x, y, z });
                        final Material material = worldIn.getBlockState(new Object[]{ pos }).getBlock(new Object[ 0 ])
                                .getMaterial(new Object[ 0 ]);
                        // Liquid beside the open upper half would flow in. A non-solid cell beside
                        // the filled lower half is allowed only when it already holds topBlock.
                        if (y >= 4 && material.isLiquid(new Object[ 0 ]))
                        {
                            return false;
                        }
                        if (y < 4 && !material.isSolid(new Object[ 0 ]))
                        {
                            final GridPos pos2 = corner.addInts(new Object[]{ x, y, z });
                            if (worldIn.getBlockState(new Object[]{ pos2 }).getBlock(new Object[ 0 ]) != this.topBlock)
                            {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        // fill the lower half, clear the upper half
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                for (int y = 0; y < 8; ++y)
                {
                    if (filled[(x * 16 + z) * 8 + y])
                    {
                        final GridPos pos = corner.addInts(new Object[]{ x, y, z });
                        // Layers 0 to 3 get topBlock and layers 4 to 7 become air, so the pool
                        // surface sits at layer 3.
                        final OptionSource state = y >= 4 ? Blocks.AIR.getDefaultState(new Object[ 0 ])
                                : this.topBlock.getDefaultState(new Object[ 0 ]);
                        worldIn.setBlockState(new Object[]{ pos, state, 2 });
                    }
                }
            }
        }

        // turn sky-lit dirt under the open part into the surface block
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                // Only open cells count, and only when the block beneath is dirt and the open cell
                // gets sky light above zero.
                for (int y = 4; y < 8; ++y)
                {
                    if (filled[(x * 16 + z) * 8 + y])
                    {
                        final GridPos below = corner.addInts(new Object[]{ x, y - 1, z });
                        if (worldIn.getBlockState(new Object[]{ below }).getBlock(new Object[ 0 ]) == Blocks.DIRT)
                        {
                            final BlockShape sky = BlockShape.SKY;
                            final GridPos pos = corner.addInts(new Object[]{ x, y, z });
                            if (worldIn.getLight(new Object[]{ sky, pos }) > 0)
                            {
                                // The biome's own top block decides the result: mycelium where
                                // that block is mycelium, grass everywhere else.
                                if (worldIn.getBiome(new Object[]{ below }).topBlock.getBlock(new Object[ 0 ]) == Blocks.MYCELIUM)
                                {
                                    worldIn.setBlockState(new Object[]{ below, Blocks.MYCELIUM.getDefaultState(new Object[ 0 ]), 2 });
                                }
                                else
                                {
                                    worldIn.setBlockState(new Object[]{ below, Blocks.GRASS.getDefaultState(new Object[ 0 ]), 2 });
                                }
                            }
                        }
                    }
                }
            }
        }

        // lava rooms get a rough stone shell
        if (this.topBlock.getMaterial(new Object[ 0 ]) == Material.LAVA)
        {
            for (int x = 0; x < 16; ++x)
            {
                for (int z = 0; z < 16; ++z)
                {
                    for (int y = 0; y < 8; ++y)
                    {
                        // Lower shell cells always qualify and upper ones only on a coin flip.
                        // Because of short-circuiting, rand is drawn only for upper shell cells,
                        // so the random sequence depends on the shape.
                        if (!filled[(x * 16 + z) * 8 + y] && (x < 15 && filled[((x + 1) * 16 + z) * 8 + y]
                                || x > 0 && filled[((x - 1) * 16 + z) * 8 + y]
                                || z < 15 && filled[(x * 16 + z + 1) * 8 + y]
                                || z > 0 && filled[(x * 16 + (z - 1)) * 8 + y]
                                || y < 7 && filled[(x * 16 + z) * 8 + y + 1]
                                || y > 0 && filled[(x * 16 + z) * 8 + (y - 1)])
                                && (y < 4 || rand.nextInt(2) != 0))
                        {
                            final GridPos pos = corner.addInts(new Object[]{ x, y, z });
                            // Only solid shell blocks become stone, so air and liquid around the
                            // rim stay as they are.
                            if (worldIn.getBlockState(new Object[]{ pos }).getBlock(new Object[ 0 ]).getMaterial(new Object[ 0 ])
                                    .isSolid(new Object[ 0 ]))
                            {
                                final GridPos pos2 = corner.addInts(new Object[]{ x, y, z });
                                worldIn.setBlockState(new Object[]{ pos2, Blocks.STONE.getDefaultState(new Object[ 0 ]), 2 });
                            }
                        }
                    }
                }
            }
        }

        // water rooms freeze over at the surface layer
        if (this.topBlock.getMaterial(new Object[ 0 ]) == Material.WATER)
        {
            for (int x = 0; x < 16; ++x)
            {
                for (int z = 0; z < 16; ++z)
                {
                    // Every column of the grid is tested at layer 4, filled or not, and
                    // canFreezeAt decides which of them become ice.
                    final int y = 4;
                    final GridPos pos = corner.addInts(new Object[]{ x, y, z });
                    if (worldIn.canFreezeAt(pos))
                    {
                        final GridPos pos2 = corner.addInts(new Object[]{ x, y, z });
                        worldIn.setBlockState(new Object[]{ pos2, Blocks.ICE.getDefaultState(new Object[ 0 ]), 2 });
                    }
                }
            }
        }
        return true;
    }
}
