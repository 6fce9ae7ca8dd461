package unnamed;

// A hostile creature.
public class Monster extends HostileMob {
	public Monster(World2 world) {
		super(world);
	}
}
