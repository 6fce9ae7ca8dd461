/*
 * Generates gradient noise from a shuffled 256-entry permutation table and adds samples for a grid
 * of points into a caller's buffer. The constructor draws three random offsets and shuffles the
 * table. fillNoise then walks the grid and finds each point's lattice cell and fractional
 * position. It smooths the fraction with a quintic fade and blends gradient dot products from the
 * cell's corners with lerp, grad2 and grad3. A grid with one y sample is treated as a flat x-z
 * plane with four corners. Otherwise eight corners are blended, and the x-interpolated corner
 * values are cached while the y cell stays the same.
 */
package unnamed;

import java.util.Random;

public class PerlinNoise extends NoiseGenerator {
    /**
     * The table is twice 256 long, with the upper half mirroring the lower. Lookups such as
     * permutation[permutation[ci] + ck + 1], which reach at most 511, therefore need no wrap.
     */
    private int[] permutation = new int[512];
    public double offsetX;
    public double offsetZ;
    public double offsetY;
    /**
     * Sixteen gradient directions are indexed by the low four bits of a hash. Entries 12 to 15
     * repeat earlier directions, so all sixteen slots are filled.
     */
    private static final double[] gradient3X = {
        1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, -1.0, 0.0
    };
    private static final double[] gradient3Y = {
        1.0, 1.0, -1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0
    };
    private static final double[] gradient3Z = {
        0.0, 0.0, 0.0, 0.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 0.0, 1.0, 0.0, -1.0
    };
    /**
     * gradient2X equals gradient3X and gradient2Y equals gradient3Z, so grad2(h, a, b) gives the
     * same value as grad3(h, a, 0.0, b).
     */
    private static final double[] gradient2X = {
        1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, -1.0, 0.0
    };
    private static final double[] gradient2Y = {
        0.0, 0.0, 0.0, 0.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 0.0, 1.0, 0.0, -1.0
    };

    public PerlinNoise() {
        this(new Random());
    }

    public PerlinNoise(Random random) {
        int guard = (NoiseSampler2.getGuardState());
        // Random offsets in [0, 256) shift every sample, so generators built from different Random
        // sequences read different parts of the lattice.
        this.offsetX = random.nextDouble() * 256.0;
        this.offsetZ = random.nextDouble() * 256.0;
        this.offsetY = random.nextDouble() * 256.0;

        int i = 0;
        while (i < 256) {
            this.permutation[i] = i++;
            if (guard != 0) {
                break;
            }
        }
        if (guard == 0) {
            i = 0;
        }
        while (i < 256) {
            // The swap target is drawn from the not-yet-fixed range i to 255, as in a Fisher-Yates
            // shuffle. Each settled slot is copied into the upper half at i + 256.
            int j = random.nextInt(256 - i) + i;
            int temp = this.permutation[i];
            this.permutation[i] = this.permutation[j];
            this.permutation[j] = temp;
            this.permutation[i + 256] = this.permutation[i];
            i++;
            if (guard != 0) {
                break;
            }
        }
    }

    public final double lerp(Object[] args) {
        double t = (Double) args[0];
        double a = (Double) args[1];
        double b = (Double) args[2];
        return a + t * (b - a);
    }

    public final double grad2(Object[] args) {
        int hash = (Integer) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        int h = hash & 15;
        return gradient2X[h] * x + gradient2Y[h] * y;
    }

    public final double grad3(Object[] args) {
        int hash = (Integer) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        double z = (Double) args[3];
        int h = hash & 15;
        return gradient3X[h] * x + gradient3Y[h] * y + gradient3Z[h] * z;
    }

    public void fillNoise(Object[] args) {
        double[] buffer = (double[]) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        double z = (Double) args[3];
        int sizeX = (Integer) args[4];
        int sizeY = (Integer) args[5];
        int sizeZ = (Integer) args[6];
        double scaleX = (Double) args[7];
        double scaleY = (Double) args[8];
        double scaleZ = (Double) args[9];
        double amplitude = (Double) args[10];

        int guard = (NoiseSampler2.getGuardOffset());

        // With a single y sample only the x and z axes are sampled, giving four corners per cell
        // and buffer index i * sizeZ + j.
        if (sizeY == 1) {
            int col0j0 = 0;
            int col1j0 = 0;
            int col0j1 = 0;
            int col1j1 = 0;
            double v00 = 0.0;
            double v10 = 0.0;
            int idx = 0;
            // Every sample is divided by amplitude before being added into the buffer; an
            // amplitude of zero makes this factor infinite.
            double invAmp = 1.0 / amplitude;

            for (int i = 0; i < sizeX; i++) {
                double px = x + i * scaleX + this.offsetX;
                int cellX = (int) px;
                if (guard == 0) {
                    return;
                }
                // The int cast truncates toward zero, so negative coordinates are stepped down to
                // a true floor. For example, px of -1.3 gives cellX -2, fx 0.7, and ci 254 after
                // masking with 255.
                if (px < (double) cellX) {
                    cellX--;
                }
                int ci = cellX & 255;
                double fx = px - (double) cellX;
                // Quintic fade 6t^5 - 15t^4 + 10t^3, which has zero slope at both ends. An fx of
                // 0.5 gives 0.5, and an fx of 0.25 gives about 0.1035.
                double u = fx * fx * fx * (fx * (fx * 6.0 - 15.0) + 10.0);

                for (int j = 0; j < sizeZ; j++) {
                    // The z coordinate is shifted by offsetY here and in the 3D branch, while y
                    // uses offsetZ.
                    double py = z + j * scaleZ + this.offsetY;
                    int cellZ = (int) py;
                    int cmp = py < (double) cellZ ? -1 : (py == (double) cellZ ? 0 : 1);
                    if (cmp < 0) {
                        cellZ--;
                    }
                    int cj = cellZ & 255;
                    double fz = py - (double) cellZ;
                    double v = fz * fz * fz * (fz * (fz * 6.0 - 15.0) + 10.0);

                    int a0 = this.permutation[ci] + 0;
                    int aa = this.permutation[a0] + cj;
                    int b0 = this.permutation[ci + 1] + 0;
                    int ba = this.permutation[b0] + cj;

                    // Corner (0, 0) uses grad2, which matches the grad3 calls with a zero y
                    // component used for the other three corners.
                    double g00 = grad2(new Object[]{this.permutation[aa], fx, fz});
                    double g10 = grad3(new Object[]{this.permutation[ba], fx - 1.0, 0.0, fz});
                    double t0 = lerp(new Object[]{u, g00, g10});

                    double g01 = grad3(new Object[]{this.permutation[aa + 1], fx, 0.0, fz - 1.0});
                    double g11 = grad3(new Object[]{this.permutation[ba + 1], fx - 1.0, 0.0, fz - 1.0});
                    double t1 = lerp(new Object[]{u, g01, g11});

                    double result = lerp(new Object[]{v, t0, t1});
                    // Adds rather than assigns, so results stack on whatever the buffer already
                    // holds.
                    buffer[idx++] += result * invAmp;
                }
            }
            return;
        }

        // The 3D branch writes in x, then z, then y order. A sample lands at (i * sizeZ + j) *
        // sizeY + yIdx, so the buffer needs sizeX * sizeY * sizeZ entries.
        int idx = 0;
        double invAmp = 1.0 / amplitude;
        int lastCellY = -1;
        int fy0 = 0, fy1 = 0, fy2 = 0, fy3 = 0;
        double t00 = 0.0, t1x0 = 0.0, t0x1 = 0.0, t1x1 = 0.0;

        int i = 0;
        int xCheck = i;
        // with a zero guard the x loop is re-entered using the z comparison result as its bound check
        xLoop:
        while (xCheck < sizeX) {
            double px = x + i * scaleX + this.offsetX;
            int cellX = (int) px;
            if (px < (double) cellX) {
                cellX--;
            }
            int ci = cellX & 255;
            double fx = px - (double) cellX;
            double u = fx * fx * fx * (fx * (fx * 6.0 - 15.0) + 10.0);

            for (int j = 0; j < sizeZ; j++) {
                double py = z + j * scaleZ + this.offsetY;
                int cellZ = (int) py;
                xCheck = py < (double) cellZ ? -1 : (py == (double) cellZ ? 0 : 1);
                if (guard == 0) {
                    continue xLoop;
                }
                if (xCheck < 0) {
                    cellZ--;
                }
                int cj = cellZ & 255;
                double fz = py - (double) cellZ;
                double v = fz * fz * fz * (fz * (fz * 6.0 - 15.0) + 10.0);

                for (int yIdx = 0; yIdx < sizeY; yIdx++) {
                    double py2 = y + yIdx * scaleY + this.offsetZ;
                    int cellY = (int) py2;
                    int cmp = py2 < (double) cellY ? -1 : (py2 == (double) cellY ? 0 : 1);
                    if (cmp < 0) {
                        cellY--;
                    }
                    int ck = cellY & 255;
                    double fy = py2 - (double) cellY;
                    double w = fy * fy * fy * (fy * (fy * 6.0 - 15.0) + 10.0);

                    // corner values are only recomputed when the y cell changes
                    if (yIdx == 0 || ck != lastCellY) {
                        // yIdx == 0 forces a refresh on every new x-z column, because lastCellY
                        // tracks only the y cell while the cached values also depend on ci and cj.
                        lastCellY = ck;
                        // fy0 to fy3 hash the four x-y corners of the cell; adding 1 to each later
                        // gives the matching corner one step along z.
                        int a0 = this.permutation[ci] + ck;
                        fy0 = this.permutation[a0] + cj;
                        fy2 = this.permutation[a0 + 1] + cj;
                        int b0 = this.permutation[ci + 1] + ck;
                        fy1 = this.permutation[b0] + cj;
                        fy3 = this.permutation[b0 + 1] + cj;

                        double g000 = grad3(new Object[]{this.permutation[fy0], fx, fy, fz});
                        double g100 = grad3(new Object[]{this.permutation[fy1], fx - 1.0, fy, fz});
                        t00 = lerp(new Object[]{u, g000, g100});

                        double g010 = grad3(new Object[]{this.permutation[fy2], fx, fy - 1.0, fz});
                        double g110 = grad3(new Object[]{this.permutation[fy3], fx - 1.0, fy - 1.0, fz});
                        t1x0 = lerp(new Object[]{u, g010, g110});

                        double g001 = grad3(new Object[]{this.permutation[fy0 + 1], fx, fy, fz - 1.0});
                        double g101 = grad3(new Object[]{this.permutation[fy1 + 1], fx - 1.0, fy, fz - 1.0});
                        t0x1 = lerp(new Object[]{u, g001, g101});

                        double g011 = grad3(new Object[]{this.permutation[fy2 + 1], fx, fy - 1.0, fz - 1.0});
                        double g111 = grad3(new Object[]{this.permutation[fy3 + 1], fx - 1.0, fy - 1.0, fz - 1.0});
                        t1x1 = lerp(new Object[]{u, g011, g111});
                    }

                    // Blends along y with w, then blends the two results along z with v,
                    // completing trilinear interpolation of the eight corner gradients.
                    double s0 = lerp(new Object[]{w, t00, t1x0});
                    double s1 = lerp(new Object[]{w, t0x1, t1x1});
                    double result = lerp(new Object[]{v, s0, s1});
                    buffer[idx++] += result * invAmp;
                }
            }
            i++;
            if (guard == 0) {
                return;
            }
            xCheck = i;
        }
    }
}
