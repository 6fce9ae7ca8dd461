package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;

// The cocoa pod that hangs on the side of a jungle trunk: its age (0 to 2) and the face toward the trunk.
public class CocoaBlock extends Block3 {
	/**
	 * Three growth stages, 0 to 2.
	 */
	public static final IntegerProperty AGE = IntegerProperty.create(new Object[] {"age", 0, 2});
	/**
	 * Horizontal directions only, so up and down are never stored.
	 */
	public static final DirectionProperty FACING = DirectionProperty.create(new Object[] {"facing", Predicates.in(ImmutableSet.copyOf(Direction.Plane.HORIZONTAL))});

	public CocoaBlock() {
		super(Material.PLANTS);
		this.setDefaultState(new Object[] {this.blockState.getBaseState(new Object[0]).withProperty(new Object[] {FACING, Direction.NORTH}).withProperty(new Object[] {AGE, 0})});
	}

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, FACING, AGE);
	}

	// {world, pos, face used, hitX, hitY, hitZ, meta, placer}: a young pod facing the trunk it was put against
	public BlockState createState(Object[] args) {
		Direction face = (Direction) args[2];
		// The pod faces the trunk, opposite the clicked face: clicking a trunk's east face gives
		// WEST. A top or bottom face falls back to SOUTH. AGE stays 0.
		return (BlockState) this.getDefaultState().withProperty(new Object[] {FACING, face.getAxis(new Object[0]).isHorizontal(new Object[0]) ? face.getOpposite(new Object[0]) : Direction.SOUTH});
	}

	@Override
	public boolean isOpaqueCube(Object[] args) {
		// A pod does not fill its cube, so neighbouring faces are still drawn.
		return false;
	}

	@Override
	public boolean isFullCube(Object[] args) {
		return false;
	}
}
