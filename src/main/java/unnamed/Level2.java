package unnamed;

/** A hostile mob that can be in a special (charged) state. */
public interface Level2 {
	boolean isSpecial(Object... args);
}
