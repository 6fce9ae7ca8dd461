package unnamed;

import java.util.Collection;

/** A connection's view of the players it knows, as list entries. */
public interface Callback3 {
	/**
	 * The entries of every player this connection knows.
	 */
	Collection<PlayerEntry> getPlayerInfos(Object... args);

	/** packet: sent to the other side. */
	void send(Object... args);

	/** The channel under the connection. */
	Channel getSwingHandler(Object... args);

	/** A connection's channel: whether it is open, taking in what came, noticing that it closed. */
	interface Channel {
		boolean isPending(Object... args);

		void beginSwing(Object... args);

		void endSwing(Object... args);
	}
}
