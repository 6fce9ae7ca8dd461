package unnamed;

// A hostile creature.
public class Monster extends HostileMob implements SurfaceEntity {
	public Monster(World2 world) {
		super(world);
	}
}
