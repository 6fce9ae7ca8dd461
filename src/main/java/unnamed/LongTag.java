package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends Tag.NumericTag {
	private static final long ACCOUNT_BITS = 128L;
	private long value;

	LongTag() {
	}

	public LongTag(long value) {
		this.value = value;
	}

	void write(Object[] args) throws IOException {
		((DataOutput) args[0]).writeLong(this.value);
	}

	void read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		TagWriter tracker = (TagWriter) args[2];
		// The tracker is charged before the eight bytes are read, so the charge is made even when
		// the read then fails.
		tracker.track(new Object[]{Long.valueOf(ACCOUNT_BITS)});
		this.value = input.readLong();
	}

	public byte getTypeId(Object[] args) {
		return (byte) 4;
	}

	public String toString() {
		return this.value + "L";
	}

	public Tag copy(Object[] args) {
		return new LongTag(this.value);
	}

	public boolean equals(Object obj) {
		// Only reached when super.equals holds; for anything not a LongTag the cast would throw.
		return super.equals(obj) && this.value == ((LongTag) obj).value;
	}

	public int hashCode() {
		// Folds the high 32 bits into the low ones, as Long.hashCode does.
		return super.hashCode() ^ (int) (this.value ^ this.value >>> 32);
	}

	public long asLong(Object[] args) {
		return this.value;
	}

	public int asInt(Object[] args) {
		// Narrowing keeps the low 32 bits: 4294967297L gives 1.
		return (int) this.value;
	}

	public short asShort(Object[] args) {
		// Keeps the low 16 bits, signed: 65541L gives 5, 40000L gives -25536.
		return (short) (this.value & 65535L);
	}

	public byte asByte(Object[] args) {
		return (byte) (this.value & 255L);
	}

	public double asDouble(Object[] args) {
		return (double) this.value;
	}

	public float asFloat(Object[] args) {
		return (float) this.value;
	}
}
