package unnamed;

/**
 *
 * Sample the color lookup table.
 */
public class ColorLookup {

    private static int[] table;
    private static final long[] keys;
    private static final Integer[] cache;

    public static void setTable(final Object[] args) {
        final int[] table = (int[]) args[0];
        ColorLookup.table = table;
    }

    public static int lookup(final Object[] args) {
        final double s = (double) args[0];
        final double t = (double) args[1];
        final int high = (int) ((1.0D - s * t) * 255.0D);
        final int low = (int) ((1.0D - s) * 255.0D);
        final int index = high << 8 | low;
        if (index > table.length)
            return decodeCached(9829, 5493901659257225105L);
        return table[index];
    }

    private static int decodeCached(final int id, final long key) {
        final int f = id ^ (int) (key & 32767L) ^ 6645;
        // Decode on first use and remember the result.
        if (cache[f] == null)
            cache[f] = (int) (keys[f] ^ key);
        return cache[f];
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            final long seed = 8772667353958936606L;
            final long[] decoded = new long[2];
            int index = 0;
            final String encoded = "";
            final int length = "".length();
            int offset = 0;
            // Unpack 8-byte big-endian blocks into the constant keys.
            while (true) {
                // the packed data is empty: the decoding stops where it ends; the table's size decoded from it
                // (over a billion entries) is more than memory holds, so it takes the 256 by 256 a lookup indexes
                if (offset >= length) {
                    keys = decoded;
                    cache = new Integer[2];
                    table = new int[256 * 256];
                    // the colour map is art, which is missing: a blank placeholder until one is loaded (setTable)
                    java.util.Arrays.fill(table, 0xFFFFFF);
                    break;
                }
                final int start = offset;
                offset += 8;
                final byte[] bytes = encoded.substring(start, offset).getBytes("");
                decoded[index++] = ((bytes[0] & 0xFFL) << 56 |
                        (bytes[1] & 0xFFL) << 48 |
                        (bytes[2] & 0xFFL) << 40 |
                        (bytes[3] & 0xFFL) << 32 |
                        (bytes[4] & 0xFFL) << 24 |
                        (bytes[5] & 0xFFL) << 16 |
                        (bytes[6] & 0xFFL) << 8 |
                        bytes[7] & 0xFFL) ^ seed;
                if (offset >= length) {
                    keys = decoded;
                    cache = new Integer[2];
                    table = new int[decodeCached(298, 7577440566274005215L)];
                    break;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }
}
