package unnamed;

// A living entity: the name shooters and attribute senders use for LivingEntity.
public class Entity4 extends LivingEntity {
	/**
	 * Adds no state of its own; both forms only reach LivingEntity.
	 */
	public Entity4() {
	}

	public Entity4(World2 world) {
		super(world);
	}
}
