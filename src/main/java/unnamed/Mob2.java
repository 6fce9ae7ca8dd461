package unnamed;

// A boat.
public class Mob2 extends Entity5 {
	public Mob2(World2 world) {
		super(world);
		// 1.5 wide and 0.6 high, the box the boat collides with.
		this.setSize(1.5F, 0.6F);
	}

	public Mob2(World2 world, double x, double y, double z) {
		this(world);
		this.setPosition(x, y, z);
	}
}
