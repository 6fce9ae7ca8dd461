package unnamed;

/** Guard arrays the files test against null: none is set, so callers take their plain path. */
public class ArrayHelper {
	public static int[] getSharedArray(Object... args) {
		return null;
	}
}
