package unnamed;

// The guards the blocks' code tests: an empty array, under which every branch runs as written.
public class ControlFlow {
	// the guard the mobs' loops test: none is set, so each loop runs through
	public static final State STATE = new State();

	public static class State {
		public int[] flags() {
			// This always returns null.
			return null;
		}
	}

	public static class TreeType {
		/**
		 * One empty array is shared, so guard always returns the same instance.
		 */
		private static final int[] GUARD = new int[0];

		public static int[] guard() {
			return GUARD;
		}
	}
}
