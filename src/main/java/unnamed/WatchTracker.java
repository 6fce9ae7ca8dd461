package unnamed;

/** The server's scoreboard: it belongs to the server and keeps its saved data, marked when the scores change. */
public class WatchTracker extends SyncedItemCatalog {
	private final World3 server;
	/**
	 * Null until setSaveData is called, and getSaveData hands back null before then.
	 */
	private ScoreboardHelper saveData;

	public WatchTracker(World3 server) {
		super(server);
		this.server = server;
	}

	public void setSaveData(ScoreboardHelper saveData) {
		this.saveData = saveData;
	}

	public ScoreboardHelper getSaveData(Object... args) {
		return this.saveData;
	}
}
