/*
 * Defines a forest-like biome whose behaviour branches on a variant number fixed at construction.
 * The constructor tunes decorator counts, colours, climate and spawns. Each overridden hook
 * (configure, chooseSpawnType, pickFlowerType, populate, getGrassColor) checks the same field to
 * choose colours, tree features, flower kinds, double plants and grass tint. The static block
 * builds a variant name, a table of encoded ints read through decodeInt, and three tree features
 * shared by every instance. createVariant either builds a variant-1 instance from the forest biome
 * or wraps this biome so its tree choice or population is routed through a WrappedBiome.
 */
package unnamed;

import java.util.Random;

public class FlowerForestBiome extends Biome2 {
    /**
     * Read by every override: 0 adds a creature spawn, 1 favours flowers, 2 changes colours and
     * climate, 3 plants its own tree grid; any other value keeps the base settings.
     */
    private int variant;

    /**
     * Returned by chooseSpawnType and by the birch wrapper; A and B differ only in the second
     * constructor argument.
     */
    protected static final SpawnSettings flowerSpawnA;
    protected static final SpawnSettings flowerSpawnB;
    /**
     * Returned by chooseSpawnType for variant 3 on two of every three rolls.
     */
    protected static final DarkOakTreeFeature noSpawn;
    private static final String variantName;
    /**
     * Six slots indexed by decodeInt; intCache holds the same six slots once each is decoded.
     */
    private static final long[] encodedInts;
    private static final Integer[] intCache;

    static {
        try {
            // decodes the name given to the variant built in createVariant
            char[] chars = "".toCharArray();
            int index = 0;
            // the name is hidden (empty): the loop stops before its first pass
            while (index < chars.length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 107;
                        break;
                    case 1:
                        key = 38;
                        break;
                    case 2:
                        key = 70;
                        break;
                    case 3:
                        key = 96;
                        break;
                    case 4:
                        key = 30;
                        break;
                    case 5:
                        key = 35;
                        break;
                    default:
                        key = 71;
                        break;
                }
                // Each char is XORed with a key that cycles every seven positions, combined with
                // 49.
                chars[index] = (char) (chars[index] ^ (49 ^ key));
                index++;
            }
            variantName = new String(chars).intern();

            // decodes the table read by decodeInt, eight bytes per value, from two parts
            long xorKey = 3914595345724800304L;
            long[] values = new long[6];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            int offset = 0;
            boolean lastPart = false;
            // the table is hidden (empty): stop where its data ends, the values left 0
            while (offset < dataLength) {
                byte[] bytes = data.substring(offset, offset + 8).getBytes("");
                offset += 8;
                // Packs eight bytes big-endian into one long, then XORs it with xorKey.
                values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ xorKey;
                // When the first part is used up, the second is loaded once; lastPart ends the
                // loop after it.
                if (offset >= dataLength) {
                    if (lastPart) {
                        break;
                    }
                    data = "";
                    dataLength = "".length();
                    offset = 0;
                    lastPart = true;
                }
            }
            encodedInts = values;
            intCache = new Integer[6];
            flowerSpawnA = new SpawnSettings(false, true);
            flowerSpawnB = new SpawnSettings(false, false);
            noSpawn = new DarkOakTreeFeature(false);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the block unchanged through sneakyThrow, so
            // class initialisation fails with it.
            throw sneakyThrow(thrown);
        }
    }

    public FlowerForestBiome(int id, int variant) {
        // Base settings come first; the variant branches below overwrite some of them, so this
        // order matters.
        super(id);
        this.variant=variant;
        decorator.extraTreeCount = 10;
        decorator.tallPlantAttempts = 2;
        if (this.variant==1) {
            // Overwrites the counts set just above: 10 trees become 6 and 2 tall-plant attempts
            // become 1.
            decorator.extraTreeCount = 6;
            decorator.flowerAttempts = 100;
            decorator.tallPlantAttempts = 1;
        }

        setColors(new Object[]{0x4eba31});
        setTemperatureAndHumidity(new Object[]{0.7f, 0.8f});
        if (this.variant==2) {
            foliageColor=0x56621;
            waterColor=0x307444;
            // Replaces the 0.7/0.8 set just above with 0.6/0.6.
            setTemperatureAndHumidity(new Object[]{0.6f, 0.6f});
        }
        if (this.variant==0) {
            creatureSpawns.add(new SpawnEntry(Monster.class, 5, 4, 4));
        }
        if (this.variant==3) {
            // Variant 3 gets its trees from the grid in populate instead.
            decorator.extraTreeCount = -999;
        }
    }

    @Override
    protected Biome2 configure(Object[] params) {
        // params are [int, boolean]; variant 2 applies its own colours and returns without calling
        // super, while other variants forward both values unchanged.
        int arg0=(int)params[0];
        {
            boolean isMountainVariant=(boolean)params[1];
            if (this.variant==2) {
                foliageColor = decodeInt(8086, 2731170027525999925L);
                waterColor=arg0;
                if (isMountainVariant) {
                    // ANDs the foliage colour with a second decoded mask, then shifts it right by
                    // one.
                    foliageColor = (foliageColor & decodeInt(29438, 4923753436126109790L)) >> 1;
                }
                return this;
            }
            return super.configure(new Object[]{arg0, isMountainVariant});
        }
    }

    @Override
    public AbstractTreeFeature chooseSpawnType(Object[] parameters) {
        Random rnd=(Random)parameters[0];
        // nextInt(3) > 0 holds for 1 and 2, so noSpawn is returned two times in three.
        if (this.variant==3 && rnd.nextInt(3)>0) {
            return noSpawn;
        }
        // For variants other than 2, results 1 to 4 of nextInt(5) return defaultSpawn; variant 2
        // and the roll of 0 fall through to flowerSpawnB. For variant 3 this second roll happens
        // only when the first was 0.
        if (this.variant!=2 && rnd.nextInt(5)!=0) {
            return defaultSpawn;
        }
        return flowerSpawnB;
    }

    @Override
    public Dimension2.FlowerVariant pickFlowerType(Object[] params) {
        Random rnd=(Random)params[0];
        GridPos pos=(GridPos)params[1];
        double flowerSelector;
        // Only variant 1 uses the noise-based choice.
        if (this.variant!=1) {
            return super.pickFlowerType(new Object[]{rnd, pos});
        }
        int valueCount=Dimension2.FlowerVariant.values().length;
        // Dividing by 48 makes the choice change gradually across neighbouring positions.
        flowerSelector=noise.getValue(new Object[]{pos.getX(new Object[0])/48.0, pos.getZ(new Object[0])/48.0});
        // Maps a value in -1 to 1 onto 0 to 1; the clamp keeps the index below valueCount for any
        // input. For example, noise 0.5 gives 0.75, and with 8 kinds the index is 6.
        flowerSelector=(1.0 + flowerSelector) / 2.0;
        flowerSelector=MathHelper2.clamp(new Object[]{flowerSelector, 0.0, 0.9999});
        Dimension2.FlowerVariant deco=Dimension2.FlowerVariant.values()[(int) (flowerSelector * (double) valueCount)];
        // BLUE_ORCHID is never returned; its range maps to POPPY.
        if (deco== Dimension2.FlowerVariant.BLUE_ORCHID) {
            return Dimension2.FlowerVariant.POPPY;
        }
        return deco;
    }

    @Override
    public void populate(Object[] params) {
        World2 world=(World2)params[0];
        Random rnd=(Random)params[1];
        GridPos pos=(GridPos)params[2];
        // When flags is non-null, variant 3 skips the grid and gets no clusters, the grid loops
        // stop after one cell, and the cluster loop returns before super.populate.
        String[] flags=GenLayer.getFlags();
        int rawFlowerCount;
        if (this.variant==3 && flags!=null) {
            rawFlowerCount=0;
        } else {
            int idx=0;
            int idx2;
            if (this.variant==3) {
                idx=0;
                while (idx<4) {
                    idx2=0;
                    while (idx2<4) {
                        // Cells lie 4 apart, starting 9 from pos, with a jitter of 0 to 2. For
                        // example, idx 2 gives 2*4+1+8 = 17 plus 0 to 2.
                        GridPos rawPos=pos.addInts(new Object[]{idx*4+1+8+rnd.nextInt(3), 0, idx2*4+1+8+rnd.nextInt(3)});
                        GridPos falling=world.getTopPosition(new Object[]{rawPos});
                        // One cell in 20 gets a TreeFeature2; the rest use chooseSpawnType, which
                        // is mostly noSpawn for variant 3.
                        if (rnd.nextInt(20)==0) {
                            TreeFeature2 bigTree=new TreeFeature2();
                            bigTree.generate(new Object[]{world, rnd, falling});
                        }
                        else {
                            AbstractTreeFeature trees=this.chooseSpawnType(new Object[]{rnd});
                            trees.prepare(new Object[0]);
                            // decorate runs only when generate reports success.
                            if (trees.generate(new Object[]{world, rnd, falling})) {
                                trees.decorate(new Object[]{world, rnd, falling});
                            }
                        }
                        ++idx2;
                        if (flags!=null) break;
                    }
                    ++idx;
                    if (flags==null) continue;
                    break;
                }
            }
            // nextInt(5)-3 ranges from -3 to 1, so there is one cluster or none; with variant 1's
            // +2 the range is -1 to 3.
            rawFlowerCount=rnd.nextInt(5)-3;
        }
        if (this.variant==1) {
            rawFlowerCount+=2;
        }
        boolean flag=false;
        int i = 0;
        // Runs once: after the cluster loop, super.populate runs and the method returns.
        while (true){
            while (i < rawFlowerCount){
                // Each cluster picks one of three double-plant kinds evenly.
                int j = rnd.nextInt(3);
                if (flags!=null) {
                    return;
                }
                if (j==0) {
                    doublePlantGenerator.setTarget(new Object[]{TallPlantFeature.Kind.SYRINGA});
                }
                if (j==1) {
                    doublePlantGenerator.setTarget(new Object[]{TallPlantFeature.Kind.ROSE});
                }
                if (j==2) {
                    doublePlantGenerator.setTarget(new Object[]{TallPlantFeature.Kind.PAEONIA});
                }
                // Up to five tries per cluster, stopping at the first spot where generation
                // succeeds.
                for(int k = 0; k < 5; ++k) {
                    int dx=rnd.nextInt(16) + 8;
                    int dz=rnd.nextInt(16) + 8;
                    // dx and dz fall in 8 to 23; dy is random below the top height plus 32, so a
                    // try may land above or below the surface.
                    int dy=rnd.nextInt(world.getTopPosition(new Object[]{pos.addInts(new Object[]{dx, 0, dz})}).getY(new Object[0]) + 32);
                    flag=doublePlantGenerator.generate(new Object[]{world, rnd, new GridPos(pos.getX(new Object[0]) + dx, dy, pos.getZ(new Object[0]) + dz)});
                    if (flags!=null) {
                        break;
                    }
                    if (flag) {
                        break;
                    }
                }
                ++i;
                if (flags!=null) break;
            }
            super.populate(new Object[]{world, rnd, pos});
            return;
        }
    }

    @Override
    public int getGrassColor(Object... params) {
        GridPos pos=(GridPos)params[0];
        int flowerCount=super.getGrassColor(new Object[]{pos});
        if (this.variant==3) {
            // Shift binds after the addition: the masked colour plus a second decoded value is
            // halved as a whole.
            flowerCount=(flowerCount&decodeInt(9749, 9187024983281284274L)) + decodeInt(28609, 4476062498011905376L) >> 1;
        }
        return flowerCount;
    }

    @Override
    protected Biome2 createVariant(Object[] parameters) {
        int arg0=(int)(int)parameters[0];
        {
            // Only a biome with FOREST's id gets a real instance: variant 1, with max height
            // raised by 0.2, the decoded name, configure values and colour.
            if (this.id == Biome2.FOREST.id) {
                FlowerForestBiome mutatedForest=new FlowerForestBiome(arg0, 1);
                mutatedForest.setHeight(new Object[]{new Height(this.minHeight, this.maxHeight + 0.2f)});
                mutatedForest.setName(new Object[]{variantName});
                mutatedForest.configure(new Object[]{decodeInt(7088, 2466269352956528918L), true});
                mutatedForest.setColors(new Object[]{decodeInt(26049, 1033271389684430691L)});
                return mutatedForest;
            }
            // For birch biomes, the wrapper's tree choice is an even coin flip between the two
            // shared features.
            if (this.id == Biome2.BIRCH_WOODS.id || this.id == Biome2.BIRCH_HILLS.id) {
                return new WrappedBiome(arg0, this) {
                    @Override
                    public AbstractTreeFeature chooseSpawnType(Object[] params) {
                        Random rnd=(Random)params[0];
                        return rnd.nextBoolean() ? flowerSpawnA : flowerSpawnB;
                    }
                };
            }
            // Any other biome gets a wrapper whose populate forwards to delegate.
            return new WrappedBiome(arg0, this) {
                @Override
                public void populate(Object[] params) {
                    World2 world=(World2)params[0];
                    Random rnd=(Random)params[1];
                    GridPos pos=(GridPos)params[2];
                    Biome2 parent=delegate;
                    parent.populate(new Object[]{world, rnd, pos});
                }
            };
        }
    }

    // reads an int from the decoded table, caching each value on first use
    private static int decodeInt(int id, long key) {
        // The index mixes id, the low 15 bits of key and a constant, and must fall in 0 to 5 or
        // the array access throws. The stored value is the table entry XORed with key, truncated
        // to an int.
        int index = id ^ (int) (key & 0x7fffL) ^ 0x12a3;
        if (intCache[index] == null) {
            intCache[index] = (int) (encodedInts[index] ^ key);
        }
        return intCache[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
