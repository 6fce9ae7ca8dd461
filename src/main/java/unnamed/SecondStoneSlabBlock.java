package unnamed;

// The second stone slab's kinds, numbered by their metadata (the recipes name them).
public class SecondStoneSlabBlock {
	public enum SlabType {
		RED_SANDSTONE;

		public int getMetadata(Object[] args) {
			return this.ordinal();
		}
	}
}
