package unnamed;

/** The field name FieldLocator looks up in a class: the program's fields keep their names, so the same. */
public class NameMapper {
	public static String mapName(Class clazz, String name) {
		// The class is not used; every name comes back unchanged.
		return name;
	}
}
