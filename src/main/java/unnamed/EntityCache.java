package unnamed;

// Guard the entity classes read before their branches: a non-null snapshot keeps each on its real path.
public class EntityCache {
	public static final EntityCache instance = new EntityCache();
	/**
	 * Always empty, so every snapshot is a new, empty, non-null array.
	 */
	private final Entity2[] entities = new Entity2[0];

	public Entity2[] snapshot() {
		return this.entities.clone();
	}
}
