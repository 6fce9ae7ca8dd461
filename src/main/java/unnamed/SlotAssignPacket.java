package unnamed;

import java.io.IOException;

/** The objective (by name; empty for none) the clients show in a display slot. */
public class SlotAssignPacket implements Streamable<Callbacks> {
	private int slot;
	private String name;

	public SlotAssignPacket() {
	}

	public SlotAssignPacket(int slot, ScoreValue objective) {
		this.slot = slot;
		// A null objective is sent as the empty name.
		this.name = objective == null ? "" : objective.getPlayerName();
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.slot = buffer.readByte();
		this.name = buffer.readString(16);
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeByte(this.slot);
		buffer.writeString(this.name);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public void apply(Object... args) {
		Scoreboard scoreboard = (Scoreboard) args[0];
		// An empty name clears the slot with a null entry.
		scoreboard.onBlockChanged(new Object[]{this.slot, this.name.isEmpty() ? null : scoreboard.getEntry(this.name)});
	}
}
