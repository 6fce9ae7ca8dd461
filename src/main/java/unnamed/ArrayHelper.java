package unnamed;

/** Guard arrays the files test against null: each is set where its callers do their job only with it set. */
public class ArrayHelper {
	/**
	 * Both arrays are empty and distinct. Callers only test them against null, so their contents
	 * never matter.
	 */
	private static final int[] array = new int[0];
	private static final int[] SHARED = new int[0];

	// ClassReference's method lookups: the named method of the referenced class (public, or declared here or,
	// if asked, in a superclass), or null
	private java.lang.reflect.Method method;

	public ArrayHelper(ClassReference owner, String name) {
		Class clazz = owner.resolveClass(new Object[0]);
		// If the class does not resolve, method stays null. The first public method with the name
		// wins, inherited ones included, and overloads are not told apart.
		if (clazz != null)
			for (java.lang.reflect.Method m : clazz.getMethods())
				if (m.getName().equals(name)) { method = m; break; }
	}

	public ArrayHelper(ClassReference owner, String name, Class[] types) {
		this(owner, name, types, false);
	}

	public ArrayHelper(ClassReference owner, String name, Class[] types, boolean searchSuperClasses) {
		// This needs an exact parameter-type match among declared methods. Without
		// searchSuperClasses only the class itself is tried; with it, the walk goes up until a
		// match or the top is reached.
		for (Class c = owner.resolveClass(new Object[0]); c != null && method == null; c = searchSuperClasses ? c.getSuperclass() : null) {
			try {
				method = c.getDeclaredMethod(name, types);
			} catch (NoSuchMethodException e) {
			}
		}
	}

	// guard array read by loops; present, so they run to their end
	public static int[] getArray() {
		return array;
	}

	// guard IntBuffer2.appendAll tests: present, so it appends every value
	public static int[] getFlags() {
		return array;
	}

	// guard IntKeySet.addValue's loop tests: present, so it looks at every value
	public static int[] getMarkers() {
		return array;
	}

	// MutableBlockPos's walks step one axis at a time only with it set
	public static int[] getSharedArray(Object... args) {
		return SHARED;
	}

	// guard array CustomItems' loops test: present, so they run to their end
	public static int[] nullIntArray() {
		return array;
	}
}
