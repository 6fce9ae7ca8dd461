package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

/** The world renderer in the program's window: render chunks built from a world's blocks, and the view's culling. */
class WorldRenderTest {
	private static GameContext game;

	@BeforeAll
	static void openWindow() throws Exception {
		File dir = Files.createTempDirectory("game").toFile();
		game = new GameContext(dir, "Tester", 320, 240);
		game.init();
	}

	@AfterAll
	static void closeWindow() {
		Display.destroy();
	}

	private static ChunkRenderDispatcher sectionAt(int x, int y, int z) {
		return game.worldRenderer.chunks.sectionAt(new Object[]{new GridPos(x, y, z)});
	}

	@Test
	void aChunkWithBlocksGetsVerticesAndAirNone() {
		game.launchWorld("render", "Render", new GameModes(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0]));
		World2 world = game.world;
		int top = 255;
		while (world.isAirBlock(new GridPos(8, top, 8)) || world.getBlock(new GridPos(8, top, 8)) == Blocks.WATER) {
			top--;
		}
		game.worldRenderer.setWorld(new Object[]{world});
		game.worldRenderer.loadRenderers();
		game.worldRenderer.chunks.updateBounds(new Object[]{8.0D, 8.0D});
		ChunkRenderDispatcher ground = sectionAt(8, top, 8);
		ChunkRenderDispatcher sky = sectionAt(8, 240, 8);
		game.worldRenderer.rebuild(ground, 8.0F, (float) top, 8.0F);
		game.worldRenderer.rebuild(sky, 8.0F, (float) top, 8.0F);
		assertFalse(ground.getLayerState(new Object[0]).isPending(new Object[]{RenderLayer.SOLID}));
		assertFalse(ground.isEnabled(new Object[0]));
		for (RenderLayer layer : RenderLayer.values()) {
			assertTrue(sky.getLayerState(new Object[0]).isPending(new Object[]{layer}));
		}
		world.setBlockState(new GridPos(8, top + 1, 8), Blocks.AIR.getDefaultState(new Object[0]));
		assertTrue(ground.isEnabled(new Object[0]) || sectionAt(8, top + 1, 8).isEnabled(new Object[0]));
		game.world = null;
		game.displayScreen(new Object[]{null});
	}

	@Test
	void aBoxBehindTheCameraIsCulled() {
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GLU.gluPerspective(70.0F, 4.0F / 3.0F, 0.05F, 256.0F);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		Bounds camera = new Bounds();
		camera.apply(new Object[]{100.0D, 64.0D, 100.0D});
		assertTrue(camera.matches(new Object[]{new AABB(99, 63, 80, 101, 65, 82)}));
		assertFalse(camera.matches(new Object[]{new AABB(99, 63, 118, 101, 65, 120)}));
	}

	@Test
	void aParticleBeforeTheViewIsDrawnFacingIt() {
		ClientWorld world = new ClientWorld(new WorldInfo(5L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w"), 0);
		game.world = world;
		game.worldRenderer.setWorld(new Object[]{world});
		UndeadMonster view = new UndeadMonster(world);
		view.setPosition(8.5D, 200.0D, 8.5D);
		Particle particle = new Particle(world, 8.5D, 201.6D, 11.5D);
		particle.scale = 20.0F;
		particle.setRgb(1.0F, 0.0F, 0.0F);
		world.addParticle(particle);
		game.renderWorld(1.0F, view);
		java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(4);
		GL11.glReadPixels(160, 120, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		assertTrue((pixel.get(0) & 0xFF) > 200 && (pixel.get(1) & 0xFF) < 60, (pixel.get(0) & 0xFF) + " " + (pixel.get(1) & 0xFF) + " " + (pixel.get(2) & 0xFF));
		game.world = null;
		game.displayScreen(new Object[]{null});
	}

	@Test
	void aMobInViewIsDrawnThroughItsRegisteredRendererWithItsModelPosed() {
		game.launchWorld("mobs", "Mobs", new GameModes(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0]));
		World2 world = game.world;
		UndeadMonster view = new UndeadMonster(world);
		view.setPosition(8.5D, 200.0D, 8.5D);
		UndeadMonster mob = new UndeadMonster(world);
		mob.setPosition(8.5D, 200.0D, 11.5D);
		mob.limbSwing = 1.0F;
		mob.limbSwingAmount = 1.0F;
		world.spawnEntity(mob);
		// the mushroom cow: a renderer brought in later, with its model and its mushroom layer
		SoundMob cow = new SoundMob(world);
		cow.setPosition(10.5D, 200.0D, 11.5D);
		cow.limbSwing = 1.0F;
		cow.limbSwingAmount = 1.0F;
		world.spawnEntity(cow);
		EntityRenderer<?> cowRenderer = (EntityRenderer<?>) game.getRenderManager().getEntityRenderer(cow);
		assertTrue(cowRenderer instanceof HeadRotation);
		ModelQuadruped cowModel = (ModelQuadruped) cowRenderer.getRenderState(new Object[0]);
		RenderCache<?> renderer = game.getRenderManager().getEntityRenderer(mob);
		assertTrue(renderer instanceof BobbingEntityRenderer);
		HumanoidModel model = (HumanoidModel) ((EntityRenderer<?>) renderer).getRenderState(new Object[0]);
		model.rightLeg.rotationX = 0.0F;
		// two chests side by side: their block entities are drawn by the chest renderer, which finds the pair
		LootChest[] chests = new LootChest[2];
		for (int i = 0; i < 2; i++) {
			GridPos pos = new GridPos(8 + i, 200, 14);
			world.setBlockState(pos, Blocks.CHEST.getDefaultState(new Object[0]));
			chests[i] = new LootChest();
			chests[i].pos = pos;
			world.setTileEntity(new Object[]{pos, chests[i]});
		}
		TileEntity lidded = new TileEntity();
		lidded.pos = new GridPos(10, 200, 14);
		world.setTileEntity(new Object[]{lidded.pos, lidded});
		WingBlockEntity book = new WingBlockEntity();
		book.pos = new GridPos(11, 200, 14);
		book.rotation = 4.0F;
		world.setTileEntity(new Object[]{book.pos, book});
		OutlineTarget spawner = new OutlineTarget();
		spawner.pos = new GridPos(12, 200, 14);
		world.setTileEntity(new Object[]{spawner.pos, spawner});
		// a player's head (no skin: the default one) and two moving pistons: one retracting with its head, one head half out
		SkullTileEntity head = new SkullTileEntity();
		head.pos = new GridPos(13, 200, 14);
		head.skullType = 3;
		head.profile = new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Tester");
		world.setTileEntity(new Object[]{head.pos, head});
		TileEntityPiston retracting = new TileEntityPiston(Blocks.STICKY_PISTON.getDefaultState(new Object[0]), Direction.UP, false, true);
		world.setTileEntity(new Object[]{new GridPos(14, 200, 14), retracting});
		TileEntityPiston pushedHead = new TileEntityPiston(Blocks.PISTON_HEAD.getDefaultState(new Object[0]), Direction.UP, true, false);
		world.setTileEntity(new Object[]{new GridPos(15, 200, 14), pushedHead});
		game.renderWorld(1.0F, view);
		assertTrue(TileRegistry.INSTANCE.getRenderer(head) == SkullRenderer.instance && TileRegistry.INSTANCE.getRenderer(retracting) instanceof ShadowRenderer);
		assertTrue(chests[0].northNeighbour == chests[1] && chests[1].westNeighbour == chests[0]);
		// a chest drawn alone (as an item) goes through the same renderer
		assertTrue(game.getBlockRenderer().renderBlock(new Object[]{Blocks.CHEST.getDefaultState(new Object[0]), 1.0F}));
		// the model was posed for the mob's walk (its rotation angles set before it was drawn)
		assertTrue(Math.abs(model.rightLeg.rotationX) > 0.1F);
		assertTrue(Math.abs(cowModel.frontRightLeg.rotationX) > 0.1F);
		game.world = null;
		game.displayScreen(new Object[]{null});
	}

	@Test
	void theFurtherKindsAreDrawnThroughTheirRenderers() {
		game.launchWorld("kinds", "Kinds", new GameModes(5L, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0]));
		World2 world = game.world;
		UndeadMonster view = new UndeadMonster(world);
		view.setPosition(8.5D, 200.0D, 8.5D);
		Entity2[] kinds = { new FallingBlock(world, 0.0D, 0.0D, 0.0D, Blocks.STONE.getDefaultState(new Object[0])), new Creeper(world),
				new BossMob(world, null), new TntEntity(world), new WitchEntity(world), new Creature(world), new FourLeggedCreature(world),
				new CreatureEntity(world),
				new ItemEntity(world, 0.0D, 0.0D, 0.0D, new ItemStack(Items2.BOW, 3)) };
		Class<?>[] renderers = { MoveAction.class, PulseScaleAnimation.class, EffectRenderer.class, FuseFlashRenderer.class,
				RenderTarget.class, CreatureRenderer.class, CreatureRenderer.class, CreatureEntityRenderer.class,
				ModelLayerRenderer.class };
		for (int i = 0; i < kinds.length; i++) {
			kinds[i].setPosition(6.5D + i, 200.0D, 12.5D);
			world.spawnEntity(kinds[i]);
			assertTrue(renderers[i].isInstance(game.getRenderManager().getEntityRenderer(kinds[i])));
		}
		ScaleSettings.enabled = false;
		game.renderWorld(1.0F, view);
		// the boss's renderer set its bar while drawing it
		assertTrue(ScaleSettings.enabled);
		// a model's face drawn after the rideable animal keeps its four corners
		BufferBuilder face = new BufferBuilder(256);
		new Quad2(new TexturedVertex[]{new TexturedVertex(0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new TexturedVertex(1.0F, 0.0F, 0.0F, 1.0F, 0.0F),
				new TexturedVertex(1.0F, 1.0F, 0.0F, 1.0F, 1.0F), new TexturedVertex(0.0F, 1.0F, 0.0F, 0.0F, 1.0F)}).render(new Object[]{face, 1.0F});
		assertEquals(4, face.getVertexCount(new Object[0]));
		// the winged boss drawn on its own
		MultiPartBoss boss = new MultiPartBoss(world);
		assertTrue(game.getRenderManager().getEntityRenderer(boss) instanceof GlowRenderer);
		game.getRenderManager().renderEntity(new Object[]{boss, 0.0D, 0.0D, 6.0D, 0.0F, 1.0F});
		game.world = null;
		game.displayScreen(new Object[]{null});
	}
}
