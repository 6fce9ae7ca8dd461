package unnamed;

/** The settings a new world is made with (seed, game mode, world type, ...), and the game modes. */
public class GameModes {
	private final long seed;
	private final GameMode gameMode;
	private boolean commandsAllowed;
	private boolean hardcore;
	private boolean structures;
	private boolean bonusChest;
	private final BiomeType terrainType;
	/**
	 * Empty until setWorldFolder is called.
	 */
	private String worldFolder = "";

	public GameModes(long seed, GameMode gameMode, boolean commandsAllowed, boolean hardcore, BiomeType terrainType) {
		this.seed = seed;
		this.gameMode = gameMode;
		this.commandsAllowed = commandsAllowed;
		this.hardcore = hardcore;
		this.terrainType = terrainType;
	}

	public GameModes enableHardcore(Object... args) {
		this.hardcore = true;
		return this;
	}

	public GameModes enableStructures(Object... args) {
		this.structures = true;
		return this;
	}

	public GameModes setWorldFolder(Object... args) {
		// args[0] must be a String, or this throws ClassCastException.
		this.worldFolder = (String) args[0];
		return this;
	}

	public long getSeed(Object... args) {
		return this.seed;
	}

	public GameMode getGameMode(Object... args) {
		return this.gameMode;
	}

	public boolean areCommandsAllowed(Object... args) {
		return this.commandsAllowed;
	}

	public boolean isHardcore(Object... args) {
		return this.hardcore;
	}

	public boolean hasStructures(Object... args) {
		return this.structures;
	}

	public boolean isBonusChestEnabled(Object... args) {
		return this.bonusChest;
	}

	public BiomeType getTerrainType(Object... args) {
		return this.terrainType;
	}

	public String getWorldFolder(Object... args) {
		return this.worldFolder;
	}

	public enum GameMode {
		SURVIVAL,
		CREATIVE,
		ADVENTURE,
		SPECTATOR,
		/** No mode chosen yet. */
		NOT_SET;

		public void applyAbilities(Object... args) {
			this.configureAbilities(args);
		}

		/** Sets the abilities the mode gives a player. */
		public void configureAbilities(Object... args) {
			Abilities abilities = (Abilities) args[0];
			abilities.allowFlying = this == CREATIVE || this == SPECTATOR;
			abilities.creative = this == CREATIVE;
			abilities.creativeMode = abilities.creative;
			abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
			// Spectator always flies. Creative keeps its current flying state. Survival and
			// adventure are always grounded.
			abilities.flying = this == SPECTATOR || this == CREATIVE && abilities.flying;
			// Adventure and spectator get no block editing.
			abilities.allowEdit = !this.isRestricted();
		}

		/** Adventure and spectator: the modes in which blocks are not broken or placed freely. */
		public boolean isRestricted(Object... args) {
			return this == ADVENTURE || this == SPECTATOR;
		}

		/** Survival and adventure: the modes in which the player can be hurt and gets hungry. */
		public boolean isSurvival(Object... args) {
			return this == SURVIVAL || this == ADVENTURE;
		}

		public boolean isCreative(Object... args) {
			return this == CREATIVE;
		}

		public int getId(Object... args) {
			// The ids are the declaration order, 0 to 3, so reordering the constants changes the
			// ids that are stored and sent.
			return this == NOT_SET ? -1 : this.ordinal();
		}

		/** The mode of the given id; survival for an unknown id. */
		public static GameMode byId(Object... args) {
			int id = (Integer) args[0];
			// NOT_SET's ordinal is the upper bound, so -1 or 4 gives SURVIVAL and never NOT_SET.
			// For example, byId(2) is ADVENTURE.
			return id >= 0 && id < NOT_SET.ordinal() ? values()[id] : SURVIVAL;
		}

		public static GameMode fromId(Object... args) {
			return byId(args);
		}

		/** The mode of the given name; survival for an unknown name. */
		public static GameMode fromName(Object... args) {
			for (GameMode mode : values()) {
				// Case is ignored, so "creative" gives CREATIVE. Because values() includes
				// NOT_SET, "not_set" gives NOT_SET, unlike byId.
				if (mode.name().equalsIgnoreCase((String) args[0])) {
					return mode;
				}
			}
			return SURVIVAL;
		}
	}
}
