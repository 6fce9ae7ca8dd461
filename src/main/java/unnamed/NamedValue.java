package unnamed;

/**
 * A value that is identified by a name and description
 *
 */
public class NamedValue<T> {

	private final T value;
	private final String name;
	private final String description;

	/**
	 * Creates a named value with the specified name and description
	 *
	 * @param value Value
	 * @param name Name of the value
	 * @param description Description of the value
	 */
	public NamedValue(T value, String name, String description) {
		int[] unwrapCodeTable = getCheckTable();
		this.value = value;
		this.name = name;
		this.description = description;
		if (unwrapCodeTable == null) {
			Entity5.checkAssertion(!Entity5.isAssertionEnabled());
		}
	}

	/**
	 * Returns the value
	 *
	 * @return Value
	 */
	public Object getValue(Object... ignored) {
		return value;
	}

	/**
	 * Returns the name of the value
	 *
	 * @return Name
	 */
	public String getName(Object... ignore) {
		return name;
	}

	/**
	 * Returns the description of the value
	 *
	 * @return Description
	 */
	public String getDescription(Object... args) {
		return description;
	}

	public static void setCheckTable(int[] table) {
		checkTable = table;
	}

	public static int[] getCheckTable() {
		return checkTable;
	}

	private static int[] checkTable;

	static {
		if (getCheckTable() == null) {
			setCheckTable(new int[3]);
		}
	}

}
