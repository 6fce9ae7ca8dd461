package unnamed;

// The stone slab's kinds, numbered by their metadata (the recipes name them).
public class BlockProperties {
	// the kind a stone slab is of (StoneSlabBlock)
	public static final BlockProperty<Material> VARIANT = BlockProperty.create(new Object[] {"variant", Material.class});

	/**
	 * The metadata is the ordinal, from STONE 0 to QUARTZ 6, so reordering or inserting constants
	 * renumbers them.
	 */
	public enum Material {
		STONE,
		SAND,
		COBBLESTONE,
		BRICK,
		SMOOTHBRICK,
		NETHERBRICK,
		QUARTZ;

		public int getMetadata(Object[] args) {
			return this.ordinal();
		}
	}
}
