package unnamed;

// A stand that wears armour.
public class PlayerEntity2 extends Entity4 {
	/**
	 * Adds nothing to Entity4; every behaviour is the one it inherits.
	 */
	public PlayerEntity2(World2 world) {
		super(world);
	}
}
