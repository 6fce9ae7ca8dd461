/*
 * Holds a 16-bit integer tag with type id 2. It is written and read as two bytes through
 * DataOutput and DataInput, and it converts to the other numeric widths. read reports a fixed
 * cookie to the TagWriter before it reads the value. Equality and hashing combine the superclass
 * result with the stored value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends Tag.NumericTag {

	private static final long cookie = 0x5b8f3f5078af7a14L ^ 0x5b8f3f5078af7a44L;

	private short value;

	public ShortTag() {
	}

	public ShortTag(short s) {
		value = s;
	}

	@Override
	void write(Object[] object) throws IOException {
		DataOutput dataOutput = (DataOutput) object[0];
		dataOutput.writeShort(value);
	}

	@Override
	void read(Object[] object) throws IOException {
		DataInput dataInput = (DataInput) object[0];
		// The second argument is unboxed but not used.
		int i = (int) object[1];
		TagWriter tagScanner = (TagWriter) object[2];
		// reports the fixed cookie to the writer before reading the value
		long l = cookie;
		tagScanner.track(new Object[]{l});
		value = dataInput.readShort();
	}

	@Override
	public byte getTypeId(Object[] object) {
		return 2;
	}

	@Override
	public String toString() {
		return "" + value + "";
	}

	@Override
	public Tag copy(Object[] object) {
		return new ShortTag(value);
	}

	@Override
	public boolean equals(Object object) {
		if (super.equals(object)) {
			// The cast relies on super.equals having already rejected objects that are not
			// ShortTags.
			ShortTag shortTag = (ShortTag) object;
			return value == shortTag.value;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// A negative value is sign-extended before the XOR, so -1 flips every bit of the super
		// hash.
		return super.hashCode() ^ value;
	}

	@Override
	public long asLong(Object[] object) {
		return value;
	}

	@Override
	public int asInt(Object[] object) {
		return value;
	}

	@Override
	public short asShort(Object[] object) {
		return value;
	}

	@Override
	public byte asByte(Object[] object) {
		// Keeps only the low 8 bits: 300 becomes 44, and -1 becomes -1.
		return (byte) (value & 255);
	}

	@Override
	public double asDouble(Object[] object) {
		return value;
	}

	@Override
	public float asFloat(Object[] object) {
		return value;
	}
}
