package unnamed;

// Glass's tie to the beacon: glass set or taken away over a beacon tells it to take its colour
// again. This program has no beacon, so there is nothing to tell.
public class GlassBlock {
	// {world, pos}
	public static void breakGlassBelow(Object[] args) {
	}
}
