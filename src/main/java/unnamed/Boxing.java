package unnamed;

/** Boxes an int for the collections. */
public class Boxing {
	public static Integer box(Object... args) {
		// Only casts the first argument; anything but an Integer throws ClassCastException.
		return (Integer) args[0];
	}
}
