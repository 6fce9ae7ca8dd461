package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

/** A created world is entered: the player joins the server world, whose chunks reach the client through the packets. */
class PlayTest {
	/**
	 * One window and game are shared by every test in the class; each test leaves its world again
	 * afterwards.
	 */
	private static GameContext game;

	@BeforeAll
	static void openWindow() throws Exception {
		// A fresh temporary directory is the game folder, so saves from earlier runs never reach
		// these tests.
		File dir = Files.createTempDirectory("game").toFile();
		game = new GameContext(dir, "Tester", 854, 480);
		game.init();
	}

	/**
	 * Some tests never enter a world and leave the server null, so leaving is skipped for them.
	 */
	@AfterEach
	void leave() {
		if (game.server != null) {
			game.leaveWorld();
		}
	}

	@AfterAll
	static void closeWindow() {
		// Closes the LWJGL window that init opened; it is shared by the whole class, so this runs
		// once after all tests.
		Display.destroy();
	}

	/**
	 * The folder name is also the world name. Up to 2000 ticks are allowed for the client player
	 * to appear; the 40 ticks after that let the chunks around him arrive before a test looks at
	 * them.
	 */
	private static void enter(String folder, GameModes.GameMode mode) {
		game.launchWorld(folder, folder, new GameModes(5L, mode, false, false, BiomeType.VALUES[0]));
		for (int tick = 0; tick < 2000 && game.player == null; tick++) {
			game.runTick();
		}
		for (int tick = 0; tick < 40; tick++) {
			game.runTick();
		}
	}

	// the cells up to blocks ahead of the player (+z), three high, are air on the server
	private static void clearAhead(int blocks) {
		// Math.floor rather than a cast, so negative positions round down: -0.5 gives cell -1,
		// where a cast would give 0.
		int x = (int) Math.floor(game.player.posX), y = (int) Math.floor(game.player.posY), z = (int) Math.floor(game.player.posZ);
		for (int dz = 1; dz <= blocks; dz++) {
			for (int dy = 0; dy <= 2; dy++) {
				game.serverWorld.setBlockState(new GridPos(x, y + dy, z + dz), Blocks.AIR.getDefaultState(), 3);
			}
		}
	}

	@Test
	void thePlayerJoinsACreatedWorldAndItTicksWithHimInIt() {
		enter("joined", GameModes.GameMode.SURVIVAL);
		assertNull(game.currentScreen);
		assertInstanceOf(ClientWorld.class, game.world);
		// The test's own player is the only one on the server, so he is entry 0.
		ServerPlayerEntity server = game.server.getPlayerList().getPlayers().get(0);
		assertTrue(game.serverWorld.playerEntities.contains(server));
		long time = game.serverWorld.getTotalWorldTime();
		game.runTick();
		assertEquals(time + 1, game.serverWorld.getTotalWorldTime());
		// Half a block under the feet is the cell the player stands on.
		GridPos below = new GridPos(game.player.posX, game.player.posY - 0.5D, game.player.posZ);
		assertNotEquals(Blocks.AIR, game.world.getBlock(below));
		assertEquals(game.serverWorld.getBlockState(below), game.world.getBlockState(below));
		// The server's and the client's positions must agree to within 1.0E-6.
		assertEquals(server.posY, game.player.posY, 1.0E-6D);
		game.leaveWorld();
		assertInstanceOf(MainMenuScreen.class, game.currentScreen);

		// reopened: its saved chunks can't be read back (their NBT keys are hidden) and are made anew, and it runs
		game.launchWorld("joined", "joined", null);
		// The world is launched with no game modes, and the same wait as in enter follows.
		for (int tick = 0; tick < 2000 && game.player == null; tick++) {
			game.runTick();
		}
		for (int tick = 0; tick < 40; tick++) {
			game.runTick();
		}
		assertNull(game.currentScreen);
		long reopened = game.serverWorld.getTotalWorldTime();
		game.runTick();
		assertEquals(reopened + 1, game.serverWorld.getTotalWorldTime());
	}

	@Test
	void inSurvivalABrokenBlockDropsAnItemThatThePlayerPicksUpAndPlaces() {
		enter("dropped", GameModes.GameMode.SURVIVAL);
		GridPos below = new GridPos(game.player.posX, game.player.posY - 0.5D, game.player.posZ);
		game.playerController.startDestroyBlock(new Object[]{below, Direction.UP});
		// Breaking in survival takes several ticks, so the break is continued each tick until the
		// server shows air, for at most 300 ticks.
		for (int tick = 0; tick < 300 && game.serverWorld.getBlock(below) != Blocks.AIR; tick++) {
			game.runTick();
			game.playerController.continueDestroyBlock(new Object[]{below, Direction.UP});
		}
		// Up to 100 ticks are allowed for the dropped item to be picked up into the hand.
		for (int tick = 0; tick < 100 && game.player.inventory.getCurrentItem() == null; tick++) {
			game.runTick();
		}
		ItemStack held = game.player.inventory.getCurrentItem();
		assertInstanceOf(BakedModel.class, held.getItem(), "the drop reached the client's hand");
		GridPos floor = new GridPos(game.player.posX, game.player.posY - 0.5D, game.player.posZ);
		assertTrue(!((BakedModel) held.getItem()).canPlaceItem(new Object[]{game.world, floor, Direction.UP, game.player, held}), "not where the player stands");

		// The loop increments x before it uses it, so the first column tried is two blocks east of
		// the player.
		int x = (int) Math.floor(game.player.posX) + 1, z = (int) Math.floor(game.player.posZ);
		GridPos top;
		do {
			// the first column from two blocks on where no mob stands on top (the spawned ones keep cells)
			top = new GridPos(++x, 255, z);
			// The scan goes down from y 255 to the column's highest non-air block.
			while (game.serverWorld.getBlock(top) == Blocks.AIR) {
				top = new GridPos(x, top.getY() - 1, z);
			}
		} while (!game.serverWorld.getEntitiesWithinAABB(LivingEntity.class, new AxisAlignedBox(x, top.getY() + 1, z, x + 1, top.getY() + 3, z + 1), null).isEmpty());
		// The hit point is the centre of the top block's upper face.
		game.playerController.interactWithBlock(new Object[]{game.player, game.world, held, top, Direction.UP, new Vec32(x + 0.5D, top.getY() + 1, z + 0.5D)});
		// Two ticks let the click reach the server and its result come back to the client.
		game.runTick();
		game.runTick();
		assertEquals(((BakedModel) held.getItem()).getBlock(), game.serverWorld.getBlock(new GridPos(x, top.getY() + 1, z)));
		// The drop was a single block, so placing it empties the hand on the server too.
		assertNull(game.server.getPlayerList().getPlayers().get(0).inventory.getCurrentItem(), "the one placed block leaves the hand");
		assertNull(game.player.inventory.getCurrentItem());
	}

	@Test
	void aMobReachesTheClientAndThePlayersBlowHurtsItOnTheServer() {
		enter("hit", GameModes.GameMode.SURVIVAL);
		// the trackers tell a player of what he can see: nothing stands between
		clearAhead(2);
		CowEntity cow = new CowEntity(game.serverWorld);
		// Two blocks ahead lies inside the cells just cleared.
		cow.setLocationAndAngles(game.player.posX, game.player.posY, game.player.posZ + 2.0D, 0.0F, 0.0F);
		game.serverWorld.spawnEntity(cow);
		// The ten ticks give the server's trackers time to tell the client of the new cow.
		for (int tick = 0; tick < 10; tick++) {
			game.runTick();
		}
		Entity5 seen = game.world.getEntityById(cow.getEntityId());
		assertInstanceOf(CowEntity.class, seen, "the client was told of the cow");
		game.playerController.attackEntity(new Object[]{game.player, seen});
		game.runTick();
		game.runTick();
		assertTrue(cow.getHealth() < cow.getMaxHealth(), "the server's cow took the blow");
		game.serverWorld.removeEntity(cow);
		game.runTick();
		game.runTick();
		assertNull(game.world.getEntityById(cow.getEntityId()), "and the client lets it go");
	}

	@Test
	void aStackLyingOnTheServerAndAnExplosionThereShowOnTheClient() {
		enter("blast", GameModes.GameMode.SURVIVAL);
		// Four cells are cleared, because both the stack at +3 and the blast at +3.5 lie ahead of
		// the player.
		clearAhead(4);
		int x = (int) Math.floor(game.player.posX), y = (int) Math.floor(game.player.posY), z = (int) Math.floor(game.player.posZ);
		ItemEntity item = new ItemEntity(game.serverWorld, game.player.posX, game.player.posY, game.player.posZ + 3.0D, new ItemStack(Items2.ROTTEN_FLESH, 2));
		// The long pickup delay keeps the player from taking the stack during the ticks before it
		// is checked.
		item.pickupDelay = 1000;
		game.serverWorld.spawnEntity(item);
		for (int tick = 0; tick < 10; tick++) {
			game.runTick();
		}
		ItemEntity copy = (ItemEntity) game.world.getEntityById(item.getEntityId());
		assertEquals(Items2.ROTTEN_FLESH, copy.getStack().getItem(), "the client has the stack the server has");
		assertEquals(2, copy.getStack().count);
		// This draws the client's copy three blocks ahead; it has to draw without throwing.
		game.getRenderManager().renderEntity(new Object[]{copy, 0.0D, 0.0D, 3.0D, 0.0F, 1.0F});

		((ClientWorld) game.world).particles.clear();
		Explosion blast = game.serverWorld.createExplosion(null, x + 0.5D, y, z + 3.5D, 2.0F, false, true);
		game.runTick();
		assertTrue(((ClientWorld) game.world).particles.stream().anyMatch(p -> p instanceof ExplosionParticle || p instanceof ExplosionParticle.Emitter), "the blast shows");
		// The affected list must not be empty, or allMatch would pass with nothing checked.
		assertTrue(!blast.getAffectedBlocks(new Object[0]).isEmpty() && blast.getAffectedBlocks(new Object[0]).stream().allMatch(hit -> game.world.getBlock((GridPos) hit) == Blocks.AIR), "the client's ground is blown away as the server's");
		game.runTick();
		float health = game.server.getPlayerList().getPlayers().get(0).getHealth();
		// The player started unhurt, so any damage from the blast leaves him below 20.
		assertTrue(health < 20.0F, "the blast hurt the player");
		assertEquals(health, game.player.getHealth(), "and the client knows it");
	}

	@Test
	void breakingAndPlacingThroughThePlayersInteractionChangeTheWorld() {
		enter("built", GameModes.GameMode.CREATIVE);
		int x = (int) Math.floor(game.player.posX) + 1;
		int z = (int) Math.floor(game.player.posZ) + 2;
		GridPos top;
		do {
			// the first column beside the player whose top is not water
			top = new GridPos(++x, 255, z);
			while (game.serverWorld.getBlock(top) == Blocks.AIR) {
				top = new GridPos(x, top.getY() - 1, z);
			}
		} while (game.serverWorld.getBlock(top) == Blocks.WATER || game.serverWorld.getBlock(top) == Blocks.FLOWING_WATER);
		game.playerController.startDestroyBlock(new Object[]{top, Direction.UP});
		for (int tick = 0; tick < 300 && game.serverWorld.getBlock(top) != Blocks.AIR; tick++) {
			game.runTick();
			game.playerController.continueDestroyBlock(new Object[]{top, Direction.UP});
		}
		game.playerController.stopDestroyBlock(new Object[0]);
		game.runTick();
		game.runTick();
		assertEquals(Blocks.AIR, game.serverWorld.getBlock(top));
		assertEquals(Blocks.AIR, game.world.getBlock(top));

		ItemStack stone = new ItemStack(BakedModel.of(Blocks.STONE), 64);
		// The stack is set in both places: in the local inventory, and by a slot packet to the
		// server. For hotbar index i the packet's slot number is 36 + i.
		game.player.inventory.mainInventory[game.player.inventory.currentItem] = stone;
		game.connection.send(new SlotPacket(36 + game.player.inventory.currentItem, stone));
		GridPos base = new GridPos(x, top.getY() - 1, z);
		// The click lands on the upper face of the block below the broken one. If that block can
		// itself be replaced, the stone goes there; otherwise it fills the emptied cell.
		GridPos placed = game.world.getBlock(base).isReplaceable(new Object[]{game.world, base}) ? base : top;
		game.playerController.interactWithBlock(new Object[]{game.player, game.world, stone, base, Direction.UP, new Vec32(x + 0.5D, top.getY(), z + 0.5D)});
		game.runTick();
		game.runTick();
		assertEquals(Blocks.STONE, game.serverWorld.getBlock(placed));
		assertEquals(Blocks.STONE, game.world.getBlock(placed));

		// the client's flying reaches the server, as far as the game mode allows it; the server's particles the client
		AbilitiesPacket flying = new AbilitiesPacket(new Abilities());
		flying.setFlying(new Object[]{true});
		game.connection.send(flying);
		// This is a 128 by 128 colour grid with one pixel set, at x 5 and y 7, which is index 5 +
		// 7 * 128 = 901.
		byte[] colours = new byte[128 * 128];
		colours[5 + 7 * 128] = 42;
		// The patch's id 3 is the one looked up below as "3". Its (byte) 2 comes back as the mode,
		// and its entry's -4 as the palette's first value.
		game.server.getPlayerList().getPlayers().get(0).connection.sendPacket(new ChunkPatch(3, (byte) 2, java.util.List.of(new PaletteEntry((byte) 1, (byte) -4, (byte) 9, (byte) 6)), colours, 4, 6, 8, 8));
		// Three particles are sent, and the client must then hold exactly three explosion
		// particles.
		game.serverWorld.broadcastParticles(ParticleType.EXPLOSION_LARGE, game.player.posX, game.player.posY, game.player.posZ, 3, 0.5D, 0.5D, 0.5D, 0.0D, new int[0]);
		game.runTick();
		game.runTick();
		ServerPlayerEntity server = game.server.getPlayerList().getPlayers().get(0);
		assertTrue(server.abilities.flying);
		SpawnHandler map = (SpawnHandler) ((ClientWorld) game.world).mapStorage.lookup(new Object[]{SpawnHandler.class, "3"});
		assertEquals(2, map.mode);
		assertEquals(42, map.data[5 + 7 * 128]);
		assertEquals(-4, map.palette.values().iterator().next().getFirstValue(new Object[0]));
		assertEquals(3, ((ClientWorld) game.world).particles.stream().filter(p -> p instanceof ExplosionParticle).count());
	}

	@Test
	void abilitiesAndStatisticsWrittenAndReadBackKeepTheirValues() {
		Abilities abilities = new Abilities();
		abilities.allowFlying = true;
		abilities.setFlySpeed(0.125F);
		// transfer sends the packet through and gives it back. Only allowFlying was set, so flying
		// and invulnerable must come back false.
		AbilitiesPacket read = (AbilitiesPacket) ServerConnection.transfer(new AbilitiesPacket(abilities));
		assertTrue(read.isMayFly(new Object[0]) && read.isMayBuild(new Object[0]));
		assertTrue(!read.isFlying(new Object[0]) && !read.isInvulnerable(new Object[0]));
		KeyIntMapCodec stats = (KeyIntMapCodec) ServerConnection.transfer(new KeyIntMapCodec(java.util.Map.of(SoundEvents.BREED, 7, SoundRegistry.DEATHS, 2)));
		assertEquals(java.util.Map.of(SoundEvents.BREED, 7, SoundRegistry.DEATHS, 2), stats.getEntries(new Object[0]));
	}

	@Test
	void chestsKeepWhatIsPutInAndATableOpensItsGrid() {
		enter("chest", GameModes.GameMode.CREATIVE);
		// The chest stands two blocks east of the player and one up; its twin is put one further
		// east.
		GridPos pos = new GridPos(game.player.posX + 2, game.player.posY + 1, game.player.posZ);
		game.serverWorld.setBlockState(new Object[]{pos, Blocks.CHEST.getDefaultState(new Object[0])});
		game.serverWorld.setBlockState(new Object[]{pos.east(), Blocks.CHEST.getDefaultState(new Object[0])});
		ItemStack paper = new ItemStack(Items2.PAPER, 5);
		game.player.inventory.mainInventory[0] = paper;
		game.connection.send(new SlotPacket(36, paper));
		// The chest is opened twice. The first time the paper is put in; the second time the test
		// checks the paper is still there.
		for (int open = 0; open < 2; open++) {
			game.runTick();
			game.runTick();
			// The click on the east chest is made with an empty hand.
			game.playerController.interactWithBlock(new Object[]{game.player, game.world, null, pos.east(), Direction.UP, new Vec32(pos.getX() + 1.5D, pos.getY() + 1, pos.getZ() + 0.5D)});
			game.runTick();
			game.runTick();
			SlotDragPanel screen = assertInstanceOf(ImageScreen.class, game.currentScreen);
			if (open == 0) {
				// the hotbar's first slot is the 82nd: 54 of the two chests, 27 of the main inventory; it goes to the west one
				game.playerController.placeBlockWithPacket(new Object[]{screen.menu.windowId, 81, 0, 1, game.player});
				game.runTick();
				game.runTick();
				// Slot 0 of the double chest is slot 0 of the west one.
				assertEquals(5, ((LootChest) game.serverWorld.getTileEntity(new Object[]{pos})).getStack(new Object[]{0}).count);
				// The screen is closed before the chest is opened again.
				game.displayScreen(new Object[]{null});
			} else {
				assertEquals(5, screen.menu.inventorySlots.get(0).lookup(new Object[0]).count, "reopened, the chest still holds it");
				// Slot 81 is the hotbar slot that the paper left.
				assertNull(screen.menu.inventorySlots.get(81).lookup(new Object[0]));
			}
		}

		// a crafting table opens its grid on both sides; the screen draws its empty slots
		GridPos table = pos.up();
		game.serverWorld.setBlockState(new Object[]{table, Blocks.CRAFTING_TABLE.getDefaultState(new Object[0])});
		game.runTick();
		game.runTick();
		// The hit result points at the table while it is used, and it is cleared again afterwards.
		game.hitResult = new HitResult(HitResult.Type.BLOCK, table);
		game.playerController.interactWithBlock(new Object[]{game.player, game.world, null, table, Direction.UP, new Vec32(table.getX() + 0.5D, table.getY() + 1, table.getZ() + 0.5D)});
		game.runTick();
		game.runTick();
		SlotDragPanel screen = assertInstanceOf(ContainerView.class, game.currentScreen);
		assertInstanceOf(CraftingTableContainer.class, screen.menu);
		ServerPlayerEntity server = game.server.getPlayerList().getPlayers().get(0);
		assertInstanceOf(CraftingTableContainer.class, server.openContainer);
		screen.drawScreen(new Object[]{10, 10, 0.0F});
		// a click in the player's own inventory closes it on the server
		game.displayScreen(new Object[]{null});
		game.playerController.placeBlockWithPacket(new Object[]{0, 36, 0, 1, game.player});
		game.runTick();
		game.runTick();
		// This compares references: the server's open container must be the player's own.
		assertTrue(server.playerContainer == server.openContainer);
		game.hitResult = null;

		// the achievements map asks the server for the statistics and waits for them
		MapScreen map = new MapScreen(null, game.player.stats);
		game.displayScreen(new Object[]{map});
		// The screen does not pause the game until the statistics have come.
		assertTrue(!map.pausesGame());
		game.runTick();
		game.runTick();
		assertTrue(map.pausesGame(), "the statistics came");
		map.drawScreen(new Object[]{10, 10, 0.0F});
		// in creative the player's inventory screen gives way to the creative one, which draws its tabs
		game.playerController.setGameMode(new Object[]{GameModes.GameMode.CREATIVE});
		game.displayScreen(new Object[]{new TitleScreen2(game.player)});
		assertInstanceOf(CreativeInventoryScreen.class, game.currentScreen).drawScreen(new Object[]{10, 10, 0.0F});
		game.playerController.setGameMode(new Object[]{GameModes.GameMode.SURVIVAL});
		// a window opened over a horse the client holds shows the horse's screen
		((ClientWorld) game.world).addEntityToWorld(9000, new CreatureEntity(game.world));
		assertInstanceOf(TitleOverlay.class, ContainerView.create(new Object[]{new OpenWindowPacket(7, "", "h", 2, 9000), game}));
		game.displayScreen(new Object[]{null});
	}

	@Test
	void movementUpdatesWrittenAndReadBackKeepTheirValues() {
		MovementUpdate[] sent = {new MovementUpdate(true), new MovementUpdate.PositionUpdate(1.5D, 70.25D, -3.75D, false),
				new MovementUpdate.RotationUpdate(12.5F, -170.0F, true), new MovementUpdate.AbsoluteMovementUpdate(-8.5D, 64.0D, 1.0E6D, -45.0F, 90.0F, true)};
		for (MovementUpdate packet : sent) {
			MovementUpdate read = (MovementUpdate) ServerConnection.transfer(packet);
			assertEquals(packet.getClass(), read.getClass());
			assertEquals(packet.getPosX(new Object[0]), read.getPosX(new Object[0]));
			assertEquals(packet.getPosY(new Object[0]), read.getPosY(new Object[0]));
			assertEquals(packet.getPosZ(new Object[0]), read.getPosZ(new Object[0]));
			assertEquals(packet.getYaw(new Object[0]), read.getYaw(new Object[0]));
			assertEquals(packet.getPitch(new Object[0]), read.getPitch(new Object[0]));
			assertEquals(packet.isOnGround(new Object[0]), read.isOnGround(new Object[0]));
			assertEquals(packet.hasPosition(new Object[0]), read.hasPosition(new Object[0]));
			assertEquals(packet.hasRotation(new Object[0]), read.hasRotation(new Object[0]));
		}
	}

	@Test
	void theClientsOwnPlayerIsDrawnWithHisModelWhenTheViewIsHis() {
		enter("drawn", GameModes.GameMode.SURVIVAL);
		RenderManager renderManager = game.getRenderManager();
		ArmorLayerRenderer renderer = (ArmorLayerRenderer) renderManager.getEntityRenderer(game.player);
		HumanoidModel model = renderer.getPlayerModel(new Object[0]);
		// The limbs are set swinging, and the leg's rotation is reset to 0. A rotation above 0.1
		// afterwards can then only come from this render.
		game.player.limbSwing = 1.0F;
		game.player.limbSwingAmount = 1.0F;
		model.rightLeg.rotationX = 0.0F;
		renderManager.cacheActiveRenderInfo(game.player, 1.0F);
		renderManager.renderEntity(new Object[]{game.player, 0.0D, 0.0D, -3.0D, 0.0F, 1.0F});
		assertTrue(Math.abs(model.rightLeg.rotationX) > 0.1F);
	}

	@Test
	void aTurningSpriteShowsTheFrameTowardTheSpawn() {
		enter("turning", GameModes.GameMode.SURVIVAL);
		Rotator sprite = new Rotator("turning");
		game.getTextureManager().loadSprite(new ResourceLocation("turning.png"), sprite);
		for (int i = 0; i < 3; i++) {
			sprite.frames.add(new int[][]{new int[16 * 16]});
		}
		GridPos spawn = game.world.getTargetPos(new Object[0]);
		// 10 blocks north of the spawn, facing south (yaw 0): the spawn is straight ahead
		sprite.rotateTowardTarget(new Object[]{game.world, (double) spawn.getX(new Object[0]), spawn.getZ(new Object[0]) - 10.0D, 0.0D, false, true});
		assertEquals(2, sprite.frameIndex);
		sprite.rotateTowardTarget(new Object[]{game.world, (double) spawn.getX(new Object[0]), spawn.getZ(new Object[0]) - 10.0D, 90.0D, false, true});
		assertEquals(1, sprite.frameIndex);
	}

	@Test
	void anotherPlayerInSightShowsOnTheClientAndTakesHisEquipment() {
		enter("others", GameModes.GameMode.SURVIVAL);
		ClientConnection client = game.player.connection;
		// The server copy of the test's own player is sent to the client again and stands in as
		// another player.
		ServerPlayerEntity other = game.server.getPlayerList().getPlayers().get(0);
		((Streamable) ServerConnection.transfer(new SpawnPlayerPacket(other))).reset(new Object[]{client});
		RemotePlayer remote = (RemotePlayer) game.world.getEntityById(other.getId());
		// The tolerance of 0.05 covers positions sent in 1/32 blocks: one step is 0.03125.
		assertEquals(other.posX, remote.posX, 0.05D);
		ItemStack stack = new ItemStack(Items2.APPLE);
		((Streamable) ServerConnection.transfer(new IntShortPacket(other.getId(), 0, stack))).reset(new Object[]{client});
		assertEquals(stack.getItem(), remote.getHeldItem().getItem());
		assertNull(remote.inventory.armorInventory[3]);
		// The target is three blocks east, in 1/32 units: (posX + 3) * 32, floored.
		client.onEntitySpawn(new EntitySpawnPacket(other.getId(), MathHelper2.floor(new Object[]{(remote.posX + 3.0D) * 32.0D}), MathHelper2.floor(new Object[]{remote.posY * 32.0D}), MathHelper2.floor(new Object[]{remote.posZ * 32.0D}), (byte) 0, (byte) 0, true));
		double start = remote.posX;
		remote.aiStep(new Object[0]);
		// The first step covers a third of the way: 1 of the 3 blocks.
		assertEquals(start + 1.0D, remote.posX, 0.05D);
		// two moves of a block each come before he gets there: they go on from the place the server gave
		for (int i = 0; i < 2; i++) {
			((Streamable) ServerConnection.transfer(new Packet.FlaggedPacket(other.getId(), (byte) 32, (byte) 0, (byte) 0, true))).reset(new Object[]{client});
		}
		for (int i = 0; i < 3; i++) {
			remote.aiStep(new Object[0]);
		}
		assertEquals(start + 5.0D, remote.posX, 0.05D);
	}

	@Test
	void anObjectiveShownAndAScoreSetOnTheServerReachTheClientsScoreboard() {
		enter("scores", GameModes.GameMode.SURVIVAL);
		Scoreboard server = game.serverWorld.getScoreboard();
		ScoreValue kills = new ScoreValue(server, "kills", ScoreRenderType.Type.INTEGER);
		server.onKeyAdded(new Object[]{kills});
		// The objective is put in display slot 1; clearing that slot with null follows below.
		server.onBlockChanged(new Object[]{1, kills});
		server.getScore("Tester", kills).resetScore(7);
		game.runTick();
		Scoreboard client = game.world.getScoreboard();
		ScoreValue shown = client.getEntry(1);
		assertEquals("kills", shown.getPlayerName());
		assertEquals(7, client.formatLabel("Tester", shown).getPoints());
		server.onBlockChanged(new Object[]{1, null});
		game.runTick();
		assertNull(client.getEntry("kills"));
	}
}
