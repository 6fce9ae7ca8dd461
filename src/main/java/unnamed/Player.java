package unnamed;

// A player: the name for the player entity (Context).
public class Player extends Context {
	public Player() {
	}

	public Player(World2 world) {
		super(world);
	}

	// {ignore hunger}: whether the player may eat now
	public boolean canEat(Object... args) {
		// true for args[0] lets the player eat even when not hungry.
		return ((Boolean) args[0]).booleanValue() || this.getFoodStats().needsFood();
	}

	// {pos, side, stack}: whether the player may change the block there
	public boolean canPlaceAt(Object... args) {
		// Only the edit ability decides. Position, side and stack are not looked at.
		return this.abilities.allowEdit;
	}
}
