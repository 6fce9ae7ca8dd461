package unnamed;

// A hostile creature that snowballs hurt more.
public class LivingEntity4 extends Monster {
	public LivingEntity4(World2 world) {
		super(world);
	}
}
