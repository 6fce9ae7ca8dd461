package unnamed;

// The guard the plants' loops test: an empty table, under which every loop runs as written.
public class PresetTable {
	public static final PresetTable INSTANCE = new PresetTable();
	/**
	 * Zero-length and shared; getValues hands out the same array every time.
	 */
	private final int[] values = new int[0];

	public int[] getValues() {
		return this.values;
	}
}
