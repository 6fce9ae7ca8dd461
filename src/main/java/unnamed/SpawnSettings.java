package unnamed;

// The birch tree of the forests: an oak-shaped tree five to seven blocks high, the tall kind three blocks higher.
// Blocks.LEAVES has no wood kind yet, so its leaves are the plain block.
public class SpawnSettings extends TreeFeature {
	public SpawnSettings(boolean notify, boolean tall) {
		super(notify, tall ? 8 : 5, Blocks.LOG.getDefaultState(new Object[0]).withOffset(new Object[]{LogBlocks.WOOD_TYPE, WoodType.BIRCH}), Blocks.LEAVES.getDefaultState(new Object[0]), false);
	}
}
