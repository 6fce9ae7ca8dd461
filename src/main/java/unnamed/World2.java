package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import com.google.common.base.Predicate;

/** The world: its chunks (through the chunk map), world info, dimension, time, weather, border, entities and players. */
public abstract class World2 implements WorldAccess2 {
	public final Random random = new Random();
	public final Random rand = this.random;
	protected ResourceProvider resources;
	protected WorldInfo worldData;
	public WorldInfo levelInfo;
	public DimensionEffects dimension;
	public DimensionEffects provider;
	public DimensionEffects dimensionInfo;
	protected Transaction profiler;
	public boolean isRemote;
	/** The same as isRemote. */
	public boolean isClientSide;
	public boolean isClient;
	protected Generator generator;
	protected DataStorage cache;
	protected PathFinder2 pathFinder;
	protected Scoreboard watchTracker = new Scoreboard();
	private final SmoothAnimator worldBorder = new SmoothAnimator();
	protected final List<BlockEntity> blockEntities = new ArrayList<>();
	private final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();
	protected final List<Player2> players = new ArrayList<>();
	public final List<Player2> playerEntities = this.players;
	protected final List<Entity5> loadedEntities = new ArrayList<>();
	protected final Map<Integer, Entity5> entityIdMap = new HashMap<>();
	protected final Set<ChunkCoord> chunkPositions = new HashSet<>();
	protected int lcgState = new Random().nextInt();
	protected boolean immediateUpdates;
	protected boolean findingSpawnPoint;
	protected boolean spawnHostileMobs = true;
	protected boolean spawnPeacefulMobs = true;
	protected float prevRainStrength;
	protected float rainStrength;
	protected float prevThunderStrength;
	protected float thunderStrength;
	private int skyDarkness;
	private int seaLevel = 63;
	protected long worldTime;

	protected World2(ResourceProvider resources, WorldInfo info, DimensionEffects dimension, Transaction profiler, boolean remote) {
		this.resources = resources;
		this.worldData = info;
		this.levelInfo = info;
		this.dimension = dimension;
		this.provider = dimension;
		this.dimensionInfo = dimension;
		this.profiler = profiler;
		this.isRemote = remote;
		this.isClient = remote;
		this.isClientSide = remote;
	}

	/** Sets up what is kept beside the chunks (data storage, scoreboard, border); the server world fills it in. */
	public World2 initialize() {
		return this;
	}

	/** The world's chunk provider; the server world's is its chunk map over the save handler's chunk loader and the dimension's generator. */
	protected abstract Generator createGenerator();

	// ---- chunks and blocks ----

	public Chunk2 getChunk(Object... args) {
		if (args.length == 1) {
			BlockPos pos = (BlockPos) args[0];
			return this.generator.generateChunk(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4);
		}
		return this.generator.generateChunk(args[0], args[1]);
	}

	/** Whether the chunk at the given chunk coordinates is loaded. */
	public boolean isChunkLoaded(int chunkX, int chunkZ) {
		return this.generator.isChunkReady(chunkX, chunkZ);
	}

	public boolean isValid(BlockPos pos) {
		int x = pos.getX(new Object[0]);
		int y = pos.getY(new Object[0]);
		int z = pos.getZ(new Object[0]);
		return x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 && y >= 0 && y < 256;
	}

	/** min, max: whether every chunk the box touches is loaded. */
	public boolean isAreaLoaded(BlockPos min, BlockPos max) {
		if (max.getY(new Object[0]) < 0 || min.getY(new Object[0]) >= 256) {
			return false;
		}
		for (int cx = min.getX(new Object[0]) >> 4; cx <= max.getX(new Object[0]) >> 4; cx++) {
			for (int cz = min.getZ(new Object[0]) >> 4; cz <= max.getZ(new Object[0]) >> 4; cz++) {
				if (!this.isChunkLoaded(cx, cz)) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean isLoaded(Object... args) {
		Object target = args[0];
		if (target instanceof BlockPos) {
			BlockPos pos = (BlockPos) target;
			return this.isChunkLoaded(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4);
		}
		return true;
	}

	// the pathfinder reads the world's blocks as a WorldAccess2
	public BlockState getRegion(Object... args) {
		return this.getBlockState(args);
	}

	public boolean isSolid(Object... args) {
		return false;
	}

	public BiomeType getTile(Object... args) {
		return this.worldData.getTerrainType();
	}

	public BlockState getBlockState(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		if (!this.isValid(pos)) {
			return Blocks.AIR.getDefaultState(new Object[0]);
		}
		return (BlockState) this.getChunk(pos).getBlockState(new Object[]{pos});
	}

	public BlockState getState(Object... args) {
		return this.getBlockState(args[0]);
	}

	public Block3 getBlock(Object... args) {
		return this.getBlockState(args[0]).getBlock();
	}

	/** pos, state[, flags]: puts the state into its chunk; false outside the world. The old block is told it
	 * went and the new one that it was added; with flag 1 (the default flags are 3) the neighbours are told of the change. */
	public boolean setBlockState(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		BlockState state = (BlockState) args[1];
		if (!this.isValid(pos) || this.isRemote) {
			return false;
		}
		BlockState oldState = this.getBlockState(pos);
		Block3 old = oldState.getBlock();
		this.getChunk(pos).setBlockState(new Object[]{pos, state});
		if (old != state.getBlock() && this.generator.isChunkReady(pos.getX(new Object[0]) >> 4, pos.getZ(new Object[0]) >> 4)) {
			old.onBlockRemoved(new Object[]{this, pos, oldState});
			state.getBlock().onBlockAdded(new Object[]{this, pos, state});
		}
		int flags = args.length > 2 ? ((Integer) args[2]).intValue() : 3;
		if ((flags & 1) != 0) {
			this.notifyNeighborsOfStateChange(pos, state.getBlock());
		}
		return true;
	}

	public boolean setBlockStateFlagged(Object... args) {
		return this.setBlockState(args);
	}

	public boolean setBlockStateWithFlags(Object... args) {
		return this.setBlockState(args);
	}

	public boolean setState(Object... args) {
		return this.setBlockState(args);
	}

	public boolean setStateWithFlags(Object... args) {
		return this.setBlockState(args);
	}

	// whether it is day, when sun-shy mobs keep to the shade
	public boolean isAllowed(Object... args) {
		return this.isDaytime(args);
	}

	// the light at a place, from 0 to 1
	public float getBrightness(Object... args) {
		return this.getLightLevel(args) / 15.0F;
	}

	/** [kind,] pos: the light there, or of the one kind (BlockShape) asked for. */
	public int getLight(Object... args) {
		if (!(args[0] instanceof BlockShape)) {
			return this.getLightLevel(args);
		}
		BlockPos pos = (BlockPos) args[1];
		int y = pos.getY(new Object[0]);
		BlockSection section = y >= 0 && y < 256 ? this.getChunk(pos).getSections(new Object[0])[y >> 4] : null;
		if (section == null) {
			return args[0] == BlockShape.SKY && this.canSeeSky(pos) ? 15 : ((BlockShape) args[0]).defaultLightValue;
		}
		Object[] local = {pos.getX(new Object[0]) & 15, y & 15, pos.getZ(new Object[0]) & 15};
		return args[0] == BlockShape.SKY ? section.getSkyLight(local) : section.getBlockLight(local);
	}

	public boolean setBlock(Object... args) {
		return this.setBlockState(args);
	}

	public boolean removeBlock(Object... args) {
		return this.setBlockState(new Object[]{args[0], Blocks.AIR.getDefaultState(new Object[0])});
	}

	public boolean isAirBlock(Object... args) {
		return this.getBlockState(args[0]).getBlock() == Blocks.AIR;
	}

	public boolean isAir(Object... args) {
		return this.isAirBlock(args);
	}

	public boolean isAirAt(Object... args) {
		return this.isAirBlock(args);
	}

	public static boolean isSolidBelow(Object... args) {
		return ((World2) args[0]).isSolidFace(args[1], true);
	}

	public boolean isEmpty(Object... args) {
		return this.isAirBlock(args);
	}

	/** pos, side: whether the block there is a full solid cube. */
	public boolean isSolidFace(Object... args) {
		return this.getBlockState(args[0]).getBlock().isOpaqueCube(new Object[0]);
	}

	public static boolean isSideSolid(Object... args) {
		return ((World2) args[0]).isSolidFace(args[1], true);
	}

	public static boolean hasSolidTopSurface(Object... args) {
		return ((World2) args[0]).isSolidFace(args[1], true);
	}

	/** The block state the shape of a position comes from. */
	public OptionSource getOptionSource(Object... args) {
		return this.getBlockState(args[0]);
	}

	public BlockEntity getBlockEntity(Object... args) {
		return this.getTileEntity(args);
	}

	/** pos, block entity: it takes the place of the one there. */
	public void setTileEntity(Object... args) {
		this.removeTileEntity(args[0]);
		BlockEntity blockEntity = (BlockEntity) args[1];
		blockEntity.world = this;
		if (blockEntity instanceof TileEntityPiston) {
			((TileEntityPiston) blockEntity).place(this, new GridPos((BlockPos) args[0]));
		}
		this.blockEntities.add(blockEntity);
	}

	public void removeTileEntity(Object... args) {
		BlockEntity there = this.getTileEntity(args[0]);
		if (there != null) {
			this.blockEntities.remove(there);
		}
	}

	public BlockEntity getTileEntity(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		for (BlockEntity blockEntity : this.blockEntities) {
			if (pos.equals(blockEntity.getPos())) {
				return blockEntity;
			}
		}
		return null;
	}

	/** The highest block of the column plus one, from the chunk's height map. */
	public GridPos getHeightmapPos(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		int x = pos.getX(new Object[0]);
		int z = pos.getZ(new Object[0]);
		int y = this.getChunk(pos).getHeightMap()[(z & 15) << 4 | (x & 15)];
		return new GridPos(x, y, z);
	}

	public GridPos getTopPosition(Object... args) {
		return this.getHeightmapPos(args);
	}

	public BlockPos getPrecipitationHeight(BlockPos pos) {
		return this.getHeightmapPos(pos);
	}

	/** The first position above the column's highest solid block. */
	public BlockPos getTopSolidBlock(BlockPos pos) {
		GridPos top = this.getHeightmapPos(pos);
		int x = top.getX(new Object[0]);
		int z = top.getZ(new Object[0]);
		for (int y = top.getY(new Object[0]); y > 0; y--) {
			if (this.isSolidFace(new GridPos(x, y - 1, z), true)) {
				return new GridPos(x, y - 1, z);
			}
		}
		return new GridPos(x, 0, z);
	}

	/** The first block above sea level in the column. */
	public Block3 getGroundAbove(BlockPos pos) {
		int x = pos.getX(new Object[0]);
		int z = pos.getZ(new Object[0]);
		int y = this.getSeaLevel();
		while (y < 255 && !this.isAirBlock(new GridPos(x, y + 1, z))) {
			y++;
		}
		return this.getBlock(new GridPos(x, y, z));
	}

	public boolean canSeeSky(Object... args) {
		return this.canSeeSky((BlockPos) args[0]);
	}

	public boolean canSeeSky(BlockPos pos) {
		return pos.getY(new Object[0]) >= this.getHeightmapPos(pos).getY(new Object[0]);
	}

	public int getHeight(Object... args) {
		return 256;
	}

	public int getActualHeight(Object... args) {
		return this.dimension.hasNoSky(new Object[0]) ? 128 : 256;
	}

	public int getMaxBuildHeight(Object... args) {
		return 255;
	}

	public int getSeaLevel(Object... args) {
		return this.seaLevel;
	}

	public void setSeaLevel(Object... args) {
		this.seaLevel = (Integer) args[0];
	}

	// ---- biomes and generation ----

	public BiomeSource getBiomeSource(Object... args) {
		return this.dimension.getSkyRenderer(new Object[0]);
	}

	public Biome2 getBiome(Object... args) {
		return this.getBiomeSource().getBiome(new Object[]{args[0]});
	}

	public Biome2 getBiomeAt(BlockPos pos) {
		return this.getBiome(pos);
	}

	/** The chunk provider, which answers the spawn lists of its generator. */
	public Generator getGeneratorSource() {
		return this.generator;
	}

	public long getSeed(Object... args) {
		return this.worldData.getSeed(new Object[0]);
	}

	// ---- world info, time, weather ----

	public WorldInfo getWorldInfo(Object... args) {
		return this.worldData;
	}

	public WorldInfo getWorldData(Object... args) {
		return this.worldData;
	}

	public WorldInfo getDimension(Object... args) {
		return this.worldData;
	}

	public GameRules getGameRules(Object... args) {
		return this.worldData.getGameRules(new Object[0]);
	}

	public Difficulty getDifficulty(Object... args) {
		return this.worldData.getDifficulty(new Object[0]);
	}

	public long getWorldTime(Object... args) {
		return this.worldData == null ? this.worldTime : this.worldData.getWorldTime(new Object[0]);
	}

	public void setWorldTime(Object... args) {
		long time = (Long) args[0];
		if (this.worldData == null) {
			this.worldTime = time;
		} else {
			this.worldData.setWorldTime(time);
		}
	}

	public long getTotalWorldTime(Object... args) {
		return this.worldData.getTotalTime(new Object[0]);
	}

	public long getGameTime(Object... args) {
		return this.getTotalWorldTime();
	}

	/** The angle of the sun, 0..1 over a day of 24000 ticks. */
	public float getTimeOfDay(Object... args) {
		float partialTicks = args.length > 0 ? (Float) args[0] : 0.0F;
		int dayTime = (int) (this.getWorldTime() % 24000L);
		float angle = ((float) dayTime + partialTicks) / 24000.0F - 0.25F;
		if (angle < 0.0F) {
			angle++;
		}
		if (angle > 1.0F) {
			angle--;
		}
		float eased = 1.0F - (float) ((Math.cos((double) angle * Math.PI) + 1.0D) / 2.0D);
		return angle + (eased - angle) / 3.0F;
	}

	/** Sky darkness 0..11 from the time of day and the weather. */
	public int computeSkyDarkness(float partialTicks) {
		float angle = this.getTimeOfDay(partialTicks);
		float light = 1.0F - ((float) Math.cos(angle * Math.PI * 2.0F) * 2.0F + 0.5F);
		light = Math.max(0.0F, Math.min(1.0F, light));
		light = 1.0F - light;
		light = (float) ((double) light * (1.0D - (double) (this.rainStrength * 5.0F) / 16.0D));
		light = (float) ((double) light * (1.0D - (double) (this.thunderStrength * 5.0F) / 16.0D));
		return (int) ((1.0F - light) * 11.0F);
	}

	public boolean isDaytime(Object... args) {
		return this.skyDarkness < 4;
	}

	/** The sky's darkness at the world's start. */
	protected void initLighting() {
		this.skyDarkness = this.computeSkyDarkness(1.0F);
	}

	/** Monsters spawn unless the world is peaceful; animals always. */
	protected void updateSpawnFlags() {
		this.spawnHostileMobs = this.getDifficulty() != Difficulty.PEACEFUL;
		this.spawnPeacefulMobs = true;
	}

	public int getSkyDarkness() {
		return this.skyDarkness;
	}

	public void setSkyDarkness(int skyDarkness) {
		this.skyDarkness = skyDarkness;
	}

	public boolean isRaining() {
		return this.rainStrength > 0.2F;
	}

	public boolean isThundering() {
		return this.thunderStrength * this.rainStrength > 0.9F;
	}

	public boolean canLightningStrike(BlockPos pos) {
		return this.isRaining() && this.canSeeSky(pos);
	}

	public boolean canFreezeAt(BlockPos pos) {
		return this.getBiome(pos).getTemperature(new Object[]{pos}) < 0.15F && this.getBlock(pos) == Blocks.WATER;
	}

	public boolean canSnowAt(BlockPos pos, boolean checkLight) {
		return this.getBiome(pos).getTemperature(new Object[]{pos}) < 0.15F && this.isAirBlock(pos);
	}

	/** Eases the rain and thunder toward what the world info says. */
	protected void onWorldChanged() {
		this.prevRainStrength = this.rainStrength;
		this.rainStrength = Math.max(0.0F, Math.min(1.0F, this.rainStrength + (this.worldData.isRaining(new Object[0]) ? 0.01F : -0.01F)));
		this.prevThunderStrength = this.thunderStrength;
		this.thunderStrength = Math.max(0.0F, Math.min(1.0F, this.thunderStrength + (this.worldData.isThundering(new Object[0]) ? 0.01F : -0.01F)));
	}

	/** A guard array the render caches test against null: none is set. */
	public static int[] getPermutations(Object... args) {
		return null;
	}

	public SmoothAnimator createAnimator() {
		return this.worldBorder;
	}

	/** The world border. */
	public SmoothAnimator getAnimator(Object... args) {
		return this.worldBorder;
	}

	public SmoothAnimator getWorldBorder(Object... args) {
		return this.worldBorder;
	}

	public Scoreboard getScoreboard(Object... args) {
		return this.watchTracker;
	}

	public PathFinder2 getPathFinder(Object... args) {
		return this.pathFinder;
	}

	public PlayerInfo getPlayerInfo(Object... args) {
		return this.playerInfos.get((UUID) args[0]);
	}

	/** Throws when another program has taken the world's folder. */
	protected void checkSessionLock() throws SaveException {
		try {
			this.resources.validate(new Object[0]);
		} catch (DecodeException e) {
			throw new SaveException(e.getMessage());
		}
	}

	// ---- ticking ----

	/** One world tick of the parts every world has: weather and sky. */
	public void tickWorld() {
		this.onWorldChanged();
	}

	public void updatePlayers() {
	}

	public void initSpawnLocation() {
	}

	/** Collects the chunks around the players that get their random ticks this tick. */
	protected void spawnInChunks() {
		this.chunkPositions.clear();
		int range = this.getViewRange();
		for (Player2 player : this.players) {
			int cx = (int) Math.floor(player.posX / 16.0D);
			int cz = (int) Math.floor(player.posZ / 16.0D);
			for (int dx = -range; dx <= range; dx++) {
				for (int dz = -range; dz <= range; dz++) {
					if (this.isChunkLoaded(cx + dx, cz + dz)) {
						this.chunkPositions.add(new ChunkCoord(cx + dx, cz + dz));
					}
				}
			}
		}
	}

	/** Ambient sounds of a chunk; a server world plays none. */
	protected void updateChunkAmbience(int baseX, int baseZ, Chunk2 chunk) {
	}

	protected int getViewRange() {
		return 7;
	}

	public boolean isTickPending(BlockPos pos, Block3 block) {
		return false;
	}

	public void scheduleUpdate(BlockPos pos, Block3 block, int delay) {
	}

	public void updateBlockTick(BlockPos pos, Block3 block, int delay, int priority) {
	}

	public void scheduleBlockUpdate(BlockPos pos, Block3 block, int delay, int priority) {
	}

	public boolean processCandidates(boolean runAll) {
		return false;
	}

	public List getSpawnCandidates(Chunk2 chunk, boolean remove) {
		return null;
	}

	public List getPendingTicks(Object... args) {
		return this.getSpawnCandidates((Chunk2) args[0], (Boolean) args[1]);
	}

	public List collectCandidates(Region2 region, boolean remove) {
		return null;
	}

	/** Ticks every entity, dead ones leaving the world, then the block entities that change over time. */
	public void updateEntities() {
		for (Entity5 entity : new ArrayList<>(this.loadedEntities)) {
			this.updateEntity(entity, true);
			if (entity.isDead) {
				this.removeEntity(entity);
			}
		}
		for (BlockEntity blockEntity : new ArrayList<>(this.blockEntities)) {
			if (blockEntity instanceof Updatable) {
				((Updatable) blockEntity).update(new Object[0]);
			}
		}
	}

	/** A player on the server is moved by his client (ServerConnection), so the world only runs his own tick. */
	public void updateEntity(Entity5 entity, boolean forceUpdate) {
		if (entity instanceof ServerPlayerEntity) {
			((ServerPlayerEntity) entity).tick(new Object[0]);
			// what the living player walks into is told so (an item lying there is picked up)
			if (entity.isEntityAlive()) {
				for (Object other : this.getEntitiesWithinAABB(Entity2.class, entity.getBoundingBox().expand(1.0D, 0.5D, 1.0D), null)) {
					if (other != entity) {
						((Entity2) other).onCollideWithPlayer(entity);
					}
				}
			}
		} else if (!entity.isDead) {
			entity.onUpdate();
		}
		this.placeInChunk(entity);
	}

	/** The chunk the entity stands in, as the trackers read it. */
	private void placeInChunk(Entity5 entity) {
		entity.chunkX = MathHelper2.floor(entity.posX) >> 4;
		entity.chunkZ = MathHelper2.floor(entity.posZ) >> 4;
		entity.addedToChunk = true;
	}

	// ---- entities ----

	protected void addEntity(Entity5 entity) {
		this.placeInChunk(entity);
		this.loadedEntities.add(entity);
		if (entity instanceof Player2) {
			this.players.add((Player2) entity);
			UserProfile profile = (UserProfile) ((Player2) entity).getGameProfile();
			this.playerInfos.put(profile.getId(), new PlayerInfo(profile.getName()));
			this.updatePlayers();
		}
	}

	/** entity */
	public void removeEntity(Object... args) {
		this.removeEntity((Entity5) args[0]);
	}

	protected void removeEntity(Entity5 entity) {
		this.loadedEntities.remove(entity);
		if (entity instanceof Player2) {
			this.players.remove(entity);
			this.playerInfos.remove(((UserProfile) ((Player2) entity).getGameProfile()).getId());
			this.updatePlayers();
		}
	}

	public boolean trySpawnEntry(Entity5 entity) {
		this.addEntity(entity);
		return true;
	}

	public boolean spawnEntity(Object... args) {
		return this.trySpawnEntry((Entity5) args[0]);
	}

	public boolean addFreshEntity(Object... args) {
		return this.trySpawnEntry((Entity5) args[0]);
	}

	public Entity5 getEntityById(Object... args) {
		return this.entityIdMap.get((Integer) args[0]);
	}

	public Entity5 getEntity(Object... args) {
		return this.getEntityById(args);
	}

	/** Entities of the class whose position lies in the box and that the filter lets through. */
	public <T> List<T> getEntitiesWithinAABB(Class<? extends T> type, Object box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity5 entity : this.loadedEntities) {
			if (type.isInstance(entity) && inBox(entity, box) && (filter == null || filter.apply(type.cast(entity)))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	// (class, box[, filter])
	public List getEntitiesWithinAABB(Object... args) {
		return this.getEntitiesWithinAABB((Class<?>) args[0], args[1], args.length > 2 ? (Predicate) args[2] : null);
	}

	/** class, filter: the players of the class that the filter lets through. */
	public List getPlayers(Object... args) {
		Class<?> type = (Class<?>) args[0];
		Predicate filter = (Predicate) args[1];
		List<Object> found = new ArrayList<>();
		for (Player2 player : this.players) {
			if (type.isInstance(player) && (filter == null || filter.apply(player))) {
				found.add(player);
			}
		}
		return found;
	}

	// {type, box, entity}: the entity of the type in the box nearest to the entity, or null
	public Entity2 findNearestEntity(Object... args) {
		Entity2 from = (Entity2) args[2], nearest = null;
		for (Object e : this.getEntitiesWithinAABB((Class<?>) args[0], args[1], null)) {
			if (e != from && (nearest == null || ((Entity2) e).getDistanceSqTo(new Object[]{from}) < nearest.getDistanceSqTo(new Object[]{from}))) {
				nearest = (Entity2) e;
			}
		}
		return nearest;
	}

	public List getEntitiesOfClass(Object... args) {
		return this.getEntitiesWithinAABB((Class<?>) args[0], args[1], null);
	}

	/** exploder, box: the entities in the box other than the exploder. */
	public List getEntitiesInBox(Object... args) {
		List<Object> found = new ArrayList<>();
		for (Entity5 entity : this.loadedEntities) {
			if (entity != args[0] && inBox(entity, args[1])) {
				found.add(entity);
			}
		}
		return found;
	}

	private static boolean inBox(Entity5 entity, Object box) {
		if (box instanceof AABB) {
			AABB aabb = (AABB) box;
			// its feet in the box, or its bounding box meeting it
			return entity.posX >= aabb.minX && entity.posX <= aabb.maxX && entity.posY >= aabb.minY && entity.posY <= aabb.maxY && entity.posZ >= aabb.minZ && entity.posZ <= aabb.maxZ
				|| entity.getBoundingBox().intersects(aabb);
		}
		return true;
	}

	/** center, box: the share of the box from which the center can be seen; the play issue traces the rays. */
	public float getBlockDensity(Object... args) {
		return 1.0F;
	}

	public void setEntityState(Entity5 entity, int state) {
	}

	public Explosion createExplosion(Entity5 source, double x, double y, double z, float strength, boolean flaming, boolean damagesTerrain) {
		Explosion explosion = new Explosion(this, source, x, y, z, strength, flaming, damagesTerrain);
		explosion.calculateAffectedBlocks(new Object[0]);
		explosion.applyEffects(new Object[]{true});
		return explosion;
	}

	public boolean canSpawnAt(Player2 player, BlockPos pos) {
		return true;
	}

	/** Sets the spawn of a new world; the server world finds it. */
	public void prepareSpawn(GameModes settings) {
		this.initSpawnLocation();
	}

	public void queueSpawnRequest(BlockPos pos, Block3 block, int eventId, int eventParam) {
	}

	// ---- effects heard and seen by the players; the play issue sends them ----

	public void spawnParticle(Object... args) {
	}

	public void addParticle(Object... args) {
	}

	public void playSound(Object... args) {
	}

	public void playEvent(Object... args) {
	}

	public void sendBlockBreakProgress(Object... args) {
	}

	/** pos, side: the power the block at pos gives toward side: a solid block that is no source passes on
	 * the strong power it takes from its own neighbours, any other block gives its weak power. */
	public int getRedstonePower(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		BlockState state = this.getBlockState(pos);
		Block3 block = state.getBlock();
		return block.isNormalCube(new Object[0]) && !block.canProvidePower(new Object[0]) ? this.getStrongPowerInto(pos) : block.getWeakPower(new Object[]{this, pos, state, args[1]});
	}

	/** pos: the greatest strong power the neighbours of pos give it. */
	public int getStrongPowerInto(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		int power = 0;
		for (Direction side : Direction.values()) {
			GridPos from = pos.offset(new Object[]{side});
			BlockState state = this.getBlockState(from);
			power = Math.max(power, state.getBlock().getStrongPower(new Object[]{this, from, state, side}));
		}
		return power;
	}

	/** pos: the greatest power that reaches pos from its neighbours. */
	public int isBlockIndirectlyGettingPowered(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		int power = 0;
		for (Direction side : Direction.values()) {
			power = Math.max(power, this.getRedstonePower(pos.offset(new Object[]{side}), side));
		}
		return power;
	}

	/** pos, side: whether the block at pos gives power toward side. */
	public boolean isSidePowered(Object... args) {
		return this.getRedstonePower(args) > 0;
	}

	/** pos, block, event id, parameter: the block gets the event at the end of the tick. */
	public void addBlockEvent(Object... args) {
		this.queueSpawnRequest((BlockPos) args[0], (Block3) args[1], (Integer) args[2], (Integer) args[3]);
	}

	/** pos, block: the comparators beside it read it again; no comparator is built, so none is told. */
	public void updateComparators(Object... args) {
	}

	/** pos: the block there is sent to the players again (the server world's tracker). */
	public void updateBlock(Object... args) {
	}

	public boolean isBlockPowered(Object... args) {
		return this.isBlockIndirectlyGettingPowered(args) > 0;
	}

	/** pos, block: each of the six neighbours of pos is told that the block there changed. */
	public void notifyNeighborsOfStateChange(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		for (Direction side : Direction.values()) {
			this.notifyBlockOfStateChange(pos.offset(new Object[]{side}), args[1]);
		}
	}

	public void notifyNeighbors(Object... args) {
		this.notifyNeighborsOfStateChange(args);
	}

	/** pos, block: the block at pos is told that its neighbour (a block of that kind) changed. */
	public void notifyBlockOfStateChange(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		if (this.isValid(pos) && this.isLoaded(pos)) {
			BlockState state = this.getBlockState(pos);
			state.getBlock().onNeighborChanged(new Object[]{this, pos, state, args[1]});
		}
	}

	/** from, to: the blocks between are drawn again; a block set into the world already marks its own render chunks, so nothing more is done. */
	public void markBlockRangeForRenderUpdate(Object... args) {
	}

	/** pos, block: the blocks that watch pos are told it changed; no block of the files watches another. */
	public void updateObservingBlocksAt(Object... args) {
	}

	/** pos, block, delay: the block's update runs after that many ticks. */
	public void scheduleUpdate(Object[] args) {
		this.scheduleUpdate((BlockPos) args[0], (Block3) args[1], ((Integer) args[2]).intValue());
	}

	public void scheduleBlockTick(Object... args) {
		this.scheduleUpdate(args);
	}

	/** player, pos, face: a fire on the face is put out instead of the block being hit (true then). */
	public boolean handleClick(Object... args) {
		BlockPos fire = ((BlockPos) args[1]).offset(new Object[]{args[2]});
		if (this.getBlock(fire) != Blocks.FIRE) {
			return false;
		}
		this.setBlockToAir(new Object[]{fire});
		return true;
	}

	/** The chunk map starts writing what it holds. */
	public void beginWrite(Object... args) {
	}

	// ---- the forms the entities call ----

	public GameRules getRules(Object... args) {
		return this.getGameRules();
	}

	public boolean isDaylight(Object... args) {
		return this.isDaytime();
	}

	/** pos: whether rain falls on the block: it is raining, the block sees the sky and its biome is warm enough. */
	public boolean isRainingAt(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		return this.isRaining() && this.canSeeSky(pos) && this.getPrecipitationHeight(pos).getY(new Object[0]) <= pos.getY(new Object[0]) && this.getBiome(pos).canRain();
	}

	public Difficulty getDifficultyForLocation(Object... args) {
		return this.getDifficulty();
	}

	public Calendar getCalendar(Object... args) {
		return Calendar.getInstance();
	}

	public Chunk2 getChunkAt(Object... args) {
		return this.getChunk(args[0]);
	}

	/** pos: whether the block is inside the world border. */
	public boolean isInBorder(Object... args) {
		return this.worldBorder.contains(args[0]);
	}

	/** world, pos: whether the block there has a solid top to stand on. */
	public static boolean isSpawnAllowed(Object... args) {
		return hasSolidTopSurface(args);
	}

	/** pos: the light there, the greater of the block light and the sky light less the sky's darkness. */
	public int getLightLevel(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		int y = pos.getY(new Object[0]);
		if (y < 0) {
			return 0;
		}
		if (y > 255) {
			return 15 - this.skyDarkness;
		}
		BlockSection section = this.getChunk(pos).getSections(new Object[0])[y >> 4];
		if (section == null) {
			return this.canSeeSky(pos) ? 15 - this.skyDarkness : 0;
		}
		Object[] local = {pos.getX(new Object[0]) & 15, y & 15, pos.getZ(new Object[0]) & 15};
		return Math.max(section.getBlockLight(local), section.getSkyLight(local) - this.skyDarkness);
	}

	/** pos, drop: breaks the block (its items drop when asked), telling the players with event 2001. */
	public boolean destroyBlock(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		BlockState state = this.getBlockState(pos);
		Block3 block = state.getBlock();
		if (block == Blocks.AIR) {
			return false;
		}
		this.playEvent(2001, pos, Block.getStateId(new Object[]{state}));
		if ((Boolean) args[1]) {
			block.dropItems(new Object[]{this, pos, state, 1.0F, 0});
		}
		return this.removeBlock(pos);
	}

	public boolean setAir(Object... args) {
		return this.setBlockToAir(args);
	}

	// {block, pos, skip collision, side, entity, stack}: whether the block may be put there: no entity but the one given
	// stands in its box (unless skipped), the block there gives way and the new one can stand against that side
	public boolean canPlaceBlock(Object... args) {
		Block block = (Block) args[0];
		BlockPos pos = (BlockPos) args[1];
		AxisAlignedBox box = (Boolean) args[2] ? null : block.getCollisionBox(new Object[]{this, pos, block.getDefaultState(new Object[0])});
		return (box == null || this.checkNoEntityCollision(box, args[4])) && this.getBlock(pos).isReplaceable(new Object[]{this, pos}) && block.canPlaceOnSide(new Object[]{this, pos, args[3]});
	}

	// {player, pos}: whether the player may change the block there: any block of the world
	public boolean isModifiable(Object... args) {
		return this.isValid((BlockPos) args[1]);
	}

	public boolean isProtected(Object... args) {
		BlockPos fire = ((BlockPos) args[1]).offset(new Object[]{args[2]});
		if (this.getBlock(fire) == Blocks.FIRE) {
			this.setBlockToAir(fire);
			return true;
		}
		return false;
	}

	public boolean setBlockToAir(Object... args) {
		return this.removeBlock(args);
	}

	public boolean spawnEntityInWorld(Object... args) {
		return this.spawnEntity(args);
	}

	/** pos, block, delay, priority: a tick read back from the chunk's saved pending ticks. */
	public void placeBlock(Object... args) {
		this.scheduleBlockUpdate((BlockPos) args[0], (Block3) args[1], (Integer) args[2], (Integer) args[3]);
	}

	public List getEntitiesExcluding(Object... args) {
		return this.getEntitiesInBox(args);
	}

	public List getEntitiesWithinAABBExcludingEntity(Object... args) {
		return this.getEntitiesInBox(args);
	}

	public List getEntitiesWithin(Object... args) {
		return this.getEntitiesInBox(args);
	}

	/** class, box */
	public List getEntities(Object... args) {
		return this.getEntitiesOfClass(args);
	}

	/** box, entity: whether no entity other than the one given stands in the box. */
	public boolean checkNoEntityCollision(Object... args) {
		return this.getEntitiesInBox(args.length > 1 ? args[1] : null, args[0]).isEmpty();
	}

	/** x, y, z, range: whether a player is within range of the point. */
	public boolean isAreaClear(Object... args) {
		double x = (Double) args[0];
		double y = (Double) args[1];
		double z = (Double) args[2];
		double range = (Double) args[3];
		for (Player2 player : this.players) {
			if (player.getDistanceSq(x, y, z) < range * range) {
				return true;
			}
		}
		return false;
	}

	/** box: whether a block's collision box meets the box. */
	public boolean hasCollisions(Object... args) {
		return !this.getBlockCollisions((AABB) args[0], null).isEmpty();
	}

	/** entity, box: the collision boxes of the blocks that meet the box. */
	public List<AxisAlignedBox> getCollisions(Object... args) {
		return this.getBlockCollisions((AABB) args[1], (Entity2) args[0]);
	}

	private List<AxisAlignedBox> getBlockCollisions(AABB box, Entity2 entity) {
		AxisAlignedBox query = new AxisAlignedBox(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
		List<AxisAlignedBox> found = new ArrayList<>();
		for (int x = (int) Math.floor(box.minX); x < (int) Math.ceil(box.maxX); x++) {
			for (int z = (int) Math.floor(box.minZ); z < (int) Math.ceil(box.maxZ); z++) {
				for (int y = (int) Math.floor(box.minY) - 1; y < (int) Math.ceil(box.maxY); y++) {
					GridPos pos = new GridPos(x, y, z);
					if (this.isValid(pos) && this.isChunkLoaded(x >> 4, z >> 4)) {
						BlockState state = this.getBlockState(pos);
						Block3 block = state.getBlock();
						if (block != Blocks.AIR) {
							block.addCollisionBoxes(new Object[]{this, pos, state, query, found, entity});
						}
					}
				}
			}
		}
		return found;
	}

	/** box, material[, entity]: whether a block of the material lies in the box. */
	public boolean isMaterialInBB(Object... args) {
		AABB box = (AABB) args[0];
		for (int x = (int) Math.floor(box.minX); x < (int) Math.ceil(box.maxX); x++) {
			for (int y = (int) Math.floor(box.minY); y < (int) Math.ceil(box.maxY); y++) {
				for (int z = (int) Math.floor(box.minZ); z < (int) Math.ceil(box.maxZ); z++) {
					GridPos pos = new GridPos(x, y, z);
					if (this.isValid(pos) && this.getBlock(pos).getMaterial() == args[1]) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public HitResult rayTraceBlocks(Object... args) {
		return this.raycast(args[0], args[1], false, false, false);
	}

	public HitResult rayTrace(Object... args) {
		return this.raycast(args);
	}

	/** start, end[, stop on liquids, ...]: the first block whose collision box the segment meets, walking it block by block. */
	public HitResult raycast(Object... args) {
		Vec32 start = (Vec32) args[0];
		Vec32 end = (Vec32) args[1];
		boolean liquids = args.length > 2 && (Boolean) args[2];
		double[] from = {start.x, start.y, start.z};
		double[] step = {end.x - start.x, end.y - start.y, end.z - start.z};
		int[] cell = {(int) Math.floor(start.x), (int) Math.floor(start.y), (int) Math.floor(start.z)};
		int[] last = {(int) Math.floor(end.x), (int) Math.floor(end.y), (int) Math.floor(end.z)};
		for (int n = 0; n < 200; n++) {
			GridPos pos = new GridPos(cell[0], cell[1], cell[2]);
			if (this.isValid(pos)) {
				BlockState state = this.getBlockState(pos);
				Block3 block = state.getBlock();
				boolean liquid = block == Blocks.WATER || block == Blocks.FLOWING_WATER || block == Blocks.LAVA || block == Blocks.FLOWING_LAVA;
				AABB box = liquid ? (liquids ? new AABB(cell[0], cell[1], cell[2], cell[0] + 1, cell[1] + 1, cell[2] + 1) : null) : block == Blocks.AIR ? null : block.getCollisionBox(new Object[]{this, pos, state});
				double t = box == null ? -1.0D : enterTime(box, from, step);
				if (t >= 0.0D) {
					return new HitResult(HitResult.Type.BLOCK, new Vec32(from[0] + step[0] * t, from[1] + step[1] * t, from[2] + step[2] * t), pos);
				}
			}
			if (cell[0] == last[0] && cell[1] == last[1] && cell[2] == last[2]) {
				return null;
			}
			int axis = -1;
			double best = Double.MAX_VALUE;
			for (int a = 0; a < 3; a++) {
				if (step[a] != 0.0D && cell[a] != last[a]) {
					double t = ((step[a] > 0.0D ? cell[a] + 1 : cell[a]) - from[a]) / step[a];
					if (t < best) {
						best = t;
						axis = a;
					}
				}
			}
			if (axis < 0) {
				return null;
			}
			cell[axis] += step[axis] > 0.0D ? 1 : -1;
		}
		return null;
	}

	/** The share of the segment at which it enters the box, or -1 when it misses it. */
	static double enterTime(AABB box, double[] from, double[] step) {
		double[] lo = {box.minX, box.minY, box.minZ};
		double[] hi = {box.maxX, box.maxY, box.maxZ};
		double enter = 0.0D;
		double leave = 1.0D;
		for (int a = 0; a < 3; a++) {
			if (step[a] == 0.0D) {
				if (from[a] < lo[a] || from[a] > hi[a]) {
					return -1.0D;
				}
				continue;
			}
			double t1 = (lo[a] - from[a]) / step[a];
			double t2 = (hi[a] - from[a]) / step[a];
			enter = Math.max(enter, Math.min(t1, t2));
			leave = Math.min(leave, Math.max(t1, t2));
		}
		return enter <= leave ? enter : -1.0D;
	}

	public void playSoundAtEntity(Object... args) {
		this.playSound(args);
	}

	public void playSoundAt(Object... args) {
		this.playSound(args);
	}

	public void playBroadcastSound(Object... args) {
		this.playEvent(args);
	}

	// the explosion's branch flags: null, under which it scans its blocks and breaks them
	public static int[] flowKeys() {
		return null;
	}

	// the teleporter's loops run to their end while this is null
	public static int[] getFlags() {
		return null;
	}

	protected void addWorldInfoToCrashReport(CrashReport report) {
	}

	/** A safe place to stand at or above the given position. */
	public BlockPos findSafeSpawn(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		return this.getTopSolidBlock(pos).up(new Object[0]);
	}

	// the point the turning sprites (Rotator) aim at: the world's spawn
	public GridPos getTargetPos(Object[] args) {
		return new GridPos(this.worldData.getSpawnX(), this.worldData.getSpawnY(), this.worldData.getSpawnZ());
	}

	public boolean isClientSide(Object[] args) {
		return this.isClientSide;
	}

	/** pos, block, side: the neighbours of pos but the one on that side are told that the block there changed. */
	public void notifyNeighborsExcept(Object... args) {
		GridPos pos = new GridPos((BlockPos) args[0]);
		for (Direction side : Direction.values()) {
			if (side != args[2]) {
				this.notifyBlockOfStateChange(pos.offset(new Object[]{side}), args[1]);
			}
		}
	}

	/** The sun's angle in radians (partial ticks). */
	public float getAngle(Object... args) {
		return this.getTimeOfDay(args) * (float) (Math.PI * 2.0D);
	}

	// {entity, range}: the player nearest the entity within the range (any distance when below 0), or null
	public Player2 getClosestPlayer(Object... args) {
		Entity2 from = (Entity2) args[0];
		double range = ((Number) args[1]).doubleValue();
		Player2 nearest = null;
		for (Player2 player : this.players) {
			double d = player.getDistanceSqTo(new Object[]{from});
			if ((range < 0.0D || d < range * range) && (nearest == null || d < nearest.getDistanceSqTo(new Object[]{from}))) {
				nearest = player;
			}
		}
		return nearest;
	}

	/** access, pos: whether the block there has a solid top (a full solid cube), for any view of the blocks. */
	public static boolean hasSolidTop(Object... args) {
		return ((WorldAccess2) args[0]).getRegion(args[1]).getBlock().isOpaqueCube(new Object[0]);
	}

	/** pos: whether its biome is a wet one (rainfall over 0.85), where fire spreads less. */
	public boolean isHumid(Object... args) {
		return this.getBiome(args[0]).rainfall > 0.85F;
	}

	// Guard read by ComponentWrapper's set-up: null (never set) is the value under which it does its work.
	public static int[] getWorldFlags() {
		return null;
	}

	public Entity2 getClosestEntity(Object... args) {
		return this.findNearestEntity(args);
	}

	public void sendEntityStatus(Object... args) {
		this.setEntityState((Entity5) args[0], ((Integer) args[1]).intValue());
	}
}
