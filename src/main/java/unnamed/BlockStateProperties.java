package unnamed;

// Leaves by wood kind: the first four kinds in the metadata's low two bits, and in bit 4 whether the leaves
// item set them (DescribedSlot adds it). The property names are ours; no file holds leaf decay.
public class BlockStateProperties extends Block3 {
	/**
	 * Only four kinds are allowed, so a kind's metadata fits the low two bits (0 to 3).
	 */
	public static final BlockProperty<WoodType> VARIANT = BlockProperty.create(new Object[] {"kind", WoodType.class,
		new Object[] {WoodType.OAK, WoodType.SPRUCE, WoodType.BIRCH, WoodType.JUNGLE}});
	public static final BooleanProperty PLACED = BooleanProperty.create(new Object[] {"set_by_hand"});

	public BlockStateProperties(Material material) {
		super(material);
		// The default is oak, not placed.
		this.setDefaultState(new Object[] {this.stateContainer.getBaseState(new Object[0])
			.withOffset(new Object[] {VARIANT, WoodType.OAK}).withOffset(new Object[] {PLACED, false})});
	}

	// {metadata}: the kind
	public WoodType getVariant(Object[] args) {
		// "& 3" drops the placed flag: meta 6 gives kind 2.
		return WoodType.byMetadata(new Object[] {((Integer) args[0]).intValue() & 3});
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		return this.getDefaultState(new Object[0]).withOffset(new Object[] {VARIANT, this.getVariant(args)})
			.withOffset(new Object[] {PLACED, (meta & 4) != 0});
	}

	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		int meta = ((WoodType) state.getSortKey(new Object[] {VARIANT})).getMetadata(new Object[0]);
		// The placed flag adds 4: a placed kind with metadata 1 stores 5.
		return ((Boolean) state.getSortKey(new Object[] {PLACED})).booleanValue() ? meta | 4 : meta;
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, VARIANT, PLACED);
	}
}
