package unnamed;

// Tells the server that an entity (the player) changed state, e.g. left its bed.
public class EntityActionPacket {
	/**
	 * Both fields are final and set only at construction; null is not checked.
	 */
	private final Entity2 entity;
	private final Action action;

	public EntityActionPacket(Entity2 entity, Action action) {
		this.entity = entity;
		this.action = action;
	}

	public enum Action {
		STOP_SLEEPING
	}
}
