package unnamed;

// An entity: the name the server world and its trackers use for Entity.
public class Entity5 extends Entity {
	public Entity5() {
	}

	public Entity5(World2 world) {
		super(world);
	}

	// a guard read before a shader effect's flag turn: off, the plain path
	public static boolean isFlagSet() {
		// Both guards are constants, so every reader always takes the plain path and the flags
		// stay.
		return false;
	}

	// a guard the fire reads before it clears the shared flags: off, they stay
	public static boolean shouldReset() {
		return false;
	}
}
