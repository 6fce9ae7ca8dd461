package unnamed;

// A player: the name for the player entity (Context).
public class Player extends Context {
	public Player() {
	}

	public Player(World2 world) {
		super(world);
	}
}
