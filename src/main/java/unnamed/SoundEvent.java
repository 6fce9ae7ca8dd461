package unnamed;

// A sound that can be played; the statistics count under the same name (Sound, an achievement, is one with a parent).
public class SoundEvent {
	/** The statistic's name, under which it is registered and sent. */
	public String name;
	private Component displayName;
	private Formatter formatter;
	private ScoreRenderType criterion;

	/**
	 * With this constructor the name stays null until it is set.
	 */
	public SoundEvent() {
	}

	public SoundEvent(String name, Component displayName) {
		this(name, displayName, null);
	}

	public SoundEvent(String name, Component displayName, Formatter formatter) {
		this.name = name;
		this.displayName = displayName;
		this.formatter = formatter;
	}

	/** Registers the statistic under its name. */
	public SoundEvent register(Object[] args) {
		SoundEvents.BY_NAME.put(this.name, this);
		// It returns itself, so registering can follow construction in one expression.
		return this;
	}

	/** The scoreboard criterion that follows this statistic, named as it is. */
	public ScoreRenderType getKey(Object[] args) {
		// The criterion is made on the first call and kept, so every later call returns the same
		// one.
		if (this.criterion == null) {
			this.criterion = new BaseScoreRenderType(this.name);
		}
		return this.criterion;
	}

	/** Whether this is an achievement (Sound). */
	public boolean isSound(Object... args) {
		return false;
	}

	/** A guard the obfuscator put into NodeCounterMap's walk up the parents: not 0 lets it go on. */
	public static int getDepthLimit() {
		// This is always 1, so the walk is never stopped here.
		return 1;
	}
}
