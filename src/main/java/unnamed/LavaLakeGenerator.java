package unnamed;

// Scatters fire over the ground around a spot: 64 tries, each on air above solid ground.
public class LavaLakeGenerator extends ScatterFeature {
	public LavaLakeGenerator() {
		super(Blocks.FIRE);
	}

	@Override
	protected boolean canPlaceAt(World2 world, BlockPos target) {
		// The fire goes only where the block below has a solid face.
		return world.isSolidFace(new Object[]{target.down(new Object[0]), true});
	}
}
