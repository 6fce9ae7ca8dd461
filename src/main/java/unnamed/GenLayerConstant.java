package unnamed;

import java.util.Arrays;

// A biome source with one biome everywhere.
public class GenLayerConstant extends GenLayer {
	private final Biome2 biome;
	private final float rainfall;

	public GenLayerConstant(Biome2 biome, float rainfall) {
		this.biome = biome;
		this.rainfall = rainfall;
	}

	@Override
	public Biome2[] getBiomes(Object[] args) {
		Biome2[] biomes = (Biome2[]) args[0];
		int size = (Integer) args[3] * (Integer) args[4];
		if (biomes == null || biomes.length < size) {
			biomes = new Biome2[size];
		}
		Arrays.fill(biomes, 0, size, this.biome);
		return biomes;
	}

	// args: array, x, z, width, height; the rainfall given, everywhere
	@Override
	public float[] loadBrightness(Object[] args) {
		float[] out = (float[]) args[0];
		Arrays.fill(out, 0, (Integer) args[3] * (Integer) args[4], this.rainfall);
		return out;
	}
}
