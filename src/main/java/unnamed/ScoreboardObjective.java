package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The scores of each objective, by player name. */
public class ScoreboardObjective {
	protected final Map<ScoreValue, Map<String, LabelFormatter>> scores = new HashMap<>();

	/** The score of player args[0] in objective args[1], made on first use. */
	public LabelFormatter getScore(Object... args) {
		String name = (String) args[0];
		ScoreValue objective = (ScoreValue) args[1];
		// Reading a score creates both the objective's map and the player's entry, so hasEntry is
		// true from then on.
		return this.scores.computeIfAbsent(objective, o -> new HashMap<>()).computeIfAbsent(name, n -> new LabelFormatter(n, objective));
	}
}
