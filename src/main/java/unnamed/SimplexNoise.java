/*
 * Produces 2D simplex noise from a 256-entry permutation table that the constructor shuffles.
 * noise and getValue evaluate a single point, and fillNoise adds scaled values over a grid into
 * the caller's array. Every method unpacks boxed values from an Object[] by position, so the
 * element order and types must match or a ClassCastException follows. Both evaluation paths read a
 * value from NoiseSampler2 once per call. That value changes which corners contribute, and whether
 * fillNoise writes anything.
 */
package unnamed;

import java.util.Random;

public class SimplexNoise {
    /**
     * Twelve gradient vectors, one picked per corner by a hash taken modulo 12; dot reads only the
     * first two components.
     */
    private static int[][] GRAD3 = new int[][]{
            new int[]{ 1, 1, 0},
            new int[]{-1, 1, 0},
            new int[]{ 1,-1, 0},
            new int[]{-1,-1, 0},
            new int[]{ 1, 0, 1},
            new int[]{-1, 0, 1},
            new int[]{ 1, 0,-1},
            new int[]{-1, 0,-1},
            new int[]{ 0, 1, 1},
            new int[]{ 0,-1, 1},
            new int[]{ 0, 1,-1},
            new int[]{ 0,-1,-1}};

    /**
     * Feeds the skew factor 0.5*(SQRT3-1) ≈ 0.366 and the unskew factor (3-SQRT3)/6 ≈ 0.211.
     */
    public static final double SQRT3 = Math.sqrt(3.0D);
    /**
     * The second half mirrors the first, so lookups such as ii + 1 + perm[jj + 1] reach at most
     * 255+1+255 = 511 without wrapping.
     */
    private int[] perm = new int[512];
    /**
     * Drawn in [0, 256); fillNoise shifts x by offsetX and z by offsetY, while noise adds no
     * offset.
     */
    public double offsetX;
    public double offsetY;
    public double offsetZ;

    /**
     * An unseeded Random gives each instance its own table and offsets.
     */
    public SimplexNoise() {
        this(new Random());
    }

    /**
     * Offsets are drawn before the shuffle, so the same seed reproduces both; reordering these
     * draws changes the output for a given seed.
     */
    public SimplexNoise(Random rand) {
        this.offsetX = rand.nextDouble() * 256.0D;
        this.offsetY = rand.nextDouble() * 256.0D;
        this.offsetZ = rand.nextDouble() * 256.0D;

        int i;
        // Starts from the identity table 0..255; the assignment stores i before the increment.
        for(i = 0; i < 256; this.perm[i] = i++) {
        }

        for(i = 0; i < 256; ++i) {
            // Picks j in [i, 255] and swaps it into position i. Later swaps only touch higher
            // indices, so the mirror copy into i + 256 is already final.
            int j = rand.nextInt(256 - i) + i;
            int k = this.perm[i];
            this.perm[i] = this.perm[j];
            this.perm[j] = k;
            this.perm[i + 256] = this.perm[i];
        }

    }

    /**
     * Casting truncates toward zero, so negative inputs step down one, e.g. -1.5 gives -1 - 1 =
     * -2.
     */
    private static int fastFloor(Object[] args) {double x = ((Double) args[0]).doubleValue();
        return x > 0.0D ? (int)x : (int)x - 1; }

    /**
     * Only g[0] and g[1] are used, making this a 2D dot product.
     */
    private static double dot(Object[] args) {int[] g = (int[])args[0]; double x = ((Double) args[1]).doubleValue(); double y = ((Double) args[2]).doubleValue();
        return (double)g[0] * x + (double)g[1] * y; }

    // args: x, y; the noise there, as the biomes read it
    public double getValue(Object[] args) {
        // Passes the arguments straight through, so no offsets are added here.
        return this.noise(args);
    }

    public double noise(Object[] args) {
        double xin = ((Double) args[0]).doubleValue();
        double yin = ((Double) args[1]).doubleValue();

        double n0 = 0.0D;
        double n1 = 0.0D;
        double n2 = 0.0D;
        // Skewing maps the point onto a square grid to find its simplex cell, e.g. x=1, y=0 gives
        // s≈0.366, i=1, j=0, t≈0.211, and x0 = y0 ≈ 0.211.
        double s = (xin + yin) * (0.5D * (SQRT3 - 1.0D));
        // Read once so that all three corners use the same value.
        final int guard = NoiseSampler2.getGuardState();

        int i = fastFloor(new Object[]{Double.valueOf(xin + s)});
        int j = fastFloor(new Object[]{Double.valueOf(yin + s)});
        double t = (double)(i + j) * ((3.0D - SQRT3) / 6.0D);
        double X0 = (double)i - t;
        double Y0 = (double)j - t;
        double x0 = xin - X0;
        double y0 = yin - Y0;
        int i1;
        int j1;
        // The middle corner steps along x first when x0 > y0; a nonzero guard switches it to the y
        // step (0, 1).
        if (x0 > y0) {
            i1 = 1;
            j1 = 0;
            if (guard!=0) {
                i1 = 0;
                j1 = 1;
            }
        } else {
            i1 = 0;
            j1 = 1;
        }

        // Offsets to the middle and far corners in unskewed space, adding one or two unskew
        // factors.
        double x1 = x0 - (double)i1 + (3.0D - SQRT3) / 6.0D;
        double y1 = y0 - (double)j1 + (3.0D - SQRT3) / 6.0D;
        double x2 = x0 - 1.0D + 2.0D * ((3.0D - SQRT3) / 6.0D);
        double y2 = y0 - 1.0D + 2.0D * ((3.0D - SQRT3) / 6.0D);
        // Masking to 0..255 keeps the nested perm lookups inside the 512-entry table.
        int ii = i & 255;
        int jj = j & 255;
        int gi0 = this.perm[ii + this.perm[jj]] % 12;
        int gi1 = this.perm[ii + i1 + this.perm[jj + j1]] % 12;
        int gi2 = this.perm[ii + 1 + this.perm[jj + 1]] % 12;


        double t0;
        double t1;
        double t2;

        int[] gradient;
        Object[] dotArgs;

        // a corner contributes only while the guard state is zero and it lies inside the radius
        t0 = 0.5D - x0 * x0 - y0 * y0;
        if (t0 < 0.0D && guard == 0) {
            n0 = 0.0D;
        } else {
            // Each corner's contribution is (0.5 - r²)⁴ times the gradient dot product.
            t0 *= t0;
            gradient = GRAD3[gi0]; dotArgs = new Object[]{gradient, Double.valueOf(x0), Double.valueOf(y0)};
            n0 = t0 * t0 * dot(dotArgs);
        }

        t1 = 0.5D - x1 * x1 - y1 * y1;
        if (t1 < 0.0D && guard == 0) {
            n1 = 0.0D;
        } else {
            t1 *= t1;
            gradient = GRAD3[gi1]; dotArgs = new Object[]{gradient, Double.valueOf(x1), Double.valueOf(y1)};
            n1 = t1 * t1 * dot(dotArgs);
        }

        t2 = 0.5D - x2 * x2 - y2 * y2;
        if (t2 < 0.0D && guard == 0) {
            n2 = 0.0D;
        } else {
            t2 *= t2;
            gradient = GRAD3[gi2]; dotArgs = new Object[]{gradient, Double.valueOf(x2), Double.valueOf(y2)};
            n2 = t2 * t2 * dot(dotArgs);
        }


        // The factor 70 scales the summed contributions to roughly [-1, 1].
        return 70.0D * (n0 + n1 + n2);
    }

    /**
     * Argument order is map, xStart, zStart, sizeX, sizeZ, xScale, zScale, amplitude. Cells fill
     * with x fastest, so with sizeX=4 the cell x=1, z=2 lands at index 9. The map needs
     * sizeX*sizeZ entries, and values are added to it rather than assigned.
     */
    public void fillNoise(Object[] args) {
        double[] map = (double[])args[0];
        double xStart = ((Double) args[1]).doubleValue();
        double zStart = ((Double) args[2]).doubleValue();
        int sizeX = ((Integer) args[3]).intValue();
        int sizeZ = ((Integer) args[4]).intValue();
        double xScale = ((Double) args[5]).doubleValue();
        double zScale = ((Double) args[6]).doubleValue();
        double posX = ((Double) args[7]).doubleValue();
        int index = 0;

        double coordZ;
        // Read once before the loops, so every cell sees the same mode.
        final int NOISE_MODE_NORMAL = NoiseSampler2.getGuardOffset();
        for(int acceptCase = 0; acceptCase < sizeZ; ++acceptCase) {
            coordZ = (zStart + (double)acceptCase) * zScale + this.offsetY;

            for(int x = 0; x < sizeX; ++x) {
                double coordX = (xStart + (double)x) * xScale + this.offsetX;
                // inlined noise 2D simplex function

                double F2 = 0.5D * (SQRT3 - 1.0D);
                double s = (coordX + coordZ) * F2;
                int i = fastFloor(new Object[]{Double.valueOf(coordX + s)});
                int j = fastFloor(new Object[]{Double.valueOf(coordZ + s)});
                double G2 = (3.0D - SQRT3) / 6.0D;
                double t = (double)(i + j) * G2;
                double X0 = (double)i - t;
                double Y0 = (double)j - t;
                double x0 = coordX - X0;
                double y0 = coordZ - Y0;
                // a zero mode value leaves the map untouched
                if (NOISE_MODE_NORMAL == 0) {
                    return;
                }
                int i1;
                int j1;
                if (x0 > y0) {
                    i1 = 1;
                    j1 = 0;
                    if (NOISE_MODE_NORMAL==0) {
                        i1 = 0;
                        j1 = 1;
                    }
                } else {
                    i1 = 0;
                    j1 = 1;
                }

                double x1 = x0 - (double)i1 + G2;
                double y1 = y0 - (double)j1 + G2;
                double x2 = x0 - 1.0D + 2.0D * G2;
                double y2 = y0 - 1.0D + 2.0D * G2;
                int ii = i & 255;
                int jj = j & 255;
                // The gradient hashes match those in noise for the same cell.
                int gi0 = this.perm[ii + this.perm[jj]] % 12;
                int gi1 = this.perm[ii + i1 + this.perm[jj + j1]] % 12;
                int gi2 = this.perm[ii + 1 + this.perm[jj + 1]] % 12;

                double n0, n1, n2;
                double t0;
                double t1;
                double t2;

                int[] gradient;
                Object[] dotArgs;

                t0 = 0.5D - x0 * x0 - y0 * y0;
                // Past the early return the mode is nonzero, so a corner outside the radius
                // contributes nothing.
                if (t0 < 0.0D && NOISE_MODE_NORMAL!=0) {
                    n0 = 0.0D;
                } else {
                    t0 *= t0;
                    gradient = GRAD3[gi0]; dotArgs = new Object[]{gradient, Double.valueOf(x0), Double.valueOf(y0)};
                    n0 = t0 * t0 * dot(dotArgs);
                }

                t1 = 0.5D - x1 * x1 - y1 * y1;
                if (t1 < 0.0D && NOISE_MODE_NORMAL!=0) {
                    n1 = 0.0D;
                } else {
                    t1 *= t1;
                    gradient = GRAD3[gi1]; dotArgs = new Object[]{gradient, Double.valueOf(x1), Double.valueOf(y1)};
                    n1 = t1 * t1 * dot(dotArgs);
                }

                t2 = 0.5D - x2 * x2 - y2 * y2;
                if (t2 < 0.0D && NOISE_MODE_NORMAL!=0) {
                    n2 = 0.0D;
                } else {
                    t2 *= t2;
                    gradient = GRAD3[gi2]; dotArgs = new Object[]{gradient, Double.valueOf(x2), Double.valueOf(y2)};
                    n2 = t2 * t2 * dot(dotArgs);
                }

                // Scales by the amplitude argument and accumulates into the existing entry.
                map[index++] += 70.0D * (n0 + n1 + n2) * posX;
            }
        }
    }
}
