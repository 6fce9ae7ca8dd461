package unnamed;

// A block on its way: each world tick takes it half the way, and at the end the block it carries is
// put down in its place.
public class TileEntityPiston extends BlockEntity implements Updatable {
	private final OptionSource carried;
	private final Direction facing;
	private final boolean extending;
	// whether the piston's head is drawn with it (the retracting piston itself)
	private final boolean head;
	/**
	 * Runs 0 to 1, rising by 0.5 per update.
	 */
	private float progress;
	private float lastProgress;
	private World2 world;

	public TileEntityPiston(OptionSource carried, Direction facing, boolean extending, boolean head) {
		this.carried = carried;
		this.facing = facing;
		this.extending = extending;
		this.head = head;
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
		// Before place is called there is no world, so nothing changes and progress stays as it
		// is.
		if (this.world == null) {
			return;
		}
		// Progress is set before removal, so getShadowAlpha reads 1 from here on.
		this.progress = 1.0F;
		this.world.removeTileEntity(new Object[] {this.pos});
		// Only a piston extension is replaced by the carried block; anything else standing there
		// now is left.
		if (this.world.getBlockState(new Object[] {this.pos}).getBlock() == Blocks.PISTON_EXTENSION) {
			this.world.setBlockState(new Object[] {this.pos, this.carried, 3});
		}
	}

	public boolean isExtended(Object[] args) {
		return this.head;
	}

	// partialTicks: how far the move has gone, 0 to 1
	public float getShadowAlpha(Object[] args) {
		float partialTicks = ((Float) args[0]).floatValue();
		// Blends last and current progress by partialTicks, capped at 1: last 0.5, now 1, partial
		// 0.5 gives 0.75.
		return Math.min(1.0F, this.lastProgress + (this.progress - this.lastProgress) * partialTicks);
	}

	// partialTicks: the block's offset from its place along each axis
	public float getShadowX(Object[] args) {
		return this.offset(args, this.facing.getOffsetX(new Object[0]));
	}

	public float getShadowY(Object[] args) {
		return this.offset(args, this.facing.getOffsetY(new Object[0]));
	}

	public float getShadowZ(Object[] args) {
		return this.offset(args, this.facing.getOffsetZ(new Object[0]));
	}

	private float offset(Object[] args, int step) {
		float progress = this.getShadowAlpha(args);
		// Extending, the offset runs from -1 up to 0 along the facing; retracting, from 1 down to
		// 0. At progress 0.5, extending toward +x, x is -0.5.
		return (this.extending ? progress - 1.0F : 1.0F - progress) * step;
	}

	public void update(Object[] args) {
		// The old value is kept for blending between ticks.
		this.lastProgress = this.progress;
		// Two updates end the move: 0.5, then 1.
		this.progress += 0.5F;
		if (this.progress >= 1.0F) {
			this.clearPistonTileEntity(args);
		}
	}
}
