package unnamed;

/** One mark on a map: its kind, its place (x, z on the map) and its turn. */
public class PaletteEntry {
	private final byte upper;
	private final byte firstValue;
	private final byte secondValue;
	private final byte lower;

	/**
	 * The four bytes are stored and returned unchanged; nothing here checks their range.
	 */
	public PaletteEntry(byte upper, byte firstValue, byte secondValue, byte lower) {
		this.upper = upper;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.lower = lower;
	}

	public byte getUpper(Object[] args) {
		return this.upper;
	}

	public byte getFirstValue(Object[] args) {
		return this.firstValue;
	}

	public byte getSecondValue(Object[] args) {
		return this.secondValue;
	}

	public byte getLower(Object[] args) {
		return this.lower;
	}
}
