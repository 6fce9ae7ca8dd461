/*
 * Places a block state built from a dimension's option source at random free spots near an origin.
 * The constructor runs setup, which stores the dimension and builds pathGen from the dimension's
 * source, its options and the given variant. generate then makes attempts scattered around the
 * origin, checks that each spot is empty and allowed by the dimension, and sets the block there.
 */
package unnamed;

import java.util.Random;

public class SpawnPlacer extends Feature {
    private Dimension2 world;
    private OptionSource pathGen;

    public SpawnPlacer(Dimension2 dimension, Dimension2.FlowerVariant variant) {
        Object[] setupArgs = new Object[2];
        setupArgs[0] = dimension;
        setupArgs[1] = variant;
        this.setup(setupArgs);
    }

    public void setup(Object[] args) {
        Dimension2 dimension = (Dimension2)args[0];
        Dimension2.FlowerVariant variant = (Dimension2.FlowerVariant)args[1];
        this.world = dimension;
        OptionSource source = dimension.getSource(new Object[0]);
        Options options = dimension.getOptions(new Object[0]);
        Object[] sourceArgs = new Object[2];
        sourceArgs[0] = options;
        sourceArgs[1] = variant;
        this.pathGen = source.withOption(sourceArgs);
    }

    // Makes 64 random attempts around the origin and places wherever the spot is free and allowed.
    @Override
    public boolean generate(Object[] args) {
        World2 level = (World2)args[0];
        Random random = (Random)args[1];
        GridPos origin = (GridPos)args[2];
        // When the flag is 0, the first attempt's emptiness is returned and nothing is placed.
        int flag = getFlag();
        int attempt = 0;

        while(attempt < 64) {
            // Taking the difference of two draws gives offsets from −7 to 7 horizontally and −3 to
            // 3 vertically, weighted toward the origin.
            int dx = random.nextInt(8) - random.nextInt(8);
            int dy = random.nextInt(4) - random.nextInt(4);
            int dz = random.nextInt(8) - random.nextInt(8);
            Object[] offsetArgs = new Object[3];
            offsetArgs[0] = dx;
            offsetArgs[1] = dy;
            offsetArgs[2] = dz;
            GridPos target = origin.offset(offsetArgs);
            boolean free = level.isEmpty(new Object[]{target});
            if(flag == 0) {
                return free;
            }

            // In dimensions with a ceiling, spots at y 255 or above are skipped.
            if(free && (!level.dimensionInfo.hasCeiling(new Object[0]) || target.getY(new Object[0]) < 255)) {
                Object[] placeArgs = new Object[3];
                placeArgs[0] = level;
                placeArgs[1] = target;
                placeArgs[2] = this.pathGen;
                if(this.world.canPlaceAt(placeArgs)) {
                    level.setBlock(new Object[]{target, this.pathGen, 2});
                }
            }

            ++attempt;
            if(flag == 0) {
                break;
            }
        }

        // With a non-zero flag, the result is true whether or not anything was placed.
        return true;
    }
}
