package unnamed;

// The birch tree of the forests: an oak-shaped tree five to seven blocks high, the tall kind three blocks higher.
// Blocks.LOG and Blocks.LEAVES have no wood kind yet, so it is made of the plain blocks.
public class SpawnSettings extends TreeFeature {
	public SpawnSettings(boolean notify, boolean tall) {
		super(notify, tall ? 8 : 5, Blocks.LOG.getDefaultState(new Object[0]), Blocks.LEAVES.getDefaultState(new Object[0]), false);
	}
}
