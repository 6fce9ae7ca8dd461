package unnamed;

// An end crystal.
public class Boat extends Entity5 {
	// the ticks it has turned (its renderer spins and bobs it by them)
	public int innerRotation;

	public Boat(World2 world) {
		super(world);
		// Width and height are both 2.0, set once when the crystal is made.
		this.setSize(2.0F, 2.0F);
	}
}
