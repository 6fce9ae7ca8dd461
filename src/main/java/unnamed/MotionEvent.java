package unnamed;

/** Posted around the player's movement packet each tick: the y and ground flag it sends, which listeners may change. */
public final class MotionEvent extends Value {
	/**
	 * Fixed for the event; listeners can change y and onGround but not the phase.
	 */
	private final EventPhase phase;
	private double y;
	private boolean onGround;

	public MotionEvent(EventPhase phase, double y, boolean onGround) {
		this.phase = phase;
		this.y = y;
		this.onGround = onGround;
	}

	public EventPhase getPhase(Object... args) {
		return this.phase;
	}

	public double getY(Object... args) {
		return this.y;
	}

	public void setY(Object... args) {
		// args[0] must be a Double; an Integer fails the cast.
		this.y = (Double) args[0];
	}

	public boolean isOnGround(Object... args) {
		return this.onGround;
	}

	public void setOnGround(Object... args) {
		this.onGround = (Boolean) args[0];
	}
}
