package unnamed;

// A player: the name for Player.
public class Entity6 extends Player {
	public Entity6() {
	}

	/**
	 * Hands the world to Player and adds no state of its own.
	 */
	public Entity6(World2 world) {
		super(world);
	}
}
