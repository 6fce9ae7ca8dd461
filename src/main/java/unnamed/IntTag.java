/*
 * Wraps a single int as a numeric tag with type id 3, stored on a stream as four big-endian bytes,
 * and converts it to every other numeric width.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends Tag.NumericTag {
    private static final long typeKey = (0x2e0991e736a55441L ^ 0x2e0991e736a55421L);
    private static final long shortMask = (0x6de77bfb474a2f21L ^ 0x5e09845a474ad0deL);
    private int value;

    IntTag() {
    }

    public IntTag(int value) {
        this.value = value;
    }

    // 0: DataOutput
    @Override
    void write(Object[] params) throws IOException {
        DataOutput output = (DataOutput) params[0];
        output.writeInt(value);
    }

    // 0: DataInput, 1: int depth, 2: TagWriter
    @Override
    void read(Object[] params) throws IOException {
        DataInput input = (DataInput) params[0];
        int depth = (Integer) params[1];
        TagWriter writer = (TagWriter) params[2];

        // Reported to the TagWriter before the four value bytes are read.
        writer.track(new Object[]{typeKey});
        value = input.readInt();
    }

    @Override
    public byte getTypeId(Object[] params) {
        return 3;
    }

    @Override
    public String toString() {
        return "" + value;
    }

    @Override
    public Tag copy(Object[] params) {
        return new IntTag(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            IntTag other = (IntTag) obj;
            return value == other.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ value;
    }

    @Override
    public long asLong(Object[] params) {
        // Sign-extends, so -1 stays -1.
        return value;
    }

    @Override
    public int asInt(Object[] params) {
        return value;
    }

    @Override
    public short asShort(Object[] params) {
        // Cast to int, the mask keeps only the low 16 bits, so this matches a plain (short) cast:
        // 70000 (0x11170) becomes 0x1170, which is 4464.
        return (short) (value & (int) shortMask);
    }

    @Override
    public byte asByte(Object[] params) {
        // Keeps the low eight bits and reinterprets them as signed: 300 gives 44, and 200 gives
        // -56.
        return (byte)((long) value & 0xFFL);
    }

    @Override
    public double asDouble(Object[] params) {
        return value;
    }

    @Override
    public float asFloat(Object[] params) {
        // Widening to float can round above 2^24, so 16777217 returns 16777216.0.
        return value;
    }
}
