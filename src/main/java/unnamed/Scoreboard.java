package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The scoreboard: scores, the players' teams, and the objective shown in each display slot (3 + colour for team sidebars). */
public class Scoreboard extends ScoreboardObjective {
	private final Map<String, DisplayName> playerTeams = new HashMap<>();
	private final ScoreValue[] displaySlots = new ScoreValue[19];
	private final Map<Object, List<ScoreValue>> objectivesByCriteria = new HashMap<>();

	/** The objectives that follow criteria args[0]. */
	public Collection<ScoreValue> getScores(Object... args) {
		List<ScoreValue> objectives = this.objectivesByCriteria.get(args[0]);
		return objectives == null ? Collections.<ScoreValue>emptyList() : objectives;
	}

	public DisplayName getDisplay(Object... args) {
		return this.playerTeams.get((String) args[0]);
	}

	// {display slot}, or {name}: the objective shown in the slot, or the one of that name
	public ScoreValue getEntry(Object... args) {
		if (args[0] instanceof String) {
			for (ScoreValue objective : this.scores.keySet()) {
				if (objective.getPlayerName().equals(args[0])) {
					return objective;
				}
			}
			return null;
		}
		int slot = ((Integer) args[0]).intValue();
		return slot >= 0 && slot < this.displaySlots.length ? this.displaySlots[slot] : null;
	}

	// {player name, objective}: the player's score in it (0 points when he has none)
	public LabelFormatter formatLabel(Object... args) {
		Map<String, LabelFormatter> byName = this.scores.get((ScoreValue) args[1]);
		LabelFormatter score = byName == null ? null : byName.get((String) args[0]);
		return score != null ? score : new LabelFormatter((String) args[0]);
	}

	// {player name, objective}: whether the player has a score in it
	public boolean hasEntry(Object... args) {
		Map<String, LabelFormatter> byName = this.scores.get((ScoreValue) args[1]);
		return byName != null && byName.containsKey((String) args[0]);
	}

	/** The scores of objective args[0], lowest first. */
	public Collection<LabelFormatter> getScoresFor(Object... args) {
		Map<String, LabelFormatter> byName = this.scores.get((ScoreValue) args[0]);
		if (byName == null) {
			return Collections.emptyList();
		}
		List<LabelFormatter> list = new ArrayList<>(byName.values());
		list.sort(Comparator.comparingInt(score -> score.getPoints()));
		return list;
	}
}
