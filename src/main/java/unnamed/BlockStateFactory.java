package unnamed;

// The states of the block whose constructor is running, as block constructors ask for them by this name.
public class BlockStateFactory {
	/**
	 * Holds only the last container set. Every method below returns that container's base state
	 * and throws NullPointerException before any setBuilding.
	 */
	private static BlockStateContainer building;

	// Called by Block's constructor once the block's states exist.
	static void setBuilding(BlockStateContainer container) {
		building = container;
	}

	public static BlockState2 getBaseState(Object[] args) {
		return building.getBaseState(args);
	}

	public static BlockState2 createDefault(Object[] args) {
		return getBaseState(args);
	}

	public static BlockState2 getDefaultState(Object[] args) {
		return getBaseState(args);
	}

	public static BlockState2 baseState(Object[] args) {
		return getBaseState(args);
	}

	public static BlockState2 create(Object[] args) {
		return getBaseState(args);
	}
}
