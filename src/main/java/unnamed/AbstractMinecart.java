package unnamed;

// A cart that runs on rails; its kind says what it carries.
public class AbstractMinecart extends Entity5 {
	public AbstractMinecart(World2 world) {
		super(world);
	}

	public AbstractMinecart(World2 world, double x, double y, double z) {
		this(world);
		this.setPosition(x, y, z);
		// The previous position is set equal to the new one, so the first tick shows no movement
		// from the origin.
		this.prevPosX = x;
		this.prevPosY = y;
		this.prevPosZ = z;
	}

	// the block shown in the cart; a plain cart carries none
	public OptionSource getDefaultDisplayBlock(Object[] args) {
		return Blocks.AIR.getDefaultState(new Object[0]);
	}

	// {x, y, z, powered}: told while it stands on an activator rail; a plain cart does nothing
	public void activateRail(Object[] args) {
	}

	// the kind of cart; a plain one is ridden
	public MobCategory getMobCategory(Object... args) {
		return MobCategory.RIDEABLE;
	}

	/**
	 * This is the same kind as getMobCategory, under a second name.
	 */
	public MobCategory getType(Object... args) {
		return this.getMobCategory(args);
	}

	// how hard it was last struck, and how it shakes after (ticks left, side); both wear off a tick at a time
	private float damage;
	private int shakeTime;
	private int shakeDirection = 1;

	@Override
	public void onUpdate(Object... args) {
		// Shake and damage each count down by one a tick while above 0.
		if (this.shakeTime > 0) {
			--this.shakeTime;
		}
		if (this.damage > 0.0F) {
			--this.damage;
		}
		super.onUpdate(args);
	}

	public float getDamage(Object... args) {
		return this.damage;
	}

	public void setDamage(Object... args) {
		// Any Number is accepted here, but setShakeTime and setShakeDirection need a boxed
		// Integer.
		this.damage = ((Number) args[0]).floatValue();
	}

	public int getShakeTime(Object... args) {
		return this.shakeTime;
	}

	public void setShakeTime(Object... args) {
		this.shakeTime = ((Integer) args[0]).intValue();
	}

	public int getShakeDirection(Object... args) {
		return this.shakeDirection;
	}

	public void setShakeDirection(Object... args) {
		this.shakeDirection = ((Integer) args[0]).intValue();
	}

	// The kinds of cart, by the id the spawn packet carries.
	public enum MobCategory {
		/**
		 * These ids go out in the spawn packet, so changing one changes which cart the other side
		 * builds.
		 */
		RIDEABLE(0),
		CHEST(1),
		FURNACE(2),
		TNT(3),
		SPAWNER(4),
		HOPPER(5),
		COMMAND_BLOCK(6);

		private final int id;

		MobCategory(int id) {
			this.id = id;
		}

		public int getId(Object... args) {
			return this.id;
		}

		// the entity code's shared branch flags: none are set, so its callers take their plain path
		public static int[] getCategoryFlags() {
			return null;
		}

		public static int[] flags() {
			return getCategoryFlags();
		}

		public static int[] branchGuard() {
			return getCategoryFlags();
		}
	}
}
