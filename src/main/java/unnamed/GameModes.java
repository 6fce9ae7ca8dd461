package unnamed;

/** Game modes as player list entries carry them. */
public class GameModes {
	public enum GameMode {
		SURVIVAL,
		CREATIVE,
		ADVENTURE,
		SPECTATOR;

		/** Survival and adventure: the modes in which the player can be hurt and gets hungry. */
		public boolean isSurvival(Object... args) {
			return this == SURVIVAL || this == ADVENTURE;
		}
	}
}
