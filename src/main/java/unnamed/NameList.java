package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Names of entities the player's attacks leave alone; empty unless filled. */
public class NameList {
	private final List<String> names = new ArrayList<>();

	/** name */
	public boolean contains(Object... args) {
		// An exact, case-sensitive match through String equals.
		return this.names.contains(args[0]);
	}
}
