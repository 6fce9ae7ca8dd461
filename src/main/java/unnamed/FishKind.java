package unnamed;

// The kinds of fish a fish item holds, by its metadata.
public class FishKind {
	public enum Type {
		COD,
		SALMON,
		CLOWNFISH,
		PUFFERFISH;

		public int getMetadata(Object... args) {
			// The metadata is the declaration order, so reordering or inserting constants changes
			// the kind of stored fish.
			return this.ordinal();
		}
	}
}
