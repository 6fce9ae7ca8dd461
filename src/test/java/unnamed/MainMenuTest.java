package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** Opens the program's own window with the main menu and presses the screens' buttons as a mouse click would. */
class MainMenuTest {
	private static GameContext game;
	private static File dir;

	@BeforeAll
	static void openWindow() throws Exception {
		dir = Files.createTempDirectory("game").toFile();
		game = new GameContext(dir, "Tester", 854, 480);
		game.init();
	}

	@AfterAll
	static void closeWindow() {
		Display.destroy();
	}

	private static void click(int id) throws Exception {
		for (Button button : game.currentScreen.buttons) {
			if (button.id == id) {
				click(button);
				return;
			}
		}
		throw new AssertionError("no button " + id + " on " + game.currentScreen);
	}

	private static void click(Button button) throws Exception {
		Screen2 screen = game.currentScreen;
		screen.mouseClicked(button.x + 1, button.y + 1, 0);
		screen.mouseReleased(button.x + 1, button.y + 1, 0);
	}

	@Test
	void buttonsOpenTheirScreensAndComeBack() throws Exception {
		assertInstanceOf(MainMenuScreen.class, game.currentScreen);
		game.render(1.0F);
		int[] ids = {0, 1, 2, 99};
		Class<?>[] screens = {SinglePlayerScreen.class, ScreenBuilder.class, OptionsScreen.class, ServerSelectScreen.class};
		for (int i = 0; i < ids.length; i++) {
			click(ids[i]);
			assertInstanceOf(screens[i], game.currentScreen);
			game.render(1.0F);
			click(200);
			assertInstanceOf(MainMenuScreen.class, game.currentScreen);
		}
	}

	@Test
	void optionsAreSavedAndReadBack() throws Exception {
		click(2);
		Button graphics = game.currentScreen.buttons.get(Container.Setting.FANCY_GRAPHICS.ordinal());
		click(graphics);
		assertFalse(game.settings.fancyGraphics);
		click(101);
		assertInstanceOf(VideoSettingsScreen.class, game.currentScreen);
		int antialiasing = ColorHelper.antialiasing;
		click(ShaderOption.ANTIALIASING.ordinal());
		click(202);
		assertInstanceOf(OptionsScreen.class, game.currentScreen);
		click(200);
		assertInstanceOf(MainMenuScreen.class, game.currentScreen);

		OptionsManager options = new OptionsManager(new File(dir, "settings.txt"));
		assertFalse(new Container(options).fancyGraphics);
		int changed = ColorHelper.antialiasing;
		assertNotEquals(antialiasing, changed);
		ColorHelper.antialiasing = antialiasing;
		ColorHelper.loadData();
		assertEquals(changed, ColorHelper.antialiasing);
	}

	@Test
	void aShaderPacksFilesAreClosedOnceTheirOptionsAreRead() {
		java.util.List<String> closed = new java.util.ArrayList<>();
		ResourceLoader pack = new ResourceLoader() {
			public String getName(Object[] args) {
				return "pack";
			}

			public java.io.InputStream openStream(Object[] args) {
				return new java.io.ByteArrayInputStream("#define A".getBytes()) {
					@Override
					public void close() {
						closed.add((String) args[0]);
					}
				};
			}

			public boolean exists(Object[] args) {
				return true;
			}

			public void reload(Object[] args) {
			}
		};
		ResourceLoader2.loadEntries(new Object[]{pack, new String[]{"a.txt"}, new java.util.ArrayList<Integer>()});
		assertEquals(2, closed.size());
	}

	@Test
	void packsChosenOnTheirScreenAreReadAndKept() throws Exception {
		File note = new File(dir, "packs/mine/content/game/notes/a.txt");
		note.getParentFile().mkdirs();
		Files.write(note.toPath(), "from the pack".getBytes("UTF-8"));
		game.displayScreen(new Object[]{new MainMenuScreen()});
		click(2);
		click(102);
		Screen2 screen = game.currentScreen;
		assertInstanceOf(PackScreen.class, screen);
		int firstRowY = 32 + 4 + (int) (1.5F * game.fontRenderer.lineHeight) + 2;
		screen.mouseClicked(screen.width / 2 - 200, firstRowY, 0);
		click(1);
		assertInstanceOf(OptionsScreen.class, game.currentScreen);
		assertEquals(Arrays.asList("mine"), game.settings.resourcePacks);
		ResourceLocation location = new ResourceLocation("notes/a.txt");
		assertEquals("from the pack", new String(org.apache.commons.io.IOUtils.toByteArray(game.getResourceManager().getResource(location).getInputStream()), "UTF-8"));
		assertEquals(Arrays.asList("mine"), new Container(new OptionsManager(new File(dir, "settings.txt"))).resourcePacks);
		click(200);
	}

	private static int[] chunkStates(World2 world, int chunkX, int chunkZ) {
		int[] states = new int[16 * 16 * 256];
		int i = 0;
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 256; y++) {
					states[i++] = Block.getStateId(new Object[]{world.getBlockState(new GridPos(chunkX * 16 + x, y, chunkZ * 16 + z))});
				}
			}
		}
		return states;
	}

	private static GameModes settings(long seed) {
		return new GameModes(seed, GameModes.GameMode.SURVIVAL, false, false, BiomeType.VALUES[0]);
	}

	@Test
	void oneSeedGeneratesTheSameChunk() {
		game.launchWorld("first", "First", settings(424242L));
		int[] first = chunkStates(game.world, 0, 0);
		game.launchWorld("second", "Second", settings(424242L));
		assertArrayEquals(first, chunkStates(game.world, 0, 0));
		game.launchWorld("other", "Other", settings(7L));
		assertFalse(Arrays.equals(first, chunkStates(game.world, 0, 0)));
		assertTrue(Arrays.stream(first).distinct().count() > 3);
		game.displayScreen(new Object[]{null});
		game.world = null;
	}

	private static void type(Object... keys) throws Exception {
		for (Object key : keys) {
			char c = key instanceof Character ? (Character) key : 0;
			int code = key instanceof Character ? Keyboard.getKeyIndex(String.valueOf(Character.toUpperCase(c))) : (Integer) key;
			game.currentScreen.keyTyped((int) c, code);
		}
	}

	@Test
	void aWorldTypedOnTheCreateScreenIsMadeAndListed() throws Exception {
		click(1);
		click(201);
		Button create = game.currentScreen.buttons.get(0);
		assertFalse(create.enabled);
		type('X', Keyboard.KEY_BACK);
		assertFalse(create.enabled);
		type('T', 'y', 'p', 'e', 'd');
		assertTrue(create.enabled);
		click(3);
		game.currentScreen.mouseClicked(game.currentScreen.width / 2 - 99, 61, 0);
		type('4', '2');
		click(0);
		assertInstanceOf(WorldProgressScreen.class, game.currentScreen);
		for (int tick = 0; tick < 2000 && game.player == null; tick++) {
			game.runTick();
		}
		game.serverWorld.getGameRules().setOrCreate("kept", "false");
		game.displayScreen(new Object[]{new PauseScreen()});
		click(1);
		assertInstanceOf(MainMenuScreen.class, game.currentScreen);
		assertTrue(new File(dir, "worlds/Typed/chunks").list().length > 0);
		click(1);
		assertTrue(game.currentScreen.buttons.stream().anyMatch(button -> button.displayString.equals("Typed (Typed)")));
		WorldInfo saved = game.getSaveLoader().getWorldInfo(new Object[]{"Typed"});
		assertEquals(42L, saved.getSeed());
		assertFalse(saved.getGameRules().getBoolean("kept"));
		click(200);
	}

	@Test
	void aServerAddedThroughTheListIsKeptPingedEditedJoinedAndRemoved() throws Exception {
		standin.StandInServer server = new standin.StandInServer(0, 64);
		Thread thread = new Thread(server);
		thread.setDaemon(true);
		thread.start();
		try {
			click(99);
			click(201);
			type('s', Keyboard.KEY_TAB);
			type(("127.0.0.1:" + server.getPort()).chars().mapToObj(c -> (Object) (char) c).toArray());
			click(0);
			assertInstanceOf(ServerSelectScreen.class, game.currentScreen);
			String address = "127.0.0.1:" + server.getPort();
			game.render(1.0F);
			assertEquals("s\t" + address, Files.readAllLines(new File(dir, "servers.txt").toPath()).get(0));
			for (int wait = 0; wait < 100 && ServerSelectScreen.STATUS.get(address).startsWith("pinging"); wait++) {
				Thread.sleep(50);
			}
			assertTrue(ServerSelectScreen.STATUS.get(address).startsWith("A stand-in server 0/8"));
			// the list's first row (below its top, 32, and the 4 of its inset) is selected by a click
			game.currentScreen.mouseClicked(game.currentScreen.width / 2, 40, 0);
			click(203);
			type('2');
			click(0);
			assertEquals("s2\t" + address, Files.readAllLines(new File(dir, "servers.txt").toPath()).get(0));
			// joined over TCP, encrypted and compressed: the stand-in's flat world is entered
			game.currentScreen.mouseClicked(game.currentScreen.width / 2, 40, 0);
			click(202);
			for (int tick = 0, entered = 0; tick < 500 && entered < 30; tick++) {
				game.runTick();
				entered += game.currentScreen == null ? 1 : 0;
				Thread.sleep(10);
			}
			assertTrue(game.connection.isEncrypted());
			assertEquals(Blocks.GRASS, game.world.getBlock(new GridPos(game.player.posX, game.player.posY - 0.5D, game.player.posZ)));
			game.render(1.0F);
			game.leaveWorld();
			click(99);
			game.currentScreen.mouseClicked(game.currentScreen.width / 2, 40, 0);
			click(204);
			assertTrue(ServerSelectScreen.loadServers(dir).isEmpty());
			click(200);
		} finally {
			server.close();
		}
	}

	@Test
	void quitStopsTheGame() throws Exception {
		assertTrue(game.isRunning());
		click(4);
		assertFalse(game.isRunning());
	}
}
