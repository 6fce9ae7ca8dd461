package unnamed;

// Answers the entity array whose presence lets the mushroom mob's shearing drop all its mushrooms.
public class EntityStore {
	public static final EntityStore instance = new EntityStore();

	public Entity2[] getEntities() {
		// A new empty array on every call, never null.
		return new Entity2[0];
	}
}
