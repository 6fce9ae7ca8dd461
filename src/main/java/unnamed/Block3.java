package unnamed;

// The block base that block classes extend; every block the world uses is one, so a state hands its
// block out under either name (Block or Block3).
public class Block3 extends Block {
	public Block3(Material material) {
		super(material);
	}

	public Block3(Material material, boolean hidesSameFaces) {
		super(material, hidesSameFaces);
	}

	public Block3(Material material, boolean hidesSameFaces, MapColor mapColor) {
		super(material, hidesSameFaces, mapColor);
	}

	public Block3(Material material, MapColor mapColor) {
		super(material, mapColor);
	}

	// The key block interaction tests before its extra sound: no block names one.
	public static String getTranslationKey() {
		return null;
	}

	/**
	 * Writes the message straight to standard error, with no logger or level in between.
	 */
	public static void debug(String message) {
		System.err.println(message);
	}
}
