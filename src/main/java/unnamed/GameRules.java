package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** The world's rules: named values kept as text, saved with the world info. */
public class GameRules {
	/**
	 * A TreeMap, so getRules lists the names in sorted order.
	 */
	private final Map<String, String> rules = new TreeMap<>();

	public String getString(Object... args) {
		String value = this.rules.get((String) args[0]);
		return value == null ? "" : value;
	}

	/** A rule never set is on, so that what the rules let run (spawning, the day's course, fire, loot) runs. */
	public boolean getBoolean(Object... args) {
		String value = this.rules.get((String) args[0]);
		// A rule that is set is on only for "true" in any case. Boolean.parseBoolean takes every
		// other text as false.
		return value == null || Boolean.parseBoolean(value);
	}

	public int getInt(Object... args) {
		try {
			// A missing or non-numeric rule, such as "" or "abc", reads as 0.
			return Integer.parseInt(this.getString(args[0]));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setOrCreate(Object... args) {
		this.rules.put((String) args[0], (String) args[1]);
	}

	public String[] getRules(Object... args) {
		return this.rules.keySet().toArray(new String[0]);
	}
}
