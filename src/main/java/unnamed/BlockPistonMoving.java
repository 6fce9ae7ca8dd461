package unnamed;

// The place a block takes while a piston moves it: it holds a TileEntityPiston that puts the moved
// block down when the move ends.
public class BlockPistonMoving extends Block3 {
	public static final EnumProperty FACING = PistonType.FACING;
	public static final BlockProperty<PistonType.Mode> TYPE = PistonType.TYPE;

	public BlockPistonMoving() {
		super(Material.heavyProxy);
		// Starts facing north as a plain, not sticky, piston.
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {FACING, Direction.NORTH}).withOffset(new Object[] {TYPE, PistonType.Mode.DEFAULT})});
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, FACING, TYPE);
	}

	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		// Facing id in the low three bits, bit 8 for sticky: facing 3 sticky gives 3 | 8 = 11, and
		// reading 11 gives back facing 3, sticky; facing ids must stay below 8.
		return ((Direction) state.getValue(new Object[] {FACING})).getId(new Object[0]) | (state.getValue(new Object[] {TYPE}) == PistonType.Mode.STICKY ? 8 : 0);
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Bits above 8 in the meta are ignored.
		return this.getDefaultState(args).withOffset(new Object[] {FACING, Direction.fromId(new Object[] {meta & 7})}).withOffset(new Object[] {TYPE, (meta & 8) != 0 ? PistonType.Mode.STICKY : PistonType.Mode.DEFAULT});
	}

	// state moved, facing, extending, whether the piston's head is drawn: the block entity that moves it
	public static BlockEntity createPistonBlockEntity(Object[] args) {
		return new TileEntityPiston((OptionSource) args[0], (Direction) args[1], (Boolean) args[2], (Boolean) args[3]);
	}

	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	public boolean isFullCube(Object[] args) {
		return false;
	}

	/**
	 * No collision box, so nothing collides with a block while it is being moved.
	 */
	public AxisAlignedBox getCollisionBox(Object[] args) {
		return null;
	}

	/**
	 * Breaking it drops nothing.
	 */
	public Material getItemDropped(Object[] args) {
		return null;
	}
}
