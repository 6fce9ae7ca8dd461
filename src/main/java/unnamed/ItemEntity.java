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
		// Horizontal speed is random in [-0.1, 0.1) on each axis, and each item starts with 0.2
		// upward.
		this.motionX = Math.random() * 0.2D - 0.1D;
		this.motionY = 0.2D;
		this.motionZ = Math.random() * 0.2D - 0.1D;
		this.stack = stack;
		// A null stack is not registered, so getStack then asks the watcher for index 10.
		if (stack != null) {
			// watched, so that the players who see it are sent the stack
			this.dataWatcher.register(STACK, stack);
		}
	}

	/**
	 * The stack's index among the watched values, shared by the constructor and getStack.
	 */
	private static final int STACK = 10;

	/** The stack; a client's copy has it from the server's watched values. */
	public ItemStack getStack(Object... args) {
		// The field wins when set; only an entity made without a stack reads the watcher.
		return this.stack != null ? this.stack : this.dataWatcher.getStack(new Object[]{STACK});
	}

	// ticks before a player may pick it up, and ticks lain; after five minutes it is gone
	public int pickupDelay = 10;
	private int age;

	/** Falls, slides to a stop on the ground, and is gone when too old. */
	@Override
	public void onUpdate(Object... args) {
		super.onUpdate(args);
		if (this.pickupDelay > 0) {
			--this.pickupDelay;
		}
		// Gravity of 0.04 per tick is applied before the move, and drag after it.
		this.motionY -= 0.04D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		// On the ground, 0.6 per tick stops a slide quickly: after 5 ticks the speed is 0.6^5,
		// about 8% of what it was.
		double friction = this.onGround ? 0.6D : 0.98D;
		this.motionX *= friction;
		this.motionY *= 0.98D;
		this.motionZ *= friction;
		// Age is counted only on the server, so only the server removes the item after 6000 ticks.
		if (!this.world.isRemote && ++this.age >= 6000) {
			this.setDead();
		}
	}

	/** player: the stack goes into his inventory as far as it fits; once all of it is taken the item is gone. */
	@Override
	public void onCollideWithPlayer(Object... args) {
		Player2 player = (Player2) args[0];
		if (this.world.isRemote || this.isDead || this.pickupDelay > 0) {
			return;
		}
		// The stack object itself is passed, and only its count afterwards decides whether the
		// entity goes.
		player.inventory.addItemStackToInventory(new Object[]{this.stack});
		// After a partial pickup the entity stays, holding the rest.
		if (this.stack.count <= 0) {
			this.setDead();
		}
	}
}
