package unnamed;

import com.google.common.base.Predicates;
import java.util.Collection;

// A property whose values are faces of a block.
public class DirectionProperty extends EnumProperty {
	protected DirectionProperty(String name, Collection<Direction> values) {
		super(name, values);
	}

	// args: name and optionally a filter (guava Predicate) on the faces allowed.
	public static DirectionProperty create(Object[] args) {
		com.google.common.base.Predicate filter = args.length > 1 ? (com.google.common.base.Predicate) args[1] : Predicates.alwaysTrue();
		// The faces allowed are the values BlockProperty keeps for Direction under the filter.
		return new DirectionProperty((String) args[0], (Collection) BlockProperty.create(new Object[] {args[0], Direction.class, filter}).getPossibleValues(args));
	}

	public static DirectionProperty createAll(Object[] args) {
		// No filter: all six faces.
		return create(new Object[] {args[0]});
	}
}
