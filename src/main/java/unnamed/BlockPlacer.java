package unnamed;

/** Where a block is to be placed: SpawnUtil's answer for a safe spot. */
public final class BlockPlacer {
	/** The block position and the face it is placed against. */
	public static final class Placement {
		public final GridPos pos;
		public final Direction facing;

		/**
		 * Neither value is checked, so either one may be null as given.
		 */
		public Placement(GridPos pos, Direction facing) {
			this.pos = pos;
			this.facing = facing;
		}
	}
}
