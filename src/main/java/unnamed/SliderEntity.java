package unnamed;

/** The farm animal that can carry a saddle: only what its renderer (SliderRenderer, its saddle layer) reads. */
public class SliderEntity extends LivingEntity2 {
	protected boolean saddled;

	public SliderEntity(World2 world) {
		super(world);
	}

	@Override
	public Path createChild(Object[] args) {
		// The child is a new animal in the same world and starts without a saddle.
		return new SliderEntity(this.world);
	}

	/** whether it wears a saddle (its layer draws it) */
	public boolean hasOverlay(Object[] args) {
		return this.saddled;
	}
}
