package unnamed;

/** What a player may do, as its game mode sets it; the packets carry it to the client. */
public class Abilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean allowFlying;
	public boolean creative;
	/** The same as creative, under the name other callers read; the game mode sets both. */
	public boolean creativeMode;
	/**
	 * Editing is allowed unless something turns it off.
	 */
	public boolean allowEdit = true;
	/** The flags the state packet carries. */
	public boolean enabled;
	public boolean sneaking;
	public boolean sprinting;
	private float flySpeed = 0.05F;
	private float walkSpeed = 0.1F;

	public float getWalkSpeed(Object... args) {
		return this.walkSpeed;
	}

	public float getFlySpeed(Object... args) {
		return this.flySpeed;
	}

	public void setFlySpeed(Object... args) {
		// The argument must be a boxed Float; a Double throws ClassCastException.
		this.flySpeed = (Float) args[0];
	}
}
