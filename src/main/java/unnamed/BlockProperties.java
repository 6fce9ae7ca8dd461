package unnamed;

// The stone slab's kinds, numbered by their metadata (the recipes name them).
public class BlockProperties {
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
