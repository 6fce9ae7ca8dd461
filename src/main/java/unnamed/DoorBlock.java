package unnamed;

// A door: mobs that can open doors walk through it; it is open when its state says so.
public class DoorBlock extends Block {
	public static final BooleanProperty OPEN = BooleanProperty.create(new Object[]{"open"});

	// {world, pos, open}: opens or shuts the door there
	public void setOccupied(Object... args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		BlockState state = world.getBlockState(new Object[]{pos});
		// Only a block of this door is changed; anything else there is left alone.
		if ((Object) state.getBlock(new Object[0]) == this) {
			// args[2] is the new open value.
			world.setBlockState(new Object[]{pos, state.withProperty(new Object[]{OPEN, args[2]})});
		}
	}

	public static boolean isOpen(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		BlockState state = world.getBlockState(new Object[]{pos});
		Object block = state.getBlock(new Object[0]);
		// Anything that is not a door counts as shut.
		return block instanceof DoorBlock && ((Boolean) state.getValue(new Object[]{OPEN})).booleanValue();
	}
}
