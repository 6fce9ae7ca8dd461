package unnamed;

import java.util.Random;

// A shared source of random numbers for server-side choices.
public class RandomSource {
	private static final Random RANDOM = new Random();

	public static int nextInt(int bound) {
		// The bound must be positive; 0 or below throws IllegalArgumentException. Results run from
		// 0 to bound minus 1.
		return RANDOM.nextInt(bound);
	}
}
