package unnamed;

/** A world that runs on the game's own server: the base of the server world. */
public abstract class World extends World2 {
	// A guard the obfuscator put beside the client's sends, read as `if (!flag) return`: false takes the plain path.
	public static boolean isRemote() {
		return false;
	}

	/**
	 * remote goes straight to World2, which copies it into all three client flags.
	 */
	protected World(ResourceProvider resources, WorldInfo info, DimensionEffects dimension, Transaction profiler, boolean remote) {
		super(resources, info, dimension, profiler, remote);
	}

	/** Whether the world updates its blocks at once (while it is being generated). */
	public boolean isUpdating(Object... args) {
		// Reads the inherited immediateUpdates field, which is false unless something sets it.
		return this.immediateUpdates;
	}
}
