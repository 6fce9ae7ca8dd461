package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// A property whose values are the whole numbers from a minimum to a maximum.
public class IntegerProperty extends Property<Integer> {
	private final List<Integer> values;

	protected IntegerProperty(String name, int min, int max) {
		super(name, Integer.class);
		// min must be 0 or more and max must be above min, so every property has at least two
		// values.
		if (min < 0 || max <= min) {
			throw new IllegalArgumentException("Invalid range " + min + ".." + max + " for property " + name);
		}
		List<Integer> values = new ArrayList<Integer>();
		for (int i = min; i <= max; i++) {
			values.add(i);
		}
		// The list is immutable, so callers of getPossibleValues cannot change it. For example,
		// 0..3 gives [0, 1, 2, 3].
		this.values = ImmutableList.copyOf(values);
	}

	// args: name, min, max
	public static IntegerProperty create(Object[] args) {
		return new IntegerProperty((String) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
	}

	/**
	 * Takes the same args as create, with the same range checks.
	 */
	public static IntegerProperty createRange(Object[] args) {
		return create(args);
	}

	public Collection getPossibleValues(Object[] args) {
		return this.values;
	}

	public String getValueString(Object[] args) {
		return args[0].toString();
	}
}
