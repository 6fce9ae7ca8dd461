package unnamed;

// The single-biome world: the surface generator over the one biome its biome source answers everywhere.
public class FixedNoiseSource extends DefaultNoiseSource {
	public FixedNoiseSource(World2 world) {
		// Seed, structures flag and generator name all come from the world's own info.
		super(world, world.getSeed(new Object[0]), world.getWorldInfo(new Object[0]).hasStructures(new Object[0]), world.getWorldInfo(new Object[0]).getGeneratorName(new Object[0]));
	}
}
