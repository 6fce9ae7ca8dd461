package unnamed;

import java.io.IOException;

/** A change to a player's entry in the player list (here its game mode), sent to every player. */
public class GameModeChangePacket implements Streamable<Callbacks> {
	private Action action;
	private int playerId;
	private int gameMode;

	public GameModeChangePacket() {
	}

	public GameModeChangePacket(Action action, ServerPlayerEntity player) {
		this.action = action;
		this.playerId = player.getId();
		// NOT_SET has id -1 (see GameMode.getId), and a varint carries that as well.
		this.gameMode = player.interactionManager.getGameType(new Object[0]).getId();
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The action travels as its ordinal. An out-of-range number throws here, and reordering or
		// adding constants changes what is sent.
		this.action = Action.values()[buffer.readVarInt()];
		this.playerId = buffer.readVarInt();
		this.gameMode = buffer.readVarInt();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeVarInt(this.action.ordinal());
		buffer.writeVarInt(this.playerId);
		buffer.writeVarInt(this.gameMode);
	}

	@Override
	public void reset(Object... args) {
		// Only the action is cleared. Player id and mode keep their values until the next read.
		this.action = null;
	}

	public enum Action {
		UPDATE_GAME_MODE;
	}
}
