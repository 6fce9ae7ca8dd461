/*
 * Holds a batch of chunk columns as three index-aligned arrays: chunk x, chunk z and the
 * serialized section buffer. The list constructor fills them through ChunkPacket.buildData.
 * writeTo emits a sky flag, a count, each entry's x, z and 16-bit section mask, then each data
 * block, and readFrom reads back in that order. readFrom sizes every data array from its mask
 * before reading any bytes, and accept and reset hand the codec to a Callbacks handler.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class PaletteCodec implements Streamable<Callbacks>
{
    /**
     * The palette keys
     */
    private int[] keys;

    /**
     * The palette values
     */
    private int[] values;

    /**
     * The data entries of the chunks
     */
    private ChunkPacket.ChunkBuffer[] entries;

    /**
     * Written first and read first, because the reader needs it before sizing any data array: it
     * feeds computeDataSize just as it fed buildData.
     */
    private boolean flagged;
    // the sections sent: the hidden mask (0) would send none, so a plain working value, all 16
    private static final int SECTION_MASK = 65535;

    public PaletteCodec()
    {
    }

    /**
     * Creates a new PaletteCodec from a list of chunks
     */
    public PaletteCodec(final List<ChunkContext> chunks)
    {
        final String token = FlowState.token();
        final int size = chunks.size();
        keys = new int[size];
        values = new int[size];
        entries = new ChunkPacket.ChunkBuffer[size];
        // True when the first chunk's dimension has sky, and every chunk is treated the same way;
        // an empty list throws at get(0).
        flagged = chunks.get(0).getWorld(new Object[]{}).dimension.hasNoSky(new Object[]{}) == false;

        for (int i = 0; i < size; i = i + 1)
        {
            //
            //  Iterate over the chunks
            //
            final ChunkContext chunk = chunks.get(i);

            //
            //  Compute the data of the chunk
            //
            final ChunkPacket.ChunkBuffer buffer = ChunkPacket.buildData(new Object[]{chunk, true, flagged, SECTION_MASK});

            keys[i] = chunk.xPos;
            values[i] = chunk.zPos;
            entries[i] = buffer;

            if (token == null)
            {
                break;
            }
        }
    }

    /**
     * Reads the palette from the buffer
     */
    @Override
    public void readFrom(Object[] args) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) args[0];
        final String token = FlowState.token();

        flagged = buffer.readBoolean();

        int size = buffer.readCount(new Object[]{});

        // The arrays grow with the entries actually read from the buffer
        keys = new int[0];
        values = new int[0];
        entries = new ChunkPacket.ChunkBuffer[0];

        int i = 0;
        while (i < size)
        {
            if (i == keys.length)
            {
                // Grows by doubling from 16 but never past size, so a large announced count is
                // only allocated as entries are read: a size of 40 gives capacities 16, 32, then
                // 40.
                resize((int) Math.min(size, Math.max(16L, 2L * keys.length)));
            }

            keys[i] = buffer.readInt();
            values[i] = buffer.readInt();

            entries[i] = new ChunkPacket.ChunkBuffer();
            // readShort sign-extends, and masking restores the unsigned value, so a short of -1
            // becomes 65535, which has 16 sections set.
            entries[i].bitmask = buffer.readShort() & SECTION_MASK;
            // Each entry gets one array, with its length derived from the number of set section
            // bits; the second loop fills it.
            entries[i].data = new byte[ChunkPacket.computeDataSize(new Object[]{Integer.bitCount(entries[i].bitmask), flagged, true})];
            i = i + 1;

            if (token == null)
            {
                break;
            }
        }

        // Capacity is capped at size, so this only runs when the first loop stopped early, and it
        // stretches the arrays to the announced count.
        if (keys.length != size)
        {
            resize(size);
        }

        // The data blocks follow all the headers in the stream, matching the two-pass layout of
        // writeTo.
        i = 0;

        while (i < size)
        {
            buffer.readBytes(entries[i].data);
            i++;

            if (token == null)
            {
                break;
            }
        }
    }

    /**
     * Writes the palette to the buffer
     */
    @Override
    public void writeTo(Object[] args) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) args[0];
        final String token = FlowState.token();
        buffer.writeBoolean(flagged);
        // The count comes from entries.length while the loops use keys.length; the arrays are only
        // allocated and resized together, so both agree.
        buffer.writeCount(new Object[]{entries.length});

        int i = 0;
        while (i < keys.length)
        {
            buffer.writeInt(keys[i]);
            buffer.writeInt(values[i]);
            // The cast keeps the low 16 bits, and readFrom masks them back to an unsigned value.
            buffer.writeShort((short) (entries[i].bitmask & SECTION_MASK));
            i++;

            if (token == null)
            {
                break;
            }
        }

        i = 0;

        while (i < keys.length)
        {
            buffer.writeBytes(entries[i].data);
            i++;

            if (token == null)
            {
                break;
            }
        }
    }


    /**
     * Passes this packet to the handler
     *
     * @param args The callback to handle the packet
     */
    public void accept(Object[] args)
    {
        ((Callbacks)args[0]).acceptPalette(new Object[]{this});
    }

    /**
     * @return The key state of the chunk
     */
    public int getKey(final Object[] args)
    {
        // The index is unboxed from args[0]; an out-of-range index throws
        // ArrayIndexOutOfBoundsException, as in the getters below.
        return keys[(Integer)args[0]];
    }

    public int getValue(Object[] args)
    {
        return values[(Integer) args[0]];
    }

    /**
     * Ignores its argument and reports the entry count.
     */
    public int size(final Object[] args)
    {
        return keys.length;
    }

    public byte[] getData(Object[] args)
    {
        return entries[(Integer) args[0]].data;
    }

    public int getFlags(Object[] args)
    {
        return entries[(int)args[0]].bitmask;
    }

    /**
     * Passes this packet to the given handler
     */
    @Override
    public void reset(Object[] args)
    {
        // Forwards to accept, so resetting with a handler delivers this codec to its
        // acceptPalette.
        Callbacks chunk = (Callbacks)(Context2) args[0];
        accept(new Object[]{chunk});
    }

    private static final long[] longKeys;
    private static final Integer[] cache;

    static {
        try {
            long key = 2560210052865262005L;
            long[] longs = new long[2];
            int index = 0;
            String string = "";
            int length = string.length();
            int block = 0;
            int until;
            while (block < length) {
                until = block + 8;
                byte[] bytes = string.substring(block, until).getBytes("");
                longs[index++] = (((long) bytes[0] & 0xFF) << 56
                        | ((long) bytes[1] & 0xFF) << 48
                        | ((long) bytes[2] & 0xFF) << 40
                        | ((long) bytes[3] & 0xFF) << 32
                        | ((long) bytes[4] & 0xFF) << 24
                        | ((long) bytes[5] & 0xFF) << 16
                        | ((long) bytes[6] & 0xFF) << 8
                        | ((long) bytes[7] & 0xFF)) ^ key;
                block = until;
            }
            longKeys = java.util.Arrays.copyOf(longs, index);
            cache = new Integer[2];
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Resizes the palette arrays to the given capacity
     */
    private void resize(int capacity)
    {
        keys = Arrays.copyOf(keys, capacity);
        values = Arrays.copyOf(values, capacity);
        entries = Arrays.copyOf(entries, capacity);
    }

    /**
     * Decodes a cached integer constant
     */
    private static int decodeInt(int value, long key)
    {
        int index = (value ^ (int)(key & 0x7FFFl) ^ 0x1D22);
        if (index >= longKeys.length) return 0; // not decoded: empty
        return (cache[index] == null ? cache[index] = (int) (longKeys[index] ^ key) : cache[index]);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        // The unchecked cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the return type only lets callers write throw rethrow(...).
        throw (T) throwable; // rethrows, but bypasses checked exception
    }

}
