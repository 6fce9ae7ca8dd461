package unnamed;

// Sand, plain or red.
public class BlockType extends Block3 {
	public static final BlockProperty<SandType> VARIANT = BlockProperty.create(new Object[] {"variant", SandType.class});

	public BlockType() {
		super(Material.plainD);
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {VARIANT, SandType.SAND})});
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, VARIANT);
	}

	public int getMetaFromState(Object[] args) {
		// Metadata is the ordinal: SAND 0, RED_SAND 1. The SandType order must not change.
		return ((SandType) ((OptionSource) args[0]).getValue(new Object[] {VARIANT})).ordinal();
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Metadata 2 or more falls back to SAND rather than throwing.
		return this.getDefaultState(args).withOffset(new Object[] {VARIANT, SandType.values()[meta < SandType.values().length ? meta : 0]});
	}

	public enum SandType {
		SAND,
		RED_SAND
	}
}
