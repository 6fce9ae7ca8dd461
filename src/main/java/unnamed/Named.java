package unnamed;

/** A constant that a list setting names in its text. */
public interface Named {
	/**
	 * Takes packed arguments like the rest of the program; implementations may ignore them.
	 */
	String getName(Object... args);
}
