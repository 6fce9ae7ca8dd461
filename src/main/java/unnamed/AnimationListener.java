package unnamed;

/** Told when a SmoothAnimator's bounds or settings change; each call gets the animator first. */
public interface AnimationListener {
	/**
	 * Each args array starts with the animator that changed.
	 */
	void onCenterChanged(Object[] args);

	void onJump(Object[] args);

	void onAnimate(Object[] args);

	void onSpeedChanged(Object[] args);

	void onThresholdChanged(Object[] args);

	void onStepSizeChanged(Object[] args);

	void onDelayChanged(Object[] args);
}
