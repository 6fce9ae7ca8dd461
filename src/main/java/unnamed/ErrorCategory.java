package unnamed;

/** World settings as the server world is handed them. */
public class ErrorCategory extends GameModes {
	public ErrorCategory(long seed, GameMode gameMode, boolean commandsAllowed, boolean hardcore, BiomeType terrainType) {
		super(seed, gameMode, commandsAllowed, hardcore, terrainType);
	}

	public ErrorCategory build(Object... args) {
		// Returns itself unchanged and ignores its arguments, so calls can be chained.
		return this;
	}
}
