/*
 * Averages a per-biome color value over the 3x3 block of positions around a point, one 8-bit
 * channel at a time. Each public entry point unpacks a world accessor and a position, picks one of
 * three fixed selectors (primary color, secondary color or the baseColor field) and hands all
 * three to averageBlock. The masks that split out the upper channels come from lookupConstant,
 * which decodes them against the keyWords table filled in the static initializer and caches the
 * results.
 */
package unnamed;

public class BlockAverager {

    /**
     * Reads the biome's primary color at the given position; the argument array holds the biome
     * first and the position second, as averageBlock passes them.
     */
    private static final ValueSelector countingFilter = new ValueSelector() {
        @Override
        public int select(Object args[]) {
            Biome2 s = (Biome2) args[0];
            GridPos n4 = (GridPos) args[1];
            return s.getPrimaryColor(new Object[] {n4});
        }
    };
    private static final ValueSelector probingFilter = new ValueSelector() {
        @Override
        public int select(Object args[]) {
            Biome2 s = (Biome2) args[0];
            GridPos n4 = (GridPos) args[1];
            return s.getSecondaryColor(new Object[] {n4});
        }
    };
    /**
     * Ignores the position and returns the biome's baseColor field, so every cell of one biome
     * contributes the same value.
     */
    private static final ValueSelector valueFilter = new ValueSelector() {
        @Override
        public int select(Object args[]) {
            Biome2 s = (Biome2) args[0];
            GridPos n4 = (GridPos) args[1];
            return s.baseColor;
        }
    };

    // Averages each 8-bit channel of the selected value over the 3x3 area around the position.
    private static int averageBlock(Object args[]) {
        WorldAccess2 wa = (WorldAccess2) args[0];
        GridPos n = (GridPos) args[1];
        ValueSelector vs = (ValueSelector) args[2];
        String[] flags = ControlFlags.current();
        int ne = 0;
        int nw = 0;
        int r = 0;
        // The two corners differ from n by one step in x and z and not at all in y, so the
        // inclusive box holds nine cells, which matches the division by 9 at the end.
        for (GridPos.Mutable n4 : (Iterable<GridPos.Mutable>) GridPos.getAllInBoxMutable(
                new Object[] {n.addInts(new Object[] {-1, 0, -1}), n.addInts(new Object[] {1, 0, 1})})) {
            Biome2 s = wa.getBiome(new Object[] {n4});
            int n5 = vs.select(new Object[] {s, n4});
            // Each channel has its own counter, so a large low channel in one cell cannot carry
            // into the next channel of the running total.
            ne += (n5 & lookupConstant(15389, 4888324308804682123L)) >> 16;
            nw += (n5 & lookupConstant(29622, 4993583261715697185L)) >> 8;
            int sum = r + (n5 & 255);
            if (flags != null) {
                return sum;
            }
            r = sum;
            if (flags != null) {
                break;
            }
        }
        // Example: if the low channels of the nine cells sum to 900, r / 9 gives 100; the & 255
        // keeps each quotient to eight bits before it is shifted back into place.
        return (ne / 9 & 255) << 16 | (nw / 9 & 255) << 8 | r / 9 & 255;
    }

    public static int countAverage(Object args[]) {
        WorldAccess2 wa = (WorldAccess2) args[0];
        GridPos n = (GridPos) args[1];
        ValueSelector vs = countingFilter;
        return averageBlock(new Object[] {wa, n, vs});
    }

    public static int probeAverage(Object args[]) {
        WorldAccess2 wa = (WorldAccess2) args[0];
        GridPos n = (GridPos) args[1];
        ValueSelector vs = probingFilter;
        return averageBlock(new Object[] {wa, n, vs});
    }

    public static int valueAverage(Object args[]) {
        WorldAccess2 wa = (WorldAccess2) args[0];
        GridPos n = (GridPos) args[1];
        ValueSelector vs = valueFilter;
        return averageBlock(new Object[] {wa, n, vs});
    }

    interface ValueSelector {
        int select(Object args[]);
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(ex) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable ex) throws T {
        throw (T) ex;
    }

    private static final long[] keyWords;

    static {
        try {
            final long lKey = 4461816939001212026L;
            final long[] keyWords2 = new long[2];
            int dstPos = 0;
            final String s = "";
            final int length = "".length();
            int i = 0;
            while (i < length) {
                final int start = i;
                i += 8;
                // getBytes with a charset name can throw a checked UnsupportedEncodingException,
                // which is why the whole initializer is wrapped and routed through rethrow.
                final byte[] bytes = s.substring(start, i).getBytes("");
                keyWords2[dstPos++] = ((bytes[0] & 0xffL) << 56
                        | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24
                        | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8
                        | bytes[7] & 0xffL)
                                ^ lKey;
                if (i >= length) {
                    break;
                }
            }
            keyWords = keyWords2;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    private static final Integer[] constantCache = new Integer[2];

    // Decodes an encoded int constant and caches it.
    private static int lookupConstant(final int int1, final long long2) {
        // The slot index comes from int1 XOR the low 15 bits of long2 XOR a fixed value; it must
        // come out as 0 or 1, because both keyWords and constantCache have two slots.
        final int v2 = int1 ^ (int) (long2 & 0x7fffL) ^ 0x7d96;
        if (BlockAverager.constantCache[v2] == null) {
            // The decoded value is the table word XOR long2, truncated to int; caching it means
            // each slot is decoded at most once.
            BlockAverager.constantCache[v2] = (int) (BlockAverager.keyWords[v2] ^ long2);
        }
        return BlockAverager.constantCache[v2];
    }
}
