package unnamed;

// A block that bone meal makes grow: whether it can (world, pos, state, client), whether this use
// succeeds (world, random, pos, state), and the growing itself (world, random, pos, state).
public interface Fertilizable {
	/**
	 * All three take one array, in the order listed above.
	 */
	boolean isGrowable(Object[] args);

	boolean isBonemealSuccess(Object[] args);

	void performBonemeal(Object[] args);
}
