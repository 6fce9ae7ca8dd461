package unnamed;

// What a saved world keeps beside its chunks: name, seed, type, game mode, rules, spawn, time and border.
public class WorldInfo {
	private String folderName = "";
	private String worldName;
	private long seed;
	private BiomeType type;
	private String generatorOptions = "";
	private GameModes.GameMode gameMode;
	private boolean structures;
	private boolean hardcore;
	private boolean commandsAllowed;
	private Difficulty difficulty = Difficulty.NORMAL;
	private int spawnX;
	private int spawnY = 64;
	private int spawnZ;
	private long worldTime;
	private long lastPlayed;
	private double borderCenterX;
	private double borderCenterZ;
	private double borderSize = 6.0E7D;
	private double borderLerpTarget;
	private long borderLerpTime;
	private double borderSafeZone = 5.0D;
	private double borderDamagePerBlock = 0.2D;
	private int borderWarningDistance = 5;
	private int borderWarningTime = 15;
	private long totalTime;
	private boolean raining;
	private boolean thundering;
	private int rainTime;
	private int thunderTime;
	private int cleanWeatherTime;
	private boolean initialized;
	private boolean difficultyLocked;
	private final GameRules gameRules = new GameRules();

	public WorldInfo(long seed, GameModes.GameMode gameMode, boolean structures, boolean hardcore, BiomeType type, String worldName) {
		this.seed = seed;
		this.gameMode = gameMode;
		this.structures = structures;
		this.hardcore = hardcore;
		this.type = type;
		this.worldName = worldName;
	}

	public WorldInfo(CompoundTag tag) {
		this.worldName = tag.getString("name");
		this.seed = tag.getLong("seed");
		int typeIndex = tag.getInt("world type");
		this.type = typeIndex >= 0 && typeIndex < BiomeType.VALUES.length ? BiomeType.VALUES[typeIndex] : BiomeType.VALUES[0];
		this.generatorOptions = tag.getString("generator settings");
		int mode = tag.getInt("mode");
		this.gameMode = GameModes.GameMode.values()[mode >= 0 && mode < GameModes.GameMode.values().length ? mode : 0];
		this.structures = tag.getBoolean("structures");
		this.hardcore = tag.getBoolean("one life");
		this.commandsAllowed = tag.getBoolean("commands");
		int difficultyIndex = tag.getInt("difficulty");
		this.difficulty = Difficulty.values()[difficultyIndex >= 0 && difficultyIndex < Difficulty.values().length ? difficultyIndex : 0];
		this.spawnX = tag.getInt("start x");
		this.spawnY = tag.getInt("start y");
		this.spawnZ = tag.getInt("start z");
		this.worldTime = tag.getLong("day clock");
		this.lastPlayed = tag.getLong("last opened");
		this.borderCenterX = tag.getDouble("edge middle x");
		this.borderCenterZ = tag.getDouble("edge middle z");
		this.borderSize = tag.getDouble("edge width");
		this.borderLerpTarget = tag.getDouble("edge goal");
		this.borderLerpTime = tag.getLong("edge goal time");
		this.borderSafeZone = tag.getDouble("edge safe room");
		this.borderDamagePerBlock = tag.getDouble("edge harm");
		this.borderWarningDistance = tag.getInt("edge warning room");
		this.borderWarningTime = tag.getInt("edge warning time");
		this.totalTime = tag.getLong("age");
		this.raining = tag.getBoolean("rain");
		this.thundering = tag.getBoolean("storm");
		this.rainTime = tag.getInt("rain clock");
		this.thunderTime = tag.getInt("storm clock");
		this.cleanWeatherTime = tag.getInt("fair clock");
		this.initialized = tag.getBoolean("set up");
		this.difficultyLocked = tag.getBoolean("difficulty fixed");
		CompoundTag rules = tag.getCompound("rules");
		for (String rule : rules.keys()) {
			this.gameRules.setOrCreate(rule, rules.getString(rule));
		}
	}

	public CompoundTag toTag(Object... args) {
		CompoundTag tag = new CompoundTag();
		tag.putString(new Object[]{"name", this.worldName});
		tag.putLong(new Object[]{"seed", this.seed});
		tag.putInt(new Object[]{"world type", this.type == null ? 0 : this.type.getIndex(new Object[0])});
		tag.putString(new Object[]{"generator settings", this.generatorOptions});
		tag.putInt(new Object[]{"mode", this.gameMode == null ? 0 : this.gameMode.ordinal()});
		tag.putBoolean(new Object[]{"structures", this.structures});
		tag.putBoolean(new Object[]{"one life", this.hardcore});
		tag.putBoolean(new Object[]{"commands", this.commandsAllowed});
		tag.putInt(new Object[]{"difficulty", this.difficulty == null ? 0 : this.difficulty.ordinal()});
		tag.putInt(new Object[]{"start x", this.spawnX});
		tag.putInt(new Object[]{"start y", this.spawnY});
		tag.putInt(new Object[]{"start z", this.spawnZ});
		tag.putLong(new Object[]{"day clock", this.worldTime});
		tag.putLong(new Object[]{"last opened", System.currentTimeMillis()});
		tag.putDouble(new Object[]{"edge middle x", this.borderCenterX});
		tag.putDouble(new Object[]{"edge middle z", this.borderCenterZ});
		tag.putDouble(new Object[]{"edge width", this.borderSize});
		tag.putDouble(new Object[]{"edge goal", this.borderLerpTarget});
		tag.putLong(new Object[]{"edge goal time", this.borderLerpTime});
		tag.putDouble(new Object[]{"edge safe room", this.borderSafeZone});
		tag.putDouble(new Object[]{"edge harm", this.borderDamagePerBlock});
		tag.putInt(new Object[]{"edge warning room", this.borderWarningDistance});
		tag.putInt(new Object[]{"edge warning time", this.borderWarningTime});
		tag.putLong(new Object[]{"age", this.totalTime});
		tag.putBoolean(new Object[]{"rain", this.raining});
		tag.putBoolean(new Object[]{"storm", this.thundering});
		tag.putInt(new Object[]{"rain clock", this.rainTime});
		tag.putInt(new Object[]{"storm clock", this.thunderTime});
		tag.putInt(new Object[]{"fair clock", this.cleanWeatherTime});
		tag.putBoolean(new Object[]{"set up", this.initialized});
		tag.putBoolean(new Object[]{"difficulty fixed", this.difficultyLocked});
		CompoundTag rules = new CompoundTag();
		for (String rule : this.gameRules.getRules()) {
			rules.putString(new Object[]{rule, this.gameRules.getString(rule)});
		}
		tag.put("rules", rules);
		return tag;
	}

	public String getFolderName(Object... args) { return this.folderName; }
	public void setFolderName(Object... args) { this.folderName = (String) args[0]; }
	public String getWorldName(Object... args) { return this.worldName; }
	public void setWorldName(Object... args) { this.worldName = (String) args[0]; }
	public long getSeed(Object... args) { return this.seed; }
	public BiomeType getBiomeType(Object... args) { return this.type; }
	// the generator options text, under both names its readers use
	public String getWorldFolder(Object... args) { return this.generatorOptions; }
	public String getGeneratorName(Object... args) { return this.generatorOptions; }
	public void setGeneratorOptions(Object... args) { this.generatorOptions = (String) args[0]; }
	public GameModes.GameMode getGameMode(Object... args) { return this.gameMode; }
	public void setGameMode(Object... args) { this.gameMode = (GameModes.GameMode) args[0]; }
	public boolean hasStructures(Object... args) { return this.structures; }
	public boolean isHardcore(Object... args) { return this.hardcore; }
	public boolean isLocked(Object... args) { return this.hardcore; }
	public boolean areCommandsAllowed(Object... args) { return this.commandsAllowed; }
	public void setCommandsAllowed(Object... args) { this.commandsAllowed = ((Boolean) args[0]).booleanValue(); }
	public Difficulty getDifficulty(Object... args) { return this.difficulty; }
	public void setDifficulty(Object... args) { this.difficulty = (Difficulty) args[0]; }
	public int getSpawnX(Object... args) { return this.spawnX; }
	public int getSpawnY(Object... args) { return this.spawnY; }
	public int getSpawnZ(Object... args) { return this.spawnZ; }
	// args: {BlockPos}
	public void setSpawn(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		this.spawnX = pos.getX(new Object[0]);
		this.spawnY = pos.getY(new Object[0]);
		this.spawnZ = pos.getZ(new Object[0]);
	}
	public void setSpawnX(int x) { this.spawnX = x; }
	public void setSpawnY(int y) { this.spawnY = y; }
	public void setSpawnZ(int z) { this.spawnZ = z; }
	// the world's terrain type, under the names its readers use
	public BiomeType getTerrainType(Object... args) { return this.type; }
	public BiomeType getType(Object... args) { return this.type; }
	public String getName(Object... args) { return this.generatorOptions; }
	// the generator's third argument: whether structures are made
	public boolean getSeaLevel(Object... args) { return this.structures; }
	public void setMapFeaturesEnabled(boolean structures) { this.structures = structures; }
	public void setGameType(GameModes.GameMode gameMode) { this.gameMode = gameMode; }
	public void setHardcore(boolean hardcore) { this.hardcore = hardcore; }
	public void setAllowCommands(boolean allowed) { this.commandsAllowed = allowed; }
	public boolean isDifficultyLocked(Object... args) { return this.difficultyLocked; }
	public void setDifficultyLocked(boolean locked) { this.difficultyLocked = locked; }
	public boolean isInitialized(Object... args) { return this.initialized; }
	public void setInitialized(boolean initialized) { this.initialized = initialized; }
	public GameRules getGameRules(Object... args) { return this.gameRules; }
	public long getTotalTime(Object... args) { return this.totalTime; }
	public void setTotalTime(long time) { this.totalTime = time; }
	public boolean isRaining(Object... args) { return this.raining; }
	public void setRaining(boolean raining) { this.raining = raining; }
	public boolean isThundering(Object... args) { return this.thundering; }
	public void setThundering(boolean thundering) { this.thundering = thundering; }
	public int getRainTime(Object... args) { return this.rainTime; }
	public void setRainTime(int time) { this.rainTime = time; }
	public int getThunderTime(Object... args) { return this.thunderTime; }
	public void setThunderTime(int time) { this.thunderTime = time; }
	public int getCleanWeatherTime(Object... args) { return this.cleanWeatherTime; }
	public void setCleanWeatherTime(int time) { this.cleanWeatherTime = time; }
	public long getWorldTime(Object... args) { return this.worldTime; }
	public void setWorldTime(Object... args) { this.worldTime = ((Number) args[0]).longValue(); }
	public long getLastPlayed(Object... args) { return this.lastPlayed; }
	public double getBorderCenterX(Object... args) { return this.borderCenterX; }
	public void setBorderCenterX(Object... args) { this.borderCenterX = ((Number) args[0]).doubleValue(); }
	public double getBorderCenterZ(Object... args) { return this.borderCenterZ; }
	public void setBorderCenterZ(Object... args) { this.borderCenterZ = ((Number) args[0]).doubleValue(); }
	public double getBorderSize(Object... args) { return this.borderSize; }
	public void setBorderSize(Object... args) { this.borderSize = ((Number) args[0]).doubleValue(); }
	public double getBorderLerpTarget(Object... args) { return this.borderLerpTarget; }
	public void setBorderLerpTarget(Object... args) { this.borderLerpTarget = ((Number) args[0]).doubleValue(); }
	public long getBorderLerpTime(Object... args) { return this.borderLerpTime; }
	public void setBorderLerpTime(Object... args) { this.borderLerpTime = ((Number) args[0]).longValue(); }
	public double getBorderSafeZone(Object... args) { return this.borderSafeZone; }
	public void setBorderSafeZone(Object... args) { this.borderSafeZone = ((Number) args[0]).doubleValue(); }
	public double getBorderDamagePerBlock(Object... args) { return this.borderDamagePerBlock; }
	public void setBorderDamagePerBlock(Object... args) { this.borderDamagePerBlock = ((Number) args[0]).doubleValue(); }
	public int getBorderWarningDistance(Object... args) { return this.borderWarningDistance; }
	public void setBorderWarningDistance(Object... args) { this.borderWarningDistance = ((Number) args[0]).intValue(); }
	public int getBorderWarningTime(Object... args) { return this.borderWarningTime; }
	public void setBorderWarningTime(Object... args) { this.borderWarningTime = ((Number) args[0]).intValue(); }

	/** {settings}: takes the seed, game mode, terrain and flags of the given world settings. */
	public void setCurrent(Object... args) {
		GameModes settings = (GameModes) args[0];
		this.seed = settings.getSeed();
		this.gameMode = settings.getGameMode();
		this.structures = settings.hasStructures();
		this.hardcore = settings.isHardcore();
		this.commandsAllowed = settings.areCommandsAllowed();
		this.type = settings.getTerrainType();
		this.initialized = true;
	}

	// the size on disk, the host player's tag and the save version: this world info keeps none of them (DelegatingAccessor reads them)
	public long getTimestamp(Object... args) { return 0L; }
	public CompoundTag getPlayerTag(Object... args) { return null; }
	public int getDataVersion(Object... args) { return 0; }
}
