package unnamed;

import java.io.IOException;

// A player's health, food level and saturation.
public class UpdateStatsPacket implements Streamable<Callbacks> {
	private float health;
	private int foodLevel;
	private float saturation;

	/**
	 * An empty packet for readFrom to fill.
	 */
	public UpdateStatsPacket() {
	}

	public UpdateStatsPacket(float health, int foodLevel, float saturation) {
		this.health = health;
		this.foodLevel = foodLevel;
		this.saturation = saturation;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Must match writeTo's order: float health, varint food, float saturation.
		this.health = buffer.readFloat();
		this.foodLevel = buffer.readVarInt();
		this.saturation = buffer.readFloat();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeFloat(this.health);
		buffer.writeVarInt(this.foodLevel);
		buffer.writeFloat(this.saturation);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public float getHealth(Object... args) {
		return this.health;
	}

	public int getFoodLevel(Object... args) {
		return this.foodLevel;
	}

	public float getSaturation(Object... args) {
		return this.saturation;
	}
}
