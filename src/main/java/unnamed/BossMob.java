package unnamed;

/** Lit explosive: an entity that remembers who set it off, so the blast is laid to them. */
public class BossMob extends Entity5 {
	private final Entity owner;
	// the ticks left before it goes off (its renderer swells and flashes it over the last ones)
	public int fuse = 80;

	public BossMob(World2 world, Entity owner) {
		super(world);
		this.owner = owner;
	}

	/**
	 * The arguments are ignored. It returns the entity given at construction, which may be null.
	 */
	public Entity getOwner(Object... args) {
		return this.owner;
	}
}
