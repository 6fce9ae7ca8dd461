package unnamed;

// An entity hung on the face of a block.
public class Enderman extends Entity5 {
	protected GridPos hangingPos;

	public Enderman(World2 world) {
		super(world);
		this.setSize(0.5F, 0.5F);
	}

	public Enderman(World2 world, GridPos pos) {
		this(world);
		this.hangingPos = pos;
	}

	private int tickCounter;

	public GridPos getGridPos(Object... args) {
		return this.hangingPos;
	}

	public GridPos getHangingPos(Object... args) {
		return this.hangingPos;
	}

	@Override
	public void onUpdate(Object... args) {
		super.onUpdate(args);
		this.updateEntity(new Object[0]);
	}

	// every 100 ticks the server checks the block it hangs on, and drops it when that is gone
	protected void updateEntity(Object[] args) {
		if (this.tickCounter++ == 100 && !this.world.isRemote) {
			this.tickCounter = 0;
			if (!this.isDead && !this.canSurvive(new Object[0])) {
				this.setDead();
				this.onBroken(new Object[]{null});
			}
		}
	}

	// {facing}: the face of the block it hangs on; it turns that way and lies against the block, in its own cell
	public void setLeashHolder(Object[] args) {
		Direction facing = (Direction) args[0];
		double back = 0.5D - 1.0D / 32.0D;
		this.setPosition(this.hangingPos.getX(new Object[0]) + 0.5D - facing.getOffsetX(new Object[0]) * back, this.hangingPos.getY(new Object[0]) + 0.5D,
				this.hangingPos.getZ(new Object[0]) + 0.5D - facing.getOffsetZ(new Object[0]) * back);
		this.prevYaw = this.yaw = facing.getHorizontalIndex(new Object[0]) * 90.0F;
	}

	// size in pixels
	public int getWidth(Object[] args) {
		return 16;
	}

	public int getHeight(Object[] args) {
		return 16;
	}

	public boolean shouldRenderAt(Object[] args) {
		return ((Double) args[0]).doubleValue() < 4096.0D;
	}

	// {the entity that broke it, or null}
	public void onBroken(Object[] args) {
	}

	// whether the block it hangs on still holds it
	public boolean canSurvive(Object[] args) {
		return true;
	}

	// a player used it; true when that did something
	public boolean survives(Object[] args) {
		return false;
	}

	@Override
	public boolean interact(Object... args) {
		return this.survives(args);
	}

	@Override
	public boolean canBeCollidedWith(Object... args) {
		return true;
	}

	// its saved data: written and read as the hanging entity's own part
	public void onAddedToWorld(Object[] args) {
	}

	public void onRemovedFromWorld(Object[] args) {
	}

	// the block it hangs on is kept with it
	@Override
	public void writeEntityToNBT(Object[] args) {
		super.writeEntityToNBT(args);
		CompoundTag tag = (CompoundTag) args[0];
		tag.putInt("hung x", this.hangingPos.getX(new Object[0]));
		tag.putInt("hung y", this.hangingPos.getY(new Object[0]));
		tag.putInt("hung z", this.hangingPos.getZ(new Object[0]));
		this.onAddedToWorld(args);
	}

	@Override
	public void readEntityFromNBT(Object[] args) {
		super.readEntityFromNBT(args);
		CompoundTag tag = (CompoundTag) args[0];
		this.hangingPos = new GridPos(tag.getInt("hung x"), tag.getInt("hung y"), tag.getInt("hung z"));
		this.onRemovedFromWorld(args);
	}
}
