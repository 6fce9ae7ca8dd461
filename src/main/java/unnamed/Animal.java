package unnamed;

// An AI-driven living entity: the name the goals and controllers use for Mob.
public class Animal extends Mob implements Marker {
	/**
	 * This one controller is returned under three getter names.
	 */
	private final AimController lookControl = new AimController(this);
	private final Resolver resolver = new Resolver(this);

	public Animal(World2 world) {
		super(world);
	}

	public AimController getLookControl(Object... args) {
		return this.lookControl;
	}

	public AimController getAimController(Object... args) {
		return this.lookControl;
	}

	public AimController getLookController(Object... args) {
		return this.lookControl;
	}

	// what the mob can see this tick
	public Resolver getResolver(Object... args) {
		return this.resolver;
	}

	public float getLookSpeed(Object... args) {
		return 40.0F;
	}

	// the equipment slot an item goes in: 4-1 the armour from the head down, 0 the hand
	public static int getSlotForItem(Object... args) {
		ItemStack stack = (ItemStack) args[0];
		if (stack != null && stack.getItem(new Object[0]) instanceof ItemArmor) {
			// armorType counts from the head down. For example, type 0 gives slot 4 and type 3
			// gives slot 1.
			return 4 - ((ItemArmor) stack.getItem(new Object[0])).armorType;
		}
		// An empty stack and any item that is not armour go to slot 0.
		return 0;
	}

	public static int getEquipmentSlot(Object... args) {
		return getSlotForItem(args);
	}

	public boolean canEquip(Object... args) {
		return true;
	}

	@Override
	protected void updateAI(Object[] args) {
		super.updateAI(args);
		// The look rotation is applied after the base AI each tick. The tracker moves the mob only
		// while it is active.
		this.lookControl.applyRotation(new Object[0]);
		if (this.targetTracker.isActive(new Object[0])) {
			this.targetTracker.updateMovement(new Object[0]);
		}
	}

	// moves it straight to a point where its navigator has no path
	private final TargetTracker targetTracker = new TargetTracker(this);

	public TargetTracker getTargetTracker(Object... args) {
		return this.targetTracker;
	}

	// the ticks left that it holds out what it offers; 0 when it offers nothing
	protected int hitCount;

	public int getHitCount(Object... args) {
		return this.hitCount;
	}

	// what makes it jump: it jumps at once
	public Animal getJumpControl(Object... args) {
		// The mob is its own jump control.
		return this;
	}
}
