package unnamed;

// A block falling as an entity (Gear): it leaves its place, drops under gravity and, where it lands, is set
// back into the world as its block (or drops as an item where it cannot be set).
public class FallingBlock extends Entity5 implements Gear {
	private final OptionSource state;

	public FallingBlock(World2 world, double x, double y, double z, OptionSource state) {
		super(world);
		this.state = state;
		this.setSize(0.98F, 0.98F);
		this.setPosition(x, y, z);
	}

	public OptionSource getOptionSource(Object[] args) {
		return this.state;
	}

	public void onUpdate(Object... args) {
		super.onUpdate(args);
		Block3 block = this.state.getBlock(new Object[0]);
		GridPos pos = new GridPos(MathHelper2.floor(this.posX), MathHelper2.floor(this.posY), MathHelper2.floor(this.posZ));
		// Only on the first tick, and only if its starting place still holds the same block; the
		// block is compared, not the full state.
		if (this.ticksExisted == 1 && this.world.getBlock(pos) == block) {
			this.world.removeBlock(new Object[] {pos});
		}
		// Gravity, then 2% drag. From rest this moves 0.04 down, then the speed becomes 0.0392.
		this.motionY -= 0.04D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		this.motionY *= 0.98D;
		// Only the server sets the block or drops the item.
		if (this.onGround && !this.world.isRemote) {
			// Marked dead before placing, so it ends after this tick whatever happens.
			this.setDead();
			// Recomputed because the move has shifted the position.
			pos = new GridPos(MathHelper2.floor(this.posX), MathHelper2.floor(this.posY), MathHelper2.floor(this.posZ));
			if (this.world.getBlock(pos).isReplaceable(new Object[] {this.world, pos})) {
				this.world.setBlockState(new Object[] {pos, this.state, 3});
			} else {
				// The item keeps the damage value taken from the state.
				Block.spawnItemStack(new Object[] {this.world, pos, new ItemStack(block, 1, block.damageDropped(new Object[] {this.state}))});
			}
		}
	}
}
