package unnamed;

/** One score: a player's name and points. */
public class LabelFormatter {
	private final String name;
	private int points;
	private ScoreValue objective;

	public LabelFormatter(String name) {
		this.name = name;
	}

	/** A score kept in the objective: its board hears of each change. */
	public LabelFormatter(String name, ScoreValue objective) {
		this.name = name;
		this.objective = objective;
	}

	public ScoreValue getEntry(Object... args) {
		return this.objective;
	}

	/**
	 * Only scores built with an objective report changes to a board; a score made from a name
	 * alone changes silently.
	 */
	private void changed() {
		if (this.objective != null) {
			this.objective.getScoreboard().onEntityUpdate(new Object[]{this});
		}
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

	/** {amount}: adds to the points. */
	public void setScore(Object... args) {
		// Plain int addition, so points above Integer.MAX_VALUE wrap around to negative.
		this.points += ((Integer) args[0]).intValue();
		this.changed();
	}

	/** {points}: sets the points. */
	public void resetScore(Object... args) {
		this.points = ((Integer) args[0]).intValue();
		this.changed();
	}

	public void reset(Object... args) {
		this.points = 0;
		this.changed();
	}

	/** {players}: the points follow the players' average health and absorption, rounded up. */
	public void setRecipients(Object... args) {
		java.util.List<? extends Context> players = (java.util.List<? extends Context>) args[0];
		float total = 0.0F;
		for (Context player : players) {
			total += player.getHealth(new Object[0]) + player.getAbsorptionAmount(new Object[0]);
		}
		// With no players the total stays 0, so the points become 0 and there is no division by
		// zero.
		if (!players.isEmpty()) {
			total /= players.size();
		}
		// Example: players at 20 + 0 and 15 + 4 average 19.5, which rounds up to 20.
		this.points = (int) Math.ceil(total);
		this.changed();
	}
}
