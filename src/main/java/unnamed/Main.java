package unnamed;

import com.mojang.authlib.properties.PropertyMap;

import java.io.File;

/**
 * The start: the launch's configuration (the player's name, a server host:port to join at the start), the game
 * object in the game's folder, run until its window closes.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		File gameDir = new File(System.getProperty("user.home"), ".game");
		gameDir.mkdirs();
		String name = args.length > 0 ? args[0] : "Player";
		// The port follows the last colon; no colon, or one at the start, means no server, and a
		// port that is not a number throws NumberFormatException.
		int colon = args.length > 1 ? args[1].lastIndexOf(':') : -1;
		LaunchConfig config = new LaunchConfig(new LaunchConfig.AuthConfig(new SessionInfo(name), new PropertyMap(), new PropertyMap(), java.net.Proxy.NO_PROXY),
				new LaunchConfig.DisplayConfig(854, 480, false, false), new LaunchConfig.DirectoryConfig(gameDir, null, new File(gameDir, "packs"), null),
				new LaunchConfig.UserSettings(false, null), colon > 0 ? new LaunchConfig.ServerInfo(args[1].substring(0, colon), Integer.parseInt(args[1].substring(colon + 1))) : null);
		GameContext game = new GameContext(config.directories.gameDirectory, config.auth.session.getName(), config.display.width, config.display.height);
		game.serverToJoin = config.server;
		game.run();
		// Ends the JVM once the game returns, even if other threads still run.
		System.exit(0);
	}
}
