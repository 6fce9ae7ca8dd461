package unnamed;

/** Game modes as player list entries carry them. */
public class GameModes {
	public enum GameMode {
		SPECTATOR
	}
}
