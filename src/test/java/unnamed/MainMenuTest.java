package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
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

		OptionsManager options = new OptionsManager(new File(dir, "options.txt"));
		assertFalse(new Container(options).fancyGraphics);
		int changed = ColorHelper.antialiasing;
		assertNotEquals(antialiasing, changed);
		ColorHelper.antialiasing = antialiasing;
		ColorHelper.loadData();
		assertEquals(changed, ColorHelper.antialiasing);
	}

	@Test
	void quitStopsTheGame() throws Exception {
		assertTrue(game.isRunning());
		click(4);
		assertFalse(game.isRunning());
	}
}
