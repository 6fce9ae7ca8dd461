/*
 * Holds a byte array as a tag with type id 7 and moves it to and from a binary stream. write emits
 * an int length and then the raw bytes, and read takes the same layout back after reporting two
 * values to the TagWriter. Copies are deep, while getData hands out the live array. Equality and
 * hash codes combine the superclass result with the array contents.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag {
    /**
     * Value passed to the TagWriter at the start of every read.
     */
    private static final long typeKey = (0x797704898fa2cb9aL ^ 0x797704898fa2cb5aL);
    private static final String suffix;

    static {
        // XOR-decodes the suffix in place; stops at once when there is nothing to decode
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 127;
                    break;
                case 4:
                    key = 51;
                    break;
                case 5:
                    key = 62;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (106 ^ key));
            i++;
        }
        suffix = new String(chars).intern();
    }

    /**
     * Null after the no-argument constructor until read fills it, so write, toString and copy need
     * it set first.
     */
    private byte[] data;

    ByteArrayTag() {
    }

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    // 0: DataOutput
    @Override
    void write(Object[] params) throws IOException {
        DataOutput output = (DataOutput) params[0];
        int dataLen = data.length;
        // Length goes first, as a big-endian int, so read knows how many bytes follow.
        output.writeInt(dataLen);
        output.write(data);
    }

    // 0: DataInput, 1: int depth, 2: TagWriter
    @Override
    void read(Object[] params) throws IOException {
        DataInput input = (DataInput) params[0];
        int depth = (Integer) params[1];
        TagWriter writer = (TagWriter) params[2];

        writer.track(new Object[]{typeKey});
        int length = input.readInt();
        if (length < 0) {
            throw new IOException("Negative byte array length: " + length);
        }
        // Eight times the length, computed in long so that even Integer.MAX_VALUE cannot overflow.
        writer.track(new Object[]{8L * (long) length});
        data = new byte[length];
        // Blocks until all length bytes arrive, and a stream that ends early raises EOFException.
        input.readFully(data);
    }

    @Override
    public byte getTypeId(Object[] params) {
        return 7;
    }

    @Override
    public String toString() {
        int dataLen = data.length;
        return "" + dataLen + suffix;
    }

    @Override
    public Tag copy(Object[] params) {
        byte[] copy = new byte[data.length];
        System.arraycopy(data, 0, copy, 0, data.length);
        return new ByteArrayTag(copy);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast only runs after super.equals returned true.
        return super.equals(obj) ? Arrays.equals(data, ((ByteArrayTag) obj).data) : false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }

    // Returns the backing byte array without copying it.
    public byte[] getData(Object[] params) {
        return data;
    }
}
