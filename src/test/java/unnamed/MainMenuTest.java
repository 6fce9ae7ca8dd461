package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

/** Opens the program's own window with the main menu and presses its buttons as a mouse click would. */
class MainMenuTest {
	private static GameContext game;

	@BeforeAll
	static void openWindow() throws Exception {
		File dir = Files.createTempDirectory("game").toFile();
		game = new GameContext(dir, "Tester", 854, 480);
		game.init();
	}

	@AfterAll
	static void closeWindow() {
		Display.destroy();
	}

	private static void click(int id) throws Exception {
		Screen2 screen = game.currentScreen;
		for (Button button : screen.buttons) {
			if (button.id == id) {
				screen.mouseClicked(button.x + 1, button.y + 1, 0);
				screen.mouseReleased(button.x + 1, button.y + 1, 0);
				return;
			}
		}
		throw new AssertionError("no button " + id + " on " + screen);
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
	void quitStopsTheGame() throws Exception {
		assertTrue(game.isRunning());
		click(4);
		assertFalse(game.isRunning());
	}
}
