package unnamed;

import java.util.Random;

// Octave noise as the terrain generators use it: a base for the noise kinds, or a stack of Perlin octaves.
public class NoiseGenerator {
	private OctaveNoiseGenerator octaves;

	/**
	 * For subclasses. octaves stays null, so generate3D and generate2D throw NullPointerException
	 * unless overridden.
	 */
	protected NoiseGenerator() {
	}

	public NoiseGenerator(Random random, int octaveCount) {
		this.octaves = new OctaveNoiseGenerator(random, octaveCount);
	}

	// args: buffer, x, y, z, sizeX, sizeY, sizeZ, scaleX, scaleY, scaleZ
	public double[] generate3D(Object[] args) {
		return this.octaves.generate(args);
	}

	// args: buffer, x, z, sizeX, sizeZ, scaleX, scaleZ, scaleY
	public double[] generate2D(Object[] args) {
		return this.octaves.generate2d(args);
	}
}
