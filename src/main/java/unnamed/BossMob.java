package unnamed;

/** Lit explosive: an entity that remembers who set it off, so the blast is laid to them. */
public class BossMob extends Entity5 {
	private final Entity owner;

	public BossMob(World2 world, Entity owner) {
		super(world);
		this.owner = owner;
	}

	public Entity getOwner(Object... args) {
		return this.owner;
	}
}
