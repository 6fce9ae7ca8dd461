package unnamed;

// Dirt, plain, coarse or podzol.
public class BlockTypes extends Block3 {
	public static final BlockProperty<Variant> VARIANT = BlockProperty.create(new Object[] {"variant", Variant.class});

	public BlockTypes() {
		super(Material.plainHeavy);
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {VARIANT, Variant.DIRT})});
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, VARIANT);
	}

	public int getMetaFromState(Object[] args) {
		// Metadata is the ordinal: DIRT 0, COARSE_DIRT 1, PODZOL 2. The Variant order must not
		// change.
		return ((Variant) ((OptionSource) args[0]).getValue(new Object[] {VARIANT})).ordinal();
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Metadata 3 or more falls back to DIRT rather than throwing.
		return this.getDefaultState(args).withOffset(new Object[] {VARIANT, Variant.values()[meta < Variant.values().length ? meta : 0]});
	}

	public enum Variant {
		DIRT,
		COARSE_DIRT,
		PODZOL
	}
}
