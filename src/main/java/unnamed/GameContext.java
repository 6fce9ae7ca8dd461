package unnamed;

import java.io.File;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

/**
 * The game object: owns the window, the options, the renderers and the current screen, and runs the loop.
 */
public class GameContext {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Set by the constructor, so the last GameContext made wins. It is null before any exists,
	 * which getTicks allows for and canShowNames does not.
	 */
	private static GameContext instance;
	public final File gameDir;
	public Container settings;
	public FontRenderer fontRenderer;
	public Screen2 currentScreen;
	public int displayWidth;
	public int displayHeight;
	public ClientPlayer player;
	public HitResult hitResult;
	public InGameHud ingameGui;
	public World2 world;
	/** The game's own server and the world the player plays in on it, while a world is open. */
	public World3 server;
	public EntitySpawner serverWorld;
	public ClientConnection connection;
	/** The server the launch asked to join at the start, or null. */
	public LaunchConfig.ServerInfo serverToJoin;
	public PlayerInteractionManager2 playerController;
	/** Draws the world around the view entity. */
	public Level3 worldRenderer;
	public GameModes.GameMode gameMode = GameModes.GameMode.SURVIVAL;
	public final Profiler profiler = new Profiler();
	public final FrameTimer frameTimer = new FrameTimer();
	private final SessionInfo session;
	private final OptionsManager optionsManager;
	private final ISaveFormat saveLoader;
	private final ResourceManager resourceManager;
	private ModFileLoader modLoader;
	private final I18n language = new I18n();
	private TextureManager textureManager;
	private Framebuffer framebuffer;
	private final BlockRenderer blockRenderer = new BlockRenderer();
	private final SkinManager skinManager = new SkinManager();
	private RenderManager renderManager;
	private final ItemRenderer2 itemRenderer = new ItemRenderer2();
	// the progress display for work done outside the frame loop (the save on leaving a world)
	TitleRenderer loadingScreen;
	private final ParticleManager soundHandler = new ParticleManager();
	private final UserProfile profile;
	volatile boolean running = true;
	private int ticks;
	private final SmoothingFilter mouseFilterX = new SmoothingFilter();
	private final SmoothingFilter mouseFilterY = new SmoothingFilter();

	public GameContext(File gameDir, String playerName, int width, int height) {
		instance = this;
		this.gameDir = gameDir;
		this.displayWidth = width;
		this.displayHeight = height;
		this.session = new SessionInfo(playerName);
		// The session id must be a UUID string, or fromString throws.
		this.profile = new UserProfile(UUID.fromString(this.session.getId()), playerName, UserProfile.Role.MEMBER);
		this.optionsManager = new OptionsManager(new File(gameDir, "settings.txt"));
		this.settings = new Container(this.optionsManager);
		this.resourceManager = new ResourceManager(new File(gameDir, "packs"));
		this.resourceManager.selectPacks(this.settings.resourcePacks);
		// Field initializers have already run, so blockRenderer exists here.
		this.loadCustomItems();
		this.saveLoader = new ISaveFormat(new File(gameDir, "worlds"));
	}

	public static GameContext getInstance(Object... args) {
		return instance;
	}

	/** The proxy the game's downloads go through: the game starts with none. */
	public java.net.Proxy getProxy(Object... args) {
		return java.net.Proxy.NO_PROXY;
	}

	/** The ticks run since the start. */
	public static int getTicks(Object... args) {
		return instance == null ? 0 : instance.ticks;
	}

	public static long getSystemTime(Object... args) {
		// Timer ticks are converted to milliseconds, multiplying first to keep precision. At a
		// resolution of 1000, one timer tick is 1 ms.
		return Sys.getTime() * 1000L / Sys.getTimerResolution();
	}

	/** Opens the window and sets up what the screens draw with. */
	public void init(Object... args) throws LWJGLException {
		Display.setTitle("Game");
		Display.setResizable(true);
		Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
		// The GL context must exist before the texture manager, Framebuffer and fonts make GL
		// calls. Keyboard and Mouse also need the window.
		Display.create();
		Keyboard.create();
		Mouse.create();
		this.textureManager = new TextureManager();
		this.framebuffer = new Framebuffer(this.displayWidth, this.displayHeight);
		this.loadingScreen = new TitleRenderer(this);
		this.fontRenderer = new FontRenderer(this.textureManager);
		File modsDir = ServiceLocator.getInstance().getModsDir();
		modsDir.mkdirs();
		this.modLoader = new ModFileLoader(modsDir);
		this.modLoader.load(new Object[0]);
		ProfileManager.createInstance(new Object[0]);
		new LogWriter().run(new Object[]{this.resourceManager});
		this.worldRenderer = new Level3(this);
		this.renderManager = new RenderManager(this.textureManager, this.fontRenderer);
		// The main menu is opened first so the server screen gets it as its parent through
		// currentScreen.
		this.displayScreen(new MainMenuScreen());
		if (this.serverToJoin != null) {
			ServerSelectScreen servers = new ServerSelectScreen(this.currentScreen);
			this.displayScreen(servers);
			servers.join(this.serverToJoin.server + ":" + this.serverToJoin.port);
		}
	}

	/** Ticks the screen 20 times a second and draws it every frame until the window closes or shutdown is called. */
	public void run(Object... args) throws LWJGLException {
		this.init();
		// 50 ms per tick, that is 20 ticks a second.
		long tickLength = 1000L / 20L;
		long nextTick = getSystemTime();
		while (this.running && !Display.isCloseRequested()) {
			long now = getSystemTime();
			// At most 10 ticks run per frame to catch up. For example, after a 300 ms stall, 6
			// ticks run in one frame.
			for (int i = 0; now >= nextTick && i < 10; i++, nextTick += tickLength) {
				this.runTick();
			}
			// Still behind after 10 ticks, the backlog is dropped: the game slows down rather than
			// falling further behind.
			if (now >= nextTick) {
				nextTick = now;
			}
			// This is the fraction of the coming tick already elapsed, between 0 and 1. With 20 ms
			// left of 50, it is 1 − 20/50 = 0.6.
			float partialTicks = 1.0F - (float) (nextTick - now) / (float) tickLength;
			this.render(partialTicks);
			Display.update();
			// every frame: each update clears the window's resized flag, so a tick (one frame in three) mostly missed it
			if (Display.getWidth() != this.displayWidth || Display.getHeight() != this.displayHeight) {
				this.resize(Display.getWidth(), Display.getHeight());
			}
			// Caps the loop at 60 frames a second.
			Display.sync(60);
		}
		// Only reached when the loop ends normally. An exception from it skips saving the options
		// and modules.
		this.destroy();
	}

	/** One game tick: input to the current screen (or to the player when none is open), then its update; then the world's tick. */
	public void runTick(Object... args) {
		this.ticks++;
		Client.update(this);
		this.textureManager.tick();
		// Play input is read only with no screen open and a player present.
		if (this.currentScreen == null && this.player != null) {
			this.handlePlayInput();
		}
		if (this.currentScreen != null) {
			try {
				this.currentScreen.handleInput();
			} catch (java.io.IOException e) {
				LOGGER.error("Input failed", e);
			}
			// handleInput may have closed the screen, so currentScreen is checked again.
			if (this.currentScreen != null) {
				this.currentScreen.updateScreen();
			}
		}
		if (this.connection != null) {
			// While no player exists, the connection is ticked, which brings in the join. Once a
			// player exists, only handleSwing runs here.
			if (this.player == null) {
				this.connection.tick();
			} else {
				this.playerController.handleSwing(new Object[0]);
			}
			if (this.world instanceof ClientWorld) {
				this.world.updateEntities();
				if (this.player != null) {
					((ClientWorld) this.world).randomDisplayTicks(this.player);
				}
			}
		}
		// Runs only once joinWorld has set serverWorld; launchWorld sets only server.
		if (this.server != null && this.serverWorld != null) {
			this.server.tick();
		}
	}

	/** The play keys and the mouse: moving, looking, breaking and placing, the hotbar slot held; Esc pauses, the chat keys open the chat line. */
	private void handlePlayInput() {
		while (Keyboard.next()) {
			int key = Keyboard.getEventKey();
			boolean down = Keyboard.getEventKeyState();
			// Every key event, press or release, updates the binding state. Only presses go
			// further.
			Ticket.setActive(new Object[]{key, down});
			if (!down) {
				continue;
			}
			Ticket.incrementUses(new Object[]{key});
			new EventData(key).render();
			if (key == Keyboard.KEY_ESCAPE) {
				this.displayScreen(new Object[]{new PauseScreen()});
				// Returning leaves the remaining keyboard and mouse events queued for the new
				// screen and skips the rest of this tick's play input.
				return;
			} else if (key == this.settings.keyBindChat.getId(new Object[0])) {
				this.displayScreen(new Object[]{new CommandInputScreen()});
				return;
			} else if (key == Keyboard.KEY_RCONTROL) {
				// the click panel's key (the files name none: a plain key of our own)
				this.displayScreen(new Object[]{new WidgetClickHandler()});
				return;
			} else if (key == this.settings.keyBindInventory.getId(new Object[0])) {
				this.displayScreen(new Object[]{this.playerController.isInCreativeMode(new Object[0]) ? new CreativeInventoryScreen(this.player) : new TitleScreen2(this.player)});
				return;
			} else if (key == this.settings.keyBindCommand.getId(new Object[0])) {
				this.displayScreen(new Object[]{new CommandInputScreen("/")});
				return;
			}
		}
		while (Mouse.next()) {
			// the wheel steps the held hotbar slot
			int wheel = Mouse.getEventDWheel();
			if (wheel != 0) {
				// A positive wheel step moves to the lower slot. The +9 keeps the value
				// non-negative before the modulo: slot 0 scrolled up gives (0 − 1 + 9) % 9 = 8.
				this.player.inventory.currentItem = (this.player.inventory.currentItem - Integer.signum(wheel) + 9) % 9;
			}
			int button = Mouse.getEventButton();
			if (button >= 0) {
				// Mouse buttons are passed as key codes shifted by −100 (button 0 becomes −100),
				// apart from the keyboard's non-negative codes.
				Ticket.setActive(new Object[]{button - 100, Mouse.getEventButtonState()});
				if (Mouse.getEventButtonState()) {
					Ticket.incrementUses(new Object[]{button - 100});
				}
			}
		}
		if (Mouse.isGrabbed()) {
			float sensitivity = 0.15F;
			// Pitch is clamped to ±90 degrees so the view never turns over. Upward mouse motion
			// lowers pitch.
			this.player.setRotation(this.player.yaw + this.mouseFilterX.smooth(new Object[]{Mouse.getDX() * sensitivity, 1.0F}),
					Math.max(-90.0F, Math.min(90.0F, this.player.pitch - this.mouseFilterY.smooth(new Object[]{Mouse.getDY() * sensitivity, 1.0F}))));
		}
		for (int slot = 0; slot < 9; slot++) {
			while (this.settings.hotbarKeys[slot].tryConsume(new Object[0])) {
				this.player.inventory.currentItem = slot;
			}
		}
		while (this.settings.keyBindAttack.tryConsume(new Object[0])) {
			this.clickMouse(0);
		}
		while (this.settings.keyBindUseItem.tryConsume(new Object[0])) {
			this.clickMouse(1);
			// The use key must be held 4 more ticks before it repeats.
			Client.RightClickDelay = 4;
		}
		// held, the use key places again when the delay has run out (fast place sets it to its own)
		if (Client.RightClickDelay > 0) {
			Client.RightClickDelay--;
		} else if (this.settings.keyBindUseItem.isKeyDown(new Object[0])) {
			this.clickMouse(1);
			Client.RightClickDelay = 4;
		}
		while (this.settings.keyBindPickBlock.tryConsume(new Object[0])) {
			this.clickMouse(2);
		}
		// Breaking continues only while attack is held and a block is in reach; otherwise it is
		// stopped.
		HitResult hit = this.settings.keyBindAttack.isKeyDown(new Object[0]) ? this.rayTraceFromPlayer() : null;
		if (hit != null) {
			this.playerController.continueDestroyBlock(new Object[]{hit.getBlockPos(), faceHit(hit.hitVec, hit.getBlockPos())});
		} else {
			this.playerController.stopDestroyBlock(new Object[0]);
		}
	}

	/**
	 * button (0 left, 1 right, 2 middle): attacks or uses the entity the player looks at; else starts breaking the block
	 * he looks at, places the held block against its face, or takes that block into the hand, telling the server as the
	 * creative inventory does.
	 */
	public void clickMouse(Object... args) {
		this.hitResult = this.rayTraceFromPlayer();
		Entity5 looked = this.entityLookedAt(this.hitResult);
		// A middle click ignores entities and always goes to the block.
		if (looked != null && (Integer) args[0] != 2) {
			if ((Integer) args[0] == 0) {
				this.playerController.attackEntity(new Object[]{this.player, looked});
			} else {
				this.playerController.interactEntity(new Object[]{this.player, looked});
			}
			return;
		}
		if (this.hitResult == null) {
			return;
		}
		GridPos pos = this.hitResult.getBlockPos();
		Direction face = faceHit(this.hitResult.hitVec, pos);
		if ((Integer) args[0] == 0) {
			this.playerController.startDestroyBlock(new Object[]{pos, face});
		} else if ((Integer) args[0] == 2) {
			// picking a block is a creative-mode action
			if (this.playerController.isInCreativeMode(new Object[0])) {
				ItemStack stack = new ItemStack(BakedModel.of(this.world.getBlock(pos)));
				this.player.inventory.mainInventory[this.player.inventory.currentItem] = stack;
				// Hotbar slot n is container slot 36 + n, so slots 0 to 8 are sent as 36 to 44.
				this.connection.send(new SlotPacket(36 + this.player.inventory.currentItem, stack));
			}
		} else {
			ItemStack held = this.player.inventory.getCurrentItem();
			this.playerController.interactWithBlock(new Object[]{this.player, this.world, held, pos, face, this.hitResult.hitVec});
			// A stack the use emptied (count 0) is removed from the hand.
			if (held != null && held.count == 0) {
				this.player.inventory.mainInventory[this.player.inventory.currentItem] = null;
			}
		}
	}

	/** hit: the block looked at or null; the entity nearest the eyes that the look meets within 3 blocks before it, or null. */
	private Entity5 entityLookedAt(HitResult hit) {
		double reach = 3.0D;
		Vec32 look = this.player.getLookVec();
		double[] from = {this.player.posX, this.player.posY + this.player.getEyeHeight(), this.player.posZ};
		double[] step = {look.x * reach, look.y * reach, look.z * reach};
		// Distances are fractions of the 3-block reach. With no block, best is 1.0; a block 1.5
		// blocks away gives 0.5, so only entities met before it count.
		double best = hit == null ? 1.0D : Math.sqrt(Math.pow(hit.hitVec.x - from[0], 2) + Math.pow(hit.hitVec.y - from[1], 2) + Math.pow(hit.hitVec.z - from[2], 2)) / reach;
		Entity5 nearest = null;
		for (Entity5 entity : this.world.getEntitiesWithinAABB(Entity5.class, this.player.getBoundingBox().expand(reach, reach, reach), null)) {
			// Boxes are grown by 0.1 on each side. The player and entities that can't be collided
			// with get −1, and a negative time counts as missed.
			double t = entity == this.player || !entity.canBeCollidedWith() ? -1.0D : World2.enterTime(entity.getBoundingBox().expand(0.1D, 0.1D, 0.1D), from, step);
			if (t >= 0.0D && t < best) {
				best = t;
				nearest = entity;
			}
		}
		return nearest;
	}

	/** The block the player looks at within reach. */
	public HitResult rayTraceFromPlayer(Object... args) {
		double reach = this.playerController.getBlockReachDistance(new Object[0]);
		Vec32 look = this.player.getLookVec();
		Vec32 start = new Vec32(this.player.posX, this.player.posY + this.player.getEyeHeight(), this.player.posZ);
		Vec32 end = new Vec32(start.x + look.x * reach, start.y + look.y * reach, start.z + look.z * reach);
		return this.world.raycast(start, end);
	}

	/** The face of the block at pos on which the point lies. */
	static Direction faceHit(Vec32 hit, GridPos pos) {
		// Distances to the six faces in the order bottom, top, low z, high z, low x, high x. The
		// nearest face's index goes to Direction.fromId as is. For example, a hit at y = pos.y + 1
		// makes index 1 zero.
		double[] dist = {hit.y - pos.getY(), pos.getY() + 1 - hit.y, hit.z - pos.getZ(), pos.getZ() + 1 - hit.z, hit.x - pos.getX(), pos.getX() + 1 - hit.x};
		int best = 0;
		for (int i = 1; i < dist.length; i++) {
			if (Math.abs(dist[i]) < Math.abs(dist[best])) {
				best = i;
			}
		}
		return Direction.fromId(new Object[]{best});
	}

	/** world: the player joins the server world; his client gets it through the connection from the next tick on. */
	public void joinWorld(Object... args) {
		this.serverWorld = (EntitySpawner) args[0];
		this.connection = new ClientConnection(this);
		ServerPlayerEntity player = new ServerPlayerEntity(this.server, this.serverWorld, this.profile, new PlayerInteractionManager(this.serverWorld));
		new ServerConnection(player, this.connection);
		this.playerController = new PlayerInteractionManager2(this, this.connection);
		this.server.getPlayerList().initializeConnectionToPlayer(player);
		// No client world exists until enterClientWorld sets one, so nothing renders from a stale
		// world in between.
		this.world = null;
	}

	/** connection: a server joined over TCP; its join packet makes the client world from the next tick on. */
	public void joinServer(Object... args) {
		this.connection = (ClientConnection) args[0];
		this.playerController = new PlayerInteractionManager2(this, this.connection);
		this.world = null;
	}

	/** world, player: the client's world and player, as the server's join packet made them; the world is shown. */
	public void enterClientWorld(Object... args) {
		this.world = (ClientWorld) args[0];
		this.player = (ClientPlayer) args[1];
		this.world.spawnEntity(this.player);
		this.playerController.setGameMode(new Object[]{this.gameMode});
		this.ingameGui = new InGameHud(this);
		// the modules as the last start left them, once a player is there for them to act on
		Client.update(this);
		if (!ServiceLocator.getInstance().hasModulesFile()) {
			ServiceLocator.getInstance().loadModules(new Object[]{new File(this.gameDir, "modules.txt")});
		}
		// With a player present, null closes all screens and grabs the mouse.
		this.displayScreen(new Object[]{null});
	}

	/** Saves the server world, leaves it and returns to the main menu. */
	public void leaveWorld(Object... args) {
		if (this.server == null) {
			// a joined server: its connection is closed
			if (this.connection != null && this.connection.remote != null) {
				this.connection.remote.close();
			}
		} else {
		// Iterates over a copy because removePlayer changes the list.
		for (ServerPlayerEntity player : new java.util.ArrayList<>(this.server.getPlayerList().getPlayers())) {
			this.server.getPlayerList().removePlayer(player);
		}
		try {
			// A failed save is only logged; the flush and stop still run.
			this.serverWorld.updatePlayersDelegate(true, this.loadingScreen);
			this.serverWorld.flushPending();
		} catch (SaveException e) {
			LOGGER.error("Couldn't save the world", e);
		}
		this.serverWorld.flush();
		this.server.stop();
		}
		// Everything is cleared before the menu opens, so displayScreen sees no player and leaves
		// the mouse free.
		this.server = null;
		this.serverWorld = null;
		this.connection = null;
		this.playerController = null;
		this.player = null;
		this.world = null;
		this.displayScreen(new Object[]{new MainMenuScreen()});
	}

	/** A frame: the world seen from the view entity when one is in it, then the HUD over it, then the open screen. */
	public void render(float partialTicks) {
		GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
		GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		// Both a world and a view entity are needed; the player is the view entity.
		boolean inWorld = this.world != null && this.getRenderViewEntity() != null;
		if (inWorld) {
			this.renderWorld(partialTicks, this.getRenderViewEntity());
		}
		if (this.currentScreen != null || inWorld) {
			ScaleCalculator scale = new ScaleCalculator(this);
			// Clearing depth lets the HUD and screen draw over the world whatever its depth.
			GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			// The y axis points down from the top-left corner, in scaled units. With near 1000,
			// far 3000 and the −2000 shift below, z = 0 sits midway.
			GL11.glOrtho(0.0D, scale.getScaledWidth(new Object[0]), scale.getScaledHeight(new Object[0]), 0.0D, 1000.0D, 3000.0D);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
		}
		if (inWorld && this.ingameGui != null && !this.settings.hideGui) {
			this.ingameGui.render(new Object[] { partialTicks });
		}
		if (this.currentScreen != null) {
			int mouseX = Mouse.getX() * this.currentScreen.width / this.displayWidth;
			// LWJGL counts y from the bottom, so it is flipped. The −1 maps the bottom row to
			// height − 1, for example 0 to 239 on a 240-high screen.
			int mouseY = this.currentScreen.height - Mouse.getY() * this.currentScreen.height / this.displayHeight - 1;
			this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
		}
	}

	/**
	 * partialTicks, view: the world in 3D from the view entity's eyes, its render chunks in view drawn layer by layer
	 * (the solid blocks, the cut-out ones with alpha test, the translucent ones blended).
	 */
	public void renderWorld(float partialTicks, Entity2 view) {
		if (this.worldRenderer.getWorld(new Object[0]) != this.world) {
			this.worldRenderer.setWorld(new Object[] { this.world });
		}
		double x = view.prevPosX + (view.posX - view.prevPosX) * partialTicks;
		double y = view.prevPosY + (view.posY - view.prevPosY) * partialTicks + view.getEyeHeight();
		double z = view.prevPosZ + (view.posZ - view.prevPosZ) * partialTicks;
		float yaw = view.prevYaw + (view.yaw - view.prevYaw) * partialTicks;
		float pitch = view.prevPitch + (view.pitch - view.prevPitch) * partialTicks;
		// a plain sky colour, darker as the day goes to night: the sky itself is not drawn
		TimeEvent time = new TimeEvent(this.world.getWorldTime());
		time.render();
		// A day is 24000 ticks. Time 6000 gives cos 0 × 2 + 0.5 = 2.5, clamped to 1; 0 gives 0.5;
		// 18000 gives −1.5, clamped to 0.05.
		float light = Math.max(0.05F, Math.min(1.0F, (float) Math.cos(((time.getTime() % 24000L) / 24000.0F - 0.25F) * Math.PI * 2.0F) * 2.0F + 0.5F));
		GL11.glClearColor(0.5F * light, 0.7F * light, 1.0F * light, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// The far plane is twice the render distance in blocks: 8 chunks gives 256.
		GLU.gluPerspective(70.0F, (float) this.displayWidth / (float) this.displayHeight, 0.05F, this.settings.renderDistance * 16 * 2.0F);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(yaw + 180.0F, 0.0F, 1.0F, 0.0F);
		Bounds camera = new Bounds();
		this.worldRenderer.setupTerrain(x, y, z, camera);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		this.worldRenderer.renderBlockLayer(RenderLayer.SOLID, x, y, z);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		this.worldRenderer.renderBlockLayer(RenderLayer.CUTOUT_MIPPED, x, y, z);
		this.worldRenderer.renderBlockLayer(RenderLayer.CUTOUT, x, y, z);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		this.worldRenderer.renderEntities(view, camera, partialTicks, x, y, z);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GlStateManager.resetColor(new Object[0]);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		// Depth writes are off so translucent faces don't hide each other. They are turned back on
		// right after.
		GL11.glDepthMask(false);
		this.worldRenderer.renderBlockLayer(RenderLayer.TRANSLUCENT, x, y, z);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GlStateManager.resetColor(new Object[0]);
	}

	public void resize(int width, int height) {
		// At least 1, so the aspect ratio and mouse mapping never divide by zero.
		this.displayWidth = Math.max(1, width);
		this.displayHeight = Math.max(1, height);
		if (this.currentScreen != null) {
			ScaleCalculator scale = new ScaleCalculator(this);
			this.currentScreen.setWorldAndResolution(this, scale.getScaledWidth(new Object[0]), scale.getScaledHeight(new Object[0]));
		}
	}

	/** Closes the current screen and opens the given one (the main menu when it is null and no world is loaded). */
	public void displayScreen(Object... args) {
		Screen2 screen = (Screen2) args[0];
		if (this.currentScreen != null) {
			this.currentScreen.onGuiClosed();
		}
		// Outside a world there is always a screen: null falls back to the main menu.
		if (screen == null && this.player == null) {
			screen = new MainMenuScreen();
		}
		this.currentScreen = screen;
		if (Mouse.isCreated()) {
			// setGrabbed needs a created mouse, hence the isCreated check.
			Mouse.setGrabbed(screen == null && this.player != null);
		}
		if (screen != null) {
			ScaleCalculator scale = new ScaleCalculator(this);
			screen.setWorldAndResolution(this, scale.getScaledWidth(new Object[0]), scale.getScaledHeight(new Object[0]));
		}
	}

	/** Reads the resources again from the selected packs: the textures are loaded anew when next bound. */
	public void reload(Object... args) {
		this.resourceManager.selectPacks(this.settings.resourcePacks);
		this.loadCustomItems();
		this.textureManager.reload();
		this.modLoader.reload(new Object[0]);
		new LogWriter().run(new Object[]{this.resourceManager});
	}

	// the custom item rules of the selected packs, their item models made
	private void loadCustomItems() {
		CustomItems.reload(new Object[]{this.blockRenderer.getAtlas()});
		CustomItems.renderAll(new Object[0]);
	}

	public void shutdown(Object... args) {
		this.running = false;
	}

	public boolean isRunning(Object... args) {
		return this.running;
	}

	public void destroy(Object... args) {
		this.optionsManager.flush();
		ServiceLocator.getInstance().saveModules();
		Display.destroy();
	}

	public I18n getLanguageManager(Object... args) {
		return this.language;
	}

	/**
	 * folder, name, settings (null to open a saved world): builds the world's save handler and world info, the server world
	 * with its dimension and chunk map, then shows it being made; the screen generates the chunks around the spawn and saves.
	 */
	public void launchWorld(Object... args) {
		String folder = (String) args[0];
		String name = (String) args[1];
		GameModes settings = (GameModes) args[2];
		ResourceProvider saveHandler = this.getSaveLoader().getSaveLoader(new Object[]{folder});
		WorldInfo info = saveHandler.getElement(new Object[0]);
		// A missing save needs settings to make a new world. Without them, the error is logged and
		// nothing changes.
		if (info == null) {
			if (settings == null) {
				LOGGER.error("No world to open in " + folder);
				return;
			}
			info = new WorldInfo(settings.getSeed(), settings.getGameMode(), settings.hasStructures(), settings.isHardcore(), settings.getTerrainType(), name);
			info.setGeneratorOptions(settings.getWorldFolder());
			info.setCommandsAllowed(settings.areCommandsAllowed());
		}
		info.setFolderName(folder);
		World3 server = new World3(12);
		this.server = server;
		EntitySpawner world = new EntitySpawner(server, saveHandler, info, 0, new Transaction());
		// The world goes in as dimension 0.
		server.setWorld(0, world);
		world.initialize();
		if (settings != null) {
			world.prepareSpawn(settings);
		}
		this.world = world;
		this.displayScreen(new Object[]{new WorldProgressScreen(world)});
	}

	public boolean isDemo(Object... args) {
		return false;
	}

	public boolean hasSplitScreen(Object... args) {
		return false;
	}

	// fullscreen: the window fills the screen, or not
	public void setFullscreen(Object... args) {
		try {
			org.lwjgl.opengl.Display.setFullscreen((Boolean) args[0]);
		} catch (org.lwjgl.LWJGLException e) {
			// Rethrown unchecked, since the call site declares no LWJGLException.
			throw new RuntimeException(e);
		}
	}

	public com.mojang.authlib.SessionService getSessionService(Object... args) {
		return new com.mojang.authlib.SessionService();
	}

	public LoginService getLoginService(Object... args) {
		return new LoginService();
	}

	public SessionInfo getSession(Object... args) {
		return this.session;
	}

	/** The saved worlds, each a folder in the game's "worlds" folder. */
	public ISaveFormat getSaveLoader(Object... args) {
		return this.saveLoader;
	}

	public OptionsManager getOptionsManager(Object... args) {
		return this.optionsManager;
	}

	public ResourceManager getResourceManager(Object... args) {
		return this.resourceManager;
	}

	public TextureManager getTextureManager(Object... args) {
		return this.textureManager;
	}

	public ParticleManager getParticleManager(Object... args) {
		return this.soundHandler;
	}

	public ItemRenderer2 getRenderer(Object... args) {
		return this.itemRenderer;
	}

	/** The entity the view is drawn from: the player. */
	public Entity2 getRenderViewEntity(Object... args) {
		return this.player;
	}

	public boolean isFancy(Object... args) {
		return this.settings.fancyGraphics;
	}

	/** A world is open: in this program a world always runs on the game's own server. */
	public boolean isIntegratedServerRunning(Object... args) {
		return this.world != null;
	}

	public ClientConnection getNetHandler(Object... args) {
		// Needs a player; with none this throws.
		return this.player.connection;
	}

	public UserProfile getProfile(Object... args) {
		return this.profile;
	}

	public BlockRenderer getBlockRenderer(Object... args) {
		return this.blockRenderer;
	}

	public SkinManager getSkinManager(Object... args) {
		return this.skinManager;
	}

	public Framebuffer getFramebuffer(Object... args) {
		return this.framebuffer;
	}

	public RenderManager getRenderManager(Object... args) {
		return this.renderManager;
	}

	// whether names are drawn over entities: not while the HUD is hidden
	public static boolean canShowNames(Object... args) {
		// Needs a constructed instance; before one exists this throws.
		return !instance.settings.hideGui;
	}

	// a flag the progress display's branches read: 0, its plain path
	public static int getFlowFlag() {
		return 0;
	}

	/** Shows what was drawn (the progress display draws outside the frame loop). */
	public void updateDisplay(Object... args) {
		Display.update();
	}
}
