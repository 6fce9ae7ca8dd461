/*
 * Wraps a reflective Field and exposes it through the FieldAccessor interface.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldWrapper implements FieldAccessor {

	private Field field;

	public FieldWrapper(Field field) {
		this.field = field;
	}

	@Override
	public Field getField(Object[] object) {
		return field;
	}
}
