package unnamed;

/** The client's particle manager: it takes a particle made elsewhere (a firework's sparks). The client world is one. */
public interface ParticleManager2 {
	void addParticle(Object... args);

	// flags the firework particles branch on: they do their job under these values
	static int nextFlag(Object... args) {
		// Fixed values, so code branching on them always takes the same path.
		return 0;
	}

	static int nextToken(Object... args) {
		return 1;
	}
}
