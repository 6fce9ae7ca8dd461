package unnamed;

// A huge mushroom's block (ReedFeature): its shape tells which faces show the cap, which the stem.
public class LeafShapes extends Block3 {
	public static final BlockProperty<LeafShape> VARIANT = BlockProperty.create(new Object[] {"variant", LeafShape.class});

	public LeafShapes(Material material) {
		super(material);
		// A new block starts as all cap.
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {VARIANT, LeafShape.ALL_OUTSIDE})});
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, VARIANT);
	}

	public int getMetaFromState(Object[] args) {
		return ((LeafShape) ((OptionSource) args[0]).getValue(new Object[] {VARIANT})).meta;
	}

	public OptionSource getStateFromMeta(Object[] args) {
		// args is passed on whole, so byMetadata reads the metadata from its first element.
		return this.getDefaultState(args).withOffset(new Object[] {VARIANT, LeafShape.byMetadata(args)});
	}

	// The shapes by metadata: the cap's nine cells of a 3x3 grid (north-west to south-east), the stem, all cap, all stem.
	public enum LeafShape {
		ALL_INSIDE(0), NORTH_WEST(1), NORTH(2), NORTH_EAST(3), WEST(4), CENTER(5), EAST(6), SOUTH_WEST(7), SOUTH(8), SOUTH_EAST(9),
		/**
		 * Metadata 11 to 13 name no shape and read back as ALL_OUTSIDE, so getMetaFromState then
		 * gives 14.
		 */
		STEM(10), ALL_OUTSIDE(14), ALL_STEM(15);

		public final int meta;

		LeafShape(int meta) {
			this.meta = meta;
		}

		// args: metadata; the shape, all cap for a value that names none
		public static LeafShape byMetadata(Object[] args) {
			int meta = (Integer) args[0];
			for (LeafShape shape : values()) {
				if (shape.meta == meta) {
					return shape;
				}
			}
			return ALL_OUTSIDE;
		}
	}
}
