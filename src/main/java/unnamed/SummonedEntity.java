package unnamed;

// The creature a thrown egg hatches: the name for Steed.
public class SummonedEntity extends Steed {
	/**
	 * Adds nothing of its own: it is built exactly as a Steed for the given world.
	 */
	public SummonedEntity(World2 world) {
		super(world);
	}
}
