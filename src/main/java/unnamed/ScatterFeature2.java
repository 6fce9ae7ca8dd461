package unnamed;

// Water lilies: 10 tries around the spot, each on air above still water.
public class ScatterFeature2 extends ScatterFeature {
	public ScatterFeature2() {
		super(Blocks.WATERLILY, 10);
	}

	@Override
	protected boolean canPlaceAt(World2 world, BlockPos target) {
		// This replaces both the height limit and the grass test; only the block below counts.
		return world.getBlock(new Object[]{target.down(new Object[0])}) == Blocks.WATER;
	}
}
