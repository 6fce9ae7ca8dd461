package unnamed;

// A small fireball.
public class Cow extends HostileMob2 {
	/**
	 * Built from its world alone; it adds nothing to HostileMob2.
	 */
	public Cow(World2 world) {
		super(world);
	}
}
