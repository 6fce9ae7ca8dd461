package unnamed;

// The guards the blocks' code tests: an empty array, under which every branch runs as written.
public class ControlFlow {
	public static class TreeType {
		private static final int[] GUARD = new int[0];

		public static int[] guard() {
			return GUARD;
		}
	}
}
