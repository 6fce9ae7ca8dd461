package unnamed;

/** One line of the options file: a name and its value. */
public class OptionEntry implements ValueEntry {
	private final String name;
	private String value;

	public OptionEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName(Object... args) {
		return this.name;
	}

	public String getValue(Object... args) {
		return this.value;
	}

	/**
	 * args[0] must be a String or null; null is stored as it is.
	 */
	public void setValue(Object... args) {
		this.value = (String) args[0];
	}
}
