package unnamed;

import java.util.EnumSet;
import java.util.Set;

/** What is known of a player: the name and the skin parts they wear. */
public class PlayerInfo {
	private final String name;
	/**
	 * Starts empty, so isWearing is false for every part until one is added.
	 */
	private final Set<CapeType> wornParts = EnumSet.noneOf(CapeType.class);

	public PlayerInfo(String name) {
		this.name = name;
	}

	public String getName(Object... args) {
		return this.name;
	}

	public boolean isWearing(Object... args) {
		// args[0] must be a CapeType.
		return this.wornParts.contains((CapeType) args[0]);
	}
}
