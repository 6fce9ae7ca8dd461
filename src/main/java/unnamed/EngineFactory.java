package unnamed;

import java.util.HashMap;
import java.util.Map;

// The server as its players see it: the running one, its worlds, player list and rules.
public abstract class EngineFactory {
	/**
	 * The last server constructed; it is never cleared.
	 */
	private static EngineFactory running;
	private final Map<Integer, EntitySpawner> worlds = new HashMap<Integer, EntitySpawner>();
	private GameModes.GameMode defaultGameMode = GameModes.GameMode.SURVIVAL;
	private boolean gameModeForced;
	private boolean pvpEnabled = true;
	/**
	 * Fixed at 4; nothing here changes it.
	 */
	private int opPermissionLevel = 4;
	private final CommandManager commandManager = new CommandManager();

	protected EngineFactory() {
		// Constructing another server replaces the running one for both static getters.
		running = this;
	}

	// The server running now.
	public static EngineFactory getSettings(Object[] args) {
		return running;
	}

	// The same, under the name the commands call it by.
	public static EngineFactory getInstance(Object... args) {
		return running;
	}

	// The commands typed on this server go to its command manager.
	public CommandManager getCommandManager(Object... args) {
		return this.commandManager;
	}

	public static long getSystemTime(Object[] args) {
		return System.currentTimeMillis();
	}

	public abstract PlayerList getPlayerList(Object... args);

	public abstract int getViewDistance(Object... args);

	// {dimension id}
	public EntitySpawner getWorld(Object[] args) {
		// Null for a dimension with no world.
		return this.worlds.get((Integer) args[0]);
	}

	public java.util.Collection<EntitySpawner> getWorlds(Object... args) {
		// A live view: setWorld changes what it shows.
		return this.worlds.values();
	}

	// {uuid}: the entity of that id in any of the worlds, or null
	public Entity2 getEntityByUuid(Object[] args) {
		for (EntitySpawner world : this.worlds.values()) {
			// Scans every entity of every world, so the cost grows with the entity count; the
			// first match is returned.
			for (Object entity : world.getEntities(new Object[]{Entity2.class, null})) {
				if (((Entity2) entity).getUniqueId().equals(args[0])) {
					return (Entity2) entity;
				}
			}
		}
		return null;
	}

	public void setWorld(int dimension, EntitySpawner world) {
		// Replaces any world already under that dimension.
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
		// The mode and the forced flag are always set together.
		this.gameModeForced = forced;
	}
}
