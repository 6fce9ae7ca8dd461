package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
	private static final long ACCOUNT_BITS = 288L;
	private String value;

	StringTag() {
		this.value = "";
	}

	public StringTag(String value) {
		if (value == null) {
			throw new IllegalArgumentException("A string tag needs a string");
		}
		this.value = value;
	}

	void write(Object[] args) throws IOException {
		((DataOutput) args[0]).writeUTF(this.value);
	}

	void read(Object[] args) throws IOException {
		DataInput input = (DataInput) args[0];
		TagWriter tracker = (TagWriter) args[2];
		tracker.track(new Object[]{Long.valueOf(ACCOUNT_BITS)});
		this.value = input.readUTF();
		tracker.track(new Object[]{Long.valueOf(16L * this.value.length())});
	}

	public byte getTypeId(Object[] args) {
		return (byte) 8;
	}

	public String toString() {
		return "\"" + this.value.replace("\"", "\\\"") + "\"";
	}

	public Tag copy(Object[] args) {
		return new StringTag(this.value);
	}

	public boolean equals(Object obj) {
		return super.equals(obj) && this.value.equals(((StringTag) obj).value);
	}

	public int hashCode() {
		return super.hashCode() ^ this.value.hashCode();
	}

	protected String asString(Object[] args) {
		return this.value;
	}
}
