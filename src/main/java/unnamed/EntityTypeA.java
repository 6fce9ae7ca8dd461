package unnamed;

/** The monster drawn with orbiting cubes (ToggleRenderer), lit while it is lit (isLit; Entity2 holds a static isActive): only what its renderer reads. */
public class EntityTypeA extends Monster {
	/**
	 * Never set in this class, so isLit is false unless a subclass sets it.
	 */
	protected boolean active;

	public EntityTypeA(World2 world) {
		super(world);
	}

	public boolean isLit(Object[] args) {
		return this.active;
	}
}
