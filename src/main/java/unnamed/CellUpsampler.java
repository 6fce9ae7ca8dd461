/*
 * Enlarges a parent grid four times in each direction with an irregular, cellular look instead of
 * square blocks. Each parent cell becomes a 4×4 block. A jittered point is placed near each of the
 * block's four corners, seeded from that corner's position, so neighbouring blocks agree on the
 * points they share. Each sub-pixel takes the value of its nearest point. Blocks are written into
 * a buffer aligned to multiples of four, and the requested window is copied out of it.
 */
package unnamed;

public class CellUpsampler extends GridFilter {

    public CellUpsampler(long seed, GridFilter source) {
        super(seed);
        this.source = source;
    }

    @Override
    public int[] generate(Object[] p) {
        int x = (Integer) p[0];
        int z = (Integer) p[1];
        int width = (Integer) p[2];
        int height = (Integer) p[3];
        // The shift of 2 offsets the output by half a block from the point grid. >> 2 is floor
        // division, so originX = -3 gives parentX = -1.
        int originX = x - 2;
        int originZ = z - 2;
        int parentX = originX >> 2;
        boolean interrupted = GridFilter.isActive();

        int parentZ = originZ >> 2;
        // The extra cell covers the partial block caused by an unaligned origin. The parent
        // request adds one more column and row because each cell also reads its right and bottom
        // corners.
        int cellsX = (width >> 2) + 1;
        int cellsZ = (height >> 2) + 1;
        int parent[] = this.source.generate(new Object[]{parentX, parentZ, cellsX + 1, cellsZ + 1});
        int fineWidth = cellsX << 2;
        int fineHeight = cellsZ << 2;
        // For example, width 16 gives cellsX 5 and a buffer 20 wide.
        int fine[] = ArrayUtil.allocate(new Object[]{fineWidth * fineHeight});
        for (int row = 0; row < cellsZ; row++) {
            // Left corner values are read once per row. After each cell, the right values are
            // carried into them.
            int topLeft = parent[0 + (row + 0) * (cellsX + 1)];
            int bottomLeft = parent[0 + (row + 1) * (cellsX + 1)];
            if (interrupted) break;
            for (int col = 0; col < cellsX; col++) {
                // Each cell corner gets a jittered point; every sub-pixel takes the value of the nearest point
                double jitter = 3.6D;
                // Because + binds tighter than <<, this is (parentZ + row) << 2, the corner's
                // position in fine units. Every block sharing a corner seeds it the same way.
                long seedZ = parentZ + row << 2;
                long seedX = parentX + col << 2;
                setSeed(new Object[]{seedX, seedZ});
                double topLeftX = ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                double topLeftZ = ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                seedZ = parentZ + row << 2;
                seedX = parentX + col + 1 << 2;
                setSeed(new Object[]{seedX, seedZ});
                double topRightX = 4D + ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                double topRightZ = ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                seedZ = parentZ + row + 1 << 2;
                seedX = parentX + col << 2;
                setSeed(new Object[]{seedX, seedZ});
                double bottomLeftX = ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                double bottomLeftZ = 4D + ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                seedZ = parentZ + row + 1 << 2;
                seedX = parentX + col + 1 << 2;
                setSeed(new Object[]{seedX, seedZ});
                double bottomRightX = 4D + ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                double bottomRightZ = 4D + ((double) nextInt(new Object[]{1024}) / 1024D - 0.5D) * jitter;
                // Right-hand corner values keep only their low 8 bits.
                int topRight = parent[(col + 1) + (row + 0) * (cellsX + 1)] & 0xff;
                int bottomRight = parent[(col + 1) + (row + 1) * (cellsX + 1)] & 0xff;
                if (interrupted) break;
                for (int subZ = 0; subZ < 4; subZ++) {
                    int pos = ((row << 2) + subZ) * fineWidth + (col << 2);
                    if (interrupted) break;
                    for (int subX = 0; subX < 4; subX++) {
                        double distTopLeft = ((double) subZ - topLeftZ) * ((double) subZ - topLeftZ) + ((double) subX - topLeftX) * ((double) subX - topLeftX);
                        double distTopRight = ((double) subZ - topRightZ) * ((double) subZ - topRightZ) + ((double) subX - topRightX) * ((double) subX - topRightX);
                        double distBottomLeft = ((double) subZ - bottomLeftZ) * ((double) subZ - bottomLeftZ) + ((double) subX - bottomLeftX) * ((double) subX - bottomLeftX);
                        double distBottomRight = ((double) subZ - bottomRightZ) * ((double) subZ - bottomRightZ) + ((double) subX - bottomRightX) * ((double) subX - bottomRightX);
                        // Squared distances are compared with strict <, so a tie for nearest falls
                        // through to the bottom-right value.
                        if (distTopLeft < distTopRight && distTopLeft < distBottomLeft && distTopLeft < distBottomRight) {
                            fine[pos++] = topLeft;
                            if (!interrupted) continue;
                        }
                        if (distTopRight < distTopLeft && distTopRight < distBottomLeft && distTopRight < distBottomRight) {
                            fine[pos++] = topRight;
                            if (!interrupted) continue;
                        }
                        if (distBottomLeft < distTopLeft && distBottomLeft < distTopRight && distBottomLeft < distBottomRight) {
                            fine[pos++] = bottomLeft;
                            if (!interrupted) continue;
                        }
                        fine[pos++] = bottomRight;
                        if (interrupted) break;
                    }

                }

                // Carrying the right column over means the next cell reuses these values without
                // reading the parent again.
                topLeft = topRight;
                bottomLeft = bottomRight;
                if (interrupted) break;
            }

            if (interrupted) break;
        }

        int result[] = ArrayUtil.allocate(new Object[]{width * height});
        for (int line = 0; line < height; line++) {
            if (interrupted) return fine;
            // The buffer starts at the origin rounded down to a multiple of four, so the window
            // begins (originZ & 3) rows and (originX & 3) columns in. For example, x = 5 gives
            // originX 3, parentX 0 and a column offset of 3.
            System.arraycopy(fine, ((originZ & 3) + line) * fineWidth + (originX & 3), result, line * width, width);
            if (interrupted) break;
        }

        return result;
    }
}
