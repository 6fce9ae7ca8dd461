package unnamed;

public class ArrayHelper {
	private static final int[] array = new int[0];

	// guard array read by loops; present, so they run to their end
	public static int[] getArray() {
		return array;
	}
}
