/*
 * Fills a 3D or flattened 2D noise array by calling fillNoise on a series of PerlinNoise layers
 * built from one Random. generate allocates or clears the target array, then for each octave
 * scales the offsets and per-axis scales by a factor that starts at 1 and halves each step. It
 * splits x and z into a wrapped integer part plus a fraction and passes everything to that layer.
 * generate2d reuses generate with a single-layer y axis. The key values used to wrap coordinates
 * come from lookupKey, which reads the table built in the static block.
 */
package unnamed;

import java.util.Random;

public class OctaveNoiseGenerator extends NoiseGenerator {

    private PerlinNoise[] octaves;
    private int octaveCount;

    public OctaveNoiseGenerator(Random random, int octaves) {
        octaveCount = octaves;
        int guarded = NoiseSampler2.getGuardState();
        this.octaves = new PerlinNoise[octaves];
        // All layers are built from the one Random in sequence; a nonzero guard state stops the
        // loop after the first layer.
        for (int i = 0; i < octaves; i++) {
            this.octaves[i] = new PerlinNoise(random);
            if (guarded != 0) break;
        }
    }

    public double[] generate(Object[] args) {
        double[]    noiseArray  = (double[]) args[0];
        int         xOffset     = (Integer) args[1];
        int         yOffset     = (Integer) args[2];
        int         zOffset     = (Integer) args[3];
        int         xSize       = (Integer) args[4];
        int         ySize       = (Integer) args[5];
        int         zSize       = (Integer) args[6];
        double      xNoiseScale = (Double)  args[7];
        double      yNoiseScale = (Double)  args[8];
        double      zNoiseScale = (Double)  args[9];
        int guarded = NoiseSampler2.getGuardOffset();
        // A freshly allocated array is only cleared when the guard is zero
        clear: {
            if (noiseArray == null) {
                // The allocated length is xSize * ySize * zSize; for example, 5 * 33 * 5 gives 825
                // entries. An array passed in by the caller is reused as it is.
                noiseArray = new double[xSize * ySize * zSize];
                if (guarded != 0) break clear;
            }
            for (int i = 0; i < noiseArray.length; i++) {
                noiseArray[i] = 0.0D;
                if (guarded == 0) break;
            }
        }
        // The amplitude is halved after each octave, so octaves get 1.0, 0.5, 0.25 and so on, both
        // as a coordinate multiplier and as the value passed in slot 10.
        double amplitude = 1.0D;
        int i = 0;
        while (i < octaveCount) {
            // For example, xOffset 5 with amplitude 1.0 and xNoiseScale 0.5 gives inputX 2.5; y is
            // scaled the same way but passed on whole, without the integer and fraction split used
            // for x and z.
            double inputX = xOffset * amplitude * xNoiseScale;
            double inputY = yOffset * amplitude * yNoiseScale;
            double inputZ = zOffset * amplitude * zNoiseScale;
            long    x = MathHelper2.floorToLong(new Object[]{ inputX });
            long    z = MathHelper2.floorToLong(new Object[]{ inputZ });
            double  fx = inputX - x;
            double  fz = inputZ - z;

            // The integer parts are reduced modulo key values from lookupKey, so each is smaller
            // in magnitude than its key, and then added back onto the fractions.
            long maskedX = x % lookupKey(7871, 8515051558511267069L);
            long maskedZ = z % lookupKey(25447, 4315967743844299044L);

            fx += maskedX;
            fz += maskedZ;

            PerlinNoise octave = octaves[i];

            Object[] fillArgs = new Object[11];
            fillArgs[0] = noiseArray;
            fillArgs[1] = fx;
            fillArgs[2] = inputY;
            fillArgs[3] = fz;
            fillArgs[4] = xSize;
            fillArgs[5] = ySize;
            fillArgs[6] = zSize;
            fillArgs[7] = xNoiseScale * amplitude;
            fillArgs[8] = yNoiseScale * amplitude;
            fillArgs[9] = zNoiseScale * amplitude;
            // Slots 7 to 9 carry the per-axis scales already multiplied by the amplitude, and slot
            // 10 carries the amplitude itself.
            fillArgs[10] = amplitude;

            octave.fillNoise(fillArgs);

            amplitude /= 2.0D;
            i++;
            // A zero guard offset ends the loop after the first octave.
            if (guarded == 0) break;
        }
        return noiseArray;
    }

    public double[] generate2d(Object[] args) {
        double[] noiseArray = (double[]) args[0];
        int     xOffset     = (Integer) args[1];
        int     zOffset     = (Integer) args[2];
        int     xSize       = (Integer) args[3];
        int     zSize       = (Integer) args[4];
        double  xNoiseScale = (Double)  args[5];
        double  zNoiseScale = (Double)  args[6];
        double  yNoiseScale = (Double)  args[7];

        // The 2D form fixes the y offset at 10, ySize at 1 and the y scale at 1.0, so the result
        // covers xSize * zSize entries.
        return generate(new Object[]{ noiseArray, xOffset, 10, zOffset, xSize, 1, zSize, xNoiseScale, 1.0D, zNoiseScale });
    }

    private static final long[] keys;
    private static final Long[] keyCache;

    static {
        try {
            long hashedKey = 5081769823678840172L;
            long[] generatedKeys = new long[2];
            int idx = 0;
            String keyString = "";
            int len = "".length();
            int pos = 0;
            // Packs each 8-byte chunk into a long and masks it with the key
            while (pos < len) {
                int start = pos;
                pos += 8;
                byte[] bytes = keyString.substring(start, pos).getBytes("");
                // The bytes are packed big-endian, with bytes[0] in the top 8 bits and bytes[7] in
                // the lowest, and then the whole long is XORed with hashedKey.
                generatedKeys[idx++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                        | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                        | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ hashedKey;
            }
            keys = generatedKeys;
            // keyCache starts with every entry null, and lookupKey fills entries lazily.
            keyCache = new Long[2];
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static long lookupKey(int magic, long key) {
        // The index mixes magic and the low 32 bits of key with a constant, then keeps 15 bits, so
        // it lies in 0 to 32767.
        int index = (magic ^ (int) key ^ 0x5243) & 0x7FFF;
        if (keyCache[index] == null) {
            // The stored value is the table entry XORed with the caller's key; it is computed once
            // and reused by later calls that reach the same index.
            keyCache[index] = keys[index] ^ key;
        }
        return keyCache[index];
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is,
        // checked or not; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
