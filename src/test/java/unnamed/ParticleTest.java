package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParticleTest {
	@Test
	void explosionEmitterSpawnsParticlesThatAgeAndDie() {
		WorldInfo info = new WorldInfo(5L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w");
		ClientWorld world = new ClientWorld(info, 0);
		world.spawnParticle(new Object[]{ParticleType.EXPLOSION_HUGE, 0.5D, 200.0D, 0.5D, 1.0D, 0.0D, 0.0D, new int[0]});
		world.updateEntities();
		assertTrue(world.particles.stream().anyMatch(p -> p instanceof ExplosionParticle), "the emitter spawns explosion particles");
		for (int tick = 0; tick < 5; tick++) {
			world.updateEntities();
		}
		assertTrue(world.particles.stream().anyMatch(p -> p.age > 1), "they age");
		for (int tick = 0; tick < 80; tick++) {
			world.updateEntities();
		}
		assertTrue(world.particles.isEmpty(), "the emitter and its particles are gone at their age");
	}
}
