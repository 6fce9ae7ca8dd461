package unnamed;

// Tall grass: one block, its kinds (dead bush, grass, fern) told apart by TYPE.
public class TallGrassBlock extends Block3 {
	public static final BlockProperty<Kind> TYPE = BlockProperty.create(new Object[] {"type", Kind.class});

	public TallGrassBlock() {
		super(Material.wrapHeavy);
		// The default kind is GRASS.
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {TYPE, Kind.GRASS})});
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, TYPE);
	}

	public int getMetaFromState(Object[] args) {
		// The meta is the kind's ordinal (DEAD_BUSH 0, GRASS 1, FERN 2), so reordering Kind
		// changes stored meta.
		return ((Kind) ((OptionSource) args[0]).getValue(new Object[] {TYPE})).ordinal();
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// A meta past the last kind falls back to ordinal 0 (DEAD_BUSH); a negative meta throws.
		return this.getDefaultState(args).withOffset(new Object[] {TYPE, Kind.values()[meta < Kind.values().length ? meta : 0]});
	}

	// args: world, position, state; it stands on grass, dirt or farmland with air or plants in its place
	public boolean canPlaceAt(Object[] args) {
		World2 world = (World2) args[0];
		BlockPos pos = (BlockPos) args[1];
		Block below = world.getBlockState(new Object[] {pos.down(new Object[0])}).getBlock();
		// Both the parent's check and the ground below must pass.
		return super.canPlaceAt(args) && (below == Blocks.GRASS || below == Blocks.DIRT || below == Blocks.FARMLAND);
	}

	public enum Kind {
		DEAD_BUSH,
		GRASS,
		FERN
	}
}
