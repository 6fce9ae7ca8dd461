package unnamed;

// An item stack lying in the world.
public class ItemEntity extends Entity5 {
	private ItemStack stack;
	// where in its bob and spin it starts (radians), so that items side by side do not move together
	public float hoverStart = (float) (Math.random() * Math.PI * 2.0D);

	public ItemEntity(World2 world, double x, double y, double z, ItemStack stack) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.setPosition(x, y, z);
		this.yaw = (float) (Math.random() * 360.0D);
		this.motionX = Math.random() * 0.2D - 0.1D;
		this.motionY = 0.2D;
		this.motionZ = Math.random() * 0.2D - 0.1D;
		this.stack = stack;
	}

	public ItemStack getStack(Object... args) {
		return this.stack;
	}
}
