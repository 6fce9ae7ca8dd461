package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Items used on blocks and entities, and the enchantments that act when their holder is hit. */
class ItemUseTest {
	private static EntitySpawner world;

	@BeforeAll
	static void makeWorld() throws Exception {
		File dir = Files.createTempDirectory("items").toFile();
		ResourceProvider save = new ISaveFormat(dir).getSaveLoader(new Object[]{"w"});
		WorldInfo info = new WorldInfo(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0], "w");
		info.setFolderName("w");
		World3 server = new World3(12);
		world = new EntitySpawner(server, save, info, 0, new Transaction());
		server.setWorld(0, world);
		world.initialize();
	}

	private static ServerPlayerEntity player() {
		return new ServerPlayerEntity(world.getEngine(), world, new UserProfile(UUID.randomUUID(), "P", null), new PlayerInteractionManager(world));
	}

	/** Air from (x, 100, z) upwards over a floor of the given block at y 99. */
	private static GridPos clearing(int x, int z, Block floor) {
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				for (int y = 99; y < 104; y++) {
					world.setBlockState(new GridPos(x + dx, y, z + dz), (y == 99 ? floor : Blocks.AIR).getDefaultState(), 2);
				}
			}
		}
		return new GridPos(x, 99, z);
	}

	@Test
	void thornsHurtTheAttacker() {
		UndeadMonster mob = new UndeadMonster(world);
		float health = mob.getHealth(new Object[0]);
		// the stack's enchantment keys are hidden, so the enchantment is handed its level as a hit does
		Enchantment.thorns.onUserHurt(new Object[]{player(), mob, 11});
		assertEquals(health - 1.0F, mob.getHealth(new Object[0]), 0.001F);
	}

	@Test
	void theHoeTillsGrassAndWearsDown() {
		GridPos grass = clearing(10, 10, Blocks.GRASS);
		ItemStack hoe = new ItemStack(Items2.HOE);
		assertTrue(hoe.tryUse(player(), world, grass, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertSame(Blocks.FARMLAND, world.getBlock(grass));
		assertEquals(1, hoe.getRawDamage());
		// not from below
		GridPos dirt = clearing(20, 10, Blocks.DIRT);
		assertFalse(hoe.tryUse(player(), world, dirt, Direction.DOWN, 0.5F, 0.0F, 0.5F));
		assertSame(Blocks.DIRT, world.getBlock(dirt));
	}

	@Test
	void aBucketTakesUpWaterAndPutsItBack() {
		GridPos floor = clearing(30, 10, Blocks.STONE);
		GridPos water = floor.up();
		world.setBlockState(water, Blocks.WATER.getDefaultState(), 2);
		ServerPlayerEntity player = player();
		player.setPosition(30.5D, 101.0D, 10.5D);
		player.pitch = 90.0F;
		ItemStack full = new ItemStack(Items2.BUCKET).interact(world, player);
		assertSame(Items2.WATER_BUCKET, full.getItem());
		assertSame(Blocks.AIR, world.getBlock(water));
		ItemStack empty = full.interact(world, player);
		assertSame(Items2.BUCKET, empty.getItem());
		assertSame(Blocks.FLOWING_WATER, world.getBlock(water));
	}

	@Test
	void anAppleEatenIsUsedUpAndFillsSaturation() {
		ServerPlayerEntity player = player();
		float saturation = player.getFoodStats().getSaturationLevel();
		ItemStack apple = new ItemStack(Items2.APPLE);
		apple = Items2.APPLE.onUseFinish(new Object[]{apple, world, player});
		assertEquals(0, apple.count);
		assertEquals(saturation + 4 * 0.3F * 2.0F, player.getFoodStats().getSaturationLevel(), 0.001F);
	}

	@Test
	void theRodCastsABobberAndReelsItIn() {
		ServerPlayerEntity player = player();
		player.setPosition(40.5D, 101.0D, 10.5D);
		ItemStack rod = new ItemStack(Items2.FISHING_ROD);
		player.inventory.mainInventory[player.inventory.currentItem] = rod;
		rod.interact(world, player);
		assertNotNull(player.fishHook);
		rod.interact(world, player);
		assertNull(player.fishHook);
	}

	@Test
	void aWornCatchComesUpWithSomeOfItsDurabilityUsed() {
		ItemStack rod = new LimitedDecorator(new ItemStack(Items2.FISHING_ROD), 2).setScale(new Object[]{0.9F}).generate(new Object[]{new java.util.Random(3L)});
		assertEquals(1, rod.getCount(new Object[0]));
		assertTrue(rod.getRawDamage() >= 1 && rod.getRawDamage() <= (int) (0.9F * rod.getMaxDamage()));
	}

	@Test
	void aCarpetOverNothingDropsAsItsColourAndOneOnTheFloorStays() {
		GridPos floor = clearing(50, 10, Blocks.STONE);
		GridPos lying = floor.up();
		GridPos hanging = lying.up().east();
		world.setBlockState(lying, Blocks.CARPET.getStateFromMeta(new Object[]{14}), 2);
		world.setBlockState(hanging, Blocks.CARPET.getStateFromMeta(new Object[]{14}), 2);
		world.loadedEntities.clear();
		Blocks.CARPET.onNeighborChanged(new Object[]{world, lying, world.getBlockState(lying), Blocks.AIR});
		Blocks.CARPET.onNeighborChanged(new Object[]{world, hanging, world.getBlockState(hanging), Blocks.AIR});
		assertSame(Blocks.CARPET, world.getBlock(lying));
		assertSame(Blocks.AIR, world.getBlock(hanging));
		ItemStack drop = ((ItemEntity) world.loadedEntities.get(0)).getStack();
		assertSame(Items2.CARPET, drop.getItem());
		assertEquals(14, drop.getRawDamage());
	}

	@Test
	void theAxeAndShearsCutTheirBlocksFasterThanStone() {
		ItemStack axe = new ItemStack(Items2.AXE);
		assertEquals(6.0F, axe.getBlockStrength(Blocks.LOG), 0.001F);
		assertEquals(1.0F, axe.getBlockStrength(Blocks.STONE), 0.001F);
		ItemStack shears = new ItemStack(Items2.SHEARS);
		assertEquals(5.0F, shears.getBlockStrength(Blocks.WOOL), 0.001F);
		assertEquals(1.0F, shears.getBlockStrength(Blocks.STONE), 0.001F);
		assertTrue(shears.canHarvest(Blocks.WEB));
	}

	@Test
	void snowLayersStackAndALilyPadGoesOnWater() {
		GridPos floor = clearing(60, 10, Blocks.STONE);
		ItemStack snow = new ItemStack(Items2.SNOW_LAYER, 2);
		assertTrue(snow.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertTrue(snow.tryUse(player(), world, floor.up(), Direction.UP, 0.5F, 0.125F, 0.5F));
		assertEquals(2, world.getBlockState(floor.up()).getValue(new Object[]{StoneBlockRule.PROPERTY}));
		GridPos water = clearing(70, 10, Blocks.STONE).up();
		world.setBlockState(water, Blocks.WATER.getDefaultState(), 2);
		ServerPlayerEntity player = player();
		player.setPosition(70.5D, 102.0D, 10.5D);
		player.pitch = 90.0F;
		new ItemStack(Items2.WATERLILY).interact(world, player);
		assertSame(Blocks.WATERLILY, world.getBlock(water.up()));
	}

	@Test
	void aBoatIsPutOnTheBlockLookedAt() {
		GridPos floor = clearing(80, 10, Blocks.STONE);
		ServerPlayerEntity player = player();
		player.setPosition(80.5D, 101.0D, 10.5D);
		player.pitch = 90.0F;
		world.loadedEntities.clear();
		ItemStack boat = new ItemStack(Items2.BOAT).interact(world, player);
		assertEquals(0, boat.count);
		Entity5 placed = world.loadedEntities.get(0);
		assertTrue(placed instanceof Mob2);
		assertEquals(floor.getY() + 1.0D, placed.posY, 0.001D);
	}

	@Test
	void aCarrotIsPlantedOnFarmlandAndBoneMealGrowsIt() {
		GridPos farmland = clearing(90, 10, Blocks.FARMLAND);
		ItemStack carrots = new ItemStack(Items2.CARROT, 2);
		assertTrue(carrots.tryUse(player(), world, farmland, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertSame(Blocks.CARROTS, world.getBlock(farmland.up()));
		assertEquals(1, carrots.count);
		ItemStack boneMeal = new ItemStack(Items2.DYE, 1, 15);
		assertTrue(boneMeal.tryUse(player(), world, farmland.up(), Direction.UP, 0.5F, 0.5F, 0.5F));
		assertEquals(0, boneMeal.count);
		assertTrue(Blocks.CARROTS.getAge(new Object[]{world.getBlockState(farmland.up())}) >= 2);
	}

	@Test
	void redDustLaysItsWireOnAFullBlock() {
		GridPos floor = clearing(100, 10, Blocks.STONE);
		ItemStack dust = new ItemStack(Items2.REDSTONE, 1);
		assertTrue(dust.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertSame(Blocks.REDSTONE_WIRE, world.getBlock(floor.up()));
		assertEquals(0, dust.count);
	}

	@Test
	void aSaddleGoesOnAPig() {
		FreezableMob pig = new FreezableMob(world);
		ServerPlayerEntity player = player();
		ItemStack saddle = new ItemStack(Items2.SADDLE);
		assertTrue(saddle.onItemUseOnEntity(player, pig));
		assertEquals(0, saddle.count);
		assertTrue(pig.isRemoved(new Object[0]));
	}

	@Test
	void aDoorIsSetInTwoHalves() {
		GridPos floor = clearing(110, 10, Blocks.STONE);
		ItemStack door = new ItemStack(Items2.OAK_DOOR);
		assertTrue(door.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertSame(DoubleHeightBlock.Half.LOWER, world.getBlockState(floor.up()).getSortKey(new Object[]{DoubleHeightBlock.HALF}));
		assertSame(DoubleHeightBlock.Half.UPPER, world.getBlockState(floor.up().up()).getSortKey(new Object[]{DoubleHeightBlock.HALF}));
		assertEquals(0, door.count);
	}

	@Test
	void aSlabOnASlabOfItsKindMakesTheDoubleSlab() {
		GridPos floor = clearing(120, 10, Blocks.STONE);
		ItemStack slabs = new ItemStack(Items2.WOODEN_SLAB, 2);
		assertTrue(slabs.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertSame(Blocks.WOODEN_SLAB, world.getBlock(floor.up()));
		assertTrue(slabs.tryUse(player(), world, floor.up(), Direction.UP, 0.5F, 0.5F, 0.5F));
		assertSame(Blocks.DOUBLE_WOODEN_SLAB, world.getBlock(floor.up()));
		assertEquals(0, slabs.count);
	}

	@Test
	void leavesAreSetOfTheirKindAndMarkedAsSetByHand() {
		GridPos floor = clearing(130, 10, Blocks.STONE);
		ItemStack leaves = new ItemStack(Items2.LEAVES, 1, 2);
		assertTrue(leaves.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		OptionSource state = world.getBlockState(floor.up());
		assertSame(WoodType.BIRCH, state.getSortKey(new Object[]{BlockStateProperties.VARIANT}));
		assertEquals(Boolean.TRUE, state.getSortKey(new Object[]{BlockStateProperties.PLACED}));
	}

	@Test
	void aPictureIsHungOnTheFaceOfABlockNotOnItsTop() {
		GridPos floor = clearing(140, 10, Blocks.STONE);
		ItemStack picture = new ItemStack(Items2.PAINTING, 2);
		assertFalse(picture.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		world.loadedEntities.clear();
		assertTrue(picture.tryUse(player(), world, floor, Direction.EAST, 1.0F, 0.5F, 0.5F));
		assertEquals(1, picture.count);
		MapTracker hung = (MapTracker) world.loadedEntities.get(0);
		assertEquals(Direction.EAST, hung.getFacing(new Object[0]));
		assertEquals(floor.east(new Object[0]), hung.getPos(new Object[0]));
		// it lies against the block's east face, not at the world's origin
		assertEquals(floor.getX(new Object[0]) + 1 + 1.0D / 32.0D, hung.posX, 1.0E-9);
	}
	@Test
	void aSignStandsOnTopAndHangsOnASideWithItsBlockEntity() {
		GridPos floor = clearing(150, 10, Blocks.STONE);
		ItemStack signs = new ItemStack(Items2.SIGN, 2);
		assertFalse(signs.tryUse(player(), world, floor, Direction.DOWN, 0.5F, 0.0F, 0.5F));
		assertTrue(signs.tryUse(player(), world, floor, Direction.UP, 0.5F, 1.0F, 0.5F));
		assertSame(Blocks.STANDING_SIGN, world.getBlock(floor.up()));
		assertTrue(world.getTileEntity(floor.up()) instanceof InteractiveBlockEntity);
		GridPos wall = floor.up().north(new Object[0]);
		world.setBlockState(wall, Blocks.STONE.getDefaultState(), 2);
		assertTrue(signs.tryUse(player(), world, wall, Direction.EAST, 1.0F, 0.5F, 0.5F));
		assertSame(Direction.EAST, world.getBlockState(wall.east(new Object[0])).getSortKey(new Object[]{EdgeBorderLayout.FACING}));
		assertEquals(0, signs.count);
	}
	@Test
	void healthBoostAndStrengthChangeTheAttributesWhileTheyRun() {
		UndeadMonster mob = new UndeadMonster(world);
		Catalog damage = mob.getAttributeInstance(new Object[]{FeatureFlags.attackDamage});
		double hit = damage.ratio(new Object[0]);
		float most = mob.getMaxHealth();
		mob.addPotionEffect(new Object[]{new Effect(Attribute.HEALTH_BOOST.id, 1, 1)});
		mob.addPotionEffect(new Object[]{new Effect(Attribute.STRENGTH.id, 100, 0)});
		mob.setHealth(new Object[]{most + 8.0F});
		assertEquals(most + 8.0F, mob.getHealth(), 0.001F);
		assertEquals(hit + 1.3D, damage.ratio(new Object[0]), 0.001D);
		// the boost runs out: the most health and the health go back
		mob.updatePotionEffects();
		assertEquals(most, mob.getHealth(), 0.001F);
		mob.addPotionEffect(new Object[]{new Effect(Attribute.WEAKNESS.id, 100, 1)});
		assertEquals(hit + 0.3D, damage.ratio(new Object[0]), 0.001D);
		mob.clearActivePotions();
		assertEquals(hit, damage.ratio(new Object[0]), 0.001D);
	}
	@Test
	void thePotionDataFlagsAreSetClearedAndToggled() {
		assertEquals(40, GlyphStats.parseFlags(new Object[]{0, "3+5"}));
		assertEquals(32, GlyphStats.parseFlags(new Object[]{40, "-3"}));
		assertEquals(8, GlyphStats.parseFlags(new Object[]{40, "!5"}));
		// the brewing specs are hidden: no damage value gives an effect
		assertNull(GlyphStats.buildEntries(new Object[]{40, false}));
	}
}
