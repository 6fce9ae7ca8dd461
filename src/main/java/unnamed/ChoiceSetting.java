package unnamed;

/** A setting that holds one of a fixed list of keys, each with a name to show. */
public class ChoiceSetting extends Element<String> {
	private final String[] keys;
	private final String displayName;
	private final String[] names;

	public ChoiceSetting(String name, String[] keys, String displayName, String[] names, int defaultIndex) {
		// defaultIndex must lie inside keys, or this throws. names must match keys position by
		// position.
		super(name, keys[defaultIndex]);
		this.keys = keys;
		this.displayName = displayName;
		this.names = names;
	}

	/** The place of the key held among the keys (-1 when none is). */
	public int getIndex(Object... args) {
		// Compared with equals by a linear search.
		return java.util.Arrays.asList(this.keys).indexOf(this.getValue());
	}

	public String getDisplayName(Object... args) {
		int index = this.getIndex();
		// A value outside keys falls back to displayName.
		return index < 0 ? this.displayName : this.names[index];
	}
}
