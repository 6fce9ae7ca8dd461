package unnamed;

/** Posted when a key is pressed in play. */
public final class EventData extends Value {
	/**
	 * The key code as given; it is fixed once the event is made.
	 */
	private final int key;

	public EventData(int key) {
		this.key = key;
	}

	public int getKey(Object... args) {
		return this.key;
	}
}
