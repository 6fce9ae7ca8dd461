package unnamed;

// Int arrays for the biome layers; each call hands out a fresh array of the size asked for.
public class IntCache {
	// args: size
	public static int[] getIntCache(Object[] args) {
		// A new zero-filled array every call; a negative size throws NegativeArraySizeException.
		return new int[(Integer) args[0]];
	}
}
