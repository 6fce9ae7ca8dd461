package unnamed;

/** How a positioned sound fades with distance. */
public class Interpolation {
	public enum InterpolationType {
		NONE,
		LINEAR
	}
}
