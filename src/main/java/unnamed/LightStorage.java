package unnamed;

// 4096 values of 4 bits for a 16x16x16 section, two to a byte, index y << 8 | z << 4 | x.
public class LightStorage {
	private final byte[] data;

	public LightStorage() {
		this.data = new byte[2048];
	}

	public LightStorage(byte[] data) {
		// A 2048-byte array is kept as it is, so later writes land in the caller's array; any
		// other length is copied, zero-padded or cut to 2048.
		this.data = data.length == 2048 ? data : java.util.Arrays.copyOf(data, 2048);
	}

	// args: {x, y, z}
	public int get(Object[] args) {
		int index = index(args);
		int b = this.data[index >> 1];
		// An even index is the low nibble and an odd one the high: x 5, y 0, z 0 is byte 2, high
		// half.
		return (index & 1) == 0 ? b & 15 : b >> 4 & 15;
	}

	// args: {x, y, z, value}
	public void set(Object[] args) {
		int index = index(args);
		int value = ((Integer) args[3]).intValue() & 15;
		int i = index >> 1;
		if ((index & 1) == 0) {
			this.data[i] = (byte) (this.data[i] & 240 | value);
		} else {
			this.data[i] = (byte) (this.data[i] & 15 | value << 4);
		}
	}

	public byte[] toBytes(Object[] args) {
		return this.data;
	}

	private static int index(Object[] args) {
		return ((Integer) args[1]).intValue() << 8 | ((Integer) args[2]).intValue() << 4 | ((Integer) args[0]).intValue();
	}
}
