package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The world's generation: the biomes the layers pick, the trees and other features the biomes place. */
class WorldGenTest {
	private static EntitySpawner world;
	private static World3 server;
	private static ResourceProvider save;

	@BeforeAll
	static void makeWorld() throws Exception {
		File dir = Files.createTempDirectory("worldgen").toFile();
		save = new ISaveFormat(dir).getSaveLoader(new Object[]{"w"});
		WorldInfo info = new WorldInfo(7L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w");
		info.setFolderName("w");
		server = new World3(12);
		world = new EntitySpawner(server, save, info, 0, new Transaction());
		server.setWorld(0, world);
		world.initialize();
	}

	/** A grass floor at y 99 under air up to y 130, around (x, z); the spot above the grass. */
	private static GridPos meadow(int x, int z) {
		for (int dx = -6; dx <= 6; dx++) {
			for (int dz = -6; dz <= 6; dz++) {
				for (int y = 98; y < 130; y++) {
					world.setBlockState(new GridPos(x + dx, y, z + dz), (y == 98 ? Blocks.DIRT : y == 99 ? Blocks.GRASS : Blocks.AIR).getDefaultState(), 2);
				}
			}
		}
		return new GridPos(x, 100, z);
	}

	private static int count(GridPos centre, Block block) {
		int found = 0;
		for (int dx = -6; dx <= 6; dx++) {
			for (int dz = -6; dz <= 6; dz++) {
				for (int y = 99; y < 130; y++) {
					found += world.getBlock(new GridPos(centre.getX() + dx, y, centre.getZ() + dz)) == block ? 1 : 0;
				}
			}
		}
		return found;
	}

	@Test
	void treesGrowOfTheirWoodKind() {
		GridPos spruce = meadow(300, 300);
		assertTrue(new SpruceTreeFeature2(false).generate(new Object[]{world, new Random(1), spruce}));
		assertSame(WoodType.SPRUCE, world.getBlockState(spruce).getValue(new Object[]{LogBlocks.WOOD_TYPE}));
		assertTrue(count(spruce, Blocks.LEAVES) > 10);
		GridPos acacia = meadow(330, 300);
		assertTrue(new AcaciaTreeFeature(false).generate(new Object[]{world, new Random(2), acacia}));
		assertSame(WoodType.ACACIA, world.getBlockState(acacia).getValue(new Object[]{JungleBlock.WOOD_PREDICATE}));
		assertSame(Blocks.DIRT, world.getBlock(acacia.down()));
		GridPos big = meadow(360, 300);
		assertTrue(new TreeFeature3(false).generate(new Object[]{world, new Random(3), big}));
		assertTrue(count(big, Blocks.LOG) >= 5 && count(big, Blocks.LEAVES) > 20);
		GridPos huge = meadow(390, 300);
		assertTrue(new SpruceTreeFeature3(false, false).generate(new Object[]{world, new Random(4), huge}));
		assertSame(Blocks.LOG, world.getBlock(huge.east().south()));
	}

	@Test
	void aBoulderOfMossyStoneLiesOnTheGround() {
		GridPos spot = meadow(300, 360);
		new SphereCarver(Blocks.MOSSY_COBBLESTONE, 1).generate(new Object[]{world, new Random(5), spot});
		assertTrue(count(spot, Blocks.MOSSY_COBBLESTONE) > 3);
	}

	@Test
	void aHugeMushroomStandsOnItsStemUnderItsCap() {
		GridPos spot = meadow(330, 360);
		assertTrue(new ReedFeature(Blocks.RED_MUSHROOM_BLOCK).generate(new Object[]{world, new Random(6), spot}));
		assertSame(LeafShapes.LeafShape.STEM, world.getBlockState(spot).getValue(new Object[]{LeafShapes.VARIANT}));
		assertTrue(count(spot, Blocks.RED_MUSHROOM_BLOCK) > 20);
	}

	@Test
	void aMushroomOfNoSetColourPicksItsColourForEachMushroom() {
		ReedFeature mushrooms = new ReedFeature();
		GridPos brown = meadow(420, 360), red = meadow(450, 360);
		assertTrue(mushrooms.generate(new Object[]{world, new Random(6), brown}));
		assertTrue(mushrooms.generate(new Object[]{world, new Random(4985), red}));
		assertTrue(count(brown, Blocks.BROWN_MUSHROOM_BLOCK) > 20 && count(red, Blocks.RED_MUSHROOM_BLOCK) > 20);
	}

	@Test
	void aBigTreeFeatureGivesEachTreeItsOwnHeight() {
		TreeFeature3 trees = new TreeFeature3(false);
		GridPos low = meadow(420, 300), tall = meadow(450, 300);
		assertTrue(trees.generate(new Object[]{world, new Random(0), low}));
		assertTrue(trees.generate(new Object[]{world, new Random(1), tall}));
		assertTrue(top(tall) > top(low) + 5, top(low) + " then " + top(tall));
	}

	/** The highest y of a log around the centre. */
	private static int top(GridPos centre) {
		int top = 0;
		for (int dx = -6; dx <= 6; dx++) {
			for (int dz = -6; dz <= 6; dz++) {
				for (int y = 99; y < 130; y++) {
					top = world.getBlock(new GridPos(centre.getX() + dx, y, centre.getZ() + dz)) == Blocks.LOG ? Math.max(top, y) : top;
				}
			}
		}
		return top;
	}

	@Test
	void theDarkWoodsStandThickWithTrees() {
		Biome2.DARK_WOODS.decorate(new Object[]{world, new Random(7), new GridPos(360, 0, 360)});
		int logs = 0;
		for (int x = 368; x < 384; x++) {
			for (int z = 368; z < 384; z++) {
				for (int y = 60; y < 130; y++) {
					logs += world.getBlock(new GridPos(x, y, z)) == Blocks.LOG2 ? 1 : 0;
				}
			}
		}
		assertTrue(logs > 10, "dark oak logs: " + logs);
	}

	@Test
	void aWellOfSandstoneStandsOnSand() {
		meadow(300, 400);
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				world.setBlockState(new GridPos(300 + dx, 99, 400 + dz), Blocks.SAND.getDefaultState(), 2);
			}
		}
		assertTrue(new SandSupportRule().generate(new Object[]{world, new Random(8), new GridPos(300, 110, 400)}));
		assertSame(Blocks.FLOWING_WATER, world.getBlock(new GridPos(300, 99, 400)));
		assertSame(Blocks.STONE_SLAB, world.getBlock(new GridPos(302, 100, 400)));
		assertSame(Blocks.SANDSTONE, world.getBlock(new GridPos(301, 102, 401)));
	}

	@Test
	void aSecondDimensionReadsItsParentsWorldInfoAndFollowsItsBorder() {
		ComponentWrapper other = new ComponentWrapper(server, save, -1, world, new Transaction());
		other.initialize();
		assertEquals(7L, other.getWorldInfo().getSeed());
		world.getWorldInfo().setRaining(true);
		assertTrue(other.getWorldInfo().isRaining());
		world.getWorldInfo().setRaining(false);
		world.getAnimator().setCenter(new Object[]{10.0D, 20.0D});
		assertEquals(10.0D, other.getAnimator().getCenterX(new Object[0]), 1.0E-9);
	}

	@Test
	void theLayersPickTheBiomesAndEachLaysItsSurfaceAndPlants() {
		Set<Class<?>> kinds = new HashSet<>();
		GridPos savanna = null;
		for (int x = -4096; x < 4096; x += 64) {
			for (int z = -4096; z < 4096; z += 64) {
				Biome2 biome = world.getBiome(new GridPos(x, 64, z));
				kinds.add(biome.getClass());
				savanna = savanna == null && biome == Biome2.SAVANNA ? new GridPos(x, 64, z) : savanna;
			}
		}
		for (Class<?> kind : new Class<?>[]{OceanBiome.class, FlowerBiome2.class, TerrainBiome.class, ForestBiome.class, FlowerBiome.class,
				GrassBiome.class, GrassBiome.GrassBiomeVariant.class, BlueOrchidBiome.class}) {
			assertTrue(kinds.contains(kind), kind + " not in " + kinds);
		}
		assertTrue(savanna != null);
		int acacias = 0;
		for (int cx = 0; cx < 4; cx++) {
			for (int cz = 0; cz < 4; cz++) {
				world.getChunk((savanna.getX() >> 4) + cx, (savanna.getZ() >> 4) + cz);
			}
		}
		for (int dx = 8; dx < 40; dx++) {
			for (int dz = 8; dz < 40; dz++) {
				for (int y = 60; y < 120; y++) {
					acacias += world.getBlock(new GridPos(savanna.getX() + dx, y, savanna.getZ() + dz)) == Blocks.LOG2 ? 1 : 0;
				}
			}
		}
		assertTrue(acacias > 0);
	}

	@Test
	void theMutatedKindsTakeTheirIdsAndCopyTheirBase() {
		assertEquals(Biome2.SAVANNA.id + 128, Biome2.SAVANNA_M.id);
		assertSame(Biome2.SAVANNA_M, Biome2.byId(new Object[]{163}));
		assertSame(Blocks.SNOW, ((FlowerBiome) Biome2.ICE_SPIKES).topBlock.getBlock());
	}

	/** A layer of one id everywhere. */
	private static GridFilter constant(int id) {
		return split(id, id);
	}

	/** A layer of id a west of x 0, b from there on. */
	private static GridFilter split(int a, int b) {
		return new GridFilter(1L) {
			@Override
			public int[] generate(Object[] args) {
				int x = (Integer) args[0], w = (Integer) args[2];
				int[] ids = new int[w * (Integer) args[3]];
				for (int i = 0; i < ids.length; i++) {
					ids[i] = x + i % w < 0 ? a : b;
				}
				return ids;
			}
		};
	}

	/** The ids a layer gives over x -8 to 7 at z 0. */
	private static Set<Integer> row(GridFilter layer) {
		layer.initWorldSeed(new Object[]{7L});
		Set<Integer> ids = new HashSet<>();
		for (int id : layer.generate(new Object[]{-8, 0, 16, 1})) {
			ids.add(id);
		}
		return ids;
	}

	@Test
	void hillsRiseInTheirBiomesAndEdgesAndShoresLieBetweenUnlikeOnes() {
		assertEquals(Set.of(Biome2.DESERT.id, Biome2.DESERT_HILLS.id), row(new DualGridFilter(1000L, constant(Biome2.DESERT.id), constant(5))));
		assertEquals(Set.of(Biome2.DESERT.id, Biome2.HILLS_PLUS.id, Biome2.ICE_PLAINS.id), row(new BoardStepper(1000L, split(Biome2.DESERT.id, Biome2.ICE_PLAINS.id))));
		assertEquals(Set.of(Biome2.OCEAN.id, Biome2.BEACH.id, Biome2.PLAINS.id), row(new BiomeRuleLayer(1000L, split(Biome2.OCEAN.id, Biome2.PLAINS.id))));
	}

	@Test
	void eachClimateTakesItsOwnBiomesAndTheSeaStays() {
		for (int[] c : new int[][]{{4, Biome2.ICE_PLAINS.id, Biome2.COLD_PINE_WOODS.id}, {0x102, Biome2.JUNGLE.id, Biome2.JUNGLE.id}, {0, 0, 0}}) {
			GridFilter layer = new TerrainLayer(200L, constant(c[0]), BiomeType.DEFAULT, "");
			layer.initWorldSeed(new Object[]{7L});
			assertTrue(Arrays.stream(layer.generate(new Object[]{0, 0, 16, 16})).allMatch(id -> id == c[1] || id == c[2]));
		}
	}

	@Test
	void aPlainsCellInFiftySevenTakesItsSunflowerKind() {
		GridFilter plains = constant(Biome2.PLAINS.id);
		GridFilter rare = new SmoothingFilter2(1001L, plains);
		rare.initWorldSeed(new Object[]{7L});
		int[] ids = rare.generate(new Object[]{0, 0, 64, 64});
		long sunflowers = Arrays.stream(ids).filter(id -> id == Biome2.SUNFLOWER_PLAINS.id).count();
		assertTrue(sunflowers > 20 && sunflowers < 160, "sunflower plains: " + sunflowers);
		assertTrue(Arrays.stream(ids).allMatch(id -> id == Biome2.PLAINS.id || id == Biome2.SUNFLOWER_PLAINS.id));
	}
}
