package unnamed;

/** The game's play state as the modules read it: the game object sets it at each tick and when a world is entered or left. */
public final class Client {
	public static ClientPlayer player;
	public static ClientPlayer Player;
	public static World2 world;
	public static World2 World;
	public static Container settings;
	public static HitResult hitResult;
	public static PlayerInteractionManager2 controller;
	/** Ticks until holding the use key places again. */
	public static int RightClickDelay;

	public static void update(GameContext game) {
		// Both spellings are set together here, so they always hold the same objects.
		player = Player = game.player;
		world = World = game.world;
		settings = game.settings;
		hitResult = game.hitResult;
		controller = game.playerController;
	}
}
