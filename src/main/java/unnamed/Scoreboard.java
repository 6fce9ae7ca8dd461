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
	/**
	 * Slots run from 0 to 18. getEntry answers null outside that range, but onBlockChanged throws.
	 */
	private final ScoreValue[] displaySlots = new ScoreValue[19];
	private final Map<Object, List<ScoreValue>> objectivesByCriteria = new HashMap<>();
	private final Map<String, DisplayName> teams = new HashMap<>();

	/** The objectives that follow criteria args[0]. */
	public Collection<ScoreValue> getScores(Object... args) {
		List<ScoreValue> objectives = this.objectivesByCriteria.get(args[0]);
		// The stored list is returned itself. A criterion with none gives an empty list that
		// cannot be changed.
		return objectives == null ? Collections.<ScoreValue>emptyList() : objectives;
	}

	public DisplayName getDisplay(Object... args) {
		return this.playerTeams.get((String) args[0]);
	}

	// {display slot}, or {name}: the objective shown in the slot, or the one of that name
	public ScoreValue getEntry(Object... args) {
		if (args[0] instanceof String) {
			// Objectives are searched by name in HashMap order, so when two share a name the one
			// found is not fixed. An objective is only found once onKeyAdded or getScore has made
			// its entry.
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
		// The fallback is not stored, so hasEntry stays false afterwards.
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
		// This sorts a new list. Ties keep the map's unspecified order.
		list.sort(Comparator.comparingInt(score -> score.getPoints()));
		return list;
	}

	/** The team registered under name args[0]. */
	public DisplayName getDisplayName(Object... args) {
		return this.teams.get((String) args[0]);
	}

	/** {score}: its points changed. */
	public void onEntityUpdate(Object[] args) {
	}

	/** {player name}: drops the player's scores in every objective. */
	public void onNameChanged(Object[] args) {
		for (Map<String, LabelFormatter> byName : this.scores.values()) {
			// The objectives stay, even those left with no scores.
			byName.remove((String) args[0]);
		}
	}

	/** {player name, objective}: drops the player's score in the objective. */
	public void onNameSet(Object[] args) {
		Map<String, LabelFormatter> byName = this.scores.get((ScoreValue) args[1]);
		if (byName != null) {
			byName.remove((String) args[0]);
		}
	}

	/** {display slot, objective}: shows the objective (none for null) in the slot. */
	public void onBlockChanged(Object[] args) {
		// A slot of 19 or more, or below 0, throws here.
		this.displaySlots[(Integer) args[0]] = (ScoreValue) args[1];
	}

	/** {player name, team name}: puts the player in the team; false when no team has the name. */
	public boolean tryAddToTeam(Object[] args) {
		DisplayName team = this.teams.get((String) args[1]);
		if (team == null) {
			return false;
		}
		this.playerTeams.put((String) args[0], team);
		return true;
	}

	/** {player name, team}: takes the player out of the team. */
	public void onTeamChanged(Object[] args) {
		// The player is removed only while mapped to an equal team, so a stale team leaves a newer
		// membership alone.
		this.playerTeams.remove((String) args[0], args[1]);
	}

	/** {objective}: adds the objective. */
	public void onKeyAdded(Object[] args) {
		// Adding the same objective again keeps its scores.
		this.scores.putIfAbsent((ScoreValue) args[0], new HashMap<>());
	}

	/** {objective}: its shown state changed (the objective keeps none of its own to change). */
	public void onKeyRemoved(Object[] args) {
	}

	/** {objective}: removes the objective, its scores and its display slots. */
	public void onKeyUnwatched(Object[] args) {
		this.scores.remove(args[0]);
		for (int slot = 0; slot < this.displaySlots.length; slot++) {
			// Slots are compared by identity, not equals.
			if (this.displaySlots[slot] == args[0]) {
				this.displaySlots[slot] = null;
			}
		}
	}

	/** {team}: registers the team. */
	public void onTeamRemoved(Object[] args) {
		DisplayName team = (DisplayName) args[0];
		// A team of the same name is replaced in the registry, but its members keep the old
		// object; onTeamAdded swaps them over.
		this.teams.put(team.getRegisteredName(), team);
	}

	/** {team}: the team of its name now reads as this one, for its members too. */
	public void onTeamAdded(Object[] args) {
		DisplayName team = (DisplayName) args[0];
		DisplayName old = this.teams.put(team.getRegisteredName(), team);
		// Without an earlier team, old is null and no membership changes, since every stored team
		// is non-null.
		this.playerTeams.replaceAll((player, held) -> held == old ? team : held);
	}

	/** {team}: removes the team; its members are in none. */
	public void onTeamUpdated(Object[] args) {
		DisplayName team = (DisplayName) args[0];
		// The registry entry goes only if it equals this team. Members are dropped by identity
		// either way.
		this.teams.remove(team.getRegisteredName(), team);
		this.playerTeams.values().removeIf(held -> held == team);
	}
}
