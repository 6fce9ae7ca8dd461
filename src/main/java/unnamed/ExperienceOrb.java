package unnamed;

// An orb of experience.
public class ExperienceOrb extends Entity5 {
	private final int xpValue;

	public ExperienceOrb(World2 world, double x, double y, double z, int xpValue) {
		super(world);
		this.setSize(0.5F, 0.5F);
		this.setPosition(x, y, z);
		this.yaw = (float) (Math.random() * 360.0D);
		// Horizontal speed falls in -0.2 to 0.2; vertical speed falls in 0 to 0.4, always upward.
		this.motionX = (Math.random() * 0.2D - 0.1D) * 2.0D;
		this.motionY = Math.random() * 0.2D * 2.0D;
		this.motionZ = (Math.random() * 0.2D - 0.1D) * 2.0D;
		this.xpValue = xpValue;
	}

	public int getXpValue(Object... args) {
		return this.xpValue;
	}

	// the next orb's share of the experience left to split: the largest power of two not above it
	public static int getXPSplit(Object... args) {
		int amount = ((Integer) args[0]).intValue();
		// For example, 37 gives 32. Amounts of 1, 0 and below give 1.
		return amount > 1 ? Integer.highestOneBit(amount) : 1;
	}
}
