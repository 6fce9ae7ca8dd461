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
	private final ItemRenderer2 itemRenderer = new ItemRenderer2();
	private final UserProfile profile;
	private volatile boolean running = true;
	private int ticks;

	public GameContext(File gameDir, String playerName, int width, int height) {
		instance = this;
		this.gameDir = gameDir;
		this.displayWidth = width;
		this.displayHeight = height;
		this.session = new SessionInfo(playerName);
		this.profile = new UserProfile(UUID.fromString(this.session.getId()), playerName, UserProfile.Role.MEMBER);
		this.optionsManager = new OptionsManager(new File(gameDir, "settings.txt"));
		this.settings = new Container(this.optionsManager);
		this.resourceManager = new ResourceManager(new File(gameDir, "packs"));
		this.resourceManager.selectPacks(this.settings.resourcePacks);
		this.saveLoader = new ISaveFormat(new File(gameDir, "worlds"));
	}

	public static GameContext getInstance(Object... args) {
		return instance;
	}

	/** The ticks run since the start. */
	public static int getTicks(Object... args) {
		return instance == null ? 0 : instance.ticks;
	}

	public static long getSystemTime(Object... args) {
		return Sys.getTime() * 1000L / Sys.getTimerResolution();
	}

	/** Opens the window and sets up what the screens draw with. */
	public void init(Object... args) throws LWJGLException {
		Display.setTitle("Game");
		Display.setResizable(true);
		Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
		Display.create();
		Keyboard.create();
		Mouse.create();
		this.textureManager = new TextureManager();
		this.framebuffer = new Framebuffer(this.displayWidth, this.displayHeight);
		this.fontRenderer = new FontRenderer(this.textureManager);
		File modsDir = ServiceLocator.getInstance().getModsDir();
		modsDir.mkdirs();
		this.modLoader = new ModFileLoader(modsDir);
		this.modLoader.load(new Object[0]);
		this.worldRenderer = new Level3(this);
		this.displayScreen(new MainMenuScreen());
	}

	/** Ticks the screen 20 times a second and draws it every frame until the window closes or shutdown is called. */
	public void run(Object... args) throws LWJGLException {
		this.init();
		long tickLength = 1000L / 20L;
		long nextTick = getSystemTime();
		while (this.running && !Display.isCloseRequested()) {
			long now = getSystemTime();
			for (int i = 0; now >= nextTick && i < 10; i++, nextTick += tickLength) {
				this.runTick();
			}
			if (now >= nextTick) {
				nextTick = now;
			}
			float partialTicks = 1.0F - (float) (nextTick - now) / (float) tickLength;
			this.render(partialTicks);
			Display.update();
			Display.sync(60);
		}
		this.destroy();
	}

	/** One game tick: input to the current screen, then its update. */
	public void runTick(Object... args) {
		this.ticks++;
		this.textureManager.tick();
		if (Display.wasResized()) {
			this.resize(Display.getWidth(), Display.getHeight());
		}
		if (this.currentScreen != null) {
			try {
				this.currentScreen.handleInput();
			} catch (java.io.IOException e) {
				LOGGER.error("Input failed", e);
			}
			if (this.currentScreen != null) {
				this.currentScreen.updateScreen();
			}
		}
	}

	/** A frame: the world seen from the view entity when one is in it, then the HUD over it, then the open screen. */
	public void render(float partialTicks) {
		GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
		GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		boolean inWorld = this.world != null && this.getRenderViewEntity() != null;
		if (inWorld) {
			this.renderWorld(partialTicks, this.getRenderViewEntity());
		}
		if (this.currentScreen != null || inWorld) {
			ScaleCalculator scale = new ScaleCalculator(this);
			GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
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
		// a plain sky colour: the sky itself is not drawn
		GL11.glClearColor(0.5F, 0.7F, 1.0F, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GLU.gluPerspective(70.0F, (float) this.displayWidth / (float) this.displayHeight, 0.05F, this.settings.renderDistance * 16 * 2.0F);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(yaw + 180.0F, 0.0F, 1.0F, 0.0F);
		this.worldRenderer.setupTerrain(x, y, z, new Bounds());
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
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDepthMask(false);
		this.worldRenderer.renderBlockLayer(RenderLayer.TRANSLUCENT, x, y, z);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GlStateManager.resetColor(new Object[0]);
	}

	public void resize(int width, int height) {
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
		if (screen == null && this.player == null) {
			screen = new MainMenuScreen();
		}
		this.currentScreen = screen;
		if (screen != null) {
			ScaleCalculator scale = new ScaleCalculator(this);
			screen.setWorldAndResolution(this, scale.getScaledWidth(new Object[0]), scale.getScaledHeight(new Object[0]));
		}
	}

	/** Reads the resources again from the selected packs: the textures are loaded anew when next bound. */
	public void reload(Object... args) {
		this.resourceManager.selectPacks(this.settings.resourcePacks);
		this.textureManager.reload();
		this.modLoader.reload(new Object[0]);
	}

	public void shutdown(Object... args) {
		this.running = false;
	}

	public boolean isRunning(Object... args) {
		return this.running;
	}

	public void destroy(Object... args) {
		this.optionsManager.flush();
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
		EntitySpawner world = new EntitySpawner(server, saveHandler, info, 0, new Transaction());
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
		return this.player.connection;
	}

	public UserProfile getProfile(Object... args) {
		return this.profile;
	}

	public BlockRenderer getBlockRenderer(Object... args) {
		return this.blockRenderer;
	}

	public Framebuffer getFramebuffer(Object... args) {
		return this.framebuffer;
	}
}
