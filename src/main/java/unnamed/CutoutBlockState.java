package unnamed;

/** The block kind that keeps its own cutout layer when the chunk renderer moves cutout blocks to the mipmapped layer:
 * the signal wire laid by the red dust (UseItemTask), with the power the repeater-like blocks read. Nothing in the
 * files carries power along it, so it stays at 0. */
public abstract class CutoutBlockState extends Block3 {
	/**
	 * Power runs from 0 to 15, which fits in four bits.
	 */
	public static final IntegerProperty POWER = IntegerProperty.create(new Object[] {"power", 0, 15});

	protected CutoutBlockState(Material material) {
		super(material);
		// The footprint is a full block's, but only 0.0625 (one sixteenth) tall.
		this.setBlockBounds(new Object[] {0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F});
	}

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, POWER);
	}

	// {world, pos}: laid only on a full block
	public boolean canPlaceOn(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		// Only the block below is checked; another wire there refuses placement, since this block
		// reports not full.
		return world.getBlockState(new Object[] {pos.down(new Object[0])}).getBlock().isFullCube(new Object[0]);
	}

	@Override
	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	@Override
	public boolean isFullCube(Object[] args) {
		return false;
	}
}
