package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server's command manager runs the files' commands on a server world; a bad argument is refused and answered. */
class CommandTest {
	private static EntitySpawner world;
	private static CommandManager manager;

	/** A sender at the origin that keeps what it is told. */
	static class Sink extends TextSink {
		/**
		 * Each message is kept as one line ending in a newline.
		 */
		String told = "";

		@Override
		public void sendMessage(Object[] args) {
			this.told += ((Component) args[0]).getUnformattedText() + "\n";
		}
	}

	@BeforeAll
	static void makeWorld() throws Exception {
		File dir = Files.createTempDirectory("commands").toFile();
		ResourceProvider save = new ISaveFormat(dir).getSaveLoader(new Object[]{"w"});
		WorldInfo info = new WorldInfo(5L, GameModes.GameMode.CREATIVE, false, false, BiomeType.VALUES[0], "w");
		info.setFolderName("w");
		World3 server = new World3(12);
		world = new EntitySpawner(server, save, info, 0, new Transaction());
		server.setWorld(0, world);
		world.initialize();
		// Loads the four chunks over x and z 0 to 31. The sender's ~ coordinates near the origin
		// then fall on loaded blocks.
		for (int x = 0; x < 32; x += 16) {
			for (int z = 0; z < 32; z += 16) {
				world.getChunk(new GridPos(x, 100, z));
			}
		}
		manager = server.getCommandManager();
	}

	/**
	 * Commands are found by class, since a typed line finds none by name.
	 */
	private static Spec command(Class<?> type) {
		for (Spec command : manager.getCommands()) {
			if (type.isInstance(command)) {
				return command;
			}
		}
		throw new AssertionError("not registered: " + type);
	}

	/**
	 * The manager returns 1 when the command succeeds and 0 when it is refused.
	 */
	private static int run(Sink sender, Class<?> type, String... arguments) {
		return manager.execute(sender, command(type), arguments);
	}

	@Test
	void aTypedLineFindsNoCommandWhileTheNamesAreHidden() {
		Sink sender = new Sink();
		assertEquals(0, manager.executeCommand(sender, "/fill ~0 ~100 ~0 ~1 ~100 ~1 stone"));
		assertTrue(sender.told.startsWith("Unknown command"), sender.told);
	}

	@Test
	void fillSetsTheBoxAndRefusesAnUnknownBlock() {
		Sink sender = new Sink();
		assertEquals(1, run(sender, FillCommand.class, "~0", "~100", "~0", "~2", "~101", "~2", "stone"));
		assertSame(Blocks.STONE, world.getBlockState(new GridPos(1, 101, 2)).getBlock());
		// An unknown block and too few arguments are both refused, and the filled box stays stone.
		assertEquals(0, run(sender, FillCommand.class, "~0", "~100", "~0", "~2", "~101", "~2", "nothing"));
		assertEquals(0, run(sender, FillCommand.class, "~0", "~100", "~0"));
		assertSame(Blocks.STONE, world.getBlockState(new GridPos(1, 101, 2)).getBlock());
	}

	@Test
	void theBorderCommandSetsTheSizeAndRefusesANonNumber() {
		Sink sender = new Sink();
		// the sub-command names are hidden (empty): the empty one is the first, setting the size
		assertEquals(1, run(sender, LocateCommand.class, "", "100"));
		assertEquals(100.0D, world.getAnimator().getSize(), 0.0D);
		assertEquals(0, run(sender, LocateCommand.class, "", "wide"));
		// A value that is not a whole number is refused as well, and the size stays 100.
		assertEquals(0, run(sender, LocateCommand.class, "", "0.5"));
		assertEquals(100.0D, world.getAnimator().getSize(), 0.0D);
	}

	@Test
	void theRegionCopyCopiesAndRefusesAnOverlap() {
		Sink sender = new Sink();
		run(sender, FillCommand.class, "~0", "~110", "~0", "~1", "~110", "~1", "stone");
		run(sender, FillCommand.class, "~5", "~110", "~5", "~6", "~110", "~6", "air");
		// Copies the 2 by 2 stone at y 110 onto the cleared spot at 5 to 6.
		assertEquals(1, run(sender, CommandSource.class, "~0", "~110", "~0", "~1", "~110", "~1", "~5", "~110", "~5"));
		assertSame(Blocks.STONE, world.getBlockState(new GridPos(6, 110, 6)).getBlock());
		// A destination at 1 overlaps the source, so the copy is refused and (2, 110, 2) stays
		// air.
		assertEquals(0, run(sender, CommandSource.class, "~0", "~110", "~0", "~1", "~110", "~1", "~1", "~110", "~1"));
		assertSame(Blocks.AIR, world.getBlockState(new GridPos(2, 110, 2)).getBlock());
	}

	@Test
	void aCommandCartRunsItsCommandThroughTheManagerOnAPoweredRail() {
		MinecartCommandBlock cart = new MinecartCommandBlock(world, 0.5D, 100.0D, 0.5D);
		cart.getCommandBlock(new Object[0]).setCommand(new Object[]{"/fill ~0 ~0 ~0 ~1 ~1 ~1 stone"});
		cart.ticksExisted = 4;
		cart.activateRail(new Object[]{0, 100, 0, true});
		// The cart's command finds nothing by name, so the signal stays 0 and the output holds the
		// answer.
		assertEquals(0, cart.getCommandBlock(new Object[0]).getOutputSignal(new Object[0]));
		assertTrue(cart.getDataWatcher().getString(new Object[]{24}).contains("Unknown command"));
	}
}
