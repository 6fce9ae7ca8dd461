package unnamed;

/** A named value; the crash report's detail callables read its name and value. */
public interface ValueEntry {
	/**
	 * Varargs, so both getters can be called with no arguments.
	 */
	String getName(Object... args);

	String getValue(Object... args);
}
