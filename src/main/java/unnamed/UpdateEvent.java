package unnamed;

/** Posted for each packet the player's connection is about to send; a listener may cancel it. */
public class UpdateEvent extends Value {
	private final Object packet;
	/**
	 * False until a listener cancels; the packet itself never changes.
	 */
	private boolean cancelled;

	public UpdateEvent(Object packet) {
		this.packet = packet;
	}

	public Object getPacket(Object... args) {
		return this.packet;
	}

	public boolean isCancelled(Object... args) {
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
