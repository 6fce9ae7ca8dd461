package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends Tag.NumericTag {
	/**
	 * The amount charged to the tracker for each float read, 96.
	 */
	private static final long ACCOUNT_BITS = 96L;
	private float value;

	FloatTag() {
	}

	public FloatTag(float value) {
		this.value = value;
	}

	void write(Object[] args) throws IOException {
		((DataOutput) args[0]).writeFloat(this.value);
	}

	void read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		TagWriter tracker = (TagWriter) args[2];
		tracker.track(new Object[]{Long.valueOf(ACCOUNT_BITS)});
		this.value = input.readFloat();
	}

	public byte getTypeId(Object[] args) {
		return (byte) 5;
	}

	public String toString() {
		// Printed with an f suffix, e.g. 1.5f.
		return this.value + "f";
	}

	public Tag copy(Object[] args) {
		return new FloatTag(this.value);
	}

	public boolean equals(Object obj) {
		return super.equals(obj) && this.value == ((FloatTag) obj).value;
	}

	public int hashCode() {
		return super.hashCode() ^ Float.floatToIntBits(this.value);
	}

	public long asLong(Object[] args) {
		// asLong truncates toward zero (-1.5f gives -1), while asInt floors (-1.5f gives -2).
		return (long) this.value;
	}

	public int asInt(Object[] args) {
		return (int) Math.floor(this.value);
	}

	public short asShort(Object[] args) {
		// Keeps the low 16 bits of the floor: 70000.0f gives 4464.
		return (short) ((int) Math.floor(this.value) & 65535);
	}

	public byte asByte(Object[] args) {
		// Keeps the low 8 bits of the floor: 300.5f gives 44.
		return (byte) ((int) Math.floor(this.value) & 255);
	}

	public double asDouble(Object[] args) {
		return (double) this.value;
	}

	public float asFloat(Object[] args) {
		return this.value;
	}
}
