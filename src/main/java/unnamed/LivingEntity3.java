package unnamed;

// A small creature that flies around caves.
public class LivingEntity3 extends Animal {
	public LivingEntity3(World2 world) {
		super(world);
	}
}
