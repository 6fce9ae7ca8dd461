package unnamed;

/** A team: its registered name, the prefix and suffix put around members' names, and its colour. */
public class DisplayName {
	private final String registeredName;
	private final String prefix;
	private final String suffix;
	private final Colours color;

	public DisplayName(String registeredName, String prefix, String suffix, Colours color) {
		this.registeredName = registeredName;
		this.prefix = prefix;
		this.suffix = suffix;
		this.color = color;
	}

	public String getRegisteredName(Object... args) {
		return this.registeredName;
	}

	/** The team's colour; its value is the colour's index. */
	public Colours getScore(Object... args) {
		return this.color;
	}

	/** The name args[1] as team args[0] shows it (unchanged with no team). */
	public static String format(Object... args) {
		DisplayName team = (DisplayName) args[0];
		String name = (String) args[1];
		// No team leaves the name as it is; otherwise prefix "[" and suffix "]" turn abc into
		// [abc].
		return team == null ? name : team.prefix + name + team.suffix;
	}

	public static String formatPlayerName(Object... args) {
		return format(args);
	}

	public String getPrefix(Object... args) {
		return this.prefix;
	}

	public String getSuffix(Object... args) {
		return this.suffix;
	}
}
