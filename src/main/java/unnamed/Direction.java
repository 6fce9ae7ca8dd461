package unnamed;

// The six faces of a block, with the unit step each one makes (north is -z, east is +x).
public enum Direction {
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;

	Direction(int offsetX, int offsetY, int offsetZ) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	public int getOffsetX(Object[] args) {
		return this.offsetX;
	}

	public int getOffsetY(Object[] args) {
		return this.offsetY;
	}

	public int getOffsetZ(Object[] args) {
		return this.offsetZ;
	}
}
