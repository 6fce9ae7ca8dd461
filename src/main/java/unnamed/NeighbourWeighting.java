/*
 * Turns a parent grid into a same-sized grid of weights. Cells whose parent value is positive get
 * a seeded random draw plus 2, and all others get 0. Seeding by world coordinates gives a position
 * the same weight in any window.
 */
package unnamed;

public class NeighbourWeighting extends GridFilter {

    /**
     * Its int cast, the low 32 bits, is the bound passed to nextInt below.
     */
    private static final long salt;

    static {
        salt = 0x209957a0abea3c39L ^ 0x5cb22aafabeeafe6L;
    }

    public NeighbourWeighting(long seed, GridFilter source) {
        super(seed);
        this.source = source;
    }

    @Override
    public int[] generate(Object[] params) {
        int x = ((Integer) params[0]).intValue();
        int z = ((Integer) params[1]).intValue();
        int width = ((Integer) params[2]).intValue();
        int height = ((Integer) params[3]).intValue();
        boolean ready = GridFilter.isReady();
        int parent[] = this.source.generate(new Object[]{x, z, width, height});
        int result[] = ArrayUtil.allocate(new Object[]{width * height});
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                setSeed(new Object[]{(long) (col + x), (long) (row + z)});
                if (!ready) return result;
                int weight = 0;
                if (parent[col + row * width] > 0) weight = nextInt(new Object[]{(int) salt}) + 2;
                result[col + row * width] = weight;
                if (!ready) break;
            }
            if (!ready) break;
        }

        return result;
    }
}
