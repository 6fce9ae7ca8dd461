package unnamed;

/**
 * The hooks a mod loader would give the renderers (events posted before and after an entity or its label is drawn,
 * whether a rider sits). No mod loader is part of this program, so no hook exists and none is called.
 */
public class Reflector {
	/**
	 * Five separate Hook objects, each answering exists() with false.
	 */
	public static final Hook renderLivingPre = new Hook(), renderLivingPost = new Hook(), renderLabelPre = new Hook(),
			renderLabelPost = new Hook(), shouldRiderSit = new Hook();

	// hook, arguments: the event posted; whether it was cancelled
	public static boolean postEvent(Object[] args) {
		// Always false, so no event counts as cancelled; the arguments are not read.
		return false;
	}

	// target, hook, arguments: the hook's answer
	public static boolean callBoolean(Object[] args) {
		// Always false, whatever target or hook is passed.
		return false;
	}

	public static class Hook {
		public boolean exists(Object[] args) {
			return false;
		}
	}
}
