package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The blocks' own behaviour on a small server world: spreading, growth, flow, power, pushing, rail shape. */
class BlockBehaviourTest {
	private static EntitySpawner world;

	@BeforeAll
	static void makeWorld() throws Exception {
		File dir = Files.createTempDirectory("blocks").toFile();
		ResourceProvider save = new ISaveFormat(dir).getSaveLoader(new Object[]{"w"});
		WorldInfo info = new WorldInfo(5L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w");
		info.setFolderName("w");
		World3 server = new World3(12);
		world = new EntitySpawner(server, save, info, 0, new Transaction());
		server.setWorld(0, world);
		world.initialize();
	}

	/** Clears a box of air from (x, 100, z) upwards, lays a stone floor under it and lights it from the sky. */
	private static GridPos clearing(int x, int z) {
		for (int dx = -4; dx <= 4; dx++) {
			for (int dz = -4; dz <= 4; dz++) {
				for (int y = 99; y < 110; y++) {
					world.setBlockState(new GridPos(x + dx, y, z + dz), (y == 99 ? Blocks.STONE : Blocks.AIR).getDefaultState(), 2);
				}
			}
		}
		world.getChunk(new GridPos(x, 100, z)).finishGeneration(new Object[0]);
		return new GridPos(x, 100, z);
	}

	private static void runTicks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.getWorldInfo().setTotalTime(world.getWorldInfo().getTotalTime() + 1);
			world.processCandidates(false);
		}
	}

	@Test
	void signsHaveTheirEntityAndFallWithTheirSupport() {
		GridPos post = clearing(232, 8);
		world.setBlockState(post, Blocks.STANDING_SIGN.getDefaultState());
		assertTrue(world.getTileEntity(new Object[]{post}) instanceof InteractiveBlockEntity);
		GridPos wall = post.east(new Object[0]).up(new Object[0]);
		world.setBlockState(wall.south(), Blocks.STONE.getDefaultState());
		world.setBlockState(wall, Blocks.WALL_SIGN.getDefaultState().withOffset(new Object[]{EdgeBorderLayout.FACING, Direction.NORTH}));
		world.setBlockState(post.down(new Object[0]), Blocks.AIR.getDefaultState());
		world.setBlockState(wall.south(), Blocks.AIR.getDefaultState());
		assertSame(Blocks.AIR, world.getBlock(post));
		assertSame(Blocks.AIR, world.getBlock(wall));
	}

	@Test
	void aSpawnerBrokenGivesExperienceAndNoItem() {
		GridPos pos = clearing(248, 8);
		world.setBlockState(pos, Blocks.MOB_SPAWNER.getDefaultState());
		assertTrue(world.getTileEntity(new Object[]{pos}) instanceof PlantBlockEntity);
		world.loadedEntities.clear();
		Blocks.MOB_SPAWNER.dropItems(new Object[] {world, pos, world.getBlockState(pos), 1.0F, 0});
		int xp = 0;
		for (Entity5 entity : world.loadedEntities) {
			xp += ((ExperienceOrb) entity).getXpValue();
		}
		assertTrue(xp >= 15 && xp <= 43, "xp " + xp);
	}

	@Test
	void glowRockDropsTwoToFourDust() {
		GridPos pos = clearing(200, 8);
		for (int i = 0; i < 20; i++) {
			world.loadedEntities.clear();
			Blocks.GLOWSTONE.dropAsItem(new Object[] {world, pos, Blocks.GLOWSTONE.getDefaultState(), 3});
			int dust = 0;
			for (Entity5 entity : world.loadedEntities) {
				assertSame(Items2.DUST, ((ItemEntity) entity).getStack().getItem());
				dust++;
			}
			assertTrue(dust >= 2 && dust <= 4, "dropped " + dust);
		}
	}

	@Test
	void snowMeltsInBrightLightToFourSnowballs() {
		GridPos snow = clearing(216, 8);
		world.setBlockState(snow, Blocks.SNOW.getDefaultState());
		world.getChunk(snow).getSections(new Object[0])[snow.getY(new Object[0]) >> 4].setBlockLight(new Object[]{snow.getX(new Object[0]) & 15, snow.getY(new Object[0]) & 15, snow.getZ(new Object[0]) & 15, 15});
		world.loadedEntities.clear();
		Blocks.SNOW.randomTick(new Object[] {world, snow, world.getBlockState(snow), new Random(3)});
		assertSame(Blocks.AIR, world.getBlock(snow));
		assertEquals(4, world.loadedEntities.size());
		assertSame(Items2.SNOWBALL, ((ItemEntity) world.loadedEntities.get(0)).getStack().getItem());
	}

	@Test
	void grassSpreadsToLitDirt() {
		GridPos base = clearing(8, 8);
		world.setBlockState(base, Blocks.GRASS.getDefaultState());
		GridPos dirt = base.east(new Object[0]);
		world.setBlockState(dirt, Blocks.DIRT.getDefaultState());
		Random random = new Random(1);
		for (int i = 0; i < 200 && world.getBlock(dirt) != Blocks.GRASS; i++) {
			Blocks.GRASS.randomTick(world, base, world.getBlockState(base), random);
		}
		assertSame(Blocks.GRASS, world.getBlock(dirt));
		world.setBlockState(dirt.up(new Object[0]), Blocks.STONE.getDefaultState());
		world.getChunk(dirt).finishGeneration(new Object[0]);
		Blocks.GRASS.randomTick(world, dirt, world.getBlockState(dirt), random);
		assertSame(Blocks.DIRT, world.getBlock(dirt));

		GridPos dark = clearing(8, 24);
		for (int dx = -4; dx <= 4; dx++) {
			for (int dz = -4; dz <= 4; dz++) {
				world.setBlockState(dark.add(new Object[]{dx, 2, dz}), Blocks.STONE.getDefaultState(), 2);
			}
		}
		world.getChunk(dark).finishGeneration(new Object[0]);
		world.setBlockState(dark, Blocks.BROWN_MUSHROOM.getDefaultState());
		for (int i = 0; i < 500; i++) {
			Blocks.BROWN_MUSHROOM.randomTick(world, dark, world.getBlockState(dark), random);
		}
		int mushrooms = 0;
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				for (int dy = -1; dy <= 1; dy++) {
					mushrooms += world.getBlock(dark.add(new Object[]{dx, dy, dz})) == Blocks.BROWN_MUSHROOM ? 1 : 0;
				}
			}
		}
		assertTrue(mushrooms > 1);
	}

	@Test
	void aCropGrowsOnFarmlandOverTheTicks() {
		GridPos base = clearing(24, 8);
		world.setBlockState(base, Blocks.FARMLAND.getDefaultState());
		GridPos crop = base.up(new Object[0]);
		world.setBlockState(crop, Blocks.WHEAT.getDefaultState());
		world.getChunk(crop).finishGeneration(new Object[0]);
		Random random = new Random(2);
		for (int i = 0; i < 2000; i++) {
			Blocks.WHEAT.randomTick(world, crop, world.getBlockState(crop), random);
		}
		assertEquals(7, world.getBlockState(crop).getValue(new Object[]{SpreadingPlant2.AGE_KEY}));
		GridPos stem = base.east(new Object[0]).east(new Object[0]).up(new Object[0]);
		world.setBlockState(stem.down(new Object[0]), Blocks.FARMLAND.getDefaultState());
		world.setBlockState(stem.down(new Object[0]).east(new Object[0]), Blocks.DIRT.getDefaultState());
		world.setBlockState(stem, Blocks.PUMPKIN_STEM.getDefaultState());
		world.getChunk(stem).finishGeneration(new Object[0]);
		boolean fruit = false;
		for (int i = 0; i < 5000 && !fruit; i++) {
			Blocks.PUMPKIN_STEM.randomTick(world, stem, world.getBlockState(stem), random);
			fruit = world.getBlock(stem.east(new Object[0])) == Blocks.PUMPKIN;
		}
		assertEquals(7, world.getBlockState(stem).getValue(new Object[]{GrowableCrop.AGE}));
		assertTrue(fruit);
		GridPos wart = stem.west(new Object[0]).west(new Object[0]).west(new Object[0]);
		world.setBlockState(wart.down(new Object[0]), Blocks.SOUL_SAND.getDefaultState());
		world.setBlockState(wart, Blocks.NETHER_WART.getDefaultState());
		for (int i = 0; i < 200; i++) {
			Blocks.NETHER_WART.randomTick(world, wart, world.getBlockState(wart), random);
		}
		assertEquals(3, world.getBlockState(wart).getValue(new Object[]{StackingPlant.AGE_PROPERTY}));
	}

	@Test
	void waterFlowsFromItsSourceAcrossTheFloor() {
		GridPos source = clearing(40, 8);
		world.setBlockState(source, Blocks.FLOWING_WATER.getDefaultState());
		runTicks(100);
		assertEquals(0, world.getBlockState(source).getValue(new Object[]{LiquidBlock.stateKey}));
		assertSame(Blocks.WATER, world.getBlock(source));
		GridPos three = source.east(new Object[0]).east(new Object[0]).east(new Object[0]);
		assertEquals(Rule.WATER, world.getBlock(three).getMaterial());
		assertEquals(3, world.getBlockState(three).getValue(new Object[]{LiquidBlock.stateKey}));
		assertSame(Blocks.AIR, world.getBlock(source.up(new Object[0])));
		GridPos ice = source.north(new Object[0]).north(new Object[0]).north(new Object[0]).north(new Object[0]).up(new Object[0]);
		world.setBlockState(ice, Blocks.ICE.getDefaultState());
		world.getChunk(ice).getSections(new Object[0])[ice.getY(new Object[0]) >> 4].setBlockLight(new Object[]{ice.getX(new Object[0]) & 15, ice.getY(new Object[0]) & 15, ice.getZ(new Object[0]) & 15, 15});
		Blocks.ICE.randomTick(world, ice, world.getBlockState(ice), new Random(3));
		assertSame(Blocks.WATER, world.getBlock(ice));
	}

	@Test
	void railsTurnToJoinTheRailsBesideThem() {
		GridPos first = clearing(8, 40);
		GridPos east = first.east(new Object[0]);
		GridPos south = first.south(new Object[0]);
		world.setBlockState(first, Blocks.RAIL.getDefaultState());
		world.setBlockState(east, Blocks.RAIL.getDefaultState());
		assertEquals(ConnectingBlock3.RailShape.EAST_WEST, world.getBlockState(first).getValue(new Object[]{StraightRail.AXIS}));
		assertEquals(ConnectingBlock3.RailShape.EAST_WEST, world.getBlockState(east).getValue(new Object[]{StraightRail.AXIS}));
		world.setBlockState(south, Blocks.RAIL.getDefaultState());
		assertEquals(ConnectingBlock3.RailShape.SOUTH_EAST, world.getBlockState(first).getValue(new Object[]{StraightRail.AXIS}));
		assertEquals(ConnectingBlock3.RailShape.NORTH_SOUTH, world.getBlockState(south).getValue(new Object[]{StraightRail.AXIS}));
		world.setBlockState(east.east(new Object[0]), Blocks.STONE.getDefaultState());
		world.setBlockState(east.east(new Object[0]).up(new Object[0]), Blocks.RAIL.getDefaultState());
		assertEquals(ConnectingBlock3.RailShape.ASCENDING_EAST, world.getBlockState(east).getValue(new Object[]{StraightRail.AXIS}));
		GridPos powered = first.west(new Object[0]).west(new Object[0]);
		world.setBlockState(powered, Blocks.GOLDEN_RAIL.getDefaultState());
		assertEquals(false, world.getBlockState(powered).getValue(new Object[]{PoweredRail.POWERED}));
		world.setBlockState(powered.north(new Object[0]), Blocks.REDSTONE_BLOCK.getDefaultState());
		assertEquals(true, world.getBlockState(powered).getValue(new Object[]{PoweredRail.POWERED}));
	}

	/** A piston facing east in a clearing at x 24 and z. */
	private static GridPos eastFacingPiston(int z) {
		GridPos piston = clearing(24, z);
		world.setBlockState(piston, Blocks.PISTON.getDefaultState().withOffset(new Object[]{PistonBaseBlock.FACING, Direction.EAST}));
		return piston;
	}

	/** A redstone block west of the piston, then five ticks of the world and its entities. */
	private static void power(GridPos piston) {
		world.setBlockState(piston.west(new Object[0]), Blocks.REDSTONE_BLOCK.getDefaultState());
		for (int i = 0; i < 5; i++) {
			world.tickWorld();
			world.updateEntities();
		}
	}

	@Test
	void poweredPistonPushesTheBlockInFrontOfIt() {
		GridPos piston = eastFacingPiston(40);
		GridPos front = piston.east(new Object[0]);
		world.setBlockState(front, Blocks.DIRT.getDefaultState());
		power(piston);
		assertEquals(true, world.getBlockState(piston).getValue(new Object[]{PistonBaseBlock.EXTENDED}));
		assertSame(Blocks.PISTON_HEAD, world.getBlock(front));
		assertSame(Blocks.DIRT, world.getBlock(front.east(new Object[0])));
		GridPos torch = piston.west(new Object[0]).up(new Object[0]);
		world.setBlockState(torch, Blocks.REDSTONE_WALL_TORCH.getDefaultState().withOffset(new Object[]{FireBlock.FACING, Direction.UP}));
		runTicks(5);
		assertSame(Blocks.REDSTONE_TORCH, world.getBlock(torch));
	}

	@Test
	void aPistonLeavesAChestWithItsContentsWhereItIs() {
		GridPos piston = eastFacingPiston(60);
		GridPos front = piston.east(new Object[0]);
		world.setBlockState(front, Blocks.CHEST.getDefaultState());
		LootChest chest = new LootChest();
		chest.pos = front;
		world.setTileEntity(new Object[]{front, chest});
		chest.setInventorySlotContents(new Object[]{0, new ItemStack(Items2.BUCKET)});
		power(piston);
		assertSame(Blocks.CHEST, world.getBlock(front));
		assertSame(Items2.BUCKET, ((LootChest) world.getTileEntity(new Object[]{front})).getStackInSlot(new Object[]{0}).getItem());
	}

	@Test
	void aNewWorldHoldsTheBiomesItsLayersPickWithTheirSurfaceAndTrees() {
		Set<Biome2> biomes = new HashSet<>();
		GridPos desert = null;
		GridPos forest = null;
		GridPos mushrooms = null;
		for (int x = -2048; x < 2048; x += 64) {
			for (int z = -2048; z < 2048; z += 64) {
				GridPos pos = new GridPos(x, 64, z);
				Biome2 biome = world.getBiome(pos);
				biomes.add(biome);
				desert = desert == null && biome instanceof BarrenBiome ? pos : desert;
				forest = forest == null && biome == Biome2.FOREST ? pos : forest;
				mushrooms = mushrooms == null && biome instanceof SavannaBiome ? pos : mushrooms;
			}
		}
		assertTrue(biomes.size() >= 4, biomes.toString());
		assertNotNull(desert);
		assertSame(Blocks.SAND, world.getBlock(world.getTopSolidBlock(desert)));
		assertTrue(biomes.stream().anyMatch(biome -> biome instanceof TundraBiome), biomes.toString());
		assertTrue(biomes.contains(Biome2.DEEP_OCEAN), biomes.toString());
		assertNotNull(mushrooms);
		assertSame(Blocks.MYCELIUM, world.getBlock(world.getTopSolidBlock(mushrooms)));
		assertNotNull(forest);
		for (int cx = -2; cx <= 4; cx++) {
			for (int cz = -2; cz <= 4; cz++) {
				world.getChunk((forest.getX(new Object[0]) >> 4) + cx, (forest.getZ(new Object[0]) >> 4) + cz);
			}
		}
		int logs = 0;
		int grass = 0;
		for (int dx = 0; dx < 32; dx++) {
			for (int dz = 0; dz < 32; dz++) {
				for (int y = 60; y < 128; y++) {
					Block3 block = world.getBlock(new GridPos(forest.getX(new Object[0]) + dx, y, forest.getZ(new Object[0]) + dz));
					logs += block == Blocks.LOG ? 1 : 0;
					grass += block == Blocks.TALL_GRASS ? 1 : 0;
				}
			}
		}
		assertTrue(logs > 0);
		assertTrue(grass > 0);
	}

	@Test
	void aWebLetsThingsInButSlowsTheirNextMove() {
		GridPos pos = clearing(260, 8);
		world.setBlockState(pos.east(), Blocks.WEB.getDefaultState(), 2);
		ItemEntity item = new ItemEntity(world, 260.5D, 100.0D, 8.5D, new ItemStack(Items2.STRING));
		item.moveEntity(1.0D, 0.0D, 0.0D);
		assertEquals(261.5D, item.posX, 1.0E-9);
		item.moveEntity(1.0D, 0.0D, 0.0D);
		assertEquals(261.75D, item.posX, 1.0E-9);
	}

	@Test
	void aFallOntoTheBounceBlockTurnsBackUp() {
		GridPos slime = clearing(232, 8);
		world.setBlockState(slime, Blocks.SLIME.getDefaultState());
		ItemEntity item = new ItemEntity(world, 232.5D, 101.5D, 8.5D, new ItemStack(Items2.SNOWBALL));
		item.motionY = -1.0D;
		item.moveEntity(0.0D, -1.0D, 0.0D);
		assertEquals(1.0D, item.motionY, 1.0E-9);
		world.setBlockState(slime, Blocks.STONE.getDefaultState());
		item.setPosition(232.5D, 101.5D, 8.5D);
		item.moveEntity(0.0D, -1.0D, 0.0D);
		assertEquals(0.0D, item.motionY, 1.0E-9);
	}

	@Test
	void ladderPanesAndLogsTakeTheirShapeFromWhatIsBeside() {
		GridPos wall = clearing(248, 8);
		world.setBlockState(wall, Blocks.STONE.getDefaultState());
		GridPos ladder = wall.east(new Object[0]);
		world.setBlockState(ladder, Blocks.LADDER.getStateForPlacement(new Object[]{world, ladder, Direction.EAST, 0.0F, 0.0F, 0.0F, 0, null}));
		assertEquals(Direction.EAST, world.getBlockState(ladder).getValue(new Object[]{FenceBlock.FACING_PROPERTY}));
		world.setBlockState(wall, Blocks.AIR.getDefaultState());
		assertSame(Blocks.AIR, world.getBlock(ladder));

		GridPos pane = wall.south(new Object[0]).south(new Object[0]);
		world.setBlockState(pane, Blocks.GLASS_PANE.getDefaultState());
		world.setBlockState(pane.east(new Object[0]), Blocks.STONE.getDefaultState());
		Blocks.GLASS_PANE.setBlockBoundsBasedOnState(new Object[]{world, pane});
		assertEquals(0.4375D, Blocks.GLASS_PANE.minX);
		assertEquals(1.0D, Blocks.GLASS_PANE.maxX);
		assertEquals(0.5625D, Blocks.GLASS_PANE.maxZ);

		BlockState log = Blocks.LOG.getStateForPlacement(new Object[]{world, pane, Direction.EAST, 0.0F, 0.0F, 0.0F, 2, null});
		assertEquals(WoodType.BIRCH, log.getValue(new Object[]{LogBlocks.WOOD_TYPE}));
		assertEquals(Axis.X, log.getValue(new Object[]{BaseLogBlock.AXIS}));
		assertEquals(6, Blocks.LOG.getMetaFromState(new Object[]{log}));
		assertSame(log, Blocks.LOG.getStateFromMeta(new Object[]{6}));
	}

	@Test
	void aCartOnTheSensorRailPowersItUntilItLeaves() {
		GridPos rail = clearing(264, 8);
		world.setBlockState(rail, Blocks.DETECTOR_RAIL.getDefaultState());
		world.loadedEntities.clear();
		AbstractMinecart cart = new AbstractMinecart(world, 264.5D, 100.0D, 8.5D);
		world.spawnEntity(cart);
		Blocks.DETECTOR_RAIL.onEntityCollided(new Object[]{world, rail, world.getBlockState(rail), cart});
		assertEquals(true, world.getBlockState(rail).getValue(new Object[]{DirectionalWire.poweredProperty}));
		assertTrue(world.isBlockPowered(rail.east(new Object[0])));
		world.loadedEntities.clear();
		runTicks(25);
		assertEquals(false, world.getBlockState(rail).getValue(new Object[]{DirectionalWire.poweredProperty}));

		GridPos ore = rail.south(new Object[0]).south(new Object[0]);
		world.setBlockState(ore, Blocks.REDSTONE_ORE.getDefaultState());
		Blocks.REDSTONE_ORE.onBlockClicked(new Object[]{world, ore, null});
		assertSame(Blocks.LIT_REDSTONE_ORE, world.getBlock(ore));
		Blocks.LIT_REDSTONE_ORE.randomTick(new Object[]{world, ore, world.getBlockState(ore), new Random(4)});
		assertSame(Blocks.REDSTONE_ORE, world.getBlock(ore));
	}

	@Test
	void theBlockRegistryFindsBlocksByNameAndIdAndFallsBackToAir() {
		assertSame(Blocks.LOG, Block.REGISTRY.lookup(new Object[]{new ResourceLocation("log")}));
		assertSame(Blocks.LOG, Block.REGISTRY.elementAt(new Object[]{40}));
		assertEquals(new ResourceLocation("log"), Block.REGISTRY.getKey(new Object[]{Blocks.LOG}));
		assertSame(Blocks.AIR, Block.REGISTRY.lookup(new Object[]{new ResourceLocation("none")}));
	}

	@Test
	void theBlueOreDropsFourToEightBlueDyeAndExperience() {
		GridPos pos = clearing(280, 8);
		world.loadedEntities.clear();
		Blocks.LAPIS_ORE.dropAsItem(new Object[] {world, pos, Blocks.LAPIS_ORE.getDefaultState(), 0});
		int dye = 0;
		int orbs = 0;
		for (Entity5 entity : world.loadedEntities) {
			if (entity instanceof ItemEntity) {
				assertSame(Items2.DYE, ((ItemEntity) entity).getStack().getItem());
				assertEquals(DyeColor.BLUE.getDamage(new Object[0]), ((ItemEntity) entity).getStack().getRawDamage(new Object[0]));
				dye++;
			} else {
				orbs += entity instanceof ExperienceOrb ? 1 : 0;
			}
		}
		assertTrue(dye >= 4 && dye <= 8, "dropped " + dye);
		assertTrue(orbs > 0);
	}

	@Test
	void snowCoverStandsByItsLayersAndNotOnIce() {
		GridPos pos = clearing(296, 8);
		world.setBlockState(pos, Blocks.SNOW_LAYER.getStateFromMeta(new Object[]{2}));
		assertEquals(100.25D, Blocks.SNOW_LAYER.getCollisionBox(new Object[]{world, pos, world.getBlockState(pos)}).maxY, 1.0E-6);
		GridPos onIce = pos.east(new Object[0]).east(new Object[0]);
		world.setBlockState(onIce.down(new Object[0]), Blocks.ICE.getDefaultState());
		world.setBlockState(onIce, Blocks.SNOW_LAYER.getDefaultState());
		world.setBlockState(onIce.north(new Object[0]), Blocks.STONE.getDefaultState());
		assertSame(Blocks.AIR, world.getBlock(onIce));
		GridPos lily = pos.south(new Object[0]).south(new Object[0]);
		assertTrue(!Blocks.WATERLILY.canPlaceAt(new Object[]{world, lily}));
		world.setBlockState(lily.down(new Object[0]), Blocks.WATER.getDefaultState());
		assertTrue(Blocks.WATERLILY.canPlaceAt(new Object[]{world, lily}));
	}

	@Test
	void aWoodSlabKeepsItsWoodAndTakesTheHalfItIsPlacedIn() {
		GridPos pos = clearing(312, 8);
		BlockState top = Blocks.WOODEN_SLAB.getStateForPlacement(new Object[]{world, pos, Direction.NORTH, 0.5F, 0.8F, 0.5F, 2, null});
		assertEquals(SlabBlock.Height.TOP, top.getValue(new Object[]{SlabBlock.HALF}));
		assertEquals(WoodType.BIRCH, top.getValue(new Object[]{WoodTypeBlockRule.WOOD_TYPE}));
		assertEquals(10, Blocks.WOODEN_SLAB.getMetaFromState(new Object[]{top}));
		assertSame(top, Blocks.WOODEN_SLAB.getStateFromMeta(new Object[]{10}));
		assertEquals(2, Blocks.WOODEN_SLAB.damageDropped(new Object[]{top}));
		world.setBlockState(pos, top);
		assertEquals(100.5D, Blocks.WOODEN_SLAB.getCollisionBox(new Object[]{world, pos, top}).minY, 1.0E-6);
	}

	@Test
	void gravelOverAirFallsToTheFloor() {
		GridPos floor = clearing(328, 8);
		GridPos high = floor.up(new Object[0]).up(new Object[0]).up(new Object[0]);
		world.setBlockState(high, Blocks.GRAVEL.getDefaultState());
		runTicks(5);
		for (int i = 0; i < 60; i++) {
			world.updateEntities();
		}
		assertSame(Blocks.AIR, world.getBlock(high));
		assertSame(Blocks.GRAVEL, world.getBlock(floor));
	}

	@Test
	void aWeighedPlateIsPressedByWhatLandsOnIt() {
		GridPos plate = clearing(344, 8);
		world.setBlockState(plate, Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE.getDefaultState());
		world.loadedEntities.clear();
		ItemEntity item = new ItemEntity(world, 344.5D, 100.2D, 8.5D, new ItemStack(Items2.SNOWBALL));
		world.spawnEntity(item);
		item.moveEntity(0.0D, -0.5D, 0.0D);
		assertEquals(1, world.getBlockState(plate).getValue(new Object[]{ContainerComparatorBlock.POWER}));
		assertTrue(world.isBlockPowered(plate.east(new Object[0])));
		world.loadedEntities.clear();
		runTicks(25);
		assertEquals(0, world.getBlockState(plate).getValue(new Object[]{ContainerComparatorBlock.POWER}));
	}

	@Test
	void aPressedButtonPowersUntilItLetsGo() {
		GridPos button = clearing(360, 8);
		world.setBlockState(button, Blocks.STONE_BUTTON.getDefaultState().withOffset(new Object[]{AbstractDecor.FACING, Direction.UP}));
		assertTrue(Blocks.STONE_BUTTON.onBlockActivated(new Object[]{world, button, world.getBlockState(button), null, Direction.UP, 0.5F, 0.5F, 0.5F}));
		assertTrue(world.isBlockPowered(button.east(new Object[0])));
		runTicks(25);
		assertEquals(false, world.getBlockState(button).getValue(new Object[]{AbstractDecor.POWERED}));
	}

	@Test
	void aPoweredDispenserThrowsOutAnItemFromItsSlots() {
		GridPos pos = clearing(380, 8);
		world.setBlockState(pos, Blocks.DISPENSER.getDefaultState().withOffset(new Object[]{DirectionalBlock.FACING, Direction.EAST}));
		Container2 slots = (Container2) world.getTileEntity(new Object[]{pos});
		slots.setStack(new Object[]{4, new ItemStack(Items2.APPLE, 2)});
		world.loadedEntities.clear();
		world.setBlockState(pos.west(new Object[0]), Blocks.REDSTONE_BLOCK.getDefaultState());
		runTicks(25);
		assertEquals(1, slots.getStack(new Object[]{4}).count);
		assertTrue(world.loadedEntities.stream().anyMatch(e -> e instanceof ItemEntity && e.posX > pos.getX(new Object[0]) + 1.0D));
	}

	@Test
	void aPoweredDispenserShootsASnowball() {
		GridPos pos = clearing(396, 8);
		world.setBlockState(pos, Blocks.DISPENSER.getDefaultState().withOffset(new Object[]{DirectionalBlock.FACING, Direction.EAST}));
		((Container2) world.getTileEntity(new Object[]{pos})).setStack(new Object[]{0, new ItemStack(Items2.SNOWBALL, 1)});
		world.loadedEntities.clear();
		world.setBlockState(pos.west(new Object[0]), Blocks.REDSTONE_BLOCK.getDefaultState());
		runTicks(25);
		assertTrue(world.loadedEntities.stream().anyMatch(e -> e instanceof Projectile));
	}

	@Test
	void fireBesideWoolBurnsItAwayAndThenGoesOut() {
		GridPos pos = clearing(412, 8);
		GridPos wool = pos.east(new Object[0]);
		world.setBlockState(wool, Blocks.WOOL.getDefaultState());
		world.getGameRules().setOrCreate("", "true"); // the fire's rule, its name hidden (empty): on
		try {
			world.setBlockState(pos, Blocks.FIRE.getDefaultState());
			runTicks(20);
			assertSame(Blocks.FIRE, world.getBlock(pos));
			runTicks(3000);
		} finally {
			world.getGameRules().setOrCreate("", "false");
		}
		assertSame(Blocks.AIR, world.getBlock(pos));
		assertSame(Blocks.AIR, world.getBlock(wool));
	}
}
