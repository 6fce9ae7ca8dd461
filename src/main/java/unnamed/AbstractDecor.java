package unnamed;

// A button on the face of a full block: a use presses it, and while pressed it powers its neighbours and
// the block it is on; it lets go after its tick rate (longer when the flag given is true).
public abstract class AbstractDecor extends Block3 {
	public static final EnumProperty FACING = EnumProperty.createAll(new Object[] {"face"});
	public static final BooleanProperty POWERED = BooleanProperty.create(new Object[] {"pressed"});
	private final boolean longPress;

	protected AbstractDecor(boolean longPress) {
		super(Material.lightBlock);
		this.longPress = longPress;
		this.setDefaultState(new Object[] {this.stateContainer.getBaseState(new Object[0])
			.withOffset(new Object[] {FACING, Direction.NORTH}).withOffset(new Object[] {POWERED, false})});
		this.setActionKind(new Object[] {ActionKind.REDSTONE});
	}

	public int getTickRate(Object[] args) {
		// These are the ticks a press lasts before updateTick lets it go.
		return this.longPress ? 30 : 20;
	}

	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	public boolean isFullCube(Object[] args) {
		return false;
	}

	public AxisAlignedBox getCollisionBox(Object[] args) {
		return null;
	}

	// {world, pos, side}: the block the button would stand on is full
	private static boolean canStayOn(World2 world, GridPos pos, Direction side) {
		// The support is the block behind the button, opposite its facing; it must be a normal
		// cube.
		return world.getRegion(new Object[] {pos.offset(new Object[] {side.getOpposite(new Object[0])})})
			.getBlock(new Object[0]).isNormalCube(new Object[0]);
	}

	public boolean canPlaceAt(Object[] args) {
		for (Direction side : Direction.values()) {
			if (canStayOn((World2) args[0], (GridPos) args[1], side)) {
				return true;
			}
		}
		return false;
	}

	public BlockState getStateForPlacement(Object[] args) {
		Direction side = (Direction) args[2];
		if (!canStayOn((World2) args[0], (GridPos) args[1], side)) {
			// If the clicked side cannot hold the button, the last side in Direction.values() that
			// can is taken. If no side can, the clicked side stays.
			for (Direction other : Direction.values()) {
				if (canStayOn((World2) args[0], (GridPos) args[1], other)) {
					side = other;
				}
			}
		}
		return (BlockState) this.getDefaultState(new Object[0]).withOffset(new Object[] {FACING, side});
	}

	public void onNeighborChange(Object[] args) {
		World2 world = (World2) args[0];
		// When its support is gone, the button drops as an item and is removed.
		if (!canStayOn(world, (GridPos) args[1], (Direction) ((OptionSource) args[2]).getSortKey(new Object[] {FACING}))) {
			this.dropAsItem(new Object[] {world, args[1], args[2], 0});
			world.removeBlock(new Object[] {args[1]});
		}
	}

	public boolean onBlockActivated(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource state = (OptionSource) args[2];
		// Pressing a button that is already pressed does nothing but still counts as handled, so
		// the scheduled release is not pushed back.
		if (((Boolean) state.getSortKey(new Object[] {POWERED})).booleanValue()) {
			return true;
		}
		this.setPressed(world, pos, state, true);
		world.scheduleUpdate(new Object[] {pos, this, this.getTickRate(new Object[] {world})});
		return true;
	}

	public void updateTick(Object[] args) {
		World2 world = (World2) args[0];
		OptionSource state = (OptionSource) args[2];
		// Only the non-remote world releases the button, and only while it is pressed.
		if (!world.isRemote && ((Boolean) state.getSortKey(new Object[] {POWERED})).booleanValue()) {
			this.setPressed(world, (GridPos) args[1], state, false);
		}
	}

	private void setPressed(World2 world, GridPos pos, OptionSource state, boolean pressed) {
		world.setBlockState(new Object[] {pos, state.withOffset(new Object[] {POWERED, pressed}), 3});
		// Both the button's neighbours and those of the block it sits on are told, since that
		// block receives strong power.
		world.notifyNeighborsOfStateChange(pos, this);
		Direction facing = (Direction) state.getSortKey(new Object[] {FACING});
		world.notifyNeighborsOfStateChange(pos.offset(new Object[] {facing.getOpposite(new Object[0])}), this);
	}

	public boolean canProvidePower(Object[] args) {
		return true;
	}

	public int getWeakPower(Object[] args) {
		// The button gives 15 while pressed and 0 otherwise, to every side.
		return ((Boolean) ((OptionSource) args[2]).getSortKey(new Object[] {POWERED})).booleanValue() ? 15 : 0;
	}

	public int getStrongPower(Object... args) {
		OptionSource state = (OptionSource) args[2];
		// Strong power goes only to the side equal to its facing; every other side gets 0.
		return args[3] == state.getSortKey(new Object[] {FACING}) ? this.getWeakPower(args) : 0;
	}

	public OptionSource getStateFromMeta(Object[] args) {
		int meta = ((Integer) args[0]).intValue();
		// The low three bits hold the facing id and bit 8 holds pressed. For example, meta 11 is
		// facing id 3, pressed.
		return this.getDefaultState(new Object[0]).withOffset(new Object[] {FACING, Direction.fromId(new Object[] {meta & 7})})
			.withOffset(new Object[] {POWERED, (meta & 8) != 0});
	}

	public int getMetaFromState(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		int meta = ((Direction) state.getSortKey(new Object[] {FACING})).getIndex(new Object[0]);
		return ((Boolean) state.getSortKey(new Object[] {POWERED})).booleanValue() ? meta | 8 : meta;
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, FACING, POWERED);
	}
}
