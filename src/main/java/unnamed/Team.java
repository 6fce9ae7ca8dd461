package unnamed;

// A scoreboard team as the server keeps it: the team's names and colour, and who is told of its members' deaths.
public class Team extends DisplayName {
	/**
	 * ALWAYS until set.
	 */
	private Visibility visibility = Visibility.ALWAYS;

	public Team(String registeredName, String prefix, String suffix, Colours color) {
		super(registeredName, prefix, suffix, color);
	}

	public Visibility getVisibility(Object[] args) {
		return this.visibility;
	}

	public void setVisibility(Object[] args) {
		this.visibility = (Visibility) args[0];
	}

	public enum Visibility {
		ALWAYS,
		NEVER,
		HIDE_FOR_OTHER_TEAMS,
		HIDE_FOR_OWN_TEAM;
	}

	public boolean isSameTeam(Object[] args) {
		// Compares identity: only this very object counts, not another team with the same name.
		return args[0] == this;
	}
}
