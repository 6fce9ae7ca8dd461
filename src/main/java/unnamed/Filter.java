package unnamed;

/** A view volume: set the viewer's position, then ask whether a box (AABB) can be seen. */
public interface Filter {
	/**
	 * Call this before matches, which tests against the position set here.
	 */
	void apply(Object[] args);

	boolean matches(Object[] args);
}
