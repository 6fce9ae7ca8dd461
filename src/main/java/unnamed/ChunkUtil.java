package unnamed;

// Guards read by the terrain generator's loops: they do their full work with a zero state and a non-zero offset.
public class ChunkUtil {
	// state: whether its block keeps a block entity
	public static boolean hasBlockEntity(Object... args) {
		// args[0] must be an OptionSource. The answer is its block's.
		return ((OptionSource) args[0]).getBlock().hasBlockEntity(new Object[0]);
	}

	public static int getGuardState() {
		return 0;
	}

	public static int getGuardOffset() {
		return 1;
	}
}
