package unnamed;

// A point of a path: a block position and the costs the path search keeps for it.
public class GridPos2 {
	public final int xCoord;
	public final int yCoord;
	public final int zCoord;
	private final int hash;
	/**
	 * -1 means not in the open heap.
	 */
	int heapIndex = -1;
	float costFromStart;
	float distanceToTarget;
	float key;
	GridPos2 previous;
	public boolean closed;

	public GridPos2(int x, int y, int z) {
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
		this.hash = packKey(x, y, z);
	}

	public static int packKey(int x, int y, int z) {
		// The key keeps only the low 8 bits of y and 15 bits of x and z, and z's bits are cut off
		// by the int width. So different points can share a key.
		return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
	}

	public float distanceTo(Object[] args) {
		GridPos2 other = (GridPos2) args[0];
		float dx = (float) (other.xCoord - this.xCoord);
		float dy = (float) (other.yCoord - this.yCoord);
		float dz = (float) (other.zCoord - this.zCoord);
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public boolean isInOpen(Object[] args) {
		return this.heapIndex >= 0;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GridPos2)) {
			return false;
		}
		GridPos2 other = (GridPos2) o;
		// The key is compared first as a quick reject; the coordinates settle a clash.
		return this.hash == other.hash && this.xCoord == other.xCoord && this.yCoord == other.yCoord && this.zCoord == other.zCoord;
	}

	@Override
	public int hashCode() {
		return this.hash;
	}
}
