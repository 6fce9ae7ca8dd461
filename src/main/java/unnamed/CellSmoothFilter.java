/*
 * Smooths a grid of integer cell values by one step, judging each cell from its centre in the
 * parent grid and its four diagonal neighbours. The parent is asked for a window one cell larger
 * on every side, so every output cell has all four corners. Filled cells that touch an empty
 * corner may be cleared, and empty cells that touch filled corners may take a corner's value.
 * Every draw is seeded per world position.
 */
package unnamed;

public class CellSmoothFilter extends GridFilter {

    public CellSmoothFilter(long seed, GridFilter source) {
        super(seed);
        this.parent = source;
    }

    @Override
    public int[] generate(Object[] p) {
        int x = (Integer) p[0];
        int z = (Integer) p[1];
        int width = (Integer) p[2];
        int height = (Integer) p[3];
        boolean interrupted = GridFilter.isModeSet();

        // The parent row stride is width + 2. With width 3, output (0,0) reads its corners at
        // parent[0], [2], [10] and [12], and its centre at parent[6].
        int parent[] = this.parent.generate(new Object[]{x - 1, z - 1, width + 2, height + 2});
        int result[] = IntCache.getIntCache(new Object[]{width * height});
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int topLeft = parent[col + 0 + (row + 0) * (width + 2)];
                int topRight = parent[col + 2 + (row + 0) * (width + 2)];
                int bottomLeft = parent[col + 0 + (row + 2) * (width + 2)];
                int bottomRight = parent[col + 2 + (row + 2) * (width + 2)];
                int center = parent[(col + 1) + (row + 1) * (width + 2)];
                // Seeding by world coordinates, not loop indices, gives a cell the same draws
                // whatever window contains it.
                initPositionSeed(new Object[]{(long) (col + x), (long) (row + z)});
                if (interrupted) break;

                if (center != 0 || topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0) {
                    if (center > 0 && (topLeft == 0 || topRight == 0 || bottomLeft == 0 || bottomRight == 0)) {
                        // One in five such edge cells changes: a value of 4 is kept and anything
                        // else becomes 0. The rest keep the centre.
                        if (nextInt(new Object[]{5}) == 0) {
                            if (center == 4) {
                                result[col + row * width] = 4;
                            } else {
                                result[col + row * width] = 0;
                            }
                            continue;
                        }
                        result[col + row * width] = center;
                        continue;
                    }
                    result[col + row * width] = center;
                    continue;
                }
                // Empty cell next to filled ones: pick one of the corner values at random
                int chance = 1;
                // The first nonzero corner is drawn with bound 1, then bound 2, 3 and 4, and a
                // zero draw replaces chosen. Under the usual nextInt(bound) contract, each nonzero
                // corner is equally likely, and the initial 1 is always replaced, since reaching
                // here means some corner is nonzero.
                int chosen = 1;
                if (topLeft != 0 && nextInt(new Object[]{chance++}) == 0) {
                    chosen = topLeft;
                }
                if (topRight != 0 && nextInt(new Object[]{chance++}) == 0) {
                    chosen = topRight;
                }
                if (bottomLeft != 0 && nextInt(new Object[]{chance++}) == 0) {
                    chosen = bottomLeft;
                }
                if (bottomRight != 0 && nextInt(new Object[]{chance++}) == 0) {
                    chosen = bottomRight;
                }
                // One in three of these cells takes the chosen value. Otherwise only a chosen 4
                // survives and anything else becomes 0.
                if (nextInt(new Object[]{3}) == 0) {
                    result[col + row * width] = chosen;
                    continue;
                }
                if (chosen == 4) {
                    result[col + row * width] = 4;
                    if (interrupted) result[col + row * width] = 0;
                } else {
                    result[col + row * width] = 0;
                }
            }

        }

        return result;
    }
}
