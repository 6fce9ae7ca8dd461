package unnamed;

// A creature of the water.
public class MobEntity extends Animal {
	/**
	 * Passes the world on; the class adds no behaviour of its own.
	 */
	public MobEntity(World2 world) {
		super(world);
	}
}
