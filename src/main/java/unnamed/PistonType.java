package unnamed;

// A piston's head: it faces the way its piston pushed, and is a sticky piston's or a plain one's.
public class PistonType extends Block3 {
	public static final EnumProperty FACING = PistonBaseBlock.FACING;
	public static final BlockProperty<Mode> TYPE = BlockProperty.create(new Object[] {"type", Mode.class});
	// a head drawn short, as while its piston moves (only the piston's moving-block renderer sets it)
	public static final BooleanProperty SHORT = BooleanProperty.create(new Object[] {"stub"});

	public PistonType() {
		super(Material.heavyProxy);
		// A new head faces north and is plain.
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withOffset(new Object[] {FACING, Direction.NORTH}).withOffset(new Object[] {TYPE, Mode.DEFAULT})});
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, FACING, TYPE, SHORT);
	}

	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		// The facing id sits in the low three bits and 8 marks sticky. For example, sticky with
		// facing id 3 gives 11. SHORT is not stored.
		return ((Direction) state.getValue(new Object[] {FACING})).getId(new Object[0]) | (state.getValue(new Object[] {TYPE}) == Mode.STICKY ? 8 : 0);
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// Reverse of getMetaFromState. SHORT is taken from the default state.
		return this.getDefaultState(args).withOffset(new Object[] {FACING, Direction.fromId(new Object[] {meta & 7})}).withOffset(new Object[] {TYPE, (meta & 8) != 0 ? Mode.STICKY : Mode.DEFAULT});
	}

	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	public boolean isFullCube(Object[] args) {
		return false;
	}

	// A head whose piston is gone goes with it.
	public void onNeighborChanged(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];
		Direction facing = (Direction) state.getValue(new Object[] {FACING});
		// The piston sits behind the head, opposite the way it faces.
		if (!(world.getBlockState(new Object[] {pos.offset(new Object[] {facing.getOpposite(new Object[0])})}).getBlock() instanceof PistonBaseBlock)) {
			world.setBlockToAir(new Object[] {pos});
		}
	}

	public enum Mode {
		DEFAULT,
		STICKY
	}
}
