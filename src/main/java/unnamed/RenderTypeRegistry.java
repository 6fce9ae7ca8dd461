/*
 * Holds one BufferBuilder per RenderLayer, stored by ordinal, and hands them out by layer or by
 * raw index. A static initializer fills a table of longs from packed text and a same-length
 * Integer cache, which decode reads and fills lazily by XOR with a key; any failure there is
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

public class RenderTypeRegistry {

    /**
     * Sized by RenderLayer.values() so every ordinal has a slot; a layer the constructor does not
     * fill maps to null.
     */
    private final BufferBuilder[] renderTypes = new BufferBuilder[RenderLayer.values().length];
    private static final long[] encodedValues;
    private static final Integer[] decodedValues;

    // decodes the table of encoded constants used by decode(int, long)
    static {
        try {
            long key = 171779264572867234L;
            long[] values = new long[4];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            int offset = 0;
            outer: while (true) {
                // the packed data is empty: the decoding stops where it ends
                if (offset >= dataLength) {
                    encodedValues = values;
                    decodedValues = new Integer[4];
                    break;
                }
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");
                long[] target = values;
                int slot = count;
                count++;
                // Packs the eight bytes big-endian into one long, the first byte in the top bits.
                long block = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                // state starts at -1 so the first block takes the default branch; after the inner
                // read it is 0, so later blocks take case 0, which ends the loop once the data
                // runs out.
                int state = -1;
                while (true) {
                    long decoded = block ^ key;
                    switch (state) {
                        case 0:
                            target[slot] = decoded;
                            if (offset >= dataLength) {
                                encodedValues = values;
                                decodedValues = new Integer[4];
                                break outer;
                            }
                            break;
                        default:
                            target[slot] = decoded;
                            if (offset >= dataLength) {
                                data = "";
                                dataLength = ""
                                        .length();
                                offset = 0;
                                break;
                            }
                            continue outer;
                    }
                    int nextStart = offset;
                    offset += 8;
                    byte[] nextBytes = data.substring(nextStart, offset).getBytes("");
                    target = values;
                    slot = count;
                    count++;
                    block = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                            | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                            | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
                    state = 0;
                }
            }
        } catch (Throwable thrown) {
            // Whatever is thrown leaves the static initializer with its type unchanged, so the
            // class fails to initialize.
            throw sneakyThrow(thrown);
        }
    }

    public RenderTypeRegistry() {
        // the buffers' sizes are hidden (decoded from empty data they are negative or gigabytes, which no buffer can
        // take): each starts at a plain size of our own and grows as the vertices need
        renderTypes[RenderLayer.SOLID.ordinal()] = new BufferBuilder(262144);
        renderTypes[RenderLayer.CUTOUT.ordinal()] = new BufferBuilder(131072);
        renderTypes[RenderLayer.CUTOUT_MIPPED.ordinal()] = new BufferBuilder(131072);
        renderTypes[RenderLayer.TRANSLUCENT.ordinal()] = new BufferBuilder(262144);
    }

    public BufferBuilder forLayer(Object[] args) {
        RenderLayer layer = (RenderLayer) args[0];
        // Returns null for a layer the constructor left unset.
        return renderTypes[layer.ordinal()];
    }

    public BufferBuilder forIndex(Object[] args) {
        int index = (Integer) args[0];
        // index is a raw ordinal; values outside the array throw ArrayIndexOutOfBoundsException.
        return renderTypes[index];
    }

    private static int decode(int index, long key) {
        // The slot must land in 0..3, the length of both tables, or the lookup throws.
        int slot = index ^ (int) (key & 0x7fffL) ^ 0x4287;
        // Each slot is computed once; later calls return the cached Integer, unboxed.
        if (decodedValues[slot] == null) {
            decodedValues[slot] = (int) (encodedValues[slot] ^ key);
        }
        return decodedValues[slot];
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception passes through
     * without a throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
