package unnamed;

// guard counter read by the vertex writer's loops; it stays 0 unless a writer bumps it
public class MatrixHelper {
	private static int counter;

	public static int getCounter() {
		return counter;
	}

	public static void setCounter(int value) {
		counter = value;
	}
}
