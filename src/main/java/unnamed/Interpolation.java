package unnamed;

/** How a positioned sound fades with distance; a repeating sound that may end (PendingCheck) is one. */
public interface Interpolation {
	/**
	 * The ordinals follow this order: NONE 0, LINEAR 1.
	 */
	public enum InterpolationType {
		NONE,
		LINEAR
	}
}
