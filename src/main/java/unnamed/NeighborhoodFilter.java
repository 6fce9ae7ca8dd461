/*
 * Produces a grid the same size as the request by copying each cell's value from a parent filter.
 * An isolated zero cell is occasionally replaced with the mushroom island id. The parent is asked
 * for an area padded by one cell on every side. Each output cell then looks at its center value
 * and the four diagonal corners around it in that padded array.
 */
package unnamed;

public class NeighborhoodFilter
extends GridFilter {

    public NeighborhoodFilter(long seed, GridFilter gridFilter) {
        super(seed);
        this.parent = gridFilter;
    }

    @Override
    public int[] generate(Object[] argmt) {
        int startX = (Integer)argmt[0];
        int startZ = (Integer)argmt[1];
        int width = (Integer)argmt[2];
        int height = (Integer)argmt[3];
        boolean bl = GridFilter.isActive();
        int n = startX-1;
        int n2 = startZ-1;
        int n3 = width+2;
        int n4 = height+2;
        // Example: a 4x3 request at (10, 20) asks the parent for 6x5 starting at (9, 19), so every
        // output cell has neighbors one step away in both axes.
        int[] nArray = this.parent.generate(new Object[]{n, n2, n3, n4});
        int[] nArray2 = ArrayUtil.allocate(new Object[]{width*height});
        int n7 = 0;
        rows:
        while (true) {
            int check = n7;
            while (check < height) {
                int n8 = 0;
                while (true) {
                    if (n8 < width) {
                        // With row stride n3 = width + 2, output cell (x, z) sits at padded (x+1,
                        // z+1), and these four reads are its diagonal corners; for width 4, cell
                        // (0, 0) has its center at index 7.
                        int nVal = nArray[n8 + 0 + (n7 + 0) * n3];
                        int eVal = nArray[n8 + 2 + (n7 + 0) * n3];
                        int wVal = nArray[n8 + 0 + (n7 + 2) * n3];
                        int sVal = nArray[n8 + 2 + (n7 + 2) * n3];
                        int cVal = nArray[n8 + 1 + (n7 + 1) * n3];
                        // Reseeding from the cell's world coordinates before the draw ties the
                        // random choice to the position, not to the order of visits.
                        setSeed(new Object[]{(long)(n8 + startX), (long)(n7 + startZ)});
                        check = cVal;
                        if (bl) {
                            break;
                        }
                        // a cell surrounded only by zero values rarely becomes the rare biome
                        if (check == 0 && nVal == 0 && eVal == 0 && wVal == 0 && sVal == 0 && nextInt(new Object[]{100}) == 0) {
                            nArray2[n8 + n7 * width] = Biome2.MUSHROOM_ISLAND.id;
                            if (bl) {
                                nArray2[n8 + n7 * width] = cVal;
                            }
                        } else {
                            // Any cell that fails the test keeps its center value unchanged.
                            nArray2[n8 + n7 * width] = cVal;
                        }
                        ++n8;
                        if (!bl) continue;
                    }
                    ++n7;
                    if (bl) {
                        return nArray2;
                    }
                    continue rows;
                }
            }
            return nArray2;
        }
    }
}
