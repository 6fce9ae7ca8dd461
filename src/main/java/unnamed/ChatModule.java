package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The chat module: known teams by player name, and the team the player is in. */
public class ChatModule {
	/**
	 * Keyed by player name. currentTeam stays null and enabled stays false until something sets
	 * them.
	 */
	private final Map<String, TeamEntry> teams = new HashMap<>();
	private TeamEntry currentTeam;
	private boolean enabled;

	public boolean isEnabled(Object... args) {
		return this.enabled;
	}

	public TeamEntry getCurrentTeam(Object... args) {
		return this.currentTeam;
	}

	public Map<String, TeamEntry> getTeams(Object... args) {
		// The live map, not a copy.
		return this.teams;
	}

	/** A team: its name and colour. */
	public static class TeamEntry {
		private final String name;
		private final Colours color;

		public TeamEntry(String name, Colours color) {
			this.name = name;
			this.color = color;
		}

		public String getName(Object... args) {
			return this.name;
		}

		public Colours getColor(Object... args) {
			return this.color;
		}
	}
}
