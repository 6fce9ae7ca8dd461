package unnamed;

// A creature that ages and breeds: in love for a while after it is fed, it makes a child with a mate.
public abstract class LivingEntity2 extends Path {
	private int inLove;
	private Player2 loveCause;
	// the block it spawns on
	protected Block flowerBlock = Blocks.GRASS;

	public LivingEntity2(World2 world) {
		super(world);
	}

	@Override
	public boolean canSpawnHere(Object... args) {
		return this.world.getBlockState(new GridPos(this).down()).getBlock() == this.flowerBlock && super.canSpawnHere(args);
	}

	public boolean isInLove(Object... args) {
		return this.inLove > 0;
	}

	// {the player that fed it, or null}
	public void setInLove(Object... args) {
		// 600 ticks of love; onLivingUpdate takes one off each update, so it lasts 600 updates
		// unless resetInLove ends it.
		this.inLove = 600;
		// With no argument the love has no cause; an argument that is not a Player2 throws
		// ClassCastException.
		this.loveCause = args.length > 0 ? (Player2) args[0] : null;
		if (this.world != null) {
			// The state is only sent when the creature is in a world; it is still set in love
			// without one.
			this.world.setEntityState(this, 18);
		}
	}

	public Player2 getLoveCause(Object... args) {
		return this.loveCause;
	}

	public void resetInLove(Object... args) {
		this.inLove = 0;
	}

	// a mate is another of its kind, also in love
	public boolean canMateWith(Object... args) {
		LivingEntity2 other = (LivingEntity2) args[0];
		// Exact classes must match, so a subclass never mates with its parent kind; a null other
		// throws.
		return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
	}

	@Override
	public boolean isChild(Object... args) {
		return this.age < 0;
	}

	@Override
	public int getGrowingAge(Object... args) {
		return this.age;
	}

	@Override
	public void setGrowingAge(Object... args) {
		this.setAge(args);
	}

	// {ticks}: a child grows that much closer to grown
	public void addGrowth(Object... args) {
		// The amount is multiplied by 20: 3 adds 60 to the age.
		int grown = this.age + ((Integer) args[0]).intValue() * 20;
		// Only a child (age below 0) grows, and never past 0: -100 plus 60 gives -40, -30 plus 60
		// stops at 0. Any other age is left as it is.
		this.age = this.age < 0 ? Math.min(grown, 0) : this.age;
	}

	@Override
	public void onLivingUpdate(Object... args) {
		super.onLivingUpdate(args);
		// The age moves one step toward 0 from either side: a child's negative age rises, a
		// positive age falls.
		if (this.age < 0) {
			++this.age;
		} else if (this.age > 0) {
			--this.age;
		}
		if (this.inLove > 0) {
			--this.inLove;
		}
	}
}
