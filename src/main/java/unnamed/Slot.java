package unnamed;

/** The kind of window an open-window packet (PacketEntry) names, kept by its number. */
public class Slot {
	private final int id;

	public Slot(int id) {
		this.id = id;
	}

	public static Slot fromId(Object[] args) {
		// Any id is accepted, and each call makes a new Slot.
		return new Slot((Integer) args[0]);
	}

	public int getId(Object[] args) {
		return this.id;
	}
}
