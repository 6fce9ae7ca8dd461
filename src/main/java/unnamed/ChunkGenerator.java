/*
 * Builds chunks of terrain from seeded noise. generateChunk reseeds the shared Random from the
 * chunk coordinates and fetches 16x16 biomes. It then calls fillNoiseChunk, which asks
 * sampleDensity for a coarse 3x33x3 density grid and interpolates it into 16x128x16 blocks,
 * placing stone wherever density is positive. buildSurface then rewrites water columns from the
 * top down. The noise result arrays, the density buffer and the biome array are fields that each
 * call reuses as scratch space, so one instance must not generate two chunks at the same time.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChunkGenerator implements Generator {

    /**
     * Seeded once in the constructor to create the five noise generators, and reseeded per chunk
     * in generateChunk.
     */
    private Random random;
    private NoiseGenerator minLimitNoise;
    private NoiseGenerator maxLimitNoise;
    private NoiseGenerator mainNoise;
    public NoiseGenerator baseNoise;
    public NoiseGenerator surfaceNoise;
    private World2 world;
    /**
     * Coarse density grid in x-major, z-then-y order, laid out as ((ix * sizeZ) + iz) * sizeY +
     * iy. It is handed back to sampleDensity so that the array is allocated only on the first
     * call.
     */
    private double[] densityBuffer;
    /**
     * Biome buffer that getBiomes fills and may reuse. Index i is copied into the chunk's biome
     * array at the same index.
     */
    private Biome2[] chunks;
    /**
     * Raw noise outputs from sampleDensity, kept as fields so that each generate call can refill
     * the same arrays.
     */
    double[] mainNoiseValues;
    double[] minLimitValues;
    double[] maxLimitValues;
    double[] baseValues;
    double[] surfaceValues;
    /**
     * Longs unpacked in the static block. constant() XORs one of them with its caller's key.
     */
    private static final long[] constantKeys;
    /**
     * Lazily filled results of constant(), one slot per entry in constantKeys.
     */
    private static final Long[] constantCache;

    // Decodes the generator name and the packed long constants.
    static {
        try {
            char[] chars = "".toCharArray();
            int index = 0;
            while (index < chars.length) {
                int key;
                // The XOR key cycles with period 7 over the character position. Position 9, for
                // example, uses the case 2 key of 97.
                switch (index % 7) {
                    case 0:
                        key = 54;
                        break;
                    case 1:
                        key = 72;
                        break;
                    case 2:
                        key = 97;
                        break;
                    case 3:
                        key = 42;
                        break;
                    case 4:
                        key = 84;
                        break;
                    case 5:
                        key = 33;
                        break;
                    default:
                        key = 10;
                        break;
                }
                // Each character is flipped with 109 XOR the position key, so running the same
                // step twice would restore the input.
                chars[index] = (char) (chars[index] ^ (109 ^ key));
                index++;
            }
            generatorName = new String(chars).intern();
            long mask = 3648086371907907036L;
            long[] keys = new long[2];
            int keyIndex = 0;
            String packed = "";
            int packedLength = "".length();
            int offset = 0;
            // Consumes the packed text in 8-character groups. Each group becomes one long, read
            // big-endian and then XORed with mask, so the text length must be a multiple of 8.
            while (offset < packedLength) {
                int start = offset;
                offset += 8;
                byte[] bytes = packed.substring(start, offset).getBytes("");
                keys[keyIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
            }
            constantKeys = keys;
            constantCache = new Long[2];
        } catch (Throwable thrown) {
            // Wraps any failure in the unchecked rethrow, so that class initialisation fails with
            // the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    public ChunkGenerator(World2 world, long seed) {
        this.world = world;
        this.random = new Random(seed);
        // The five noise generators draw from one Random in a fixed order, so the same seed always
        // yields the same set. Reordering these lines changes every generated world.
        this.minLimitNoise = new NoiseGenerator(this.random, 16);
        this.maxLimitNoise = new NoiseGenerator(this.random, 16);
        this.mainNoise = new NoiseGenerator(this.random, 8);
        this.baseNoise = new NoiseGenerator(this.random, 10);
        this.surfaceNoise = new NoiseGenerator(this.random, 16);
    }

    /**
     * Expects params as {chunkX, chunkZ, ChunkBuilder}. It samples densities on a lattice whose
     * cells are 8 blocks wide in X and Z and 4 blocks tall, then fills the builder by trilinear
     * interpolation.
     */
    public void fillNoiseChunk(Object[] params) {
        int x = (Integer) params[0];
        int z = (Integer) params[1];
        ChunkBuilder chunkBuilder = (ChunkBuilder) params[2];
        int guard = ChunkUtil.getGuardState();
        // Two cells of 8 blocks cover the 16-block width. Three lattice points per axis give both
        // edges of each cell.
        int cellsPerChunk = 2;
        int sizeX = cellsPerChunk + 1;
        // 33 vertical points bound 32 cells of 4 blocks, which is 128 blocks in height.
        int sizeY = 33;
        int sizeZ = cellsPerChunk + 1;
        // Samples in lattice units: chunk 3 starts at lattice x = 6, and its last column, 8, is
        // shared with chunk 4's first.
        this.densityBuffer = this.sampleDensity(new Object[]{this.densityBuffer, x * cellsPerChunk, 0, z * cellsPerChunk, sizeX, sizeY, sizeZ});
        // a non-zero guard keeps restarting at the first cell and never gets further
        while (guard != 0) {
        }
        for (int cellX = 0; cellX < cellsPerChunk; cellX++) {
            for (int cellZ = 0; cellZ < cellsPerChunk; cellZ++) {
                for (int cellY = 0; cellY < 32; cellY++) {
                    double stepY = 0.25;
                    // Reads the four lower corners of the cell. For cellX = 1, cellZ = 0, cellY =
                    // 5 the first index is ((1*3 + 0) * 33) + 5 = 104.
                    double corner00 = this.densityBuffer[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
                    double corner01 = this.densityBuffer[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
                    double corner10 = this.densityBuffer[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
                    double corner11 = this.densityBuffer[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
                    // Per-block vertical increments: a quarter of the difference to the corner one
                    // lattice step above, applied across the 4 block layers.
                    double step00 = (this.densityBuffer[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - corner00) * stepY;
                    double step01 = (this.densityBuffer[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - corner01) * stepY;
                    double step10 = (this.densityBuffer[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - corner10) * stepY;
                    double step11 = (this.densityBuffer[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - corner11) * stepY;
                    for (int subY = 0; subY < 4; subY++) {
                        double stepX = 0.125;
                        double edge0 = corner00;
                        double edge1 = corner01;
                        // Within one layer, edge0 and edge1 walk along X at z = 0 and z = 1 in
                        // eighths of the corner differences.
                        double edgeStep0 = (corner10 - corner00) * stepX;
                        double edgeStep1 = (corner11 - corner01) * stepX;
                        for (int subX = 0; subX < 8; subX++) {
                            double stepZ = 0.125;
                            double density = edge0;
                            // Steps density across Z between the two X-edges, so each of the 8x8
                            // blocks gets its own interpolated value.
                            double densityStep = (edge1 - edge0) * stepZ;
                            for (int subZ = 0; subZ < 8; subZ++) {
                                BlockState2 blockState2 = null;
                                // Only positive density becomes stone. Otherwise a null state is
                                // passed to setBlockState.
                                if (density > 0.0) {
                                    blockState2 = Blocks.stone.getDefaultState(new Object[0]);
                                }
                                // Block coordinates are local to the chunk: X and Z run 0..15 and
                                // Y runs 0..127.
                                int blockX = subX + cellX * 8;
                                int blockY = subY + cellY * 4;
                                int blockZ = subZ + cellZ * 8;
                                chunkBuilder.setBlockState(new Object[]{blockX, blockY, blockZ, blockState2});
                                density += densityStep;
                            }
                            edge0 += edgeStep0;
                            edge1 += edgeStep1;
                        }
                        corner00 += step00;
                        corner01 += step01;
                        corner10 += step10;
                        corner11 += step11;
                    }
                }
            }
        }
    }

    /**
     * Expects params as {ChunkBuilder}. Scans each of the 256 columns from y = 127 downward, using
     * remaining as a counter that is -1 until a water run starts.
     */
    public void buildSurface(Object[] params) {
        ChunkBuilder chunkBuilder = (ChunkBuilder) params[0];
        int guard = ChunkUtil.getGuardOffset();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int surfaceDepth = 1;
                int remaining = -1;
                BlockState2 topState = Blocks.stone.getDefaultState(new Object[0]);
                BlockState2 fillerState = Blocks.stone.getDefaultState(new Object[0]);
                // When getGuardOffset gives zero, the method returns before any block is changed.
                if (guard == 0) {
                    return;
                }
                for (int y = 127; y >= 0; y--) {
                    BlockState blockState = chunkBuilder.getBlockState(new Object[]{x, y, z});
                    Block3 block = blockState.getBlock(new Object[0]);
                    // Air ends the current run, so the next water block below starts a new one.
                    if (block.getMaterial(new Object[0]) == Material.AIR) {
                        remaining = -1;
                    } else if (blockState.getBlock(new Object[0]) == Blocks.water) {
                        // With surfaceDepth fixed at 1 the grass branch is never taken, and y is
                        // never negative here. The first water block of a run therefore always
                        // receives topState, which is stone.
                        if (remaining == -1) {
                            if (surfaceDepth <= 0) {
                                topState = Blocks.grass.getDefaultState(new Object[0]);
                                fillerState = Blocks.stone.getDefaultState(new Object[0]);
                            }
                            // After the top block, remaining = 1, so exactly one more water block
                            // below is replaced with fillerState. Deeper water in the same run is
                            // left as it is.
                            remaining = surfaceDepth;
                            if (y >= 0) {
                                chunkBuilder.setBlockState(new Object[]{x, y, z, topState});
                            } else {
                                chunkBuilder.setBlockState(new Object[]{x, y, z, fillerState});
                            }
                        } else if (remaining > 0) {
                            remaining--;
                            chunkBuilder.setBlockState(new Object[]{x, y, z, fillerState});
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects params as {chunkX, chunkZ}. The order of steps is fixed: biomes, then terrain, then
     * surface, then chunk creation, biome ids and finally the heightmap.
     */
    @Override
    public Chunk2 generateChunk(Object[] params) {
        int x = (Integer) params[0];
        int z = (Integer) params[1];
        int guard = ChunkUtil.getGuardOffset();
        // Reseeds from the chunk coordinates, so regenerating the same chunk starts from the same
        // random state.
        this.random.setSeed(x * constant(27606, 7732546383206698976L) + z * constant(14988, 592728133654453947L));
        ChunkBuilder chunkBuilder = new ChunkBuilder();
        BiomeSource biomeSource = this.world.getBiomeSource(new Object[0]);
        // Requests the 16x16 biomes starting at the chunk's first block, for example block x = 32
        // for chunk x = 2.
        this.chunks = biomeSource.getBiomes(new Object[]{this.chunks, x * 16, z * 16, 16, 16});
        this.fillNoiseChunk(new Object[]{x, z, chunkBuilder});
        this.buildSurface(new Object[]{chunkBuilder});
        Chunk2 chunk = new Chunk2(this.world, chunkBuilder, x, z);
        byte[] biomeArray = chunk.getBiomeArray(new Object[0]);
        // Copies each biome's id as a byte. The biome buffer must be at least as long as the
        // chunk's array.
        for (int index = 0; index < biomeArray.length; index++) {
            biomeArray[index] = (byte) this.chunks[index].id;
            // With a zero guard, only the first biome id is written and the heightmap is not
            // built.
            if (guard == 0) {
                return chunk;
            }
        }
        chunk.populateHeightmap(new Object[0]);
        return chunk;
    }

    /**
     * Expects params as {buffer, x, y, z, sizeX, sizeY, sizeZ} in lattice units. It returns the
     * buffer, which must have room for sizeX * sizeY * sizeZ values, and fills it column by
     * column.
     */
    private double[] sampleDensity(Object[] params) {
        double[] ds = (double[]) params[0];
        int x = (Integer) params[1];
        int y = (Integer) params[2];
        int z = (Integer) params[3];
        int sizeX = (Integer) params[4];
        int sizeY = (Integer) params[5];
        int sizeZ = (Integer) params[6];
        int guard = ChunkUtil.getGuardOffset();
        if (ds == null) {
            ds = new double[sizeX * sizeY * sizeZ];
        }
        double horizontalScale = 684.412;
        double verticalScale = 684.412;
        // Fills the two 2D noise fields. The density loop below reads only the three 3D fields.
        this.baseValues = this.baseNoise.generate2D(new Object[]{this.baseValues, x, z, sizeX, sizeZ, 1.121, 1.121, 0.5});
        this.surfaceValues = this.surfaceNoise.generate2D(new Object[]{this.surfaceValues, x, z, sizeX, sizeZ, 200.0, 200.0, 0.5});
        double doubledScale = horizontalScale * 2.0;
        // The main noise uses 1368.824 / 80 ≈ 17.11 horizontally and 684.412 / 160 ≈ 4.28
        // vertically. The two limit fields below use 1368.824 and 684.412 directly.
        this.mainNoiseValues = this.mainNoise.generate3D(new Object[]{this.mainNoiseValues, x, y, z, sizeX, sizeY, sizeZ, doubledScale / 80.0, verticalScale / 160.0, doubledScale / 80.0});
        this.minLimitValues = this.minLimitNoise.generate3D(new Object[]{this.minLimitValues, x, y, z, sizeX, sizeY, sizeZ, doubledScale, verticalScale, doubledScale});
        this.maxLimitValues = this.maxLimitNoise.generate3D(new Object[]{this.maxLimitValues, x, y, z, sizeX, sizeY, sizeZ, doubledScale, verticalScale, doubledScale});
        int index = 0;
        for (int ix = 0; ix < sizeX; ix++) {
            for (int iz = 0; iz < sizeZ; iz++) {
                float worldX = (ix + x) / 1.0F;
                float worldZ = (iz + z) / 1.0F;
                // Falls off by 8 per lattice unit of distance from the origin. At (3, 4) the
                // distance is 5, which gives 100 − 40 = 60.
                float offset = 100.0F - MathHelper.sqrt(new Object[]{worldX * worldX + worldZ * worldZ}) * 8.0F;
                int comparison = offset > 80.0F ? 1 : offset == 80.0F ? 0 : -1;
                if (guard == 0) {
                    // a zero guard retries the first column for as long as the comparison stays below sizeX
                    while (comparison < sizeX) {
                    }
                    return ds;
                }
                // Clamps the offset to [-100, 80], so the origin's 100 becomes 80 and any point
                // beyond distance 25 gets -100.
                if (comparison > 0) {
                    offset = 80.0F;
                }
                if (offset < -100.0F) {
                    offset = -100.0F;
                }
                for (int iy = 0; iy < sizeY; iy++) {
                    double minLimit = this.minLimitValues[index] / 512.0;
                    double maxLimit = this.maxLimitValues[index] / 512.0;
                    // Maps main noise to a blend factor; a main value of 0 gives 0.5, and 10 gives
                    // 1.0.
                    double mix = (this.mainNoiseValues[index] / 10.0 + 1.0) / 2.0;
                    double density;
                    // Outside [0, 1] the blend takes one limit as it is; inside, it interpolates
                    // between them.
                    if (mix < 0.0) {
                        density = minLimit;
                    } else if (mix > 1.0) {
                        density = maxLimit;
                    } else {
                        density = minLimit + (maxLimit - minLimit) * mix;
                    }
                    // Sign decides solidity later: positive becomes stone. The offset therefore
                    // makes land near the origin and empty space far from it.
                    double value = density - 8.0 + offset;
                    int topSlideOffset = 2;
                    // For sizeY = 33 the threshold is 16 − 2 = 14, so layers 15 through 32 are
                    // pulled toward -3000.
                    if (iy > sizeY / 2 - topSlideOffset) {
                        // The slide grows by 1/64 per layer. For example, iy = 32 gives 18 / 64 =
                        // 0.28125 before clampedLerp is applied.
                        double slide = (iy - (sizeY / 2 - topSlideOffset)) / 64.0F;
                        double clamped = MathHelper.clampedLerp(new Object[]{slide, 0.0, 1.0});
                        value = value * (1.0 - clamped) + -3000.0 * clamped;
                    }
                    int bottomSlideSize = 8;
                    if (iy < bottomSlideSize) {
                        // The factor is (8 − iy) / 7. At iy = 4 it is 4/7 ≈ 0.57, pulling the
                        // value that far toward -30; at iy = 0 it is 8/7, which is above 1.
                        double slide = (bottomSlideSize - iy) / (bottomSlideSize - 1.0F);
                        value = value * (1.0 - slide) + -30.0 * slide;
                    }
                    // The write order (ix, then iz, then iy) matches the index formula used in
                    // fillNoiseChunk.
                    ds[index] = value;
                    index++;
                }
            }
        }
        return ds;
    }

    @Override
    public boolean isChunkReady(Object[] params) {
        int x = (Integer) params[0];
        int z = (Integer) params[1];
        return true;
    }

    @Override
    public void populate(Object[] params) {
        Generator generator = (Generator) params[0];
        int x = (Integer) params[1];
        int z = (Integer) params[2];
        // The flag is set only while decorate runs and is cleared right after it.
        Flags.disableSpread = true;
        BlockPos blockPos = new BlockPos(x * 16, 0, z * 16);
        BlockPos blockPos2 = blockPos.addInts(new Object[]{16, 0, 16});
        Biome2 biome = this.world.getBiome(new Object[]{blockPos2});
        biome.decorate(new Object[]{this.world, this.world.random, blockPos});
        Flags.disableSpread = false;
    }

    @Override
    public boolean shouldPopulate(Object[] params) {
        Generator generator = (Generator) params[0];
        Chunk2 chunk = (Chunk2) params[1];
        int i = (Integer) params[2];
        int j = (Integer) params[3];
        return false;
    }

    @Override
    public boolean saveChunks(Object[] params) {
        boolean b = (Boolean) params[0];
        Handler progress = (Handler) params[1];
        return true;
    }

    @Override
    public void saveExtraData(Object[] params) {
    }

    @Override
    public boolean unloadQueued(Object[] params) {
        return false;
    }

    @Override
    public boolean canSave(Object[] params) {
        return true;
    }

    private static final String generatorName;

    @Override
    public String getName(Object[] params) {
        return generatorName;
    }

    @Override
    public List getMobSpawns(Object[] params) {
        CreatureType creatureType = (CreatureType) params[0];
        BlockPos blockPos = (BlockPos) params[1];
        return this.world.getBiome(new Object[]{blockPos}).getSpawns(new Object[]{creatureType});
    }

    @Override
    public BlockPos getSpawnPosition(Object[] params) {
        World2 world = (World2) params[0];
        String string = (String) params[1];
        BlockPos blockPos = (BlockPos) params[2];
        return null;
    }

    @Override
    public int getSpawnHeight(Object[] params) {
        return 0;
    }

    @Override
    public void postProcess(Object[] params) {
        Chunk2 chunk = (Chunk2) params[0];
        int i = (Integer) params[1];
        int j = (Integer) params[2];
    }

    @Override
    public Chunk2 generateChunkAt(Object[] params) {
        BlockPos blockPos = (BlockPos) params[0];
        int i = blockPos.getX(new Object[0]) >> 4;
        int j = blockPos.getZ(new Object[0]) >> 4;
        return this.generateChunk(new Object[]{i, j});
    }

    /**
     * Masks id XOR the key's low 32 bits XOR 0x2436 to 15 bits to pick a slot. A zero stored entry
     * yields 0; otherwise the entry XOR key is cached and returned.
     */
    private static long constant(int id, long key) {
        int index = (id ^ (int) key ^ 0x2436) & 0x7fff;
        if (constantKeys[index] == 0L) {
            return 0L; // not decoded: the data is empty
        }
        if (constantCache[index] == null) {
            constantCache[index] = constantKeys[index] ^ key;
        }
        return constantCache[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
