package unnamed;

/** A block position of PathFinder's search: the cost to reach it and the estimate to the goal. */
public final class PathNode {
	// {dx, dy, dz, cost}: the six faces
	public static final int[][] NEIGHBOR_OFFSETS = {{1, 0, 0, 1}, {-1, 0, 0, 1}, {0, 0, 1, 1}, {0, 0, -1, 1}, {0, 1, 0, 1}, {0, -1, 0, 1}};
	/**
	 * Every face step costs 1.
	 */
	private final int x;
	private final int y;
	private final int z;
	private final boolean allowDiagonal;
	/**
	 * MAX_VALUE marks a node that has not been reached yet.
	 */
	private float gCost = Float.MAX_VALUE;
	private float heuristic;

	public PathNode(int x, int y, int z, boolean allowDiagonal) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.allowDiagonal = allowDiagonal;
	}

	public static int hashKey(Object[] args) {
		// For example, (1, 2, 3) gives (31 + 2) * 31 + 3 = 1026. It matches equals, which also
		// ignores allowDiagonal.
		return ((Integer) args[0] * 31 + (Integer) args[1]) * 31 + (Integer) args[2];
	}

	/** {world}: the node and the block above let a body through and the block below holds it. */
	public boolean isWalkable(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = new GridPos(this.x, this.y, this.z);
		// The feet block and the head block let a body through, and the block underneath does not.
		return passable(world, pos) && passable(world, pos.up()) && !passable(world, pos.down());
	}

	private static boolean passable(World2 world, GridPos pos) {
		return world.getBlockState(pos).getBlock(new Object[0]).isPassable(new Object[]{world, pos});
	}

	public float getTotalCost() {
		return this.gCost + this.heuristic;
	}

	public float getGCost(Object[] args) {
		return this.gCost;
	}

	public void setGCost(Object[] args) {
		this.gCost = (Float) args[0];
	}

	public float getHeuristic(Object[] args) {
		return this.heuristic;
	}

	public void setHeuristic(Object[] args) {
		this.heuristic = (Float) args[0];
	}

	public int getX(Object[] args) {
		return this.x;
	}

	public int getY(Object[] args) {
		return this.y;
	}

	public int getZ(Object[] args) {
		return this.z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PathNode && ((PathNode) o).x == this.x && ((PathNode) o).y == this.y && ((PathNode) o).z == this.z;
	}

	@Override
	public int hashCode() {
		return hashKey(new Object[]{this.x, this.y, this.z});
	}
}
