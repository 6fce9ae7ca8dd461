package unnamed;

/** Posted for each packet the player's connection receives; a listener may cancel it. */
public final class PacketEvent extends UpdateEvent {
	/**
	 * The packet goes to UpdateEvent unchanged; nothing here checks it.
	 */
	public PacketEvent(Object packet) {
		super(packet);
	}
}
