package unnamed;

// The wall's kinds, numbered by their metadata (the recipes name them).
public class WallBlock {
	public enum WallType {
		NORMAL,
		MOSSY;

		public int getMetadata(Object[] args) {
			// Metadata is the ordinal, so reordering the constants changes every stored value.
			return this.ordinal();
		}
	}
}
