/*
 * Configures a biome whose flower is always the blue orchid, which has a witch monster spawn and
 * always returns the swamp tree. Its terrain step adds water and lily pads at y 62 in noisy spots.
 * Integer results for variant and weight come from lookup, which lazily decodes entries from the
 * table the static initializer builds once. generateTerrain edits the column first and then hands
 * the same arguments to buildSurface.
 */
package unnamed;

import java.util.Random;

public class BlueOrchidBiome extends Biome2 {
    private static final long[] encodedValues;
    private static final Integer[] valueCache;

    // Unpacks the table of encoded constants read by lookup
    static {
        try {
            long key = 4511578233723927832L;
            long[] values = new long[3];
            int index = 0;
            String data = "";
            int length = "".length();
            int offset = 0;
            while (offset < length) {
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");
                // Each 8-character chunk is turned into bytes and packed big-endian, with byte 0
                // in the top 8 bits, into one long, which is then XORed with key.
                values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                if (offset >= length) {
                    break;
                }
            }
            encodedValues = values;
            // The cache has one slot per table entry, so lookup can store each decoded int the
            // first time it is needed.
            valueCache = new Integer[3];
        } catch (Throwable thrown) {
            // Any exception is rethrown unchecked, so class initialization fails instead of
            // leaving the tables unset.
            throw sneakyThrow(thrown);
        }
    }

    protected BlueOrchidBiome(int id) {
        super(id);
        this.decorator.extraTreeCount = 2;
        this.decorator.tallGrassAttempts = 1;
        this.decorator.deadBushAttempts = 1;
        this.decorator.mushroomAttempts = 8;
        this.decorator.reedAttempts = 10;
        this.decorator.flowerAttempts = 1;
        this.decorator.lavaSpringAttempts = 4;
        this.decorator.treeAttempts = 0;
        this.decorator.waterLakeAttempts = 0;
        this.decorator.tallPlantAttempts = 5;
        this.baseColor = 14745518;
        this.monsterSpawns.add(new Biome2.SpawnEntry(WitchEntity.class, 1, 1, 1));
    }

    @Override
    public AbstractTreeFeature createSource(Object[] args) {
        Random random = (Random)args[0];
        return this.swampTree;
    }

    @Override
    public int pickVariant(Object[] args) {
        GridPos pos = (GridPos)args[0];
        // Surface noise is sampled at the block position times 0.0225, so x = 400 samples 9.0. One
        // of two decoded constants is chosen depending on whether the value is below -0.1.
        return this.surfaceNoise.getValue(new Object[]{pos.getX(new Object[0]) * 0.0225D, pos.getZ(new Object[0]) * 0.0225D}) < -0.1D ? lookup(30199, 5110333050120145680L) : lookup(2666, 4254769542329463950L);
    }

    @Override
    public int getWeight(Object[] args) {
        GridPos pos = (GridPos)args[0];
        return lookup(22269, 3104737820712970264L);
    }

    @Override
    public Dimension2.FlowerVariant pickFlowerType(Object[] args) {
        Random random = (Random)args[0];
        GridPos pos = (GridPos)args[1];
        return Dimension2.FlowerVariant.BLUE_ORCHID;
    }

    @Override
    public void generateTerrain(Object[] args) {
        World2 world = (World2)args[0];
        Random random = (Random)args[1];
        ChunkAccess chunk = (ChunkAccess)args[2];
        int blockX = (Integer)args[3];
        int blockZ = (Integer)args[4];
        double depth = (Double)args[5];
        String[] flow = GenLayer.getFlags();
        // Noise at a quarter of the block coordinates decides whether this column is flooded, and
        // only positive values change it.
        double noise = this.surfaceNoise.getValue(new Object[]{blockX * 0.25D, blockZ * 0.25D});
        if (noise > 0.0D) {
            // Masking with 15 gives the position inside the 16-block chunk, also for negative
            // coordinates: blockX -1 gives 15.
            int localX = blockX & 15;
            int localZ = blockZ & 15;
            // The scan runs downward from y 255. At the first block whose material is not
            // Rule.baseDirt the loop stops. If that block is at y 62 and is not already water, it
            // becomes water, with a lily pad above it when noise is below 0.12.
            for(int y = 255; y >= 0; --y) {
                if (flow != null) {
                    return;
                }

                if (chunk.getBlockState(new Object[]{localZ, y, localX}).getBlock(new Object[0]).getMaterial(new Object[0]) != Rule.baseDirt) {
                    if (y == 62 && chunk.getBlockState(new Object[]{localZ, y, localX}).getBlock(new Object[0]) != Blocks.water) {
                        chunk.setBlockState(new Object[]{localZ, y, localX, Blocks.water.getDefaultState(new Object[0])});
                        if (noise < 0.12D) {
                            chunk.setBlockState(new Object[]{localZ, y + 1, localX, Blocks.WATERLILY.getDefaultState(new Object[0])});
                        }
                    }
                    break;
                }
            }
        }

        this.buildSurface(new Object[]{world, random, chunk, blockX, blockZ, depth});
    }

    private static int lookup(int id, long key) {
        // The slot is id XOR the low 15 bits of key XOR 0x7ee5. The decoded value is the table
        // entry XORed with key and truncated to int, then cached so later calls with the same pair
        // skip the decode.
        int slot = id ^ (int) (key & 0x7fffL) ^ 0x7ee5;
        if (valueCache[slot] == null) {
            valueCache[slot] = (int) (encodedValues[slot] ^ key);
        }
        return valueCache[slot];
    }

    /**
     * Because the cast to T is erased, this throws any Throwable, checked or not, without
     * declaring it. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
