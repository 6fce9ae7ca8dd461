package unnamed;

/** Guard arrays the files test against null: none is set, so callers take their plain path. */
public class ArrayHelper {
	private static final int[] array = new int[0];

	// guard array read by loops; present, so they run to their end
	public static int[] getArray() {
		return array;
	}

	public static int[] getSharedArray(Object... args) {
		return null;
	}
}
