package unnamed;

import java.util.Random;

// Carves or builds into a chunk from starts in every chunk within range of it, each start seeded from the world seed.
public class ChunkPopulator {
	protected int range = 8;
	protected Random random = new Random();
	protected World2 currentSource;

	// Obfuscation guards: the values under which callers do their work.
	public static int getGuardState() {
		return 0;
	}

	public static int getGuardOffset() {
		return 1;
	}

	// args: generator, world, chunkX, chunkZ, block buffer (may be null)
	public void generate(Object[] args) {
		World2 world = (World2) args[1];
		int chunkX = (Integer) args[2];
		int chunkZ = (Integer) args[3];
		ChunkAccess buffer = (ChunkAccess) args[4];
		this.currentSource = world;
		long seed = world.getSeed(new Object[0]);
		this.random.setSeed(seed);
		// Both factors are drawn from the world seed alone, so they are the same on every call for
		// that world.
		long xFactor = this.random.nextLong();
		long zFactor = this.random.nextLong();
		// With range 8, this covers 17 x 17 start chunks around the target.
		for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
			for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
				// The seed depends only on the world seed and the start chunk, not on the target.
				// A start therefore behaves the same in every target chunk it reaches.
				this.random.setSeed((long) x * xFactor ^ (long) z * zFactor ^ seed);
				this.processSample(new Object[]{world, x, z, chunkX, chunkZ, buffer});
			}
		}
	}

	// args: world, start chunk x, z, target chunk x, z, block buffer
	protected void processSample(Object[] args) {
	}
}
