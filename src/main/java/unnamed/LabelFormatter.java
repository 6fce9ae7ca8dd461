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

	/** {amount}: adds to the points. */
	public void setScore(Object... args) {
		this.points += ((Integer) args[0]).intValue();
	}

	/** {points}: sets the points. */
	public void resetScore(Object... args) {
		this.points = ((Integer) args[0]).intValue();
	}

	public void reset(Object... args) {
		this.points = 0;
	}

	/** {players}: the points follow the players' average health and absorption, rounded up. */
	public void setRecipients(Object... args) {
		java.util.List<? extends Context> players = (java.util.List<? extends Context>) args[0];
		float total = 0.0F;
		for (Context player : players) {
			total += player.getHealth(new Object[0]) + player.getAbsorptionAmount(new Object[0]);
		}
		if (!players.isEmpty()) {
			total /= players.size();
		}
		this.points = (int) Math.ceil(total);
	}
}
