package unnamed;

import java.io.IOException;

/**
 * A player's score for the clients: mode 0 sets his points in the objective; mode 1 drops his score in the objective,
 * or all his scores when no objective is named.
 */
public class LabelUpdatePacket implements Streamable<Callbacks> {
	private String player;
	/**
	 * Empty by default so that writeTo always has a string to send. In mode 1, an empty name means
	 * every objective of the player.
	 */
	private String objective = "";
	private int points;
	private int mode;

	public LabelUpdatePacket() {
	}

	public LabelUpdatePacket(LabelFormatter score) {
		this.player = score.getName();
		// The mode stays 0 here, so this packet sets the points.
		this.objective = score.getEntry().getPlayerName();
		this.points = score.getPoints();
	}

	public LabelUpdatePacket(String player) {
		this.player = player;
		this.mode = 1;
	}

	public LabelUpdatePacket(String player, ScoreValue objective) {
		this(player);
		this.objective = objective.getPlayerName();
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The field order and the length caps must match writeTo: the name (up to 40), the mode
		// byte, the objective (up to 16), then points only in mode 0.
		this.player = buffer.readString(40);
		this.mode = buffer.readByte();
		this.objective = buffer.readString(16);
		if (this.mode == 0) {
			this.points = buffer.readVarInt();
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeString(this.player);
		buffer.writeByte(this.mode);
		buffer.writeString(this.objective);
		if (this.mode == 0) {
			buffer.writeVarInt(this.points);
		}
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public void apply(Object... args) {
		Scoreboard scoreboard = (Scoreboard) args[0];
		ScoreValue objective = scoreboard.getEntry(this.objective);
		// An objective that the board does not know makes a named update do nothing.
		if (this.mode == 0 && objective != null) {
			scoreboard.getScore(this.player, objective).resetScore(this.points);
		} else if (this.mode == 1 && this.objective.isEmpty()) {
			scoreboard.onNameChanged(new Object[]{this.player});
		} else if (this.mode == 1 && objective != null) {
			scoreboard.onNameSet(new Object[]{this.player, objective});
		}
	}
}
