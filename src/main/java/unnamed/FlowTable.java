package unnamed;

/** Guard array MapUtil tests: none, so fill pairs up every key. */
public class FlowTable {
	public static int[] codes() {
		// Always null; returning an array would change how fill pairs keys.
		return null;
	}
}
