package unnamed;

// The guard the liquids' code tests: an empty array, under which every branch runs as written.
public class TreeType {
	public static final TreeType current = new TreeType();
	private final int[] flags = new int[0];

	public int[] flags() {
		return this.flags;
	}
}
