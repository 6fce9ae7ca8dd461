package unnamed;

import java.util.HashMap;
import java.util.Map;

// The server as its players see it: the running one, its worlds, player list and rules.
public abstract class EngineFactory {
	private static EngineFactory running;
	private final Map<Integer, EntitySpawner> worlds = new HashMap<Integer, EntitySpawner>();
	private GameModes.GameMode defaultGameMode = GameModes.GameMode.SURVIVAL;
	private boolean gameModeForced;
	private boolean pvpEnabled = true;
	private int opPermissionLevel = 4;

	protected EngineFactory() {
		running = this;
	}

	// The server running now.
	public static EngineFactory getSettings(Object[] args) {
		return running;
	}

	public static long getSystemTime(Object[] args) {
		return System.currentTimeMillis();
	}

	public abstract PlayerList getPlayerList(Object... args);

	public abstract int getViewDistance(Object... args);

	// {dimension id}
	public EntitySpawner getWorld(Object[] args) {
		return this.worlds.get((Integer) args[0]);
	}

	public java.util.Collection<EntitySpawner> getWorlds(Object... args) {
		return this.worlds.values();
	}

	public void setWorld(int dimension, EntitySpawner world) {
		this.worlds.put(Integer.valueOf(dimension), world);
	}

	// The game's own server runs beside its one player; a dedicated server answers true.
	public boolean isDedicatedServer(Object[] args) {
		return false;
	}

	public boolean isPvpEnabled(Object[] args) {
		return this.pvpEnabled;
	}

	public void setPvpEnabled(boolean pvpEnabled) {
		this.pvpEnabled = pvpEnabled;
	}

	public int getMinimumOpLevel(Object[] args) {
		return this.opPermissionLevel;
	}

	// Whether players joining are put in the default game mode whatever they last played in.
	public boolean isGameModeOverridden(Object[] args) {
		return this.gameModeForced;
	}

	public GameModes.GameMode getDefaultGameMode(Object[] args) {
		return this.defaultGameMode;
	}

	public void setDefaultGameMode(GameModes.GameMode mode, boolean forced) {
		this.defaultGameMode = mode;
		this.gameModeForced = forced;
	}
}
