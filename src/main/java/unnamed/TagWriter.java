package unnamed;

// Counts the bits taken while tags are read and stops a read that grows past its limit.
public class TagWriter {
	private final long limit;
	private long read;

	public TagWriter(long limit) {
		this.limit = limit;
	}

	public void track(Object[] args) {
		long bits = ((Long) args[0]).longValue();
		// Bits become whole bytes and the remainder is dropped: 12 bits add 1 byte, 7 bits add
		// none.
		this.read += bits / 8L;
		// A total equal to the limit still passes; the count only grows across calls.
		if (this.read > this.limit) {
			throw new RuntimeException("Tag data of " + this.read + " bytes passes the limit of " + this.limit);
		}
	}
}
