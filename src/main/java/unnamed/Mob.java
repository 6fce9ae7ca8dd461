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
}
