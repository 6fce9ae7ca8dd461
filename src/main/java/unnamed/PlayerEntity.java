package unnamed;

// A bolt of lightning: the one global entity the position packet flags.
public class PlayerEntity extends Entity5 {
	public PlayerEntity(World2 world) {
		super(world);
	}
}
