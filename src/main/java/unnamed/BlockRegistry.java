package unnamed;

// The block instances under the name some callers use: the same ones as Blocks.
public class BlockRegistry extends Blocks {
	/**
	 * Never instantiated; only the inherited constants are used.
	 */
	private BlockRegistry() {
	}
}
