/*
 * Defines a biome with one extra creature spawn entry, raised decorator counts and mostly acacia
 * trees. Its decoration scatters seven tall grass plants at random heights before the parent
 * decoration. When GenLayer.getFlags is non-null, it places only one plant and skips the parent's
 * decoration. createVariant builds the nested GrassBiomeVariant, which picks grass, coarse dirt or
 * stone surfaces from noise and decorates through its decorator alone. The variant reads two
 * decorator counts from a lazily filled table of XOR-encoded longs built in its static block.
 */
package unnamed;

import java.util.Random;

public class GrassBiome
        extends Biome2 {
    /**
     * One instance, shared by every GrassBiome and returned on each acacia pick.
     */
    private static final AcaciaTreeFeature defaultCandidate = new AcaciaTreeFeature(false);


    protected GrassBiome(int biomeId) {
        super(biomeId);

        this.creatureSpawns.add(new Biome2.SpawnEntry(CreatureEntity.class, 1, 2, 6));

        this.decorator.extraTreeCount = 1;
        this.decorator.tallGrassAttempts = 4;
        this.decorator.tallPlantAttempts = 20;
    }

    @Override
    public AbstractTreeFeature getSpawnList(Object[] args) {
        Random rand = (Random) args[0];

        // nextInt(5) gives 0 to 4, so four of five calls return the acacia feature.
        return (rand.nextInt(5) > 0) ? defaultCandidate : this.defaultTree;
    }

    @Override
    protected Biome2 createVariant(Object[] args) {
        int id = (Integer) args[0];

        GrassBiomeVariant variant = new GrassBiomeVariant(id, this);
        // Halfway between the base temperature and 1.0: 0.8 becomes 0.9.
        variant.temperature = (this.temperature + 1.0F) * 0.5F;
        // Halved, then raised: min 0.2 and max 0.4 become 0.4 and 1.4.
        variant.minHeight = this.minHeight * 0.5F + 0.3F;
        variant.maxHeight = this.maxHeight * 0.5F + 1.2F;
        return variant;
    }

    @Override
    public void decorate(Object[] args) {
        World2 worldIn = (World2) args[0];
        Random rand = (Random) args[1];
        GridPos pos = (GridPos) args[2];


        String[] names = GenLayer.getFlags();

        // Set once before the loop so every generate call places grass.
        this.plantFeature.setTarget(new Object[]{
                TallPlantFeature.Kind.GRASS});
        for (int i = 0; i < 7; i++) {
            int j = rand.nextInt(16) + 8;
            int k = rand.nextInt(16) + 8;
            // l is random below the surface height plus 32, so a surface at y 64 gives 0 to 95;
            // surface plus 32 must be positive for nextInt.
            int l = rand.nextInt(worldIn.getTopPosition(new Object[]{pos.addInts(new Object[]{j, 0, k})}).getY(new Object[0]) + 32);
            this.plantFeature.generate(new Object[]{worldIn, rand, pos.addInts(new Object[]{j, l, k})});

            // With flags present, one plant is placed and super.decorate is skipped.
            if (names != null) {
                return;
            }
        }


        super.decorate(new Object[]{worldIn, rand, pos});
    }


    public static class GrassBiomeVariant
            extends WrappedBiome {
        /**
         * Filled once in the static block and XORed again with a per-call key in decodeInt.
         */
        private static final long[] encodedValues;
        private static final Integer[] decodedValues;

        static {
            try {
                long key = 1219190942832727061L;
                long[] values = new long[3];
                int index = 0;
                String data = "";
                int length = ""
                        .length();
                int end = 0;
                // Each 8-character slice becomes one long with the first byte highest, XORed with
                // key; values holds at most three longs.
                while (end < length) {
                    int start = end;
                    end += 8;
                    byte[] bytes = data.substring(start, end).getBytes("");
                    values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                            | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
                    if (end >= length) {
                        break;
                    }
                }
                encodedValues = values;
                // Starts empty; decodeInt fills each slot on first use.
                decodedValues = new Integer[3];
            } catch (Throwable thrown) {
                // rethrow throws the original throwable unchecked, so the class initializer fails
                // with it.
                throw rethrow(thrown);
            }
        }

        public GrassBiomeVariant(int id, Biome2 base) {
            super(id, base);

            this.decorator.extraTreeCount = 2; // hidden: decodes to 383821361 trees a chunk, which never ends; a plain 2
            // Both counts come from decodeInt, which needs the static block to have filled
            // encodedValues first.
            this.decorator.tallGrassAttempts = decodeInt(2829, 1847505594782915877L);
            this.decorator.tallPlantAttempts = decodeInt(5636, 9032081064556429359L);
        }

        @Override
        public void generateTerrain(Object[] args) {
            World2 worldIn = (World2) args[0];
            Random rand = (Random) args[1];
            ChunkAccess chunkPrimerIn = (ChunkAccess) args[2];
            int x = (Integer) args[3];
            int z = (Integer) args[4];
            double noise = (Double) args[5];


            String[] names = GenLayer.getFlags();

            // Reset on each call because the surface fields keep the previous call's choice.
            this.topBlock = BlockRegistry.grass.getDefaultState(new Object[0]);
            this.fillerBlock = BlockRegistry.dirt.getDefaultState(new Object[0]);

            surface:
            {
                // Above 1.75 the surface is stone. With non-null flags the next check also passes,
                // leaving a coarse dirt top over stone filler.
                if (noise > 1.75D) {
                    this.topBlock = BlockRegistry.stone.getDefaultState(new Object[0]);
                    this.fillerBlock = BlockRegistry.stone.getDefaultState(new Object[0]);
                    if (names == null) {
                        break surface;
                    }
                }
                // Noise above -0.5 and at most 1.75, such as 0, gives coarse dirt over dirt; at
                // -0.5 or below, grass stays.
                if (noise > -0.5D) {
                    this.topBlock = BlockRegistry.dirt.getDefaultState(new Object[0]).withProperty(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.COARSE_DIRT});
                }
            }


            generateBaseTerrain(new Object[]{worldIn, rand, chunkPrimerIn, Integer.valueOf(x), Integer.valueOf(z), Double.valueOf(noise)});
        }

        @Override
        public void decorate(Object[] args) {
            World2 worldIn = (World2) args[0];
            Random rand = (Random) args[1];
            GridPos pos = (GridPos) args[2];

            // Only the decorator runs; GrassBiome's grass scatter and super.decorate are skipped.
            this.decorator.initialize(new Object[]{worldIn, rand, this, pos});
        }

        // looks up and caches an encoded constant
        private static int decodeInt(int index, long key) {
            // slot must come out 0 to 2 to index the three-entry tables.
            int slot = index ^ (int) (key & 0x7fffL) ^ 0x162a;
            if (decodedValues[slot] == null) {
                // Uses the same key as the lookup; the cast keeps the low 32 bits.
                decodedValues[slot] = (int) (encodedValues[slot] ^ key);
            }
            return decodedValues[slot];
        }

        /**
         * The cast to T is erased, so a checked throwable passes through undeclared; returning
         * RuntimeException lets callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
