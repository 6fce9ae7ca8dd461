package unnamed;

import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

// A property whose values are constants of an enum, in declaration order.
public class BlockProperty<T extends Enum<T>> extends Property<T> {
	private final List<T> values;

	protected BlockProperty(String name, Class<T> valueClass, Collection<T> values) {
		super(name, valueClass);
		// ImmutableList.copyOf takes a snapshot, so a lazy filter view or a caller's collection
		// changed later does not alter the property. A null value throws here.
		this.values = ImmutableList.copyOf(values);
	}

	// args: name, enum class, and optionally a filter, an array or a collection of the allowed values.
	public static BlockProperty create(Object[] args) {
		String name = (String) args[0];
		Class valueClass = (Class) args[1];
		// With only two arguments, every constant is allowed, in declaration order.
		Collection values = Arrays.asList(valueClass.getEnumConstants());
		if (args.length > 2) {
			Object allowed = args[2];
			if (allowed instanceof com.google.common.base.Predicate) {
				values = Collections2.filter(values, (com.google.common.base.Predicate) allowed);
			} else if (allowed instanceof Object[]) {
				// An array or collection replaces the list as given and is not checked against the
				// enum class. Any other third argument is ignored.
				values = Arrays.asList((Object[]) allowed);
			} else if (allowed instanceof Collection) {
				values = (Collection) allowed;
			}
		}
		return new BlockProperty(name, valueClass, values);
	}

	public static BlockProperty createEnum(Object[] args) {
		return create(args);
	}

	public Collection getPossibleValues(Object[] args) {
		return this.values;
	}

	public String getValueString(Object[] args) {
		// For example, SMOOTHBRICK shows as "smoothbrick".
		return ((Enum) args[0]).name().toLowerCase();
	}
}
