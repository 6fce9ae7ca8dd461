package unnamed;

/** Whether an animated size is growing, shrinking or still. */
public enum AnimationState {
	/**
	 * STATIONARY covers a size that neither grows nor shrinks.
	 */
	GROWING,
	SHRINKING,
	STATIONARY
}
