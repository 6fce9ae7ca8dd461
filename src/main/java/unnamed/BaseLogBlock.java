package unnamed;

// The base of the log blocks: a wooden block lying along an axis (or bark all round), set along the
// axis of the face it is placed against.
public abstract class BaseLogBlock extends Block3 {
	// the property's name is hidden in the files (empty)
	public static final BlockProperty<Axis> AXIS = BlockProperty.create(new Object[] {"", Axis.class});

	protected BaseLogBlock() {
		super(Material.heavyDirt);
		this.setTint(new Object[] {Tint.BUILDING});
	}

	@Override
	public BlockState getStateForPlacement(Object[] args) {
		Direction.Axis axis = ((Direction) args[2]).getAxis(new Object[0]);
		// The clicked face's axis becomes the log's; Y covers any axis that isn't X or Z.
		Axis along = axis == Direction.Axis.X ? Axis.X : (axis == Direction.Axis.Z ? Axis.Z : Axis.Y);
		// args[6] is the placement metadata that BakedModel passes; the axis is set over the state
		// it gives.
		return (BlockState) this.getStateFromMeta(new Object[] {args[6]}).withOffset(new Object[] {AXIS, along});
	}
}
