package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Mobs on a stone floor built in the air over a generated server world, ticked as the world ticks them. */
class MobTest {
	private static final int Y = 150;
	private static EntitySpawner world;

	@BeforeAll
	static void buildWorld() throws Exception {
		File dir = Files.createTempDirectory("mobs").toFile();
		GameModes settings = new GameModes(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0]);
		WorldInfo info = new WorldInfo(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0], "w");
		info.setFolderName("w");
		World3 server = new World3(12);
		world = new EntitySpawner(server, new ISaveFormat(new File(dir, "saves")).getSaveLoader(new Object[]{"w"}), info, 0, new Transaction());
		server.setWorld(0, world);
		world.initialize();
		world.prepareSpawn(settings);
	}

	// a test that failed leaves no mob or player behind: a player left far off makes the next tests' mobs idle
	@AfterEach
	void clearEntities() {
		for (Entity5 entity : new java.util.ArrayList<>(world.loadedEntities)) {
			world.removeEntity(entity);
		}
	}

	// whether an entity of the kind is in the world at some tick within the ticks the mob is ticked
	private static boolean seenWhileTicking(int ticks, Entity5 mob, Class<?> kind) {
		boolean seen = false;
		for (int i = 0; i < ticks; i++) {
			tick(1, mob);
			seen |= world.loadedEntities.stream().anyMatch(kind::isInstance);
		}
		return seen;
	}

	// a floor from (x0, z0) to (x1, z1) at Y - 1, air above it
	private static void floor(int x0, int z0, int x1, int z1) {
		for (int x = x0; x <= x1; x++) {
			for (int z = z0; z <= z1; z++) {
				world.setBlockState(new GridPos(x, Y - 1, z), Blocks.STONE.getDefaultState());
				for (int y = Y; y < Y + 3; y++) {
					world.setBlockState(new GridPos(x, y, z), Blocks.AIR.getDefaultState());
				}
			}
		}
	}

	private static <T extends Entity5> T place(T entity, double x, double z) {
		entity.setLocationAndAngles(x, (double) Y, z, 0.0F, 0.0F);
		entity.onGround = true;
		world.spawnEntity(entity);
		return entity;
	}

	// the world ticks the mobs (the players stand still)
	private static void tick(int ticks, Entity5... mobs) {
		for (int i = 0; i < ticks; i++) {
			for (Entity5 mob : mobs) {
				world.updateEntity(mob, true);
			}
		}
	}

	// a player on the ground at the world's spawn, with the chunks within radius chunks of it loaded
	private static ServerPlayerEntity playerAtTheSpawn(int radius) {
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		GridPos spawn = world.getSpawnPosition();
		player.setLocationAndAngles(spawn.getX(new Object[0]) + 0.5D, (double) world.getHeightmapPos(spawn).getY(new Object[0]), spawn.getZ(new Object[0]) + 0.5D, 0.0F, 0.0F);
		world.spawnEntity(player);
		for (int cx = -radius; cx <= radius; cx++) {
			for (int cz = -radius; cz <= radius; cz++) {
				world.getChunk((spawn.getX(new Object[0]) >> 4) + cx, (spawn.getZ(new Object[0]) >> 4) + cz);
			}
		}
		return player;
	}

	// the world's time, and the sky's darkness worked out for it
	private static void setTime(long time) {
		world.setWorldTime(new Object[]{time});
		world.setSkyDarkness(world.computeSkyDarkness(1.0F));
	}

	private static double distance(Entity2 a, double x, double z) {
		return Math.hypot(a.posX - x, a.posZ - z);
	}

	@Test
	void aPathGoesRoundAWallToItsTarget() {
		floor(-6, -6, 6, 6);
		for (int z = -3; z <= 3; z++) {
			for (int h = 0; h < 3; h++) {
				world.setBlockState(new GridPos(0, Y + h, z), Blocks.STONE.getDefaultState());
			}
		}
		UndeadMonster mob = place(new UndeadMonster(world), -4.5, 0.5);
		PathCursor path = mob.getNavigation().createPathToPos(new Object[]{new GridPos(4, Y, 0)});
		GridPos2 last = path.getLast(new Object[0]);
		assertEquals(4, last.xCoord);
		assertEquals(0, last.zCoord);
		boolean aroundTheWall = false;
		for (int i = 0; i < path.getSize(new Object[0]); i++) {
			GridPos2 node = path.getNode(new Object[]{i});
			assertFalse(node.xCoord == 0 && Math.abs(node.zCoord) <= 3, "through the wall");
			aroundTheWall |= node.xCoord == 0;
		}
		assertTrue(aroundTheWall);
		world.removeEntity(mob);
	}

	@Test
	void aHostileMobNearThePlayerTargetsHimComesAndAttacks() {
		floor(94, -6, 106, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 100.5, 0.5);
		UndeadMonster mob = place(new UndeadMonster(world), 105.5, 0.5);
		float health = player.getHealth(new Object[0]);
		tick(60, mob);
		assertSame(player, mob.getTarget());
		assertTrue(distance(mob, player.posX, player.posZ) < 2.5D);
		tick(40, mob);
		assertTrue(player.getHealth(new Object[0]) < health, "attacked");
		world.removeEntity(mob);
		world.removeEntity(player);
	}

	@Test
	void anAnimalWandersAbout() {
		floor(194, -10, 216, 10);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 196.5, 0.5);
		CreatureEntity animal = place(new CreatureEntity(world), 205.5, 0.5);
		tick(600, animal);
		assertTrue(distance(animal, 205.5, 0.5) > 1.0D);
		world.removeEntity(animal);
		world.removeEntity(player);
	}

	@Test
	void aHurtAnimalRunsOff() {
		floor(294, -10, 316, 10);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 303.5, 0.5);
		CreatureEntity animal = place(new CreatureEntity(world), 305.5, 0.5);
		tick(5, animal);
		animal.getRandom(new Object[0]).setSeed(3L);
		// the animal (a horse) rears when hurt, then runs
		assertTrue(animal.attackEntityFrom(new Object[]{DamageSource.causeMobDamage(player), 1.0F}));
		for (int i = 0; i < 60 && animal.getNavigation().isDone(new Object[0]); i++) {
			tick(1, animal);
		}
		assertSame(player, animal.getRevengeTarget());
		assertFalse(animal.getNavigation().isDone(new Object[0]));
		double run = 0.0D;
		for (int i = 0; i < 40; i++) {
			double x = animal.posX, z = animal.posZ;
			tick(1, animal);
			run += distance(animal, x, z);
		}
		assertTrue(run > 1.5D);
		world.removeEntity(animal);
		world.removeEntity(player);
	}

	@Test
	void spawningPutsTheBiomesKindsInTheChunks() {
		ServerPlayerEntity player = playerAtTheSpawn(3);
		Biome2.SpawnEntry kind = new Biome2.SpawnEntry(CreatureEntity.class, 10, 2, 4);
		for (Biome2 biome : Biome2.ALL_BIOMES) {
			biome.creatureSpawns.add(kind);
		}
		int before = world.loadedEntities.size();
		int spawned = 0;
		for (int i = 0; i < 60 && spawned == 0; i++) {
			spawned += new SpawnRules().spawnMobs(world, false, true, true);
		}
		for (Biome2 biome : Biome2.ALL_BIOMES) {
			biome.creatureSpawns.remove(kind);
		}
		assertTrue(spawned > 0);
		assertEquals(before + spawned, world.loadedEntities.size());
		for (Entity5 entity : new java.util.ArrayList<>(world.loadedEntities)) {
			if (entity != player) {
				assertInstanceOf(CreatureEntity.class, entity);
				world.removeEntity(entity);
			}
		}
		world.removeEntity(player);
	}

	@Test
	void monstersComeWhereItIsDarkSoOnTheSurfaceOnlyAtNight() {
		ServerPlayerEntity player = playerAtTheSpawn(4);
		int[] onSurface = new int[2];
		long[] times = {6000L, 18000L};
		long timeBefore = world.getWorldInfo().getWorldTime();
		java.util.List<Entity5> before = new java.util.ArrayList<>(world.loadedEntities);
		for (int t = 0; t < 2; t++) {
			setTime(times[t]);
			for (int i = 0; i < 60; i++) {
				new SpawnRules().spawnMobs(world, true, false, false);
			}
			for (Entity5 entity : new java.util.ArrayList<>(world.loadedEntities)) {
				if (!before.contains(entity)) {
					// the terrain's, not the floors built high in the air for the other tests
					onSurface[t] += entity.posY < Y - 10 && world.canSeeSky(new GridPos(entity)) ? 1 : 0;
					world.removeEntity(entity);
				}
			}
		}
		setTime(timeBefore);
		world.removeEntity(player);
		assertEquals(0, onSurface[0], "none under the open sky by day");
		assertTrue(onSurface[1] > 0, "at night they come on the surface");
	}

	@Test
	void theNightPassesWhenEveryPlayerButASpectatorSleeps() {
		floor(494, -6, 506, 6);
		ServerPlayerEntity sleeper = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "S", null), new PlayerInteractionManager(world));
		sleeper.connection = new Handler() {};
		place(sleeper, 500.5, 0.5);
		ServerPlayerEntity spectator = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "W", null), new PlayerInteractionManager(world));
		spectator.interactionManager.setGameType(new Object[]{GameModes.GameMode.SPECTATOR});
		place(spectator, 503.5, 0.5);
		long timeBefore = world.getWorldInfo().getWorldTime();
		setTime(18000L);
		assertEquals(SleepResult.OK, sleeper.trySleep(new Object[]{new GridPos(500, Y, 0)}));
		for (int i = 0; i < 100; i++) {
			sleeper.syncStatus(new Object[0]);
		}
		world.updatePlayers();
		boolean ready = world.allReady();
		setTime(timeBefore);
		world.removeEntity(sleeper);
		world.removeEntity(spectator);
		assertTrue(ready);
	}

	@Test
	void aMobHitByThePlayerIsKnockedBackAndDies() {
		floor(394, -6, 406, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 398.5, 0.5);
		UndeadMonster mob = place(new UndeadMonster(world), 400.5, 0.5);
		float health = mob.getHealth(new Object[0]);
		assertTrue(mob.attackEntityFrom(new Object[]{DamageSource.causeMobDamage(player), 4.0F}));
		assertEquals(health - 4.0F, mob.getHealth(new Object[0]));
		assertTrue(mob.motionX > 0.0D && mob.motionY > 0.0D);
		assertFalse(mob.attackEntityFrom(new Object[]{DamageSource.causeMobDamage(player), 4.0F}), "hurt again at once");
		for (int i = 0; i < 10 && !mob.isDead; i++) {
			tick(10, mob);
			mob.attackEntityFrom(new Object[]{DamageSource.causeMobDamage(player), 4.0F});
		}
		tick(20, mob);
		assertTrue(mob.isDead);
		world.removeEntity(mob);
		world.removeEntity(player);
	}

	@Test
	void anArrowShotAtAMobHurtsItByItsSpeed() {
		floor(1394, -6, 1406, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 1396.5, 0.5);
		UndeadMonster mob = place(new UndeadMonster(world), 1402.5, 0.5);
		float health = mob.getHealth(new Object[0]);
		EntityArrow arrow = new EntityArrow(world, player, mob, 1.6F, 0.0F);
		world.spawnEntity(arrow);
		for (int i = 0; i < 20 && mob.getHealth(new Object[0]) == health; i++) {
			world.updateEntity(arrow, true);
		}
		assertTrue(mob.getHealth(new Object[0]) <= health - 3.0F);
	}

	@Test
	void aThrownSnowballFliesAndHitsTheMobInItsWay() {
		floor(494, -6, 506, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 496.5, 0.5);
		UndeadMonster mob = place(new UndeadMonster(world), 504.5, 0.5);
		SnowballProjectile snowball = new SnowballProjectile(world, player);
		snowball.setThrowableHeading(1.0D, 0.1D, 0.0D, 1.5F, 0.0F);
		world.spawnEntity(snowball);
		double x = snowball.posX;
		world.updateEntity(snowball, true);
		assertTrue(snowball.posX > x + 1.0D);
		for (int i = 0; i < 20 && !snowball.isDead; i++) {
			world.updateEntity(snowball, true);
		}
		assertTrue(snowball.isDead);
		assertSame(player, mob.getRevengeTarget());
		assertTrue(mob.motionX > 0.0D);
		world.removeEntity(snowball);
		world.removeEntity(mob);
		world.removeEntity(player);
	}

	@Test
	void aWitchThrowsPotionsAtThePlayerAndDrinksWhenHurt() {
		floor(594, -6, 606, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 596.5, 0.5);
		WitchEntity witch = place(new WitchEntity(world), 603.5, 0.5);
		boolean thrown = seenWhileTicking(200, witch, Arrow.class);
		assertSame(player, witch.getAttackTarget());
		assertTrue(thrown, "a potion thrown");
		witch.setHealth(10.0F);
		for (int i = 0; i < 400 && !witch.isDrinking(new Object[0]); i++) {
			tick(1, witch);
		}
		assertTrue(witch.isDrinking(new Object[0]));
		assertSame(ItemCategory.potion, witch.getHeldItem().getItem(new Object[0]));
		// one tick: a second could start another drink at random (still hurt)
		tick(1, witch);
		assertFalse(witch.isDrinking(new Object[0]));
		assertNull(witch.getHeldItem());
		world.loadedEntities.removeIf(e -> e instanceof Arrow);
		world.removeEntity(witch);
		world.removeEntity(player);
	}

	@Test
	void shearingTheMushroomMobLeavesACowAndMushrooms() {
		floor(694, -6, 706, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 698.5, 0.5);
		SoundMob mob = place(new SoundMob(world), 700.5, 0.5);
		player.inventory.setStack(new Object[]{player.inventory.currentItem, new ItemStack(Items2.SHEARS)});
		int before = world.loadedEntities.size();
		assertTrue(player.interactWithEntity(mob));
		assertTrue(mob.isDead);
		java.util.List<Entity5> added = world.loadedEntities.subList(before, world.loadedEntities.size());
		assertEquals(1, added.stream().filter(e -> e.getClass() == CowEntity.class).count());
		assertEquals(5, added.stream().filter(e -> e instanceof ItemEntity).count());
		world.loadedEntities.removeIf(e -> e.getClass() == CowEntity.class || e instanceof ItemEntity);
		world.removeEntity(mob);
		world.removeEntity(player);
	}

	@Test
	void aPlayerRidesTheCartUntilAPoweredRailThrowsHimOff() {
		Player2 player = new Player2(world, new UserProfile(UUID.randomUUID(), "P", null)) {
			public void playSound(SoundEvent sound) {}
			public void playSoundAtPitch(SoundEvent sound, int index) {}
			public void openBlockEntity() {}
		};
		PlatformBehavior cart = new PlatformBehavior(world, 800.5D, (double) Y, 0.5D);
		assertTrue(player.interactWithEntity(cart));
		assertSame(cart, player.ridingEntity);
		cart.activateRail(new Object[]{800, Y, 0, false});
		assertSame(cart, player.ridingEntity);
		cart.activateRail(new Object[]{800, Y, 0, true});
		assertNull(player.ridingEntity);
		assertEquals(10, cart.getShakeTime());
		assertEquals(-1, cart.getShakeDirection());
	}

	@Test
	void theSnowGolemThrowsSnowballsAtAMonster() {
		floor(894, -6, 906, 6);
		AttackingAnimal golem = place(new AttackingAnimal(world), 896.5, 0.5);
		UndeadMonster mob = place(new UndeadMonster(world), 903.5, 0.5);
		boolean thrown = seenWhileTicking(100, golem, SnowballProjectile.class);
		assertSame(mob, golem.getAttackTarget());
		assertTrue(thrown, "a snowball thrown");
		world.loadedEntities.removeIf(e -> e instanceof SnowballProjectile);
		world.removeEntity(golem);
		world.removeEntity(mob);
	}

	@Test
	void theSpawnerCartSpawnsItsEntityNearItAfterItsDelay() {
		floor(994, -6, 1006, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 996.5, 0.5);
		SpawnerMob cart = place(new SpawnerMob(world), 1000.5, 0.5);
		tick(15, cart);
		assertFalse(world.loadedEntities.stream().anyMatch(e -> e instanceof CowEntity), "not before its delay");
		tick(10, cart);
		Entity2 spawned = world.loadedEntities.stream().filter(e -> e instanceof CowEntity).findFirst().orElseThrow();
		assertTrue(distance(spawned, 1000.5, 0.5) < 6.0D);
		world.loadedEntities.removeIf(e -> e instanceof CowEntity);
		world.removeEntity(cart);
		world.removeEntity(player);
	}

	@Test
	void aCowFollowsAPlayerHoldingWheat() {
		floor(1094, -6, 1112, 6);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		place(player, 1100.5, 0.5);
		CowEntity cow = place(new CowEntity(world), 1108.5, 0.5);
		tick(60, cow);
		assertTrue(distance(cow, 1108.5, 0.5) < 0.5D, "no wheat, it stays");
		player.inventory.setStack(new Object[]{player.inventory.currentItem, new ItemStack(Items2.WHEAT)});
		for (int i = 0; i < 80 && distance(cow, player.posX, player.posZ) >= 3.0D; i++) {
			tick(1, cow);
		}
		assertTrue(distance(cow, player.posX, player.posZ) < 3.0D);
		world.removeEntity(cow);
		world.removeEntity(player);
	}

	@Test
	void theClimbingNavigatorSteersStraightAtATargetItHasNoPathTo() {
		floor(1194, -6, 1206, 6);
		for (int h = 0; h < 3; h++) {
			world.setBlockState(new GridPos(1200, Y + h, 0), Blocks.STONE.getDefaultState());
		}
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		player.setLocationAndAngles(1200.5D, (double) (Y + 3), 0.5D, 0.0F, 0.0F);
		world.spawnEntity(player);
		CowEntity mob = place(new CowEntity(world) {
			@Override
			protected Controller2 createNavigator(World2 w) {
				return new JumpingNavigator(this, w);
			}
		}, 1205.5, 0.5);
		assertTrue(mob.getNavigation().chaseEntity(new Object[]{player, 1.0D}));
		tick(60, mob);
		assertTrue(distance(mob, 1200.5, 0.5) < 1.5D, "at the pillar's foot");
		world.removeEntity(mob);
		world.removeEntity(player);
	}

	@Test
	void aRiddenPigGoesWhereItsRiderLooksAndTheStickSpursItOn() {
		floor(1294, -12, 1306, 12);
		FreezableMob pig = place(new FreezableMob(world), 1300.5, 0.5);
		ServerPlayerEntity player = new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
		player.ridingEntity = pig;
		pig.riddenByEntity = player;
		player.inventory.setStack(new Object[]{player.inventory.currentItem, new ItemStack(Items2.CARROT_ON_A_STICK)});
		tick(60, pig);
		assertTrue(pig.posZ > 2.0D, "walks the way the rider looks (yaw 0)");
		ItemStack stick = player.inventory.getCurrentItem().interact(world, player);
		assertEquals(7, stick.getRawDamage());
		assertFalse(pig.getFoodData(new Object[0]).needsFood(new Object[0]), "boosting");
		world.removeEntity(pig);
	}

	@Test
	void theWingedBossJoinsTheServerWorldWithItsParts() {
		MultiPartBoss boss = place(new MultiPartBoss(world), 600.5, 0.5);
		assertSame(boss, world.getEntityById(boss.getEntityId()));
		for (Entity2 part : boss.getParts(new Object[0])) {
			assertSame(part, world.getEntityById(part.getEntityId()));
		}
		world.removeEntity(boss);
	}
}
