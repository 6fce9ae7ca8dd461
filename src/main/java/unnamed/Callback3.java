package unnamed;

import java.util.Collection;

/** A connection's view of the players it knows, as list entries. */
public interface Callback3 {
	Collection<PlayerEntry> getPlayerInfos(Object... args);
}
