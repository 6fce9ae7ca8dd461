package unnamed;

// The undead monster of the nether: its kin come to its aid when it is struck.
public class EntityTypeI extends UndeadMonster {
	public EntityTypeI(World2 world) {
		// Adds nothing beyond what UndeadMonster's constructor does.
		super(world);
	}
}
