/*
 * Carves caves into one chunk's block buffer by walking random tunnels out from start points
 * chosen in a source chunk. processSample decides how many origins the source chunk gets. From
 * each origin it launches one or more tunnels through carveTunnel, and sometimes first a single
 * flat carve through startRavine. carveTunnel moves a point along a damped random walk driven by
 * its own seeded Random and may split once into two side branches. At each step it hollows an
 * ellipsoid clipped to the target chunk, skipping steps whose box touches water, and uses
 * isCarvable to choose which blocks may be replaced. Randomness for placement comes from the
 * inherited random field, and the default tunnel length comes from the inherited range field.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Random;

public class CaveGenerator extends NoiseSampler2 {

    /**
     * Starts one flat carve at the given point: width in [1, 7), yaw and pitch zero, and vertical
     * scale 0.5. Step index and count are both -1, so carveTunnel picks a length and begins at its
     * midpoint. Example: width 3 gives a radius of 4.5 across and 2.25 up at that midpoint.
     * Drawing the width advances this.random once.
     */
    protected void startRavine(Object[] j) {
        long seedd = ((Long) j[0]).longValue();
        int cxi = ((Integer) j[1]).intValue();
        int czi = ((Integer) j[2]).intValue();
        ChunkAccess args = (ChunkAccess) j[3];
        double x = ((Double) j[4]).doubleValue();
        double y = ((Double) j[5]).doubleValue();
        double z = ((Double) j[6]).doubleValue();
        float width = 1.0f + (this.random.nextFloat() * 6.0f);
        carveTunnel(new Object[]{seedd, cxi, czi, args, x, y, z, width, Float.valueOf(0.0f), Float.valueOf(0.0f), -1, -1, Double.valueOf(0.5d)});
    }

    /**
     * Arguments by index: seed, target chunk x and z, block buffer, start x, y and z, width, yaw,
     * pitch, step index, step count and vertical radius scale. Each step moves the point one block
     * and may carve an ellipsoid into the target chunk.
     */
    protected void carveTunnel(Object[] j) {
        long seedd = ((Long) j[0]).longValue();
        int cxi = ((Integer) j[1]).intValue();
        int czi = ((Integer) j[2]).intValue();
        ChunkAccess args = (ChunkAccess) j[3];
        double d = ((Double) j[4]).doubleValue();
        double d2 = ((Double) j[5]).doubleValue();
        double d3 = ((Double) j[6]).doubleValue();
        float f3i = ((Float) j[7]).floatValue();
        float yawi = ((Float) j[8]).floatValue();
        float pitchi = ((Float) j[9]).floatValue();
        int centeri = ((Integer) j[10]).intValue();
        int lengthi = ((Integer) j[11]).intValue();
        double d4 = ((Double) j[12]).doubleValue();
        int running = NoiseSampler2.branchFlag();
        // Block centre of the target chunk, used by the distance cutoff and the bounding check
        // below.
        double cx = (cxi * 16) + 8;
        int running2 = running;
        double cz = (czi * 16) + 8;
        float pitchy = 0.0f;
        float yawy = 0.0f;
        // A private Random seeded from the argument makes the path depend only on the seed and
        // inputs, not on later use of this.random.
        Random r = new Random(seedd);
        // A count of zero or less is replaced by a default. Example: range 8 gives hr 112, so the
        // length is 112 minus nextInt(28), between 85 and 112. hr / 4 must be positive, or nextInt
        // throws.
        if (lengthi <= 0) {
            int hr = (this.range * 16) - 16;
            lengthi = hr - r.nextInt(hr / 4);
        }
        boolean flat = false;
        // An index of -1 marks a flat carve that starts at the midpoint. It stops after its first
        // carving pass and never splits.
        if (centeri == -1) {
            centeri = lengthi / 2;
            flat = true;
        }
        // The split step lies in [lengthi/4, lengthi/4 + lengthi/2). For lengthi 100 that is 25 to
        // 74. lengthi must be at least 2, or nextInt throws.
        int secondSplitInt = r.nextInt(lengthi / 2) + (lengthi / 4);
        // One tunnel in six damps its pitch by 0.92 per step instead of 0.7, so it keeps climbing
        // or falling longer.
        boolean isMainCaveShape = r.nextInt(6) == 0;
        // With the flag at zero, the inner loop runs one step and breaks back here, where current
        // and limit are reloaded from centeri. The walk ends through the return below once centeri
        // reaches lengthi.
        while (true) {
            int current = centeri;
            int limit = lengthi;
            stepLoop:
            while (true) {
                if (current < limit) {
                    // The radius follows a sine over the walk, from 1.5 at the ends to 1.5 + width
                    // in the middle. Example: lengthi 100, centeri 50 and width 2 give 3.5. At
                    // centeri 0 the radius is 1.5.
                    double radius = 1.5d + (MathHelper2.sin(new Object[]{Float.valueOf((centeri * 3.1415927f) / lengthi)}) * f3i * 1.0f);
                    double vradius = radius * d4;
                    float xzCos0 = MathHelper2.cos(new Object[]{Float.valueOf(pitchi)});
                    float xzSin0 = MathHelper2.sin(new Object[]{Float.valueOf(pitchi)});
                    // Each step has length one: cos(pitch) is split between x and z by yaw, and
                    // sin(pitch) goes to y.
                    d += MathHelper2.cos(new Object[]{Float.valueOf(yawi)}) * xzCos0;
                    d2 += xzSin0;
                    d3 += MathHelper2.sin(new Object[]{Float.valueOf(yawi)}) * xzCos0;
                    if (isMainCaveShape) {
                        pitchi *= 0.92f;
                        if (running2 != 0) {
                            pitchi *= 0.7f;
                        }
                    } else {
                        pitchi *= 0.7f;
                    }
                    // Pitch and yaw turn by a tenth of their drift. The drift decays by 0.9 and
                    // 0.75 and gets a random kick in (-2, 2) for pitch and (-4, 4) for yaw.
                    pitchi += pitchy * 0.1f;
                    yawi += yawy * 0.1f;
                    float pitchy3 = pitchy * 0.9f;
                    float yawy3 = yawy * 0.75f;
                    pitchy = pitchy3 + ((r.nextFloat() - r.nextFloat()) * r.nextFloat() * 2.0f);
                    yawy = yawy3 + ((r.nextFloat() - r.nextFloat()) * r.nextFloat() * 4.0f);
                    // Reaching the split step ends this tunnel with two branches. Each starts from
                    // the current point and step and runs to the same count.
                    if (!flat && centeri == secondSplitInt && f3i > 1.0f && lengthi > 0) {
                        // split into two branches turning left and right
                        long seed2i = r.nextLong();
                        // Branch widths fall in [0.5, 1). Their vertical scale is reset to 1.0 and
                        // their pitch to a third of the current pitch.
                        float branchWidth = r.nextFloat() * 0.5f + 0.5f;
                        Object[] objArr = new Object[13];
                        objArr[12] = Double.valueOf(1.0d);
                        objArr[11] = Integer.valueOf(lengthi);
                        objArr[10] = Integer.valueOf(centeri);
                        objArr[9] = Float.valueOf(pitchi / 3.0f);
                        // This branch turns a quarter turn one way; the second branch below turns
                        // a quarter turn the other way.
                        objArr[8] = Float.valueOf(yawi - 1.5707964f);
                        objArr[7] = Float.valueOf(branchWidth);
                        objArr[6] = Double.valueOf(d3);
                        objArr[5] = Double.valueOf(d2);
                        objArr[4] = Double.valueOf(d);
                        objArr[3] = args;
                        objArr[2] = Integer.valueOf(czi);
                        objArr[1] = Integer.valueOf(cxi);
                        objArr[0] = Long.valueOf(seed2i);
                        carveTunnel(objArr);
                        long seed2i2 = r.nextLong();
                        float branchWidth2 = r.nextFloat() * 0.5f + 0.5f;
                        Object[] objArr2 = new Object[13];
                        objArr2[12] = Double.valueOf(1.0d);
                        objArr2[11] = Integer.valueOf(lengthi);
                        objArr2[10] = Integer.valueOf(centeri);
                        objArr2[9] = Float.valueOf(pitchi / 3.0f);
                        objArr2[8] = Float.valueOf(yawi + 1.5707964f);
                        objArr2[7] = Float.valueOf(branchWidth2);
                        objArr2[6] = Double.valueOf(d3);
                        objArr2[5] = Double.valueOf(d2);
                        objArr2[4] = Double.valueOf(d);
                        objArr2[3] = args;
                        objArr2[2] = Integer.valueOf(czi);
                        objArr2[1] = Integer.valueOf(cxi);
                        objArr2[0] = Long.valueOf(seed2i2);
                        carveTunnel(objArr2);
                        // The parent stops here, and the branches carve the rest of the length.
                        return;
                    }
                    // A non-flat tunnel skips carving on about one step in four but still moves.
                    if (flat || r.nextInt(4) != 0) {
                        double optim0I_dx = d - cx;
                        double optim0I_dy = d3 - cz;
                        double optim0I_ddx = lengthi - centeri;
                        double optim0I_s = (f3i + 2.0f) + 16.0f;
                        // The walk stops for good when the target centre is too far to reach in
                        // the remaining steps. Example: width 2 gives a limit of 20, squared 400.
                        // With 10 steps left, the squared horizontal distance must exceed 500,
                        // about 22.4 blocks.
                        if ((optim0I_dx * optim0I_dx) + (optim0I_dy * optim0I_dy) - (optim0I_ddx * optim0I_ddx) > (optim0I_s * optim0I_s)) {
                            return;
                        }
                        // Carving only happens when the point is within 16 plus twice the radius
                        // of the chunk centre on both x and z. Otherwise the step just moves on.
                        if (d >= cx - 16.0d - (radius * 2.0d) && d3 >= cz - 16.0d - (radius * 2.0d)
                                && d <= cx + 16.0d + (radius * 2.0d) && d3 <= cz + 16.0d + (radius * 2.0d)) {
                            // Box bounds become chunk-local, padded by one block, then clamped to
                            // x and z in [0, 16) and y in [1, 248].
                            int minx = MathHelper2.floor(new Object[]{Double.valueOf(d - radius)}) - (cxi * 16) - 1;
                            int maxx = MathHelper2.floor(new Object[]{Double.valueOf(d + radius)}) - (cxi * 16) + 1;
                            int miny = MathHelper2.floor(new Object[]{Double.valueOf(d2 - vradius)}) - 1;
                            int maxy = MathHelper2.floor(new Object[]{Double.valueOf(d2 + vradius)}) + 1;
                            int minz = MathHelper2.floor(new Object[]{Double.valueOf(d3 - radius)}) - (czi * 16) - 1;
                            int maxz = MathHelper2.floor(new Object[]{Double.valueOf(d3 + radius)}) - (czi * 16) + 1;
                            if (minx < 0) {
                                minx = 0;
                            }
                            if (maxx > 16) {
                                maxx = 16;
                            }
                            if (miny < 1) {
                                miny = 1;
                            }
                            if (maxy > 248) {
                                maxy = 248;
                            }
                            if (minz < 0) {
                                minz = 0;
                            }
                            if (maxz > 16) {
                                maxz = 16;
                            }
                            // scan the box for water; nothing is carved when any is found
                            boolean nearWater = false;
                            // Scans x from minx, z from minz and y down from maxy + 1 to miny - 1,
                            // one layer beyond the box in y. It stops at the first water or
                            // flowing water.
                            int xx2 = minx;
                            while (!nearWater) {
                                current = xx2;
                                limit = maxx;
                                if (running2 != 0) {
                                    continue stepLoop;
                                }
                                if (current >= limit) {
                                    break;
                                }
                                int zz = minz;
                                while (!nearWater) {
                                    current = zz;
                                    limit = maxz;
                                    if (running2 != 0) {
                                        continue stepLoop;
                                    }
                                    if (current >= limit) {
                                        break;
                                    }
                                    int yy = maxy + 1;
                                    while (!nearWater) {
                                        current = yy;
                                        limit = miny - 1;
                                        if (running2 != 0) {
                                            continue stepLoop;
                                        }
                                        if (current < limit) {
                                            break;
                                        }
                                        // Skips y values outside the 0 to 255 buffer height.
                                        if (yy >= 0 && yy < 256) {
                                            OptionSource state = args.getState(new Object[]{Integer.valueOf(xx2), Integer.valueOf(yy), Integer.valueOf(zz)});
                                            if (state.getBlock(new Object[0]) == BlockRegistry.WATER || state.getBlock(new Object[0]) == BlockRegistry.FLOWING_WATER) {
                                                nearWater = true;
                                            }
                                            // only the outer shell of the box is checked
                                            if (yy != miny - 1 && xx2 != minx && xx2 != maxx - 1 && zz != minz && zz != maxz - 1) {
                                                yy = miny;
                                            }
                                        }
                                        yy--;
                                        if (running2 != 0) {
                                            break;
                                        }
                                    }
                                    zz++;
                                    if (running2 != 0) {
                                        break;
                                    }
                                }
                                xx2++;
                                if (running2 != 0) {
                                    break;
                                }
                            }
                            // A step that finds water carves nothing but still advances centeri.
                            if (!nearWater) {
                                GridPos.Mutable mutableBlockPos = new GridPos.Mutable();
                                int xx = minx;
                                xLoop:
                                while (true) {
                                    int xCheck = xx;
                                    int resumeFlag;
                                    checkLoop:
                                    while (true) {
                                        carveBlock:
                                        {
                                            if (xCheck < maxx) {
                                                // Offset of the block centre from the tunnel point,
                                                // in radii, using world x. The same is done for z
                                                // below.
                                                double xx_dx = (((xx + (cxi * 16)) + 0.5d) - d) / radius;
                                                resumeFlag = minz;
                                                if (running2 == 0) {
                                                    int zz2 = resumeFlag;
                                                    while (true) {
                                                        int zCheck = zz2;
                                                        zLoop:
                                                        while (true) {
                                                            if (zCheck < maxz) {
                                                                double zz_dz = (((zz2 + (czi * 16)) + 0.5d) - d3) / radius;
                                                                boolean topisgrass = false;
                                                                double distSq = (xx_dx * xx_dx) + (zz_dz * zz_dz);
                                                                // Stores the sign of distSq - 1. Only columns
                                                                // strictly inside the unit circle go on to the y
                                                                // loop.
                                                                xCheck = distSq < 1.0d ? -1 : distSq == 1.0d ? 0 : 1;
                                                                if (running2 != 0) {
                                                                    continue checkLoop;
                                                                }
                                                                if (xCheck < 0) {
                                                                    // yy2 runs from maxy down to miny + 1, but the
                                                                    // ellipsoid test uses the centre of the block below
                                                                    // (yy2 - 1 + 0.5). The carved shape therefore sits
                                                                    // one block higher than that test's centre.
                                                                    int yy2 = maxy;
                                                                    do {
                                                                        if (yy2 <= miny) {
                                                                            break;
                                                                        }
                                                                        double yy_dy = (((yy2 - 1) + 0.5d) - d2) / vradius;
                                                                        // Blocks whose y offset is -0.7 radii or less are
                                                                        // never carved, which cuts a flat floor into the
                                                                        // ellipsoid.
                                                                        zCheck = yy_dy > -0.7d ? 1 : yy_dy == -0.7d ? 0 : -1;
                                                                        if (running2 != 0) {
                                                                            continue zLoop;
                                                                        }
                                                                        carve:
                                                                        {
                                                                            if (zCheck > 0 && (xx_dx * xx_dx) + (yy_dy * yy_dy) + (zz_dz * zz_dz) < 1.0d) {
                                                                                OptionSource state = args.getState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2), Integer.valueOf(zz2)});
                                                                                // If the buffer returns null for the block above,
                                                                                // air is used instead, so the checks below always
                                                                                // have a state.
                                                                                OptionSource stateAbove = (OptionSource) Objects.firstNonNull(args.getState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2 + 1), Integer.valueOf(zz2)}), BlockRegistry.AIR.getDefaultState(new Object[0]));
                                                                                // topisgrass is declared per column and stays set,
                                                                                // so once grass or mycelium is carved, the dirt
                                                                                // under each lower carved block is re-topped.
                                                                                if (state.getBlock(new Object[0]) == BlockRegistry.GRASS || state.getBlock(new Object[0]) == BlockRegistry.MYCELIUM) {
                                                                                    topisgrass = true;
                                                                                }
                                                                                if (isCarvable(new Object[]{state, stateAbove})) {
                                                                                    // A block whose yy2 - 1 is below 10 becomes lava
                                                                                    // instead of air. The break skips the air, sand and
                                                                                    // grass handling for it.
                                                                                    if (yy2 - 1 < 10) {
                                                                                        args.setState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2), Integer.valueOf(zz2), BlockRegistry.LAVA.getDefaultState(new Object[0])});
                                                                                        if (running2 == 0) {
                                                                                            break carve;
                                                                                        }
                                                                                    }
                                                                                    args.setState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2), Integer.valueOf(zz2), BlockRegistry.AIR.getDefaultState(new Object[0])});
                                                                                    // Sand left above new air becomes sandstone: red
                                                                                    // sand becomes red sandstone, and any other variant
                                                                                    // becomes plain sandstone.
                                                                                    if (stateAbove.getBlock(new Object[0]) == BlockRegistry.SAND) {
                                                                                        BlockProperty variantProperty = BlockType.VARIANT;
                                                                                        OptionSource sandReplacement = stateAbove.getSortKey(new Object[]{variantProperty}) == BlockType.SandType.RED_SAND
                                                                                                ? BlockRegistry.RED_SANDSTONE.getDefaultState(new Object[0])
                                                                                                : BlockRegistry.SANDSTONE.getDefaultState(new Object[0]);
                                                                                        args.setState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2 + 1), Integer.valueOf(zz2), sandReplacement});
                                                                                    }
                                                                                    if (topisgrass) {
                                                                                        if (args.getState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2 - 1), Integer.valueOf(zz2)}).getBlock(new Object[0]) == BlockRegistry.DIRT) {
                                                                                            // The biome is looked up at the block's world x and
                                                                                            // z with y 0, and its top block replaces the exposed
                                                                                            // dirt below.
                                                                                            mutableBlockPos.setPosition(new Object[]{Integer.valueOf(xx + (cxi * 16)), 0, Integer.valueOf(zz2 + (czi * 16))});
                                                                                            args.setState(new Object[]{Integer.valueOf(xx), Integer.valueOf(yy2 - 1), Integer.valueOf(zz2), this.currentSource.getBiome(new Object[]{mutableBlockPos}).topBlock.getBlock(new Object[0]).getDefaultState(new Object[0])});
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        yy2--;
                                                                    } while (running2 == 0);
                                                                }
                                                                zz2++;
                                                                if (running2 == 0) {
                                                                    break;
                                                                }
                                                            }
                                                            xx++;
                                                            if (running2 != 0) {
                                                                break carveBlock;
                                                            }
                                                            continue xLoop;
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        // Reached once the x loop passes maxx. resumeFlag is
                                        // reused to hold the flat mark, so a flat carve returns
                                        // after this one pass.
                                        resumeFlag = flat ? 1 : 0;
                                        break;
                                    }
                                    if (resumeFlag != 0 && running2 == 0) {
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Advance to the next step. The loop ends when centeri reaches lengthi.
                    centeri++;
                    if (running2 == 0) {
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns true for stone, dirt, grass, hardened or stained clay, both sandstones, mycelium and
     * snow layers. Sand and gravel count only when the material of the block above is not water.
     * The second argument is used only for that case, and carveTunnel never passes it as null.
     */
    protected boolean isCarvable(Object[] j) {
        OptionSource state = (OptionSource) j[0];
        OptionSource stateup = (OptionSource) j[1];
        return state.getBlock(new Object[0]) == BlockRegistry.STONE || state.getBlock(new Object[0]) == BlockRegistry.DIRT || state.getBlock(new Object[0]) == BlockRegistry.GRASS || state.getBlock(new Object[0]) == BlockRegistry.HARDENED_CLAY || state.getBlock(new Object[0]) == BlockRegistry.STAINED_HARDENED_CLAY || state.getBlock(new Object[0]) == BlockRegistry.SANDSTONE || state.getBlock(new Object[0]) == BlockRegistry.RED_SANDSTONE || state.getBlock(new Object[0]) == BlockRegistry.MYCELIUM || state.getBlock(new Object[0]) == BlockRegistry.SNOW_LAYER || ((state.getBlock(new Object[0]) == BlockRegistry.SAND || state.getBlock(new Object[0]) == BlockRegistry.GRAVEL) && stateup.getBlock(new Object[0]).getMaterial(new Object[0]) != Rule.WATER);
    }

    /**
     * Arguments: world, source chunk x and z, target chunk x and z, and the target's block buffer.
     * Tunnels start in the source chunk but write only into the target chunk's buffer.
     */
    @Override
    protected void processSample(Object[] j) {
        World2 world = (World2) j[0];
        int cxi = ((Integer) j[1]).intValue();
        int czi = ((Integer) j[2]).intValue();
        int centercx = ((Integer) j[3]).intValue();
        int centercz = ((Integer) j[4]).intValue();
        ChunkAccess args = (ChunkAccess) j[5];
        int running = NoiseSampler2.branchFlag();
        // Three nested draws skew the count toward zero within 0 to 13. Example: nextInt(15) of 9
        // leads to nextInt(10); if that is 4, the count comes from nextInt(5), 0 to 4.
        int localcaves = this.random.nextInt(this.random.nextInt(this.random.nextInt(15) + 1) + 1);
        int running2 = running;
        // Six source chunks in seven get no caves at all.
        if (this.random.nextInt(7) != 0) {
            localcaves = 0;
        }
        int i = 0;
        caveLoop:
        while (true) {
            int roll = i;
            while (roll < localcaves) {
                // Origin x and z are random within the source chunk.
                double cx = (cxi * 16) + this.random.nextInt(16);
                // y falls in [0, 127) and is skewed low by the nested draw. Example: nextInt(120)
                // of 20 limits y to 0 to 27.
                double cy = this.random.nextInt(this.random.nextInt(120) + 8);
                double cz = (czi * 16) + this.random.nextInt(16);
                int temp = 1;
                // One origin in four also gets a flat carve and then 1 to 4 tunnels instead of
                // one.
                if (this.random.nextInt(4) == 0) {
                    long ravineSeed = this.random.nextLong();
                    Object[] ravineArgs = new Object[7];
                    ravineArgs[6] = Double.valueOf(cz);
                    ravineArgs[5] = Double.valueOf(cy);
                    ravineArgs[4] = Double.valueOf(cx);
                    ravineArgs[3] = args;
                    ravineArgs[2] = Integer.valueOf(centercz);
                    ravineArgs[1] = Integer.valueOf(centercx);
                    ravineArgs[0] = Long.valueOf(ravineSeed);
                    startRavine(ravineArgs);
                    temp = 1 + this.random.nextInt(4);
                }
                int i5 = 0;
                while (true) {
                    if (i5 < temp) {
                        // Yaw falls in [0, 2π), pitch in [-0.125, 0.125) and width in [0, 3).
                        float pch = (this.random.nextFloat() * 3.1415927f) * 2.0f;
                        float y0 = (this.random.nextFloat() - 0.5f) * 2.0f;
                        float y0n = y0 / 8.0f;
                        float wd = (this.random.nextFloat() * 2.0f) + this.random.nextFloat();
                        roll = this.random.nextInt(10);
                        if (running2 != 0) {
                            break;
                        }
                        // One tunnel in ten is widened by a factor in [1, 4).
                        if (roll == 0) {
                            wd *= (this.random.nextFloat() * this.random.nextFloat() * 3.0f) + 1.0f;
                        }
                        long seedi = this.random.nextLong();
                        // Count 0 and index 0 make carveTunnel pick a default length and start at
                        // step 0 as a non-flat tunnel with vertical scale 1.
                        carveTunnel(new Object[]{Long.valueOf(seedi), Integer.valueOf(centercx), Integer.valueOf(centercz), args, Double.valueOf(cx), Double.valueOf(cy), Double.valueOf(cz), Float.valueOf(wd), Float.valueOf(pch), Float.valueOf(y0n), 0, 0, Double.valueOf(1.0d)});
                        i5++;
                        if (running2 == 0) {
                            continue;
                        }
                    }
                    // Move to the next origin. The loop head resets roll to i, since roll held the
                    // width roll while this origin was processed.
                    i++;
                    if (running2 != 0) {
                        return;
                    }
                    continue caveLoop;
                }
            }
            return;
        }
    }
}
