package unnamed;

import java.lang.reflect.Field;

/** A field found by reflection (FieldLocator by name, FieldWrapper as given, TableEntry by place). */
public interface FieldAccessor {
	/**
	 * What the array must hold depends on the implementation.
	 */
	Field getField(Object[] args);
}
