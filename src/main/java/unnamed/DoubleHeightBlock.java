package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;

// A door: two halves one above the other (HALF), facing the way it was set (FACING), hinged on one side (SIDE).
// Its sixteen states fit the block's metadata as they are. The property names are ours.
public class DoubleHeightBlock extends Block3 {
	/**
	 * Only the four horizontal faces: with two sides and two halves that is 4 * 2 * 2 = 16 states.
	 */
	public static final DirectionProperty FACING = DirectionProperty.create(new Object[] {"way", Predicates.in(ImmutableSet.copyOf(Direction.Plane.HORIZONTAL))});
	public static final BlockProperty<Side> SIDE = BlockProperty.create(new Object[] {"hinge_side", Side.class});
	public static final BlockProperty<Half> HALF = BlockProperty.create(new Object[] {"part", Half.class});

	public enum Side {
		LEFT,
		RIGHT;
	}

	public enum Half {
		UPPER,
		LOWER;
	}

	public DoubleHeightBlock(Material material) {
		super(material);
		// Default: the lower half, facing north, hinged on the left.
		this.setDefaultState(new Object[] {this.stateContainer.getBaseState(new Object[0])
			.withOffset(new Object[] {FACING, Direction.NORTH}).withOffset(new Object[] {SIDE, Side.LEFT})
			.withOffset(new Object[] {HALF, Half.LOWER})});
		this.setActionKind(new Object[] {ActionKind.REDSTONE});
	}

	public boolean isOpaqueCube(Object[] args) {
		return false;
	}

	public boolean isFullCube(Object[] args) {
		return false;
	}

	protected BlockStateContainer createBlockState(Object[] args) {
		return new BlockStateContainer(this, FACING, SIDE, HALF);
	}
}
