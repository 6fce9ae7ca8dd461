package unnamed;

// An entity that is a falling block: the block state it carries.
public interface Gear {
	/**
	 * The block state the falling entity carries, as an OptionSource.
	 */
	OptionSource getOptionSource(Object[] args);
}
