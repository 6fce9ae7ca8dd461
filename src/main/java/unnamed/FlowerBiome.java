/*
 * Defines a biome that, in its flower-forest form, uses snow as its top block. In that form,
 * decoration adds three canopy-blob features and two disk features at surface spots before the
 * parent decoration. The biome always grows spruce trees and clears inherited creature spawns.
 * createVariant builds a flower-forest copy with a fixed color, a suffixed name, a mutated mark,
 * set climate and raised heights. When GenLayer.getFlags returns non-null, decoration places one
 * blob and one disk and returns without the parent decoration.
 */
package unnamed;

import java.util.Random;

public class FlowerBiome
        extends Biome2 {
    private boolean flowerForest;
    private CanopyBlobFeature flowerGenerator = new CanopyBlobFeature();
    private DiskFeature secondaryGenerator = new DiskFeature(4);
    private static final String suffix;
    private static final long seed;

    static {
        // Each character is XORed with 0x0F mixed with one of seven values picked by its position
        // modulo 7, and the result is interned as suffix.
        char[] data = "".toCharArray();

        int len = data.length, i = 0;
        while (i < len) {
            char c = data[i];
            data[i] = (char) (c ^ (0x0F ^ (i % 7 == 0 ? 80 : (i % 7 == 1 ? 56 : (i % 7 == 2 ? 112 : (i % 7 == 3 ? 25 : (i % 7 == 4 ? 3 : (i % 7 == 5 ? 8 : 6))))))));
            i++;
        }
        suffix = (new String(data)).intern();

        // Only the low 32 bits are used, as the variant's color in createVariant.
        seed = 0x3ae73ead1d1064cdL ^ 0x78fcefab1dc29b32L;
    }

    public FlowerBiome(int biomeId, boolean flowerForest) {
        super(biomeId);

        this.flowerForest = flowerForest;

        if (flowerForest) {
            topBlock = Blocks.SNOW.getDefaultState(new Object[0]);
        }

        // Clears spawns set up by the Biome2 constructor.
        creatureSpawns.clear();
    }

    @Override
    public void decorate(Object[] args) {
        World2 worldIn = (World2) args[0];
        Random rand = (Random) args[1];
        GridPos pos = (GridPos) args[2];

        String[] names = GenLayer.getFlags();

        if (this.flowerForest) {
            int i = 0;
            while (i < 3) {
                // j and k fall 8 to 23 blocks from pos.
                int j = rand.nextInt(16) + 8;
                int k = rand.nextInt(16) + 8;
                GridPos blockpos = pos.addInts(new Object[]{
                        j, 0, k});
                blockpos = worldIn.getTopPosition(new Object[]{blockpos});
                this.flowerGenerator.generate(new Object[]{
                        worldIn, rand, blockpos});

                i++;
                // With flags present, the loop stops after one pass and i stays 1, so the disk
                // loop below also runs once.
                if (names != null)
                    break;
            }
            // the counter is only reset after all three passes
            if (names == null)
                i = 0;
            while (i < 2) {
                int j = rand.nextInt(16) + 8;
                int k = rand.nextInt(16) + 8;
                GridPos blockpos1 = pos.addInts(new Object[]{
                        j, 0, k});
                blockpos1 = worldIn.getTopPosition(new Object[]{blockpos1});
                this.secondaryGenerator.generate(new Object[]{
                        worldIn, rand, blockpos1});

                i++;
                // This return skips super.decorate, which runs only when the flags are null.
                if (names != null)
                    return;
            }
        }

        super.decorate(new Object[]{
                worldIn, rand, pos});
    }

    @Override
    public AbstractTreeFeature getSpawnList(Object[] args) {
        Random rand = (Random) args[0];

        // rand is ignored; each call builds a new feature.
        return new SpruceTreeFeature2(false);
    }

    @Override
    protected Biome2 createVariant(Object[] args) {
        int id = (Integer) args[0];

        FlowerBiome variant = new FlowerBiome(id, true);
        // Narrowing keeps the low 32 bits of seed.
        int random = (int) seed;
        Biome2 biomeIn = variant.setColor(new Object[]{
                random, true});
        String name = this.biomeName + suffix;

        biomeIn = biomeIn.setName(new Object[]{name}).markMutated(new Object[0]);

        biomeIn = biomeIn.setTemperatureRainfall(new Object[]{
                Float.valueOf(0.0F), 0.5F});
        biomeIn = biomeIn.setHeight(new Object[]{
                new Biome2.Height(this.minHeight + 0.1F, this.maxHeight + 0.1F)});
        // These direct assignments come after setHeight and leave min at base plus 0.3 and max at
        // base plus 0.4; 0.2 and 0.4 become 0.5 and 0.8.
        biomeIn.minHeight = this.minHeight + 0.3F;
        biomeIn.maxHeight = this.maxHeight + 0.4F;

        return biomeIn;
    }
}
