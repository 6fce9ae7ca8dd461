package unnamed;

// A pumpkin patch: 64 tries around the spot, each on air above grass.
public class StructureSpawnFeature extends ScatterFeature {
	public StructureSpawnFeature() {
		super(Blocks.PUMPKIN);
	}

	@Override
	protected boolean canPlaceAt(World2 world, BlockPos target) {
		return world.getBlock(new Object[]{target.down(new Object[0])}) == Blocks.GRASS;
	}
}
