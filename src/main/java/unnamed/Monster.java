package unnamed;

// A hostile creature.
public class Monster extends HostileMob implements SurfaceEntity {
	/**
	 * Passes the world on; its behaviour comes from HostileMob and SurfaceEntity.
	 */
	public Monster(World2 world) {
		super(world);
	}

	// a monster is never tamed, so nothing stops it begging for its favoured item
	public boolean isBlocking(Object... args) {
		return false;
	}

	// no item is food to a monster
	public boolean canUseItem(Object... args) {
		return false;
	}
}
