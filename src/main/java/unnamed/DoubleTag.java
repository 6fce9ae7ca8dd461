/*
 * Holds one double as a numeric tag with type id 6 that write and read carry as a single
 * DataOutput or DataInput double. The integer conversions floor the value before narrowing, and
 * copy, equals and hashCode all work from the stored double.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends Tag.NumericTag
{
    private double value;
    private static final long shortMask;
    private static final long tagNameKey;

    static
    {
        shortMask = 0x7fa23f864f4e920fL ^ 0x3f7bb1704f4e6df0L;
        tagNameKey = 0x7850cb948aa470aaL ^ 0x7850cb948aa4702aL;
    }

    DoubleTag() {}

    public DoubleTag(double value)
    {
        this.value = value;
    }

    @Override
    void write(Object[] args) throws IOException
    {
        DataOutput output = (DataOutput)args[0];
        output.writeDouble(this.value);
    }

    @Override
    void read(Object[] args) throws IOException
    {
        DataInput input = (DataInput)args[0];
        int depth = ((Integer)args[1]).intValue();
        // args must be a DataInput, an Integer and a TagWriter in that order, or the casts throw
        // ClassCastException; the tracker is called before the double is read.
        TagWriter tracker = (TagWriter)args[2];
        long key = tagNameKey;
        tracker.track(new Object[] {Long.valueOf(key)});
        this.value = input.readDouble();
    }

    @Override
    public byte getTypeId(Object[] args)
    {
        return (byte)6;
    }

    @Override
    public String toString()
    {
        return this.value + "d";
    }

    @Override
    public Tag copy(Object[] args)
    {
        return new DoubleTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        // The cast relies on super.equals having returned true for other.
        if (super.equals(other))
        {
            DoubleTag tag = (DoubleTag)other;
            return this.value == tag.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        long bits = Double.doubleToLongBits(this.value);
        // Folds the 64 bits to 32 by XORing the high half onto the low half.
        return super.hashCode() ^ (int)(bits ^ bits >>> 32);
    }

    @Override
    public long asLong(Object[] args)
    {
        // Math.floor rounds toward negative infinity, so -1.5 gives -2, not -1.
        return (long)Math.floor(this.value);
    }

    @Override
    public int asInt(Object[] args)
    {
        return MathHelper2.floor(new Object[] {Double.valueOf(this.value)});
    }

    @Override
    public short asShort(Object[] args)
    {
        return (short)(MathHelper2.floor(new Object[] {Double.valueOf(this.value)}) & (int)shortMask);
    }

    @Override
    public byte asByte(Object[] args)
    {
        // Keeps the low eight bits of the floored int, so an int of 300 becomes 44.
        return (byte)(MathHelper2.floor(new Object[] {Double.valueOf(this.value)}) & 255);
    }

    @Override
    public double asDouble(Object[] args)
    {
        return this.value;
    }

    @Override
    public float asFloat(Object[] args)
    {
        return (float)this.value;
    }
}
