package unnamed;

// The blocks of one chunk while it is generated and carved, x << 12 | z << 8 | y, as state ids.
public class ChunkAccess {
	/**
	 * 16 x 16 x 256 = 65536 cells. x and z must be 0..15 and y 0..255.
	 */
	private final char[] data = new char[65536];

	// args: {x, y, z}
	public BlockState getBlockState(Object[] args) {
		Object state = Block.stateRegistry.get(new Object[]{Integer.valueOf(this.data[index(args)])});
		// An id the registry does not resolve reads back as air.
		return state != null ? (BlockState) state : Blocks.AIR.getDefaultState(new Object[0]);
	}

	// args: {x, y, z, state}
	public void setBlockState(Object[] args) {
		// A state not in the registry (index -1) is stored as 0. char keeps only ids 0..65535.
		this.data[index(args)] = (char) Math.max(0, Block.stateRegistry.indexOf(new Object[]{args[3]}));
	}

	public OptionSource getState(Object[] args) {
		return this.getBlockState(args);
	}

	public void setState(Object[] args) {
		this.setBlockState(args);
	}

	private static int index(Object[] args) {
		// The arguments come as {x, y, z}, but z goes before y in the index: x1, y3, z2 gives 4096
		// + 512 + 3 = 4611.
		return ((Integer) args[0]).intValue() << 12 | ((Integer) args[2]).intValue() << 8 | ((Integer) args[1]).intValue();
	}
}
