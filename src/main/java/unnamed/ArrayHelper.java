package unnamed;

/** Guard arrays the files test against null: each is set where its callers do their job only with it set. */
public class ArrayHelper {
	private static final int[] array = new int[0];
	private static final int[] SHARED = new int[0];

	// guard array read by loops; present, so they run to their end
	public static int[] getArray() {
		return array;
	}

	// guard IntBuffer2.appendAll tests: present, so it appends every value
	public static int[] getFlags() {
		return array;
	}

	// MutableBlockPos's walks step one axis at a time only with it set
	public static int[] getSharedArray(Object... args) {
		return SHARED;
	}
}
