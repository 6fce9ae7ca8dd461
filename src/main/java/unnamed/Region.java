/*
 * Holds a named point with a scale and an opacity, stored compactly and exchanged through a
 * PacketBuffer. Coordinates are kept as whole eighths and alpha as a step out of 63, and the
 * getters divide back, so values round-trip only to that precision. readFrom and writeTo use the
 * same field order, and reset hands the region to a Callbacks handler through accept. A static
 * initializer fills the validation message and an integer table that decodeInt reads through a
 * per-slot cache.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class Region implements Streamable<Callbacks>
{
    private String name;
    private int x;
    private int y;
    private int z;
    private float scale;
    private int alpha;

    private static final String VALIDATION_MESSAGE;
    private static final long[] INT_KEYS;
    private static final Integer[] INT_CACHE;

    // Decodes the validation message and the encoded integer constants of this class
    static
    {
        try
        {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int index = 0;
            int limit = length;
            char[] buffer = chars;
            int seed = 37;
            int state;
            if (length <= 1)
            {
                state = 0;
            }
            else
            {
                state = 1;
            }
            while (true)
            {
                if (state == 0 && index < limit)
                {
                    int key = seed;
                    char[] target = buffer;
                    int position = index;
                    while (true)
                    {
                        char[] current = target;
                        int slot = position;
                        int currentKey = key;
                        char value = target[position];
                        int mask;
                        // Each character is XORed in place with the seed combined with a mask
                        // chosen by its position modulo 7.
                        switch (index % 7)
                        {
                            case 0:
                                mask = 51;
                                break;
                            case 1:
                                mask = 83;
                                break;
                            case 2:
                                mask = 93;
                                break;
                            case 3:
                                mask = 67;
                                break;
                            case 4:
                                mask = 89;
                                break;
                            case 5:
                                mask = 53;
                                break;
                            default:
                                mask = 73;
                                break;
                        }
                        current[slot] = (char) (value ^ (currentKey ^ mask));
                        index++;
                        // The seed is a fixed nonzero value, so this inner loop ends after one
                        // character.
                        if (seed != 0)
                        {
                            break;
                        }
                        key = seed;
                        target = buffer;
                        position = seed;
                    }
                    state = 1;
                    continue;
                }
                int bound = limit;
                char[] pending = buffer;
                int pendingSeed = seed;
                limit = bound;
                if (bound <= index)
                {
                    String decoded = new String(buffer).intern();
                    int decodedLimit = limit;
                    VALIDATION_MESSAGE = decoded;
                    long longKey = 7593393935041432721L;
                    long[] values = new long[2];
                    int valueIndex = 0;
                    String encoded = "";
                    int encodedLength = ""
                            .length();
                    int offset = 0;
                    // Each eight-character chunk becomes eight bytes, assembled big-endian into a
                    // long and XORed with longKey; a trailing chunk shorter than eight would make
                    // substring throw.
                    while (offset < encodedLength)
                    {
                        int start = offset;
                        offset += 8;
                        byte[] bytes = encoded.substring(start, offset).getBytes("");
                        values[valueIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                                | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longKey;
                    }
                    // Trimmed to the number of chunks actually read.
                    INT_KEYS = java.util.Arrays.copyOf(values, valueIndex);
                    INT_CACHE = new Integer[2];
                    break;
                }
                state = 0;
            }
        }
        catch (Throwable thrown)
        {
            // The original throwable is rethrown without wrapping it first; as with any failure in
            // a static initializer, the class then fails to initialize.
            throw sneakyThrow(thrown);
        }
    }

    public Region ()
    {
        this.y = decodeInt(18676, 9207106778711356616L);
    }

    public Region (String name, double x, double y, double z, float scale, float alpha)
    {
        this.y = decodeInt(21379, 3913033919158251454L);
        // Validate.notNull throws NullPointerException for a null name before the name and
        // position are stored.
        Validate.notNull(name, VALIDATION_MESSAGE);

        this.name = name;
        // Scaling then truncating toward zero: x = 1.3 gives (int) 10.4 = 10, which getX reads
        // back as 1.25, and -1.3 gives -10, read back as -1.25.
        this.x    = (int)(x * 8);
        this.y    = (int)(y * 8);
        this.z    = (int)(z * 8);

        this.scale = scale;
        // For alpha 0.5 this gives (int) 31.5 = 31, so getAlpha returns 31/63, about 0.492; alpha
        // from 0 to 1 stays within 0 to 63 and fits the single byte writeTo sends.
        this.alpha = (int)(alpha * 63);
        MathHelper.clamp(new Object[]{alpha, 0.0F, 255.0F});
    }

    @Override
    public void readFrom (Object[] os) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) os[0];
        // The name is read with a limit of 256, and the fields must follow the order writeTo emits
        // them in.
        this.name  = buffer.readString(new Object[]{256});
        this.x     = buffer.readInt();
        this.y     = buffer.readInt();
        this.z     = buffer.readInt();
        this.scale = buffer.readFloat();
        // readUnsignedByte yields 0 to 255, and writeByte keeps only the low eight bits, so a
        // stored value above 255 returns as those bits alone.
        this.alpha = buffer.readUnsignedByte();
    }

    @Override
    public void writeTo (Object[] os) throws IOException
    {
        PacketBuffer buffer = (PacketBuffer) os[0];
        buffer.writeString(new Object[]{this.name});
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.writeFloat(this.scale);
        buffer.writeByte(this.alpha);
    }

    public String getName (Object[] os)
    {
        return this.name;
    }

    public double getX (Object[] os)
    {
        return this.x / 8F;
    }

    public double getY (Object[] os)
    {
        return this.y / 8F;
    }

    public double getZ (Object[] os)
    {
        return this.z / 8F;
    }

    public float getScale (Object[] os)
    {
        return this.scale;
    }

    public float getAlpha (Object[] os)
    {
        return this.alpha / 63F;
    }

    public void accept (Object[] os)
    {
        ((Callbacks) os[0]).handle(new Object[]{this});
    }

    @Override
    public void reset (Object[] os)
    {
        Callbacks callbacks = (Callbacks) os[0];
        // Reset adds nothing of its own; it passes this region to the handler through accept.
        this.accept(new Object[]{callbacks});
    }

    private static int decodeInt (int index, long key)
    {
        // The slot mixes the caller's index with the low 15 bits of the key and a fixed constant,
        // and the same key then unmasks the stored value.
        int slot = index ^ (int) (key & 0x7fffL) ^ 0x3c3d;
        if (slot >= INT_KEYS.length) return 0; // not decoded: empty
        // Each slot is decoded once and then served from INT_CACHE.
        if (INT_CACHE[slot] == null)
        {
            INT_CACHE[slot] = (int) (INT_KEYS[slot] ^ key);
        }
        return INT_CACHE[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves without
        // being declared; the RuntimeException return type lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
