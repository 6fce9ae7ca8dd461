package unnamed;

/** One score: a player's name and points. */
public class LabelFormatter {
	private final String name;
	private int points;

	public LabelFormatter(String name) {
		this.name = name;
	}

	public String getName(Object... args) {
		return this.name;
	}

	public int getScore(Object... args) {
		return this.points;
	}

	public int getPoints(Object... args) {
		return this.points;
	}
}
