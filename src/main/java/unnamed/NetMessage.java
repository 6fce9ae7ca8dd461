package unnamed;

import java.io.IOException;

/** A client's request to the server with no data but its kind: the statistics (answered with the counts). */
public class NetMessage implements Streamable<ServerConnection> {
	public enum Action {
		REQUEST_STATS
	}

	private Action action;

	/**
	 * Used before readFrom; the action stays null until a packet is read into it.
	 */
	public NetMessage() {
	}

	public NetMessage(Action action) {
		this.action = action;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		// The ordinal from writeTo indexes Action.values(), so reordering constants changes what a
		// sent number means. An ordinal past the end throws ArrayIndexOutOfBoundsException.
		this.action = Action.values()[((PacketBuffer) args[0]).readVarInt()];
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		((PacketBuffer) args[0]).writeVarInt(this.action.ordinal());
	}

	@Override
	public void reset(Object... args) {
		((ServerConnection) args[0]).handleClientStatus(this);
	}

	public Action getAction() {
		return this.action;
	}
}
