package unnamed;

/** Makes a particle of one kind: id, world, x, y, z, speed x, y, z, parameters (int[]). */
public interface ParticleFactory {
	/**
	 * Arguments are positional and cast by the implementation, so they must come in the order
	 * above.
	 */
	Particle create(Object... args);
}
