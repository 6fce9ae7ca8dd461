package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Shows a world being made: its chunks around the spawn are generated (or loaded) a few each tick, then it is saved and the player joins it. */
public class WorldProgressScreen extends Screen2 implements Handler {
	private static final Logger LOGGER = LogManager.getLogger();
	/** Chunks on each side of the spawn chunk. */
	private static final int RADIUS = 12;
	/**
	 * 25 chunks a side, so 625 chunks in all.
	 */
	private static final int SIDE = RADIUS * 2 + 1;
	private final EntitySpawner world;
	private final int spawnChunkX;
	private final int spawnChunkZ;
	private int done;
	private String title = "Making the world";
	private String status = "";
	private int percent;
	private boolean saved;

	public WorldProgressScreen(EntitySpawner world) {
		this.world = world;
		// The arithmetic shift rounds down for negative coordinates too: block -1 is in chunk -1,
		// and block 31 is in chunk 1.
		this.spawnChunkX = world.getWorldInfo().getSpawnX() >> 4;
		this.spawnChunkZ = world.getWorldInfo().getSpawnZ() >> 4;
	}

	/** Works on the chunks for up to 40 ms a tick; when all are there, saves the world and the player joins it. */
	@Override
	public void updateScreen(Object... args) {
		// After the save and the join, later ticks do nothing.
		if (this.saved) {
			return;
		}
		// A 40 ms budget in nanoseconds; nanoTime measures elapsed time, unlike the wall clock.
		long end = System.nanoTime() + 40000000L;
		while (this.done < SIDE * SIDE && System.nanoTime() < end) {
			// Walks row by row from the corner: done 0 is offset (-12, -12) and done 26 is (-11,
			// -11).
			this.world.getChunk(this.spawnChunkX + this.done % SIDE - RADIUS, this.spawnChunkZ + this.done / SIDE - RADIUS);
			this.done++;
			// Integer percent: after 313 chunks, 313 * 100 / 625 = 50.
			this.setProgress(this.done * 100 / (SIDE * SIDE));
		}
		if (this.done == SIDE * SIDE) {
			// Set before saving, so a save that fails is not tried again and the player still
			// joins the world.
			this.saved = true;
			try {
				this.world.updatePlayersDelegate(true, this);
				this.world.flushPending();
			} catch (SaveException e) {
				LOGGER.error("Couldn't save the world", e);
			}
			this.game.joinWorld(this.world);
		}
	}

	@Override
	public void showTitle(String title) {
		this.title = title;
	}

	@Override
	public void showStatus(String status) {
		this.status = status;
	}

	@Override
	public void setProgress(int percent) {
		this.percent = percent;
	}

	/** The world is being made: escape does not leave it half done. */
	@Override
	protected void keyTyped(Object... args) {
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.drawCenteredString(new Object[]{this.fontRenderer, this.title, this.width / 2, this.height / 2 - 50, 0xFFFFFF});
		this.drawCenteredString(new Object[]{this.fontRenderer, this.status + " " + this.percent + "%", this.width / 2, this.height / 2 - 30, 0xFFFFFF});
		super.drawScreen(args);
	}
}
