package unnamed;

/** The scoreboard as the world's data storage keeps it. */
public class ScoreboardHelper {
	private Scoreboard scoreboard;

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard(Object... args) {
		// This is null until setScoreboard is called.
		return this.scoreboard;
	}
}
