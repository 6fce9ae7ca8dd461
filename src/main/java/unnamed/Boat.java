package unnamed;

// An end crystal.
public class Boat extends Entity5 {
	public Boat(World2 world) {
		super(world);
		this.setSize(2.0F, 2.0F);
	}
}
