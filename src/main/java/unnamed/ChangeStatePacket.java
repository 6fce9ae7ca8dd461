package unnamed;

/** Tells the players of a change in the game's state (rain starting or stopping, its strength): a reason and a value. */
public class ChangeStatePacket {
	private final int reason;
	/**
	 * What value means depends on reason.
	 */
	private final float value;

	public ChangeStatePacket(int reason, float value) {
		this.reason = reason;
		this.value = value;
	}

	public int getReason(Object... args) {
		return this.reason;
	}

	public float getValue(Object... args) {
		return this.value;
	}
}
