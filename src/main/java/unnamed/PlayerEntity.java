package unnamed;

// A bolt of lightning: the one global entity the position packet flags.
public class PlayerEntity extends Entity5 {
	// the seed of its zigzag shape (TerrainRenderer)
	public long seed = new java.util.Random().nextLong();

	/**
	 * The seed is drawn when the bolt is made, one per bolt.
	 */
	public PlayerEntity(World2 world) {
		super(world);
	}
}
