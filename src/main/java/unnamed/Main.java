package unnamed;

import java.io.File;

/** The start: creates the game object in the game's folder and runs it until its window closes. */
public class Main {
	public static void main(String[] args) throws Exception {
		File gameDir = new File(System.getProperty("user.home"), ".game");
		gameDir.mkdirs();
		String name = args.length > 0 ? args[0] : "Player";
		new GameContext(gameDir, name, 854, 480).run();
		System.exit(0);
	}
}
