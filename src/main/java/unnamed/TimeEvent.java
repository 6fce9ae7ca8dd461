package unnamed;

/** Posted when the time of day is read to draw the world; a listener may set another time. */
public final class TimeEvent extends Value {
	private long time;

	public TimeEvent(long time) {
		this.time = time;
	}

	public long getTime(Object... args) {
		return this.time;
	}

	public void setTime(Object... args) {
		// args[0] must be a Long; an Integer throws ClassCastException.
		this.time = (Long) args[0];
	}
}
