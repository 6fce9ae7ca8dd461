package unnamed;

/** Tells the players tracking an entity of a state it entered (hurt, died, ...): the entity and the state. */
public class SkinLookup {
	private final Entity5 entity;
	/**
	 * The state is one byte, so its code must fit in -128 to 127.
	 */
	private final byte state;

	public SkinLookup(Entity5 entity, byte state) {
		this.entity = entity;
		this.state = state;
	}

	public Entity5 getEntity(Object... args) {
		return this.entity;
	}

	public byte getState(Object... args) {
		return this.state;
	}
}
