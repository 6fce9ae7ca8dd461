package unnamed;

/** Answers the guard that the tooltip code tests: the flags are there, so it draws and reads its lines. */
public class Bootstrap {
	/**
	 * Empty but not null, because the guard tests only that the flags exist.
	 */
	private static final int[] FLAGS = new int[0];

	public static int[] getFlags() {
		return FLAGS;
	}
}
