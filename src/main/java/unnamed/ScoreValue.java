package unnamed;

/** An objective: the board it is on, the name it is shown under, and how its scores are drawn. */
public class ScoreValue {
	private final Scoreboard scoreboard;
	private final String displayName;
	private final ScoreRenderType.Type renderType;

	public ScoreValue(Scoreboard scoreboard, String displayName, ScoreRenderType.Type renderType) {
		this.scoreboard = scoreboard;
		this.displayName = displayName;
		this.renderType = renderType;
	}

	public Scoreboard getScoreboard(Object... args) {
		return this.scoreboard;
	}

	public ScoreboardObjective getObjective(Object... args) {
		// This returns the same scoreboard as getScoreboard.
		return this.scoreboard;
	}

	public String getPlayerName(Object... args) {
		// This returns the display name given to the constructor.
		return this.displayName;
	}

	public ScoreRenderType.Type getRenderType(Object... args) {
		return this.renderType;
	}
}
