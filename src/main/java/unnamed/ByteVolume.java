package unnamed;

/**
 * A three-dimensional byte array
 */
public class ByteVolume {

	private int width;
	private int height;
	private int depth;

	private int originX = 0;
	private int originY = 0;
	private int originZ = 0;

	private byte[][][] voxels = null;

	private byte[] currentRow = null;
	private int currentIndex = 0;

	/**
	* Creates a three-dimensional byte array
	* @param width The number of elements on the x axis
	* @param height The number of elements on the y axis
	* @param depth The number of elements on the z axis
	*/
	public ByteVolume(int width, int height, int depth) {
		this.width = width;
		this.height = height;
		this.depth = depth;
		
		voxels = new byte[width][height][depth];
		fill(new Object[0]);
	}
	
	/**
	* Fills the byte array with -1
	* @param args Unused
	*/
	public void fill(Object[] args) {
		for (int x = 0; x < this.width; ++x) {
			for (int y = 0; y < this.height; ++y) {
				for (int z = 0; z < this.depth; ++z) {
					voxels[x][y][z] = (byte) -1;
				}
			}
		}
	}

	/**
	* Sets the origin offset of the byte array and refills it
	* @param args The offsets for the X, Y and Z axes of the array, as Integers
	*/
	public void setOrigin(Object[] args) {
		int x = (Integer) args[0];
		int y = (Integer) args[1];
		int z = (Integer) args[2];
		this.originX = x;
		this.originY = y;
		this.originZ = z;
		fill(new Object[0]);
	}
	
	/**
	* This function retrieves the byte stored at the location specified
	* @param args The X, Y and Z coordinates of the location being queried, as Integers
	* @return The byte stored at the location specified or -1 if coordinates are invalid
	*/
	public byte getVoxel(Object[] args) {
		int x = (Integer) args[0];
		int y = (Integer) args[1];
		int z = (Integer) args[2];
		try {
			currentRow = voxels[x - originX][y - originY];
			currentIndex = z - originZ;
			return currentRow[currentIndex];
		} catch (ArrayIndexOutOfBoundsException e) {
			currentRow = null;
			e.printStackTrace();
			return (byte) -1;
		}
	}
	
	/**
	* Sets the voxel that was retrieved using getVoxel
	* @param args The byte to insert at the current location, as an Integer
	*/
	public void setVoxel(Object[] args) {
		int voxel = (Integer) args[0];
		// TODO Is there a use case where the user will call setVoxel and getVoxel will not have been called?
		try {
			currentRow[currentIndex] = (byte) voxel;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
