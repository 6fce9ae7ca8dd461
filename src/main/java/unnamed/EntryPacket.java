package unnamed;

import java.io.IOException;

/** An objective for the clients' scoreboard: its name and how its scores are drawn; mode 0 adds it, 1 removes it, 2 updates it. */
public class EntryPacket implements Streamable<Callbacks> {
	private String name;
	private ScoreRenderType.Type renderType;
	private int mode;

	public EntryPacket() {
	}

	public EntryPacket(ScoreValue objective, int mode) {
		this.name = objective.getPlayerName();
		this.renderType = objective.getRenderType();
		this.mode = mode;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// The order of name, mode and render type must match writeTo; the name is read with a
		// limit of 16 characters.
		this.name = buffer.readString(16);
		this.mode = buffer.readByte();
		// The render type is sent as an ordinal: reordering the enum changes its meaning, and an
		// out-of-range byte throws.
		this.renderType = ScoreRenderType.Type.values()[buffer.readByte()];
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeString(this.name);
		buffer.writeByte(this.mode);
		buffer.writeByte(this.renderType.ordinal());
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	/** Applies the change to the client's scoreboard args[0]. */
	public void apply(Object... args) {
		Scoreboard scoreboard = (Scoreboard) args[0];
		ScoreValue objective = scoreboard.getEntry(this.name);
		// Adding only happens when the name is absent, so a duplicate add is ignored; removing a
		// missing objective does nothing.
		if (this.mode == 0 && objective == null) {
			scoreboard.onKeyAdded(new Object[]{new ScoreValue(scoreboard, this.name, this.renderType)});
		} else if (this.mode == 1 && objective != null) {
			scoreboard.onKeyUnwatched(new Object[]{objective});
		}
	}
}
