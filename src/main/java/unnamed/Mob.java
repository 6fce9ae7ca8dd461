package unnamed;

// A mob: the name for Entity3 (an AI-driven living entity).
public class Mob extends Entity3 {
	public Mob(World2 world) {
		super(world);
	}

	private boolean aggressive;

	// the growing age: below 0 while it is young
	public int getHuntCooldown(Object... args) {
		return this.getGrowingAge(args);
	}

	public void setAggressive(Object... args) {
		this.aggressive = ((Boolean) args[0]).booleanValue();
	}

	// forgets the home it had, so it looks for a new one
	public void setLookingForHome(Object... args) {
		this.setHomePos(GridPos.ZERO, -1.0F);
	}

	// the kind of work it does (0-4), which picks its texture: no mob here has one, so none
	public int getState(Object... args) {
		return -1;
	}

	// what it carries (food it may give away); made the first time it is asked for
	private Inventory3 inventory;

	public Inventory3 getInventory(Object... args) {
		if (this.inventory == null) {
			// Built on first use; every later call returns this same inventory.
			this.inventory = new Inventory3("", false, 8);
		}
		return this.inventory;
	}

	// whether it has food to spare: more than three bread, carrots or potatoes, or more than five wheat
	public boolean canEject(Object... args) {
		// Stops at the first stack over its limit. The limits are per stack, so two stacks of
		// three bread do not count.
		for (int slot = 0; slot < this.getInventory().getSize(new Object[0]); ++slot) {
			ItemStack stack = this.getInventory().getStack(new Object[]{slot});
			Material item = stack == null ? null : stack.getItem(new Object[0]);
			// && binds tighter than ||: the first three items need more than 3 in one stack,
			// CLUSTER more than 5.
			if ((item == Items2.PLATE || item == Items2.ORE || item == Items2.BLOCK_FORM) && stack.count > 3 || item == Items2.CLUSTER && stack.count > 5) {
				return true;
			}
		}
		return false;
	}

	// whether it wants food: it has none to spare
	public boolean isEjecting(Object... args) {
		return !this.canEject(args);
	}

	// a farming mob harvests while it wants food, and plants while it carries seeds
	public boolean wantsToHarvest(Object... args) {
		return this.isEjecting(args);
	}

	public boolean wantsToPlant(Object... args) {
		for (int slot = 0; slot < this.getInventory().getSize(new Object[0]); ++slot) {
			ItemStack stack = this.getInventory().getStack(new Object[]{slot});
			Material item = stack == null ? null : stack.getItem(new Object[0]);
			if (item != null && (item == Items2.VARIANT_A || item == Items2.VARIANT_B || item == Items2.VARIANT_C)) {
				return true;
			}
		}
		return false;
	}

	// the growing age, which is 0 once grown
	public int getRidingCount(Object... args) {
		return this.getGrowingAge(args);
	}

	public void setAge(Object... args) {
		this.setGrowingAge(args);
	}

	// willing to mate: with args[0] it becomes so when it has food to spare
	private boolean willingToMate;
	private boolean mating;

	public boolean setCanReinforce(Object... args) {
		// Only turns willingness on, and only when asked with true while food is spare. Once set
		// it stays until setCanMate clears it.
		if (!this.willingToMate && ((Boolean) args[0]).booleanValue() && this.canEject(new Object[0])) {
			this.willingToMate = true;
		}
		return this.willingToMate;
	}

	public void setCanMate(Object... args) {
		this.willingToMate = ((Boolean) args[0]).booleanValue();
	}

	public void setReinforcing(Object... args) {
		this.mating = ((Boolean) args[0]).booleanValue();
	}

	public boolean isReadyForSpawn(Object... args) {
		return this.mating;
	}

	// a young one of its own kind
	public Mob breedWith(Object... args) {
		try {
			// The subclass needs a public constructor taking just a World2; if it has none, the
			// reflective failure becomes an IllegalStateException.
			return this.getClass().getConstructor(World2.class).newInstance(this.world);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Controller2 getMoveControl(Object... args) {
		return this.getNavigation(args);
	}

	public double squaredDistanceTo(Object... args) {
		return this.getDistanceSqToEntity(args);
	}

	public void setPositionAndAngles(Object... args) {
		this.setLocationAndAngles(args);
	}
}
