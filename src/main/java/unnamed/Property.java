package unnamed;

import java.util.Collection;

// A named property of a block state with a fixed, ordered set of values.
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> valueClass;

	protected Property(String name, Class<T> valueClass) {
		this.name = name;
		this.valueClass = valueClass;
	}

	public String getName(Object[] args) {
		return this.name;
	}

	public Class<T> getValueClass(Object[] args) {
		return this.valueClass;
	}

	public abstract Collection getPossibleValues(Object[] args);

	public Collection getAllowedValues(Object[] args) {
		// The same collection as getPossibleValues.
		return this.getPossibleValues(args);
	}

	// The value (args[0]) as written in state names.
	public abstract String getValueString(Object[] args);

	public String toString() {
		// The name followed by the values' collection as text, e.g. "moisture" then the list of 0
		// to 7.
		return this.name + this.getPossibleValues(new Object[0]);
	}
}
