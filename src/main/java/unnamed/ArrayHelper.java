package unnamed;

/** A guard array the files test against null: MutableBlockPos's walks step one axis at a time only with it set, so it is. */
public class ArrayHelper {
	private static final int[] SHARED = new int[0];

	public static int[] getSharedArray(Object... args) {
		return SHARED;
	}
}
