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

	@Test
	void waterDripsThroughTheBlockUnderItAndTheDropFalls() {
		ClientWorld world = new ClientWorld(new WorldInfo(5L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w"), 0);
		GridPos water = new GridPos(0, 100, 0);
		world.setBlockState(water, Blocks.WATER.getDefaultState());
		world.setBlockState(water.down(), Blocks.STONE.getDefaultState());
		java.util.Random random = new java.util.Random(1L);
		for (int i = 0; i < 100; i++) {
			Blocks.WATER.randomDisplayTick(new Object[]{world, water, world.getBlockState(water), random});
		}
		Particle drop = world.particles.stream().filter(p -> p instanceof FishEntity).findFirst().orElseThrow();
		double y = drop.posY;
		world.particles.retainAll(java.util.List.of(drop));
		for (int tick = 0; tick < 50; tick++) {
			world.updateEntities();
		}
		assertTrue(drop.posY < y - 0.5D, "it hangs, then falls");
	}

	@Test
	void fireworkSparkTrailsSparksIntoTheWorldAndFades() {
		ClientWorld world = new ClientWorld(new WorldInfo(5L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w"), 0);
		world.spawnParticle(new Object[]{ParticleType.FIREWORKS_SPARK, 0.5D, 200.0D, 0.5D, 0.0D, 0.1D, 0.0D, new int[0]});
		ParticleTypes.SparkParticle spark = (ParticleTypes.SparkParticle) world.particles.get(0);
		spark.setTrailing(new Object[]{true});
		for (int tick = 0; tick < 30; tick++) {
			world.updateEntities();
		}
		assertTrue(world.particles.size() > 1, "its trail's sparks join the world's particles");
		for (int tick = 0; tick < 100; tick++) {
			world.updateEntities();
		}
		assertTrue(world.particles.isEmpty(), "they fade and are gone");
	}
}
