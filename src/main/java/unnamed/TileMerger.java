/*
 * Combines two parent grids over the same window cell by cell. The first grid gives base values,
 * and the second is an overlay whose river cells are written onto land. initWorldSeed passes the
 * seed to both parents before this filter seeds itself.
 */
package unnamed;

public class TileMerger extends GridFilter {

    private GridFilter first;
    private GridFilter second;

    public TileMerger(long seed, GridFilter first, GridFilter second) {
        super(seed);
        this.first = first;
        this.second = second;
    }

    @Override
    public void initWorldSeed(Object[] p) {
        long time = (Long) p[0];
        first.initWorldSeed(new Object[]{time});
        second.initWorldSeed(new Object[]{time});
        super.initWorldSeed(new Object[]{time});
    }

    @Override
    public int[] generate(Object[] p) {
        int x = (Integer) p[0];
        int z = (Integer) p[1];
        int width = (Integer) p[2];
        int height = (Integer) p[3];
        boolean interrupted = GridFilter.isActive();

        int base[] = this.first.generate(new Object[]{x, z, width, height});
        int overlay[] = this.second.generate(new Object[]{x, z, width, height});
        int merged[] = ArrayUtil.allocate(new Object[]{width * height});
        for (int index = 0; index < width * height; index++) {
            if (interrupted) return base;
            // Ocean and deep ocean always keep the base value, so the overlay never replaces them.
            if (base[index] == Biome2.OCEAN.id || base[index] == Biome2.DEEP_OCEAN.id) {
                merged[index] = base[index];
                continue;
            }
            // Under a river, ice plains become frozen river, and mushroom island or shore become
            // mushroom shore. Any other base takes the overlay value's low 8 bits.
            if (overlay[index] == Biome2.RIVER.id) {
                if (base[index] == Biome2.ICE_PLAINS.id) {
                    merged[index] = Biome2.FROZEN_RIVER.id;
                    continue;
                }
                if (base[index] == Biome2.MUSHROOM_ISLAND.id || base[index] == Biome2.MUSHROOM_SHORE.id) {
                    merged[index] = Biome2.MUSHROOM_SHORE.id;
                    continue;
                }
                merged[index] = (overlay[index] & 0xff);
                continue;
            }
            merged[index] = base[index];
        }

        return merged;
    }
}
