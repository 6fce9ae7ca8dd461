package unnamed;

// A small hostile creature that a thrown pearl may leave behind.
public class MiteEntity extends Monster {
	// whether a player's thrown pearl left it behind
	private boolean playerSpawned;

	public MiteEntity(World2 world) {
		super(world);
	}

	/**
	 * args[0] must be a Boolean; null fails on unboxing.
	 */
	public void setPlayerSpawned(Object... args) {
		this.playerSpawned = ((Boolean) args[0]).booleanValue();
	}
}
