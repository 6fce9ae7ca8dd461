package unnamed;

import java.util.Random;

// Cave carver that carves single tunnels, without recursion
public class CaveCarver2 extends NoiseSampler2
{
    /**
     * Squared per-height scale factors that shrink the carved cross-section at that height. Each
     * carveTunnel call refills entries 0 to 255, and the carving loop reads index y-1. Clamping
     * maxY to 248 keeps that index in 0 to 247.
     */
    private float[] radiusScales = new float[1024];
    
    /**
     * Walks one tunnel, one segment per step from segment up to segmentCount, and carves only the
     * blocks that fall inside the 16x16 chunk at chunkXPos/chunkZPos. The args layout is: seed,
     * chunk X, chunk Z, block access, start X/Y/Z, width, yaw, pitch, start segment, segment
     * count, and the vertical-to-horizontal radius ratio.
     */
    protected void carveTunnel(Object[] args)
    {
        //Initialize locals
        long seed = (long)args[0];
        int chunkXPos = (int)args[1];
        int chunkZPos = (int)args[2];
        ChunkAccess chunkBlocks = (ChunkAccess)args[3];
        double posX = (double)args[4];
        double posY = (double)args[5];
        double posZ = (double)args[6];
        float width = (float)args[7];
        float yaw = (float)args[8];
        float pitch = (float)args[9];
        int segment = (int)args[10];
        int segmentCount = (int)args[11];
        double yForRadiusScale = (double)args[12];
        
        int v = NoiseSampler2.flowFlag();
        
        // Seeding from the passed seed makes a given seed always yield the same path, radii and
        // skipped segments, whichever chunk is being carved.
        Random random = new Random(seed);
        
        // World coordinates of the carved chunk's centre; for example, chunkXPos 2 gives 2*16+8 =
        // 40.
        double centerX = (double)(chunkXPos * 16 + 8);
        double centerZ = (double)(chunkZPos * 16 + 8);
        float yawChange = 0.0F;
        float pitchChange = 0.0F;

        if (segmentCount <= 0)
        {
            // With no count given, the length is drawn from range. For example, range 8 gives
            // maxLength 112 and a count of 112 minus nextInt(28), so 85 to 112. range must be at
            // least 2, or nextInt receives a non-positive bound and throws.
            int maxLength = this.range * 16 - 16;
            segmentCount = maxLength - random.nextInt(maxLength / 4);
        }
        
        boolean singleTunnel = false;

        // A start segment of -1 means "start at the midpoint". It also sets singleTunnel, which
        // carves every segment and stops after the first carving pass.
        if (segment == -1)
        {
            segment = segmentCount / 2;
            singleTunnel = true;
        }

        // With the flag cleared nothing is carved
        if (v == 0)
        {
            return;
        }

        float scale = 1.0F;

        // For each height, a new scale in [1,2) is drawn with chance 1/3; otherwise the previous
        // height's scale is kept. The stored value is squared, so it lies in [1,4).
        for (int j = 0; j < 256; ++j)
        {
            if (j == 0 || random.nextInt(3) == 0)
            {
                scale = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
            }

            this.radiusScales[j] = scale * scale;
        }

        for (; segment < segmentCount; ++segment)
        {
            // The horizontal radius follows a sine arc that is thin at both ends and widest
            // mid-tunnel. For example, width 4 with 100 segments gives 1.5 at segment 0 and 5.5 at
            // segment 50.
            double radiusH = 1.5D + (double)(MathHelper2.sin(new Object[]{segment * (float)Math.PI / (float)segmentCount}) * width * 1.0F);
            double radiusV = radiusH * yForRadiusScale;
            // Both radii are jittered independently by a factor in [0.75,1.0).
            radiusH *= (double)random.nextFloat() * 0.25D + 0.75D;
            radiusV *= (double)random.nextFloat() * 0.25D + 0.75D;
            float pitchCos = MathHelper2.cos(new Object[]{pitch});
            float pitchSin = MathHelper2.sin(new Object[]{pitch});
            // Moves the centre one unit along the current yaw/pitch direction.
            posX += (double)(MathHelper2.cos(new Object[]{yaw}) * pitchCos);
            posY += (double)pitchSin;
            posZ += (double)(MathHelper2.sin(new Object[]{yaw}) * pitchCos);
            // Pitch decays toward level each step. The change terms decay and then get fresh
            // random noise, so the direction drifts smoothly instead of jumping.
            pitch *= 0.7F;
            pitch += pitchChange * 0.05F;
            yaw += yawChange * 0.05F;
            pitchChange *= 0.8F;
            yawChange *= 0.5F;
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // Outside singleTunnel, one segment in four is not carved, yet its position and random
            // draws still advance, so the rest of the path is unchanged.
            if (singleTunnel || random.nextInt(4) != 0)
            {
                double dx = posX - centerX;
                double dz = posZ - centerZ;
                double remaining = (double)(segmentCount - segment);
                double maxDistance = (double)(width + 2.0F + 16.0F);

                // Stops the whole tunnel once it can no longer come back within reach of the
                // chunk. For example, dx 100, dz 0, 50 segments left and width 2 give 10000-2500 =
                // 7500 > 20*20, so it returns.
                if (dx * dx + dz * dz - remaining * remaining > maxDistance * maxDistance)
                {
                    return;
                }

                if (posX >= centerX - 16.0D - radiusH * 2.0D && posZ >= centerZ - 16.0D - radiusH * 2.0D && posX <= centerX + 16.0D + radiusH * 2.0D && posZ <= centerZ + 16.0D + radiusH * 2.0D)
                {
                    // Converts the segment's bounding box to chunk-local coordinates with one
                    // block of padding, then clamps it to x,z in [0,16) and y in [1,248].
                    int minX = MathHelper2.floor(new Object[]{posX - radiusH}) - chunkXPos * 16 - 1;
                    int maxX = MathHelper2.floor(new Object[]{posX + radiusH}) - chunkXPos * 16 + 1;
                    int minY = MathHelper2.floor(new Object[]{posY - radiusV}) - 1;
                    int maxY = MathHelper2.floor(new Object[]{posY + radiusV}) + 1;
                    int minZ = MathHelper2.floor(new Object[]{posZ - radiusH}) - chunkZPos * 16 - 1;
                    int maxZ = MathHelper2.floor(new Object[]{posZ + radiusH}) - chunkZPos * 16 + 1;

                    if (minX < 0)
                    {
                        minX = 0;
                    }

                    if (maxX > 16)
                    {
                        maxX = 16;
                    }

                    if (minY < 1)
                    {
                        minY = 1;
                    }

                    if (maxY > 248)
                    {
                        maxY = 248;
                    }

                    if (minZ < 0)
                    {
                        minZ = 0;
                    }

                    if (maxZ > 16)
                    {
                        maxZ = 16;
                    }

                    boolean hitWater = false;

                    // Scans the box, plus one layer above and below, for water. Finding any water
                    // stops the scan, and this segment carves nothing.
                    for (int x = minX; !hitWater && x < maxX; ++x)
                    {
                        for (int z = minZ; !hitWater && z < maxZ; ++z)
                        {
                            for (int y = maxY + 1; !hitWater && y >= minY - 1; --y)
                            {
                                if (y >= 0 && y < 256)
                                {
                                    OptionSource state = chunkBlocks.getBlockState(new Object[]{x, y, z});

                                    if (state.getBlock(new Object[0]) == Blocks.FLOWING_WATER || state.getBlock(new Object[0]) == Blocks.WATER)
                                    {
                                        hitWater = true;
                                    }

                                    // Only the shell of the box is checked
                                    if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1)
                                    {
                                        // Jumping y to minY means the next decrement tests minY-1,
                                        // so interior columns only check their top and bottom
                                        // layers.
                                        y = minY;
                                    }
                                }
                            }
                        }
                    }

                    if (!hitWater)
                    {
                        // One mutable position is reused for every biome lookup in this segment.
                        GridPos.Mutable mutablePos = new GridPos.Mutable();

                        for (int x = minX; x < maxX; ++x)
                        {
                            // Horizontal offset of the block centre from the tunnel centre, in
                            // units of radiusH.
                            double dxNorm = ((double)(x + chunkXPos * 16) + 0.5D - posX) / radiusH;

                            for (int z = minZ; z < maxZ; ++z)
                            {
                                double dzNorm = ((double)(z + chunkZPos * 16) + 0.5D - posZ) / radiusH;
                                boolean foundGrass = false;

                                // Columns outside the unit circle are skipped whole. The scale
                                // factor is at least 1 and the vertical term is never negative, so
                                // no block in such a column can pass the shape test.
                                if (dxNorm * dxNorm + dzNorm * dzNorm < 1.0D)
                                {
                                    for (int y = maxY; y > minY; --y)
                                    {
                                        // Vertical offset, in units of radiusV, measured from the
                                        // centre of layer y-1.
                                        double dyNorm = ((double)(y - 1) + 0.5D - posY) / radiusV;

                                        // Ellipsoid test. Dividing the vertical term by 6 extends
                                        // vertical reach to about 2.45 times radiusV. For example,
                                        // a horizontal sum of 0.5 at scale 1 passes while dyNorm²
                                        // < 3.
                                        if ((dxNorm * dxNorm + dzNorm * dzNorm) * (double)this.radiusScales[y - 1] + dyNorm * dyNorm / 6.0D < 1.0D)
                                        {
                                            OptionSource state = chunkBlocks.getBlockState(new Object[]{x, y, z});

                                            // Once grass is met going down a column, the flag
                                            // stays set for every lower block in that column.
                                            if (state.getBlock(new Object[0]) == Blocks.GRASS)
                                            {
                                                foundGrass = true;
                                            }

                                            if (state.getBlock(new Object[0]) == Blocks.STONE || state.getBlock(new Object[0]) == Blocks.DIRT || state.getBlock(new Object[0]) == Blocks.GRASS)
                                            {
                                                // Layers with y-1 below 10 are filled with flowing
                                                // lava instead of being opened to air.
                                                if (y - 1 < 10)
                                                {
                                                    OptionSource lava = Blocks.FLOWING_LAVA.getDefaultState(new Object[0]);
                                                    chunkBlocks.setBlockState(new Object[]{x, y, z, lava});
                                                }
                                                else
                                                {
                                                    OptionSource air = Blocks.AIR.getDefaultState(new Object[0]);
                                                    chunkBlocks.setBlockState(new Object[]{x, y, z, air});

                                                    // When grass above has been removed and dirt is left
                                                    // exposed below, the dirt is replaced by the top
                                                    // block of the biome sampled at that column, at
                                                    // height 0.
                                                    if (foundGrass)
                                                    {
                                                        OptionSource below = chunkBlocks.getBlockState(new Object[]{x, y - 1, z});

                                                        if (below.getBlock(new Object[0]) == Blocks.DIRT)
                                                        {
                                                            mutablePos.setPosition(new Object[]{x + chunkXPos * 16, 0, z + chunkZPos * 16});
                                                            OptionSource top = this.currentSource.getBiome(new Object[]{mutablePos}).topBlock;
                                                            chunkBlocks.setBlockState(new Object[]{x, y - 1, z, top});
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // In singleTunnel mode the walk ends after the first segment that passed
                        // the water check and was carved.
                        if (singleTunnel)
                        {
                            break;
                        }
                    }
                }
            }
        }
    }

	@Override
	protected void processSample(Object[] objects) {
		// Layout: world, start chunk X/Z where the tunnel originates, target chunk X/Z being
		// carved, then the block access.
		World2 world = (World2)objects[0];
        int startChunkX = (int)objects[1];
        int startChunkZ = (int)objects[2];
        int chunkXPos = (int)objects[3];
        int chunkZPos = (int)objects[4];
        ChunkAccess objBlocks = (ChunkAccess)objects[5];
		
        int v = NoiseSampler2.flowFlag();
        // A tunnel starts in the start chunk with chance 1/50. The draws from this.random happen
        // in a fixed order, so reordering them moves every tunnel.
        if (this.random.nextInt(50) == 0)
        {
            double startX = (double)(startChunkX * 16 + this.random.nextInt(16));
            // Nested draws bias the height low. The inner bound is 8 to 47, so the result is 20 to
            // 66; an inner bound of 8 gives 20 to 27.
            double yLevel = (double)this.random.nextInt(this.random.nextInt(40) + 8) + 20.0D;
            double startZ = (double)(startChunkZ * 16 + this.random.nextInt(16));
            int tunnelCount = 1;
    
            for (int i = 0; i < tunnelCount; ++i)
            {
                // Yaw covers a full turn, pitch lies in [-0.125,0.125), and width in [0,6).
                float yawAngle = this.random.nextFloat() * 3.1415927F * 2.0F;
                float pitchAngle = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float width = (this.random.nextFloat() * 2.0F + this.random.nextFloat()) * 2.0F;
                long tunnelSeed = this.random.nextLong();
                // Passing segment 0 and count 0 makes carveTunnel pick the length from range and
                // walk the whole tunnel from its start. The vertical radius is 3 times the
                // horizontal.
                this.carveTunnel(new Object[]{tunnelSeed, chunkXPos, chunkZPos, objBlocks, startX, yLevel, startZ, width, yawAngle, pitchAngle, 0, 0, 3.0D});
                // The loop ends early when the flag read at the start of this method is zero.
                if(v == 0) {
                	break;
                }
            }
        }
	}
}
