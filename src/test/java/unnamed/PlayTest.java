package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

/** A created world is entered: the player joins the server world, whose chunks reach the client through the packets. */
class PlayTest {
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

	private static void enter(String folder, GameModes.GameMode mode) {
		game.launchWorld(folder, folder, new GameModes(5L, mode, false, false, BiomeType.VALUES[0]));
		for (int tick = 0; tick < 2000 && game.player == null; tick++) {
			game.runTick();
		}
		for (int tick = 0; tick < 40; tick++) {
			game.runTick();
		}
	}

	@Test
	void thePlayerJoinsACreatedWorldAndItTicksWithHimInIt() {
		enter("joined", GameModes.GameMode.SURVIVAL);
		assertNull(game.currentScreen);
		assertInstanceOf(ClientWorld.class, game.world);
		ServerPlayerEntity server = game.server.getPlayerList().getPlayers().get(0);
		assertTrue(game.serverWorld.playerEntities.contains(server));
		long time = game.serverWorld.getTotalWorldTime();
		game.runTick();
		assertEquals(time + 1, game.serverWorld.getTotalWorldTime());
		GridPos below = new GridPos(game.player.posX, game.player.posY - 0.5D, game.player.posZ);
		assertNotEquals(Blocks.AIR, game.world.getBlock(below));
		assertEquals(game.serverWorld.getBlockState(below), game.world.getBlockState(below));
		assertEquals(server.posY, game.player.posY, 1.0E-6D);
		game.leaveWorld();
		assertInstanceOf(MainMenuScreen.class, game.currentScreen);
	}
}
