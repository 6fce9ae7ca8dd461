package unnamed;

/** One thing that is loaded and can be let go again. */
public interface Loadable {
	/**
	 * What load and close take is up to each implementation; close lets go of what load took.
	 */
	void load(Object... args);

	void close(Object... args);
}
