package unnamed;

/** Guard table read by the block-bounds event's constructor: it leaves the shared flag alone while null. */
public final class ItemUseEvent {
	/**
	 * Never assigned in this class, so getCache always returns null.
	 */
	private static int[] cache;

	public static int[] getCache() {
		return cache;
	}
}
