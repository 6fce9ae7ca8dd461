package unnamed;

import java.io.IOException;

// A player's experience: the progress through the level and the level.
public class ExperiencePacket implements Streamable<Callbacks> {
	private float progress;
	private int level;

	public ExperiencePacket() {
	}

	public ExperiencePacket(float progress, int level) {
		this.progress = progress;
		this.level = level;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Float then VarInt; this order must match writeTo.
		this.progress = buffer.readFloat();
		// A VarInt is short for small levels; a negative level takes five bytes.
		this.level = buffer.readVarInt();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeFloat(this.progress);
		buffer.writeVarInt(this.level);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public float getProgress(Object... args) {
		return this.progress;
	}

	public int getLevel(Object... args) {
		return this.level;
	}
}
