package unnamed;

// A slab: half a block, lying in the lower or the upper half of its space (HALF), or, when double, two
// halves making one whole block. Its kinds (wood types, stones) are its subclasses' variant property.
public abstract class SlabBlock extends Block3 {
	// the property's name is hidden in the files (empty)
	public static final BlockProperty<Height> HALF = BlockProperty.create(new Object[] {"", Height.class});

	public enum Height {
		TOP,
		BOTTOM;
	}

	protected SlabBlock(Material material) {
		super(material);
		// The first bounds come from isDouble with no arguments: half height for a single slab,
		// full for a double one.
		this.resetBounds(new Object[0]);
	}

	public abstract boolean isDouble(Object[] args);

	// {metadata}: the name of the kind with that metadata
	public abstract String getBlockName(Object[] args);

	// the property holding the kind
	public abstract BlockProperty getWoodProperty(Object[] args);

	// {stack}: the kind the stack's slab is of
	public abstract Object getWoodTypeForMeta(Object[] args);

	public String getTranslationKey(Object[] args) {
		return this.getDisplayName();
	}

	public boolean isOpaqueCube(Object[] args) {
		// Only a double slab is opaque and a full cube.
		return this.isDouble(args);
	}

	public boolean isFullCube(Object[] args) {
		return this.isDouble(args);
	}

	public void resetBounds(Object[] args) {
		this.setBlockBounds(new Object[] {0.0F, 0.0F, 0.0F, 1.0F, this.isDouble(args) ? 1.0F : 0.5F, 1.0F});
	}

	// {world, pos}: the half it lies in
	public void setBlockBoundsBasedOnState(Object[] args) {
		// A double slab is never a top one; a single slab is top when the state at pos has HALF
		// TOP.
		boolean top = !this.isDouble(args) && ((WorldAccess2) args[0]).getRegion(new Object[] {args[1]}).getSortKey(new Object[] {HALF}) == Height.TOP;
		// A top slab spans y 0.5 to 1, a bottom one 0 to 0.5, and a double one 0 to 1.
		this.setBlockBounds(new Object[] {0.0F, this.isDouble(args) || !top ? 0.0F : 0.5F, 0.0F, 1.0F, this.isDouble(args) || top ? 1.0F : 0.5F, 1.0F});
	}

	public AxisAlignedBox getCollisionBox(Object[] args) {
		// The bounds are set from the state at pos first, so the box covers the right half.
		this.setBlockBoundsBasedOnState(new Object[] {args[0], args[1]});
		return super.getCollisionBox(args);
	}

	// placed against the underside of a block, or high on a side, a slab takes the upper half
	public BlockState getStateForPlacement(Object[] args) {
		BlockState state = (BlockState) this.getStateFromMeta(new Object[] {args[6]});
		if (this.isDouble(args)) {
			return state;
		}
		Direction face = (Direction) args[2];
		// The underside always gives the top and the upper face the bottom; on a side, exactly 0.5
		// still gives the bottom.
		boolean bottom = face != Direction.DOWN && (face == Direction.UP || ((Number) args[4]).floatValue() <= 0.5F);
		return (BlockState) state.withOffset(new Object[] {HALF, bottom ? Height.BOTTOM : Height.TOP});
	}

	public int quantityDropped(Object[] args) {
		// A double slab drops two.
		return this.isDouble(args) ? 2 : 1;
	}
}
