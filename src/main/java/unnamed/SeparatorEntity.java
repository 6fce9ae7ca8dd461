package unnamed;

/** The small tailed monster (SeparatorRenderer draws it on its tail model). */
public class SeparatorEntity extends Monster {
	public SeparatorEntity(World2 world) {
		super(world);
	}
}
