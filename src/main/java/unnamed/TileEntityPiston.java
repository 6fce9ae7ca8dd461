package unnamed;

// A block on its way: each world tick takes it half the way, and at the end the block it carries is
// put down in its place.
public class TileEntityPiston extends BlockEntity implements Updatable {
	private final OptionSource carried;
	private final Direction facing;
	private final boolean extending;
	private float progress;
	private World2 world;

	public TileEntityPiston(OptionSource carried, Direction facing, boolean extending) {
		this.carried = carried;
		this.facing = facing;
		this.extending = extending;
	}

	void place(World2 world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public Direction getPistonFacing(Object[] args) {
		return this.facing;
	}

	public boolean isExtending(Object[] args) {
		return this.extending;
	}

	public OptionSource getCarried(Object[] args) {
		return this.carried;
	}

	// Ends the move at once.
	public void clearPistonTileEntity(Object[] args) {
		if (this.world == null) {
			return;
		}
		this.progress = 1.0F;
		this.world.removeTileEntity(new Object[] {this.pos});
		if (this.world.getBlockState(new Object[] {this.pos}).getBlock() == Blocks.PISTON_EXTENSION) {
			this.world.setBlockState(new Object[] {this.pos, this.carried, 3});
		}
	}

	public void update(Object[] args) {
		this.progress += 0.5F;
		if (this.progress >= 1.0F) {
			this.clearPistonTileEntity(args);
		}
	}
}
