package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/** The client's side of the connection to the server: packets are queued here until the server side takes them. */
public class ClientConnection implements Callback3 {
	private final Queue<Object> outgoing = new ArrayDeque<>();
	private final Map<UUID, PlayerEntry> players = new LinkedHashMap<>();

	public void send(Object... args) {
		this.outgoing.add(args[0]);
	}

	/** The players the server has listed to this client. */
	@Override
	public Collection<PlayerEntry> getPlayerInfos(Object... args) {
		return this.players.values();
	}

	/** The game's own connection runs inside one process and is never encrypted. */
	public boolean isEncrypted(Object... args) {
		return false;
	}
}
