package unnamed;

import java.lang.reflect.Field;

/** ItemTable's entry: the index-th field of the item class's type declared in the source class, or null. */
public class TableEntry implements FieldAccessor {
	private final ClassReference source;
	private final Class type;
	private final int index;

	public TableEntry(ClassReference source, Class type, int index) {
		this.source = source;
		this.type = type;
		this.index = index;
	}

	@Override
	public Field getField(Object[] args) {
		Class clazz = source.resolveClass(new Object[0]);
		// An unresolved class gives null rather than throwing.
		if (clazz == null) return null;
		int n = 0;
		for (Field field : clazz.getDeclaredFields()) {
			// n advances only on fields of the wanted type, so index 0 is the first such field in
			// the order getDeclaredFields gives.
			if (field.getType() == type && n++ == index) {
				// Made accessible so that private fields can be used too.
				field.setAccessible(true);
				return field;
			}
		}
		return null;
	}
}
