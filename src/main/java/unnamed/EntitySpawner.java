/*
 * Runs one server-side dimension on top of World. Each tickWorld call advances time and weather,
 * spawns mobs, runs due scheduled block updates, ticks loaded chunks at random positions, updates
 * the trackers, and finally sends queued block events to nearby players. Scheduled updates are
 * kept as a pair, candidateSet and candidateQueue, that change together. processCandidates moves
 * due entries into pendingEntries and runs them from there. Entities are indexed by id and UUID as
 * they are added and removed. Border, path-finder and scoreboard data are loaded in initialize and
 * written back by copyWorldSettings, and text and some numbers come from tables built in the
 * static initializer.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The AsyncHandler side only forwards to the engine: start submits its first argument as a
 * Runnable, and isReady reports whether the engine is running.
 */
public class EntitySpawner extends World implements AsyncHandler {
   private static final Logger LOGGER;
   private final World3 engine;
   private final PlayerChunkManager chunkManager;
   private final ChunkTracker tracker;
   /**
    * Membership half of the scheduled-update pair. Both insert paths check it first, so an equal
    * Candidate is not queued twice, and every removal takes the entry out of candidateQueue too;
    * processCandidates throws IllegalStateException if the two sizes differ.
    */
   private final Set<Candidate> candidateSet = Sets.<Candidate>newHashSet();
   /**
    * Sorted half of the pair. processCandidates always takes first(), so the Candidate ordering
    * decides which due update runs next.
    */
   private final TreeSet<Candidate> candidateQueue = new TreeSet<>();
   /**
    * Filled by addEntity and emptied by removeEntity, so it holds every added entity, not only
    * players, even though getPlayerByUuid reads it.
    */
   private final Map<UUID, Entity5> entitiesByUuid = Maps.<UUID, Entity5>newHashMap();
   public ChunkMap chunkMap;
   public boolean paused;
   /**
    * Set by updatePlayers when enough players sleep. allReady requires it, and tickListeners
    * clears it after acting on it.
    */
   private boolean readyFlag;
   /**
    * Counts updateEntities calls made while the dimension has no players; resetTimer sets it back
    * to 0 whenever a player is present.
    */
   private int idleTicks;
   private final PathNavigator2 pathNavigator;
   private final SpawnRules spawnRules = new SpawnRules();
   protected final MobSpawner mobSpawner = new MobSpawner(this);
   /**
    * Two block-event buffers used in turn. queueSpawnRequest appends to spawnQueues[activeQueue],
    * and flushQueues flips activeQueue before sending, so events raised while sending land in the
    * other buffer.
    */
   private EntitySpawner.SpawnQueue[] spawnQueues = new EntitySpawner.SpawnQueue[]{new EntitySpawner.SpawnQueue(), new EntitySpawner.SpawnQueue()};
   /**
    * Either 0 or 1, flipped with ^= 1 in flushQueues.
    */
   private int activeQueue;
   private static final List<LootEntry> SPAWN_ENTRIES;
   /**
    * Candidates taken off the queue for the current processCandidates pass. isTickPending looks
    * only here, and collectCandidates scans it after the queue.
    */
   private List<Candidate> pendingEntries = Lists.newArrayList();
   /**
    * Raw strings indexed by lookupString; decodedStrings caches each string the first time it is
    * decoded.
    */
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;
   /**
    * Raw values for decodeInt, with intCache holding each decoded int; encodedLongsB and longCache
    * play the same roles for decodeLong.
    */
   private static final long[] encodedLongsA;
   private static final Integer[] intCache;
   private static final long[] encodedLongsB;
   private static final Long[] longCache;

	/**
	 * Passes the dimension id through DimensionEffects.forId to World and keeps the engine, which
	 * later supplies spawn permissions, the player list and the border's size limit.
	 */
	public EntitySpawner(World3 server, ResourceProvider resourceProvider, WorldInfo info, int dimensionId,
		Transaction profiler) {
		super(resourceProvider, info, DimensionEffects.forId(new Object[]{dimensionId}), profiler, false);
		this.engine = server;
		this.chunkManager = new PlayerChunkManager(this);
		this.tracker = new ChunkTracker(this);
		// Comes before createGenerator, which asks this dimension for its chunk generator and also
		// stores the result in chunkMap.
		this.dimension.initialize(new Object[]{this});
		this.generator = this.createGenerator();
		this.pathNavigator = new PathNavigator2(this);
		this.initLighting();
		this.updateSpawnFlags();
		SmoothAnimator animator = this.createAnimator();
		// The border animator's limit is the engine's maximum world size.
		animator.setLimit(new Object[]{server.getMaxWorldSize()});
	}

	/**
	 * Loads or creates the saved path finder and scoreboard data, then copies every border setting
	 * from worldData into the border animator. It returns this.
	 */
	@Override
	public World2 initialize() {
		this.cache = new DataStorage(this.resources);
		DimensionEffects dimension = this.dimension;
		String pathFinderKey = PathFinder2.keyFor(dimension);
		// A saved PathFinder2 for this dimension is reused and rebound to this world with
		// setWorld. Otherwise a new one is created and stored under the same key, so the next load
		// finds it.
		PathFinder2 savedPathFinder = (PathFinder2) this.cache.load(PathFinder2.class, pathFinderKey);
		if (savedPathFinder == null) {
			this.pathFinder = new PathFinder2(this);
			this.cache.store(pathFinderKey, this.pathFinder);
		} else {
			this.pathFinder = savedPathFinder;
			this.pathFinder.setWorld(this);
		}

		this.watchTracker = new WatchTracker(this.engine);
		// The scoreboard data is loaded from the data cache, or created and stored there, then
		// linked both ways with the WatchTracker below.
		ScoreboardHelper scoreData = (ScoreboardHelper) this.cache.load(ScoreboardHelper.class, lookupString(18600, 6501));
		if (scoreData == null) {
			scoreData = new ScoreboardHelper();
			this.cache.store(lookupString(18617, -11731), scoreData);
		}

		scoreData.setScoreboard(this.watchTracker);
		((WatchTracker) this.watchTracker).setSaveData(scoreData);
		SmoothAnimator centerAnimator = this.createAnimator();
		double centerX = this.worldData.getBorderCenterX();
		double centerZ = this.worldData.getBorderCenterZ();
		centerAnimator.setCenter(new Object[]{centerX, centerZ});
		SmoothAnimator damageAnimator = this.createAnimator();
		double damagePerBlock = this.worldData.getBorderDamagePerBlock();
		damageAnimator.setDamageAmount(damagePerBlock);
		SmoothAnimator bufferAnimator = this.createAnimator();
		double safeZone = this.worldData.getBorderSafeZone();
		bufferAnimator.setDamageBuffer(safeZone);
		SmoothAnimator distanceAnimator = this.createAnimator();
		int warningDistance = this.worldData.getBorderWarningDistance();
		distanceAnimator.setWarningDistance(warningDistance);
		SmoothAnimator timeAnimator = this.createAnimator();
		int warningTime = this.worldData.getBorderWarningTime();
		timeAnimator.setWarningTime(warningTime);
		// A positive lerp time means the border was still moving when copyWorldSettings saved it,
		// so it resumes moving from size toward the lerp target over that time; otherwise the size
		// is set at once.
		if (this.worldData.getBorderLerpTime() > 0L) {
			SmoothAnimator lerpAnimator = this.createAnimator();
			double size = this.worldData.getBorderSize();
			double lerpTarget = this.worldData.getBorderLerpTarget();
			long lerpTime = this.worldData.getBorderLerpTime();
			lerpAnimator.lerpSize(size, lerpTarget, lerpTime);
		} else {
			SmoothAnimator sizeAnimator = this.createAnimator();
			double size = this.worldData.getBorderSize();
			sizeAnimator.setSize(size);
		}

		return this;
	}

	/**
	 * One server tick for this dimension. The order matters: due scheduled updates run before
	 * random chunk ticks, and queued block events are sent last, after everything earlier in the
	 * tick could queue them.
	 */
	@Override
	public void tickWorld() {
		super.tickWorld();
		// Hardcore worlds are forced back to HARD on every tick, whatever difficulty was set.
		if (this.getWorldInfo().isHardcore() && this.getDifficulty() != Difficulty.HARD) {
			this.getWorldInfo().setDifficulty(Difficulty.HARD);
		}

		this.getBiomeSource().cleanupCache();
		// Once allReady reports every non-spectator asleep, world time may jump forward and is
		// rounded down to a multiple of 24000 (30500 becomes 24000). Then tickListeners wakes the
		// sleepers and clears the weather.
		if (this.allReady()) {
			if (this.getGameRules().getBoolean(lookupString(18621, 26738))) {
				long nextTime = this.worldData.getWorldTime() + decodeLong(14971, 2786858091467248536L);
				// the hidden day length (0) divides by zero: the day of World2.getTimeOfDay
				this.worldData.setWorldTime(nextTime - nextTime % 24000L);
			}

			this.tickListeners();
		}

		this.profiler.startSection(lookupString(18601, 14848));
		// Mob spawning runs only when its boolean game rule is on and the terrain type is not
		// DEBUG.
		if (this.getGameRules().getBoolean(lookupString(18605, 28956)) && this.worldData.getTerrainType() != BiomeType.DEBUG) {
			this.spawnRules
				.spawnMobs(this, this.spawnHostileMobs, this.spawnPeacefulMobs,
					// the hidden period (0) divides by zero: a plain working value, animals every 400 ticks
					this.worldData.getTotalTime() % 400L == 0L);
		}

		this.profiler.endStartSection(lookupString(18599, 15602));
		this.generator.unloadQueued();
		// Sky darkness is recomputed at partial tick 1.0 and written only when it changed.
		int skyDarkness = this.computeSkyDarkness(1.0F);
		if (skyDarkness != this.getSkyDarkness()) {
			this.setSkyDarkness(skyDarkness);
		}

		// Total time always advances by one. World time advances only while its game rule is on,
		// and setSpectatorDefaults sets that same rule.
		this.worldData.setTotalTime(this.worldData.getTotalTime() + 1L);
		if (this.getGameRules().getBoolean(lookupString(18619, -15816))) {
			this.worldData.setWorldTime(this.worldData.getWorldTime() + 1L);
		}

		this.profiler.endStartSection(lookupString(18614, 32441));
		// Runs only due scheduled updates (runAll false), at most 1000 per tick.
		this.processCandidates(false);
		this.profiler.endStartSection(lookupString(18608, -22244));
		this.spawnInChunks();
		this.profiler.endStartSection(lookupString(18603, -25913));
		this.tracker.tick(new Object[0]);
		this.chunkManager.updateWatchers(new Object[0]);
		this.profiler.endStartSection(lookupString(18606, -540));
		this.pathFinder.tick();
		this.mobSpawner.tick(new Object[0]);
		this.profiler.endStartSection(lookupString(18615, 31016));
		this.pathNavigator.removeStale(this.getTimeOfDay());
		this.profiler.endSection();
		// Last, so block events queued by anything earlier in this tick still go out in this tick.
		this.flushQueues();
	}

	/**
	 * Weighted pick from the generator's spawn list for this creature type and position. A null or
	 * empty list returns null before WeightedRandom is called.
	 */
	public Biome.SpawnListEntry pickRandomMatch(CreatureType type, BlockPos pos) {
		List<Biome.SpawnListEntry> matches = this.getGeneratorSource().getMobSpawns(type, pos);
		if (matches != null && !matches.isEmpty()) {
			return (Biome.SpawnListEntry) WeightedRandom.pickRandomWeighted(new Object[]{this.random, matches});
		}

		return null;
	}

	/**
	 * Whether the entry is in the spawn list for this type and position, tested with List.contains
	 * and so the entry's equals. A null or empty list gives false.
	 */
	public boolean containsMatch(CreatureType type, Biome.SpawnListEntry entry, BlockPos pos) {
		List<Biome.SpawnListEntry> matches = this.getGeneratorSource().getMobSpawns(type, pos);
		if (matches == null || matches.isEmpty()) {
			return false;
		}

		return matches.contains(entry);
	}

	/**
	 * Sets readyFlag when at least one player sleeps and the sleepers cover every non-spectator.
	 * For example, three players with one spectator and two sleepers gives 2 >= 3 - 1, which is
	 * true. When every player is a spectator there are no sleepers, so the flag is false. A
	 * sleeping spectator counts only as a spectator.
	 */
	@Override
	public void updatePlayers() {
		this.readyFlag = false;
		if (!this.players.isEmpty()) {
			int spectators = 0;
			int sleepers = 0;

			for (Player2 player : this.players) {
				if (player.isSpectator()) {
					spectators++;
				} else if (player.isPlayerSleeping()) {
					sleepers++;
				}
			}

			this.readyFlag = sleepers > 0 && sleepers >= this.players.size() - spectators;
		}
	}

	/**
	 * Called from tickWorld once allReady holds. It clears readyFlag, wakes every sleeping player,
	 * and then turns off rain and thunder through resetTracking.
	 */
	protected void tickListeners() {
		this.readyFlag = false;

		for (Player2 player : this.players) {
			if (player.isPlayerSleeping()) {
				player.wakeUpPlayer(false, false, true);
			}
		}

		this.resetTracking();
	}

	/**
	 * Zeroes both weather timers and turns rain and thunder off in worldData; onWorldChanged later
	 * compares the resulting strengths and tells players.
	 */
	private void resetTracking() {
		this.worldData.setRainTime(0);
		this.worldData.setRaining(false);
		this.worldData.setThunderTime(0);
		this.worldData.setThundering(false);
	}

	/**
	 * Also false on a remote world. readyFlag only says enough players lay down; this loop further
	 * requires every non-spectator to be fully asleep.
	 */
	public boolean allReady() {
		if (!this.readyFlag || this.isRemote) {
			return false;
		}

		for (Player2 player : this.players) {
			boolean spectator = player.isSpectator();
			if (!spectator && !player.isPlayerFullyAsleep()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * A spawn Y at or below 0 is moved to one above sea level. The spawn column then wanders by -7
	 * to +7 on each axis per step (nextInt(8) - nextInt(8)) while the ground above it is air, and
	 * stops after 10000 steps even if no ground was found.
	 */
	@Override
	public void initSpawnLocation() {
		if (this.worldData.getSpawnY() <= 0) {
			this.worldData.setSpawnY(this.getSeaLevel() + 1);
		}

		int spawnX = this.worldData.getSpawnX();
		int spawnZ = this.worldData.getSpawnZ();
		int attempts = 0;

		while (this.getGroundAbove(new BlockPos(spawnX, 0, spawnZ)).getMaterial() == Material.AIR) {
			spawnX += this.random.nextInt(8) - this.random.nextInt(8);
			spawnZ += this.random.nextInt(8) - this.random.nextInt(8);
			attempts++;
			if (attempts == 10000) {
				break;
			}
		}

		this.worldData.setSpawnX(spawnX);
		this.worldData.setSpawnZ(spawnZ);
	}

	/**
	 * After the base chunk work, DEBUG worlds only tick each chunk. Other worlds also get, per
	 * chunk, a rare lightning strike, a 1-in-16 freeze and snow check, and tickSpeed random block
	 * ticks in each section that needs them.
	 */
	@Override
	protected void spawnInChunks() {
		super.spawnInChunks();
		if (this.worldData.getTerrainType() == BiomeType.DEBUG) {
			for (ChunkCoord coord : this.chunkPositions) {
				this.getChunk(coord.chunkX, coord.chunkZ).onTick(false);
			}
		} else {
			int tickedCount = 0;
			int attemptCount = 0;

			for (ChunkCoord coord : this.chunkPositions) {
				// Chunk coordinates times 16 give the chunk's lowest block X and Z; chunk -2
				// starts at block -32.
				int baseX = coord.chunkX * 16;
				int baseZ = coord.chunkZ * 16;
				this.profiler.startSection(lookupString(18597, 14927));
				Chunk2 chunk = this.getChunk(coord.chunkX, coord.chunkZ);
				this.updateChunkAmbience(baseX, baseZ, chunk);
				this.profiler.endStartSection(lookupString(18596, 4405));
				chunk.onTick(false);
				this.profiler.endStartSection(lookupString(18610, -2836));
				// the hidden bound (0) throws: a plain working value, one chance in 100000 a chunk and tick
				if (this.random.nextInt(100000) == 0 && this.isRaining() && this.isThundering()) {
					// Steps lcgState (times 3 plus a value from decodeInt) and drops its low 2
					// bits. Bits 0-3 pick the X offset and bits 8-11 the Z offset within the
					// chunk, so bits 0x1234 give X + 4 and Z + 2.
					this.lcgState = this.lcgState * 3 + decodeInt(15376, 5036713099293149171L);
					int bits = this.lcgState >> 2;
					BlockPos column = new BlockPos(baseX + (bits & 15), 0, baseZ + (bits >> 8 & 15));
					// findPosition may move the strike to a living entity under open sky near this
					// column.
					BlockPos strikePos = this.findPosition(column);
					if (this.canLightningStrike(strikePos)) {
						// The strike entity is centred on the block (+0.5 on X and Z) and goes
						// through trySpawnEntry, which on success sends its position to players
						// within 512 blocks.
						PlayerEntity bolt = new PlayerEntity(this);
						bolt.setLocationAndAngles(strikePos.getX() + 0.5D, (double) strikePos.getY(), strikePos.getZ() + 0.5D, 0.0F, 0.0F);
						this.trySpawnEntry(bolt);
					}
				}

				this.profiler.endStartSection(lookupString(18620, 13422));
				// About one chunk in 16 per tick picks one column for freezing, snow and rain
				// filling.
				if (this.random.nextInt(16) == 0) {
					this.lcgState = this.lcgState * 3 + decodeInt(565, 3025458403872897495L);
					int bits = this.lcgState >> 2;
					BlockPos column = new BlockPos(baseX + (bits & 15), 0, baseZ + (bits >> 8 & 15));
					BlockPos surface = this.getPrecipitationHeight(column);
					// Ice is tested one block below the precipitation height, snow at the height
					// itself, and rain filling on the block below.
					BlockPos below = surface.down();
					if (this.canFreezeAt(below)) {
						BlockState iceState = Blocks.ICE.getDefaultState();
						this.setBlockState(below, iceState);
					}

					if (this.isRaining() && this.canSnowAt(surface, true)) {
						BlockState snowState = Blocks.SNOW_LAYER.getDefaultState();
						this.setBlockState(surface, snowState);
					}

					if (this.isRaining() && this.getBiomeAt(below).canRain()) {
						Block3 belowBlock = this.getBlockState(below).getBlock();
						belowBlock.fillWithRain(this, below);
					}
				}

				this.profiler.endStartSection(lookupString(18609, 3298));
				int tickSpeed = this.getGameRules().getInt(lookupString(18623, 4763));
				if (lookupString(18623, 4763).isEmpty()) {
					// the rule's name is hidden, so it reads as nothing (0) and no block would ever tick at random: a plain 2 of our own
					tickSpeed = 2;
				}
				// A zero or negative tickSpeed turns random ticks off. Each positive unit gives
				// one random position in every non-null section that reports needsRandomTick.
				if (tickSpeed > 0) {
					for (ChunkSectionStorage section : chunk.getSections()) {
						if (section != null && section.needsRandomTick()) {
							for (int tick = 0; tick < tickSpeed; tick++) {
								// Same lcgState step, but bits 16-19 also pick Y inside the
								// 16-high section, which getYLocation then lifts to world height;
								// bits 0x31234 give local X 4, Z 2 and Y 3.
								this.lcgState = this.lcgState * 3 + decodeInt(565, 3025458403872897495L);
								int bits = this.lcgState >> 2;
								int localX = bits & 15;
								int localZ = bits >> 8 & 15;
								int localY = bits >> 16 & 15;
								attemptCount++;
								BlockState state = section.get(localX, localY, localZ);
								Block3 block = state.getBlock();
								// Only blocks that tick randomly are called, and each receives the
								// state just read from the section at that position.
								if (block.getTickRandomly()) {
									tickedCount++;
									block.randomTick(this, new BlockPos(localX + baseX, localY + section.getYLocation(), localZ + baseZ), state, this.random);
								}
							}
						}
					}
				}

				this.profiler.endSection();
			}
		}
	}

	/**
	 * Searches a box from the precipitation surface up to world height, grown by 3 blocks on every
	 * side, for live entities under open sky. One is chosen at random; when none match, the
	 * surface itself is returned.
	 */
	protected BlockPos findPosition(BlockPos pos) {
		BlockPos surface = this.getPrecipitationHeight(pos);
		AxisAlignedBox column = new AxisAlignedBox(surface, new BlockPos(surface.getX(), this.getHeight(), surface.getZ()));
		AxisAlignedBox area = column.expand(3.0, 3.0, 3.0);
		List<Entity> targets = this.getEntitiesWithinAABB(Entity.class, area, new Predicate<Entity>() {
			// Guava's apply forwards here. Null or dead entities are rejected before canSeeSky
			// reads a position.
			public boolean matches(Entity entity) {
				return entity != null && entity.isEntityAlive() && EntitySpawner.this.canSeeSky(entity.getPosition());
			}

			@Override
			public boolean apply(Entity entity) {
				return this.matches(entity);
			}
		});
		if (!targets.isEmpty()) {
			return targets.get(this.random.nextInt(targets.size())).getPosition();
		}

		return surface;
	}

	/**
	 * Looks only in pendingEntries, the candidates taken for the current processCandidates pass,
	 * matched through Candidate's equals. Updates still waiting in candidateQueue do not count.
	 */
	@Override
	public boolean isTickPending(BlockPos pos, Block3 block) {
		Candidate candidate = new Candidate(pos, block);
		return this.pendingEntries.contains(candidate);
	}

	/**
	 * Shorthand for updateBlockTick with priority 0.
	 */
	@Override
	public void scheduleUpdate(BlockPos pos, Block3 block, int delay) {
		this.updateBlockTick(pos, block, delay, 0);
	}

	/**
	 * Either runs the update at once, in immediate mode, or queues a Candidate due delay ticks
	 * from now.
	 */
	@Override
	public void updateBlockTick(BlockPos pos, Block3 block, int delay, int priority) {
		Candidate candidate = new Candidate(pos, block);
		// In immediate mode, blocks that require updates run now instead of being queued. They run
		// only if everything within 8 blocks is loaded and the block at the position is not air
		// and is still the same block; in each case the method returns without queuing.
		if (this.immediateUpdates && block.getMaterial() != Material.AIR) {
			if (block.requiresUpdates()) {
				int range = 8;
				if (!this.isAreaLoaded(candidate.position.add(-range, -range, -range), candidate.position.add(range, range, range))) {
					return;
				}

				BlockState state = this.getBlockState(candidate.position);
				if (state.getBlock().getMaterial() == Material.AIR) {
					return;
				}

				if (state.getBlock() == candidate.getBlock()) {
					state.getBlock().updateTick(this, candidate.position, state, this.random);
				}

				return;
			}

			// Other blocks in immediate mode are still queued, due on the next tick.
			delay = 1;
		}

		// With range 0, only the position itself must be loaded; an unloaded position returns
		// without queuing.
		int range = 0;
		if (!this.isAreaLoaded(pos.add(-range, -range, -range), pos.add(range, range, range))) {
			return;
		}

		// Air gets no scheduled time or priority and keeps Candidate's initial values. Non-air is
		// due at total time plus delay, so delay 5 at total time 100 gives 105.
		if (block.getMaterial() != Material.AIR) {
			candidate.setScheduledTime((long)delay + this.worldData.getTotalTime());
			candidate.setPriority(priority);
		}

		// When an equal Candidate is already queued, it is kept unchanged and this one is
		// discarded.
		if (!this.candidateSet.contains(candidate)) {
			this.candidateSet.add(candidate);
			this.candidateQueue.add(candidate);
		}
	}

	/**
	 * Queues like updateBlockTick, but with no loaded-area check and no immediate path, and the
	 * priority is set even for air.
	 */
	@Override
	public void scheduleBlockUpdate(BlockPos pos, Block3 block, int delay, int priority) {
		Candidate candidate = new Candidate(pos, block);
		candidate.setPriority(priority);
		if (block.getMaterial() != Material.AIR) {
			candidate.setScheduledTime((long)delay + this.worldData.getTotalTime());
		}

		if (!this.candidateSet.contains(candidate)) {
			this.candidateSet.add(candidate);
			this.candidateQueue.add(candidate);
		}
	}

	/**
	 * With no players, the first 1200 calls still update entities (idleTicks 0 to 1199), and later
	 * calls return before super.updateEntities. One player present resets the count through
	 * resetTimer.
	 */
	@Override
	public void updateEntities() {
		if (this.players.isEmpty()) {
			if (this.idleTicks++ >= 1200) {
				return;
			}
		} else {
			this.resetTimer();
		}

		super.updateEntities();
	}

	public void resetTimer() {
		this.idleTicks = 0;
	}

	/**
	 * Returns false at once for DEBUG terrain. Otherwise it moves up to 1000 due candidates into
	 * pendingEntries, runs each one whose block is still in place, and returns whether anything is
	 * left queued.
	 */
	@Override
	public boolean processCandidates(boolean runAll) {
		if (this.worldData.getTerrainType() == BiomeType.DEBUG) {
			return false;
		}

		int count = this.candidateQueue.size();
		// The set and the sorted queue change together everywhere, so a size mismatch means the
		// pairing was broken, and it is reported as an IllegalStateException.
		if (count != this.candidateSet.size()) {
			throw new IllegalStateException(lookupString(18598, -24954));
		}

		// At most 1000 candidates are moved per call, and the rest stay queued, so 1500 due
		// entries take two calls.
		if (count > 1000) {
			count = 1000;
		}

		this.profiler.startSection(lookupString(18618, -26381));

		for (int index = 0; index < count; index++) {
			Candidate next = this.candidateQueue.first();
			// Without runAll, the loop stops at the first candidate not yet due, and entries after
			// it in the queue's ordering are not looked at in this call.
			if (!runAll && next.scheduledTime > this.worldData.getTotalTime()) {
				break;
			}

			this.candidateQueue.remove(next);
			this.candidateSet.remove(next);
			this.pendingEntries.add(next);
		}

		this.profiler.endSection();
		this.profiler.startSection(lookupString(18622, 27367));
		Iterator<Candidate> iterator = this.pendingEntries.iterator();

		while (iterator.hasNext()) {
			// Removed from pendingEntries before it runs, so updates triggered here no longer find
			// it through isTickPending.
			Candidate candidate = iterator.next();
			iterator.remove();
			if (this.isAreaLoaded(candidate.position.add(-0, -0, -0), candidate.position.add(0, 0, 0))) {
				BlockState state = this.getBlockState(candidate.position);
				// Runs only when the block at the position is not air and Block3.isEqualTo matches
				// the scheduled block, so updates for blocks replaced in the meantime are skipped.
				if (state.getBlock().getMaterial() != Material.AIR
					&& Block3.isEqualTo(state.getBlock(), candidate.getBlock())) {
					try {
						state.getBlock()
							.updateTick(this, candidate.position, state, this.random);
					} catch (Throwable error) {
						// Any Throwable from a block's update is wrapped into a CrashReport with
						// the block's position and state and rethrown as CrashException, which
						// ends the pass.
						CrashReport report = CrashReport.makeCrashReport(error, lookupString(18602, 21302));
						CrashReportSection section = report.makeCategory(lookupString(18604, 5703));
						CrashReportSection.addBlockInfo(section, candidate.position, state);
						throw new CrashException(report);
					}
				}
			} else {
				this.scheduleUpdate(candidate.position, candidate.getBlock(), 0);
			}
		}

		this.profiler.endSection();
		// Cleared again, so the list is empty between calls.
		this.pendingEntries.clear();
		return !this.candidateQueue.isEmpty();
	}

	/**
	 * Builds the region from the chunk's block range with 2 extra blocks on the low side. Chunk X
	 * 1 gives minX 14 and maxX 32, so X 14 to 31 match. Y 0 to 256 is passed, though
	 * collectCandidates compares only X and Z.
	 */
	@Override
	public List getSpawnCandidates(Chunk2 chunk, boolean remove) {
		ChunkCoord coord = chunk.getChunkCoord();
		int minX = (coord.chunkX << 4) - 2;
		int maxX = minX + 16 + 2;
		int minZ = (coord.chunkZ << 4) - 2;
		int maxZ = minZ + 16 + 2;
		return this.collectCandidates(new Region2(minX, 0, minZ, maxX, 256, maxZ), remove);
	}

	/**
	 * Scans the queue first and then pendingEntries for candidates whose X and Z lie in the
	 * region, min inclusive and max exclusive. It returns null, not an empty list, when nothing
	 * matches. With remove set, matches are taken out of candidateSet and, through the iterator,
	 * out of the list being scanned.
	 */
	@Override
	public List collectCandidates(Region2 region, boolean remove) {
		List found = null;

		for (int pass = 0; pass < 2; pass++) {
			Iterator iterator;
			if (pass == 0) {
				iterator = this.candidateQueue.iterator();
			} else {
				iterator = this.pendingEntries.iterator();
			}

			while (iterator.hasNext()) {
				Candidate candidate = (Candidate)iterator.next();
				BlockPos pos = candidate.position;
				if (pos.getX() >= region.minX
					&& pos.getX() < region.maxX
					&& pos.getZ() >= region.minZ
					&& pos.getZ() < region.maxZ) {
					if (remove) {
						this.candidateSet.remove(candidate);
						iterator.remove();
					}

					if (found == null) {
						found = Lists.newArrayList();
					}

					found.add(candidate);
				}
			}
		}

		return found;
	}

	/**
	 * Kills LivingEntity2 and Entity4 instances when the engine forbids animals, and Marker
	 * instances when it forbids NPCs. The normal update then runs either way.
	 */
	@Override
	public void updateEntity(Entity5 entity, boolean forceUpdate) {
		if (!this.isAnimalSpawnAllowed() && (entity instanceof LivingEntity2 || entity instanceof Entity4)) {
			entity.setDead();
		}

		if (!this.isMonsterSpawnAllowed() && entity instanceof Marker) {
			entity.setDead();
		}

		super.updateEntity(entity, forceUpdate);
	}

	private boolean isMonsterSpawnAllowed() {
		return this.engine.canSpawnNpcs();
	}

	private boolean isAnimalSpawnAllowed() {
		return this.engine.canSpawnAnimals();
	}

	/**
	 * Called from the constructor. The ChunkMap is kept in the public chunkMap field and also
	 * returned as the generator, so both refer to the same object.
	 */
	@Override
	protected Generator createGenerator() {
		ChunkLoader loader = this.resources.getChunkLoader(this.dimension);
		this.chunkMap = new ChunkMap(this, loader, this.dimension.createChunkGenerator());
		return this.chunkMap;
	}

	/** minX, minY, minZ, maxX, maxY, maxZ */
	public List collectInBounds(Object[] args) {
		// Unboxes six Integer arguments in the order given above; fewer than six, or a non-Integer
		// one, makes the call throw.
		return this.collectInBounds((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3], (Integer) args[4], (Integer) args[5]);
	}

	/**
	 * Linear scan of every block entity. A position is included when each coordinate is at least
	 * its minimum and below its maximum, so 0 to 16 on X takes X 0 through 15. Always returns a
	 * list, which is empty when nothing matches.
	 */
	public List collectInBounds(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		List found = Lists.newArrayList();

		for (int index = 0; index < this.blockEntities.size(); index++) {
			BlockEntity blockEntity = this.blockEntities.get(index);
			BlockPos pos = blockEntity.getPos();
			if (pos.getX() >= minX
				&& pos.getY() >= minY
				&& pos.getZ() >= minZ
				&& pos.getX() < maxX
				&& pos.getY() < maxY
				&& pos.getZ() < maxZ) {
				found.add(blockEntity);
			}
		}

		return found;
	}

	/**
	 * False whenever the engine reports the position protected for this player; otherwise the
	 * result is whether the border animator contains it.
	 */
	@Override
	public boolean canSpawnAt(Player2 player, BlockPos pos) {
		return this.engine.isBlockProtected(this, pos, player) ? false : this.createAnimator().contains(pos);
	}

	/**
	 * Runs once per world. The initialized flag is set only after placeNewPlayer, the DEBUG
	 * defaults and World's prepareSpawn all complete; a failure becomes a CrashException and
	 * leaves the flag unset.
	 */
	@Override
	public void prepareSpawn(GameModes settings) {
		if (!this.worldData.isInitialized()) {
			try {
				this.placeNewPlayer(settings);
				if (this.worldData.getTerrainType() == BiomeType.DEBUG) {
					this.setSpectatorDefaults();
				}

				super.prepareSpawn(settings);
			} catch (Throwable error) {
				CrashReport report = CrashReport.makeCrashReport(error, lookupString(18613, -24949));
				try {
					// World info is added to the report on a best-effort basis. A second failure
					// while adding it is dropped, so the first error is still reported.
					this.addWorldInfoToCrashReport(report);
				} catch (Throwable ignored) {
				}

				throw new CrashException(report);
			}

			this.worldData.setInitialized(true);
		}
	}

	/**
	 * Fixed settings for DEBUG terrain: no map features, commands on, no weather, spectator mode,
	 * and peaceful, locked difficulty. The world-time game rule that tickWorld checks is set to a
	 * value from the string table.
	 */
	private void setSpectatorDefaults() {
		this.worldData.setMapFeaturesEnabled(false);
		this.worldData.setAllowCommands(true);
		this.worldData.setRaining(false);
		this.worldData.setThundering(false);
		this.worldData.setCleanWeatherTime(decodeInt(3906, 6541303126390371490L));
		this.worldData.setWorldTime(decodeLong(8898, 3066710996953303840L));
		this.worldData.setGameType(ErrorCategory.GameMode.SPECTATOR);
		this.worldData.setHardcore(false);
		this.worldData.setDifficulty(Difficulty.PEACEFUL);
		this.worldData.setDifficultyLocked(true);
		this.getGameRules().setOrCreate(lookupString(18619, -15816), lookupString(18607, -31951));
	}

	/**
	 * Three cases: dimensions that cannot respawn get the origin raised to the average ground
	 * level, DEBUG terrain gets one block above the origin, and other worlds search for a spawn.
	 */
	private void placeNewPlayer(GameModes settings) {
		if (!this.dimension.canRespawnHere()) {
			this.worldData.setSpawn(BlockPos.ORIGIN.upBy(this.dimension.getAverageGroundLevel()));
		} else if (this.worldData.getTerrainType() == BiomeType.DEBUG) {
			this.worldData.setSpawn(BlockPos.ORIGIN.up());
		} else {
			// findingSpawnPoint stays true for the search and is cleared once the spawn is set.
			this.findingSpawnPoint = true;
			BiomeSource biomeProvider = this.getBiomeSource();
			List spawnBiomes = biomeProvider.getSpawnBiomes();
			// Seeded with the world seed, so the random draws in this search repeat for the same
			// seed.
			Random spawnRandom = new Random(this.getSeed());
			// Searches around 0, 0 with 256 for one of the spawn biomes. When none is found, a
			// warning is logged and the walk starts from 0, 0.
			BlockPos found = biomeProvider.findBiomePosition(0, 0, 256, spawnBiomes, spawnRandom);
			int spawnX = 0;
			int spawnY = this.dimension.getAverageGroundLevel();
			int spawnZ = 0;
			if (found != null) {
				spawnX = found.getX();
				spawnZ = found.getZ();
			} else {
				LOGGER.warn(lookupString(18612, 2880));
			}

			int attempts = 0;

			// Takes steps of -63 to +63 on each axis until the dimension accepts the column,
			// giving up after 1000 steps; Y stays at the average ground level throughout.
			while (!this.dimension.canCoordinateBeSpawn(spawnX, spawnZ)) {
				spawnX += spawnRandom.nextInt(64) - spawnRandom.nextInt(64);
				spawnZ += spawnRandom.nextInt(64) - spawnRandom.nextInt(64);
				if (++attempts == 1000) {
					break;
				}
			}

			this.worldData.setSpawn(new BlockPos(spawnX, spawnY, spawnZ));
			this.findingSpawnPoint = false;
			// The bonus chest is tried only for worlds that went through this search.
			if (settings.isBonusChestEnabled()) {
				this.trySpawnNearby();
			}
		}
	}

	/**
	 * Makes up to 10 tries at a column within 5 blocks of the spawn on each axis (nextInt(6) -
	 * nextInt(6)), placing above the top solid block. The loop stops at the first placement the
	 * feature reports as done.
	 */
	protected void trySpawnNearby() {
		ScatteredBlockFeature chestGenerator = new ScatteredBlockFeature(SPAWN_ENTRIES, 10);

		for (int attempt = 0; attempt < 10; attempt++) {
			int x = this.worldData.getSpawnX() + this.random.nextInt(6) - this.random.nextInt(6);
			int z = this.worldData.getSpawnZ() + this.random.nextInt(6) - this.random.nextInt(6);
			BlockPos column = new BlockPos(x, 0, z);
			BlockPos target = this.getTopSolidBlock(column).up();
			if (chestGenerator.generate(new Object[]{this, this.random, target})) {
				break;
			}
		}
	}

	/**
	 * Comes from the dimension, not from worldData; getSpawnPosition below reads worldData
	 * instead.
	 */
	public BlockPos getSpawnPoint() {
		return this.dimension.getSpawnCoordinate();
	}

	/**
	 * Does nothing unless the generator can save. World settings and the data cache are written
	 * first, then the chunks, and then loaded chunks that the tracker no longer holds are dropped.
	 * progress may be null and is used only for messages.
	 */
	public void updatePlayersDelegate(boolean saveAll, Handler progress) throws SaveException {
		if (this.generator.canSave()) {
			if (progress != null) {
				progress.showTitle(lookupString(18611, 5897));
			}

			this.copyWorldSettings();
			if (progress != null) {
				progress.showStatus(lookupString(18616, -17659));
			}

			this.generator.saveChunks(saveAll, progress);
			// A copy of the loaded chunks is iterated, so the loop does not walk the live
			// collection while chunks are dropped from it.
			ArrayList<Chunk2> loadedChunks = (ArrayList<Chunk2>) (ArrayList) Lists.newArrayList(this.chunkMap.getLoadedChunks());

			for (Chunk2 chunk : loadedChunks) {
				if (chunk != null && !this.tracker.hasSectionAt(new Object[]{chunk.xPosition, chunk.zPosition})) {
					this.chunkMap.dropChunk(chunk.xPosition, chunk.zPosition);
				}
			}
		}
	}

	/**
	 * Extra generator data is written only when the generator can save.
	 */
	public void flushPending() {
		if (this.generator.canSave()) {
			this.generator.saveExtraData();
		}
	}

	/**
	 * The session lock is checked first, so a failed check throws SaveException before any border
	 * value is copied or anything is written.
	 */
	protected void copyWorldSettings() throws SaveException {
		this.checkSessionLock();
		// Border values go back into the worldData fields that initialize reads. timeUntilTarget
		// becomes the lerp time that initialize tests to resume a moving border.
		this.worldData.setBorderSize(this.createAnimator().getDiameter());
		this.worldData.setBorderCenterX(this.createAnimator().getCenterX());
		this.worldData.setBorderCenterZ(this.createAnimator().getCenterZ());
		this.worldData.setBorderSafeZone(this.createAnimator().getDamageBuffer());
		this.worldData.setBorderDamagePerBlock(this.createAnimator().getDamageAmount());
		this.worldData.setBorderWarningDistance(this.createAnimator().getWarningDistance());
		this.worldData.setBorderWarningTime(this.createAnimator().getWarningTime());
		this.worldData.setBorderLerpTarget(this.createAnimator().getTargetSize());
		this.worldData.setBorderLerpTime(this.createAnimator().getTimeUntilTarget());
		// World info is saved together with the host player's data, and then the data cache is
		// saved.
		this.resources.saveWorldInfo(this.worldData, this.engine.getPlayerList().getHostPlayerData());
		this.cache.saveAll();
	}

	/**
	 * Registers the entity and each of its parts in entityIdMap, and the entity alone in
	 * entitiesByUuid; removeEntity undoes these entries.
	 */
	@Override
	protected void addEntity(Entity5 entity) {
		super.addEntity(entity);
		// the trackers tell the players about it; a player is told through his connection
		if (!(entity instanceof ServerPlayerEntity) || ((ServerPlayerEntity) entity).connection != null) {
			this.chunkManager.onEntityRemoved(new Object[]{entity});
		}
		this.entityIdMap.put(entity.getEntityId(), entity);
		this.entitiesByUuid.put(entity.getUniqueId(), entity);
		// Parts get their own ids in entityIdMap, so a lookup by a part's id finds that part; a
		// null parts array is skipped.
		Entity2[] parts = entity.getParts();
		if (parts != null) {
			for (int index = 0; index < parts.length; index++) {
				this.entityIdMap.put(parts[index].getEntityId(), (Entity5) parts[index]);
			}
		}
	}

	/**
	 * Mirrors addEntity, but removeWatcher is called for every entity, including players without a
	 * connection.
	 */
	@Override
	protected void removeEntity(Entity5 entity) {
		super.removeEntity(entity);
		this.chunkManager.removeWatcher(new Object[]{entity});
		this.entityIdMap.remove(entity.getEntityId());
		this.entitiesByUuid.remove(entity.getUniqueId());
		Entity2[] parts = entity.getParts();
		if (parts != null) {
			for (int index = 0; index < parts.length; index++) {
				this.entityIdMap.remove(parts[index].getEntityId());
			}
		}
	}

	/**
	 * Only a spawn that World accepts is announced: an EntityPositionPacket goes to players within
	 * 512 blocks in this dimension.
	 */
	@Override
	public boolean trySpawnEntry(Entity5 entity) {
		if (super.trySpawnEntry(entity)) {
			this.engine
				.getPlayerList()
				.sendToAllNear(
					entity.posX,
					entity.posY,
					entity.posZ,
					512.0,
					this.dimension.getDimensionId(),
					new EntityPositionPacket(entity)
				);
			return true;
		}

		return false;
	}

	/**
	 * Status changes go out through the chunk manager as an EntityStatusPacket, not through the
	 * player list.
	 */
	@Override
	public void setEntityState(Entity5 entity, int state) {
		this.getChunkManager().notifyChunkChange(new Object[]{entity, new EntityStatusPacket(entity, state)});
	}

	@Override
	public Explosion createExplosion(
		Entity5 source, double x, double y, double z, float strength, boolean flaming, boolean damagesTerrain
	) {
		// Affected blocks are worked out and effects applied with false. When terrain is not
		// damaged, the block list is cleared before sending, so clients get an empty list.
		Explosion explosion = new Explosion(this, source, x, y, z, strength, flaming, damagesTerrain);
		explosion.calculateAffectedBlocks(new Object[0]);
		explosion.applyEffects(new Object[]{false});
		if (!damagesTerrain) {
			explosion.clearAffectedBlocks(new Object[0]);
		}

		for (Player2 player : this.players) {
			// 4096 is 64 squared, so only players within 64 blocks get a Motion packet. Each
			// player is cast to ServerPlayerEntity to reach its connection, and each packet
			// carries that player's own knockback from the explosion's map.
			if (player.getDistanceSq(x, y, z) < 4096.0) {
				((ServerPlayerEntity) player)
					.connection
					.sendPacket(
						new Motion(
							x, y, z, strength, explosion.getAffectedBlocks(new Object[0]), (Vec32)explosion.getPlayerKnockback(new Object[0]).get(player)
						)
					);
			}
		}

		return explosion;
	}

	/**
	 * Adds a block event to the active buffer unless an equal event is already there; the check is
	 * a linear scan of that buffer.
	 */
	@Override
	public void queueSpawnRequest(BlockPos pos, Block3 block, int eventId, int eventParam) {
		BlockEvent event = new BlockEvent(pos, block, eventId, eventParam);

		for (BlockEvent queued : this.spawnQueues[this.activeQueue]) {
			if (queued.equals(event)) {
				return;
			}
		}

		this.spawnQueues[this.activeQueue].add(event);
	}

	private void flushQueues() {
		// Events added while sending go to the other queue, so keep swapping until both are empty.
		while (!this.spawnQueues[this.activeQueue].isEmpty()) {
			// current is the buffer being sent. For example, with events in buffer 0, activeQueue
			// becomes 1, buffer 0 is sent and cleared, and the loop then checks buffer 1 for
			// events queued meanwhile.
			int current = this.activeQueue;
			this.activeQueue ^= 1;

			for (BlockEvent event : this.spawnQueues[current]) {
				boolean fired = this.trySpawnEntryCandidate(event);
				// Only events the block accepted are sent, to players within 64 blocks in this
				// dimension.
				if (fired) {
					this.engine
						.getPlayerList()
						.sendToAllNear(
							event.getPosition().getX(),
							event.getPosition().getY(),
							event.getPosition().getZ(),
							64.0,
							this.dimension.getDimensionId(),
							new StatePacket(
								event.getPosition(),
								event.getBlock(),
								event.getEventId(),
								event.getEventParam()
							)
						);
				}
			}

			this.spawnQueues[current].clear();
		}
	}

	/**
	 * The event fires only if the block at its position is still the block that queued it;
	 * otherwise it returns false and nothing is sent.
	 */
	private boolean trySpawnEntryCandidate(BlockEvent event) {
		BlockPos pos = event.getPosition();
		BlockState state = this.getBlockState(pos);
		if (state.getBlock() == event.getBlock()) {
			return state.getBlock().onBlockEventReceived(this, event.getPosition(), state, event.getEventId(), event.getEventParam());
		}

		return false;
	}

	public void flush() {
		this.resources.flush();
	}

	@Override
	protected void onWorldChanged() {
		// Read before super.onWorldChanged updates the weather, so a start or stop of rain is
		// found by comparing afterward. Strength changes go to this dimension as ChangeStatePacket
		// 7 with rainStrength and 8 with thunderStrength.
		boolean wasRaining = this.isRaining();
		super.onWorldChanged();
		if (this.prevRainStrength != this.rainStrength) {
			this.engine
				.getPlayerList()
				.sendToDimension(new ChangeStatePacket(7, this.rainStrength), this.dimension.getDimensionId());
		}

		if (this.prevThunderStrength != this.thunderStrength) {
			this.engine
				.getPlayerList()
				.sendToDimension(new ChangeStatePacket(8, this.thunderStrength), this.dimension.getDimensionId());
		}

		// A start or stop of rain goes to all players, not only this dimension: code 2 when it
		// stopped and 1 when it started, followed by both current strengths.
		if (wasRaining != this.isRaining()) {
			if (wasRaining) {
				this.engine.getPlayerList().sendToAll(new ChangeStatePacket(2, 0.0F));
			} else {
				this.engine.getPlayerList().sendToAll(new ChangeStatePacket(1, 0.0F));
			}

			this.engine.getPlayerList().sendToAll(new ChangeStatePacket(7, this.rainStrength));
			this.engine.getPlayerList().sendToAll(new ChangeStatePacket(8, this.thunderStrength));
		}
	}

	/**
	 * The view range follows the player list's view radius.
	 */
	@Override
	protected int getViewRange() {
		return this.engine.getPlayerList().getViewRadius();
	}

	public World3 getEngine() {
		return this.engine;
	}

	/** The trackers that tell the players about the entities they see. */
	public PlayerChunkManager getBroadcaster(Object... args) {
		// Same object that getChunkManager returns.
		return this.chunkManager;
	}

	/** Where players appear: the world info's spawn. */
	public GridPos getSpawnPosition(Object... args) {
		// Built fresh from worldData on each call, unlike getSpawnPoint, which asks the dimension.
		return new GridPos(this.worldData.getSpawnX(), this.worldData.getSpawnY(), this.worldData.getSpawnZ());
	}

	/** The creature classes by their ids, for what spawns a creature by id. */
	public static final Map<Integer, Class<? extends Entity5>> CREATURES_BY_ID = Maps.newHashMap();

	/** world, id, x, y, z: spawns the creature of the id there; null for an id not registered. */
	public static Entity2 spawnCreature(Object... args) {
		// args[0] must be a World2 and args[1] an Integer id. An unregistered id returns null
		// before anything is created.
		World2 world = (World2) args[0];
		Class<? extends Entity5> type = CREATURES_BY_ID.get((Integer) args[1]);
		if (type == null) {
			return null;
		}
		Entity5 entity;
		try {
			// The class needs a public constructor taking World2. Any reflective failure is logged
			// and gives null rather than an exception.
			entity = type.getConstructor(World2.class).newInstance(world);
		} catch (ReflectiveOperationException e) {
			LOGGER.warn("Couldn't create creature " + args[1], e);
			return null;
		}
		// Yaw is random from 0 up to 360 degrees, and pitch is 0.
		entity.setLocationAndAngles(args[2], args[3], args[4], world.random.nextFloat() * 360.0F, 0.0F);
		world.spawnEntity(entity);
		return entity;
	}

	public PlayerChunkManager getChunkManager() {
		return this.chunkManager;
	}

	/**
	 * Forwards the arguments unchanged to the ChunkTracker.
	 */
	@Override
	public void updateBlock(Object... args) {
		this.tracker.updateBlock(args);
	}

	public ChunkTracker getChunkTracker() {
		return this.tracker;
	}

	public PathNavigator2 getPathNavigator() {
		return this.pathNavigator;
	}

	/**
	 * Short-range form: longDistance is false, so only players within 16 blocks receive the
	 * particles.
	 */
	public void broadcastParticles(
		ParticleType type,
		double x,
		double y,
		double z,
		int count,
		double offsetX,
		double offsetY,
		double offsetZ,
		double speed,
		int[] arguments
	) {
		this.sendParticlesToNearby(type, false, x, y, z, count, offsetX, offsetY, offsetZ, speed, arguments);
	}

	public void sendParticlesToNearby(
		ParticleType type,
		boolean longDistance,
		double x,
		double y,
		double z,
		int count,
		double offsetX,
		double offsetY,
		double offsetZ,
		double speed,
		int[] arguments
	) {
		// One packet is built and sent to each chosen player; positions, offsets and speed are
		// narrowed to float.
		StreamedState packet = new StreamedState(
			type,
			longDistance,
			(float)x,
			(float)y,
			(float)z,
			(float)offsetX,
			(float)offsetY,
			(float)offsetZ,
			(float)speed,
			count,
			arguments
		);

		for (int index = 0; index < this.players.size(); index++) {
			ServerPlayerEntity player = (ServerPlayerEntity)this.players.get(index);
			BlockPos playerPos = player.getPosition();
			double distanceSq = playerPos.distanceSq(x, y, z);
			// 256 is 16 squared and 65536 is 256 squared: players within 16 blocks always get the
			// packet, and long-distance particles reach 256 blocks. Distance is measured from the
			// player's block position.
			if (distanceSq <= 256.0 || (longDistance && distanceSq <= 65536.0)) {
				player.connection.sendPacket(packet);
			}
		}
	}

	public Entity5 getPlayerByUuid(Object[] args) {
		// args[0] must be a UUID.
		return this.getPlayerByUuid((UUID) args[0]);
	}

	public Entity5 getPlayerByUuid(UUID uuid) {
		// Finds any entity added through addEntity, not only players, and returns null for an
		// unknown UUID.
		return this.entitiesByUuid.get(uuid);
	}

	@Override
	public ListenableFuture start(Object[] args) {
		// The first argument must be a Runnable; it is submitted to the engine, and the engine's
		// future is returned.
		return this.engine.submit((Runnable) args[0]);
	}

	@Override
	public boolean isReady(Object[] args) {
		return this.engine.isRunning();
	}

	/**
	 * A plain ArrayList of block events. Its private constructor limits creation to this class,
	 * which makes the two buffers in spawnQueues.
	 */
	static class SpawnQueue extends ArrayList<BlockEvent> {
		private SpawnQueue() {
		}
	}

	/**
	 * Returns the string at index id XOR 18620, cut to 16 bits, so id 18600 gives index 20.
	 * Out-of-range, null or empty entries give an empty string. Decoding happens once, and the
	 * interned result is cached in decodedStrings.
	 */
	private static String lookupString(int id, int key) {
		int index = id ^ 18620;
		index &= 65535;
		if (index >= encodedStrings.length || encodedStrings[index] == null || encodedStrings[index].isEmpty()) {
			return "";
		}
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int offset;
			// The low byte of the first raw character picks an offset from this table; the only
			// value the cases do not list, 255, falls to default.
			switch (chars[0] & 255) {
				case 0:
					offset = 188;
					break;
				case 1:
					offset = 119;
					break;
				case 2:
					offset = 231;
					break;
				case 3:
					offset = 203;
					break;
				case 4:
					offset = 172;
					break;
				case 5:
					offset = 195;
					break;
				case 6:
					offset = 98;
					break;
				case 7:
					offset = 36;
					break;
				case 8:
					offset = 10;
					break;
				case 9:
					offset = 138;
					break;
				case 10:
					offset = 39;
					break;
				case 11:
					offset = 134;
					break;
				case 12:
					offset = 68;
					break;
				case 13:
					offset = 67;
					break;
				case 14:
					offset = 202;
					break;
				case 15:
					offset = 99;
					break;
				case 16:
					offset = 185;
					break;
				case 17:
					offset = 161;
					break;
				case 18:
					offset = 180;
					break;
				case 19:
					offset = 76;
					break;
				case 20:
					offset = 189;
					break;
				case 21:
					offset = 199;
					break;
				case 22:
					offset = 150;
					break;
				case 23:
					offset = 224;
					break;
				case 24:
					offset = 120;
					break;
				case 25:
					offset = 229;
					break;
				case 26:
					offset = 210;
					break;
				case 27:
					offset = 233;
					break;
				case 28:
					offset = 115;
					break;
				case 29:
					offset = 131;
					break;
				case 30:
					offset = 176;
					break;
				case 31:
					offset = 77;
					break;
				case 32:
					offset = 194;
					break;
				case 33:
					offset = 46;
					break;
				case 34:
					offset = 152;
					break;
				case 35:
					offset = 164;
					break;
				case 36:
					offset = 239;
					break;
				case 37:
					offset = 184;
					break;
				case 38:
					offset = 168;
					break;
				case 39:
					offset = 255;
					break;
				case 40:
					offset = 220;
					break;
				case 41:
					offset = 127;
					break;
				case 42:
					offset = 197;
					break;
				case 43:
					offset = 213;
					break;
				case 44:
					offset = 254;
					break;
				case 45:
					offset = 96;
					break;
				case 46:
					offset = 242;
					break;
				case 47:
					offset = 55;
					break;
				case 48:
					offset = 160;
					break;
				case 49:
					offset = 147;
					break;
				case 50:
					offset = 89;
					break;
				case 51:
					offset = 7;
					break;
				case 52:
					offset = 165;
					break;
				case 53:
					offset = 217;
					break;
				case 54:
					offset = 12;
					break;
				case 55:
					offset = 151;
					break;
				case 56:
					offset = 132;
					break;
				case 57:
					offset = 135;
					break;
				case 58:
					offset = 65;
					break;
				case 59:
					offset = 23;
					break;
				case 60:
					offset = 75;
					break;
				case 61:
					offset = 124;
					break;
				case 62:
					offset = 83;
					break;
				case 63:
					offset = 8;
					break;
				case 64:
					offset = 137;
					break;
				case 65:
					offset = 145;
					break;
				case 66:
					offset = 20;
					break;
				case 67:
					offset = 133;
					break;
				case 68:
					offset = 18;
					break;
				case 69:
					offset = 209;
					break;
				case 70:
					offset = 211;
					break;
				case 71:
					offset = 111;
					break;
				case 72:
					offset = 109;
					break;
				case 73:
					offset = 27;
					break;
				case 74:
					offset = 92;
					break;
				case 75:
					offset = 34;
					break;
				case 76:
					offset = 86;
					break;
				case 77:
					offset = 110;
					break;
				case 78:
					offset = 159;
					break;
				case 79:
					offset = 72;
					break;
				case 80:
					offset = 112;
					break;
				case 81:
					offset = 29;
					break;
				case 82:
					offset = 178;
					break;
				case 83:
					offset = 106;
					break;
				case 84:
					offset = 26;
					break;
				case 85:
					offset = 200;
					break;
				case 86:
					offset = 85;
					break;
				case 87:
					offset = 170;
					break;
				case 88:
					offset = 246;
					break;
				case 89:
					offset = 11;
					break;
				case 90:
					offset = 204;
					break;
				case 91:
					offset = 104;
					break;
				case 92:
					offset = 114;
					break;
				case 93:
					offset = 146;
					break;
				case 94:
					offset = 247;
					break;
				case 95:
					offset = 214;
					break;
				case 96:
					offset = 35;
					break;
				case 97:
					offset = 212;
					break;
				case 98:
					offset = 201;
					break;
				case 99:
					offset = 235;
					break;
				case 100:
					offset = 63;
					break;
				case 101:
					offset = 136;
					break;
				case 102:
					offset = 169;
					break;
				case 103:
					offset = 143;
					break;
				case 104:
					offset = 45;
					break;
				case 105:
					offset = 158;
					break;
				case 106:
					offset = 80;
					break;
				case 107:
					offset = 81;
					break;
				case 108:
					offset = 93;
					break;
				case 109:
					offset = 208;
					break;
				case 110:
					offset = 4;
					break;
				case 111:
					offset = 90;
					break;
				case 112:
					offset = 5;
					break;
				case 113:
					offset = 223;
					break;
				case 114:
					offset = 105;
					break;
				case 115:
					offset = 130;
					break;
				case 116:
					offset = 42;
					break;
				case 117:
					offset = 148;
					break;
				case 118:
					offset = 103;
					break;
				case 119:
					offset = 250;
					break;
				case 120:
					offset = 216;
					break;
				case 121:
					offset = 126;
					break;
				case 122:
					offset = 74;
					break;
				case 123:
					offset = 193;
					break;
				case 124:
					offset = 22;
					break;
				case 125:
					offset = 62;
					break;
				case 126:
					offset = 28;
					break;
				case 127:
					offset = 226;
					break;
				case 128:
					offset = 144;
					break;
				case 129:
					offset = 100;
					break;
				case 130:
					offset = 222;
					break;
				case 131:
					offset = 156;
					break;
				case 132:
					offset = 88;
					break;
				case 133:
					offset = 206;
					break;
				case 134:
					offset = 227;
					break;
				case 135:
					offset = 186;
					break;
				case 136:
					offset = 79;
					break;
				case 137:
					offset = 47;
					break;
				case 138:
					offset = 9;
					break;
				case 139:
					offset = 253;
					break;
				case 140:
					offset = 78;
					break;
				case 141:
					offset = 43;
					break;
				case 142:
					offset = 0;
					break;
				case 143:
					offset = 221;
					break;
				case 144:
					offset = 192;
					break;
				case 145:
					offset = 245;
					break;
				case 146:
					offset = 30;
					break;
				case 147:
					offset = 141;
					break;
				case 148:
					offset = 139;
					break;
				case 149:
					offset = 48;
					break;
				case 150:
					offset = 196;
					break;
				case 151:
					offset = 64;
					break;
				case 152:
					offset = 54;
					break;
				case 153:
					offset = 91;
					break;
				case 154:
					offset = 58;
					break;
				case 155:
					offset = 52;
					break;
				case 156:
					offset = 94;
					break;
				case 157:
					offset = 15;
					break;
				case 158:
					offset = 102;
					break;
				case 159:
					offset = 16;
					break;
				case 160:
					offset = 219;
					break;
				case 161:
					offset = 243;
					break;
				case 162:
					offset = 17;
					break;
				case 163:
					offset = 225;
					break;
				case 164:
					offset = 1;
					break;
				case 165:
					offset = 37;
					break;
				case 166:
					offset = 234;
					break;
				case 167:
					offset = 53;
					break;
				case 168:
					offset = 182;
					break;
				case 169:
					offset = 174;
					break;
				case 170:
					offset = 41;
					break;
				case 171:
					offset = 44;
					break;
				case 172:
					offset = 84;
					break;
				case 173:
					offset = 248;
					break;
				case 174:
					offset = 167;
					break;
				case 175:
					offset = 101;
					break;
				case 176:
					offset = 149;
					break;
				case 177:
					offset = 129;
					break;
				case 178:
					offset = 24;
					break;
				case 179:
					offset = 122;
					break;
				case 180:
					offset = 121;
					break;
				case 181:
					offset = 240;
					break;
				case 182:
					offset = 162;
					break;
				case 183:
					offset = 191;
					break;
				case 184:
					offset = 153;
					break;
				case 185:
					offset = 190;
					break;
				case 186:
					offset = 155;
					break;
				case 187:
					offset = 171;
					break;
				case 188:
					offset = 218;
					break;
				case 189:
					offset = 82;
					break;
				case 190:
					offset = 59;
					break;
				case 191:
					offset = 128;
					break;
				case 192:
					offset = 163;
					break;
				case 193:
					offset = 13;
					break;
				case 194:
					offset = 183;
					break;
				case 195:
					offset = 117;
					break;
				case 196:
					offset = 38;
					break;
				case 197:
					offset = 57;
					break;
				case 198:
					offset = 66;
					break;
				case 199:
					offset = 2;
					break;
				case 200:
					offset = 198;
					break;
				case 201:
					offset = 238;
					break;
				case 202:
					offset = 140;
					break;
				case 203:
					offset = 237;
					break;
				case 204:
					offset = 166;
					break;
				case 205:
					offset = 32;
					break;
				case 206:
					offset = 31;
					break;
				case 207:
					offset = 249;
					break;
				case 208:
					offset = 33;
					break;
				case 209:
					offset = 6;
					break;
				case 210:
					offset = 118;
					break;
				case 211:
					offset = 181;
					break;
				case 212:
					offset = 19;
					break;
				case 213:
					offset = 87;
					break;
				case 214:
					offset = 123;
					break;
				case 215:
					offset = 61;
					break;
				case 216:
					offset = 177;
					break;
				case 217:
					offset = 252;
					break;
				case 218:
					offset = 70;
					break;
				case 219:
					offset = 14;
					break;
				case 220:
					offset = 236;
					break;
				case 221:
					offset = 207;
					break;
				case 222:
					offset = 173;
					break;
				case 223:
					offset = 50;
					break;
				case 224:
					offset = 157;
					break;
				case 225:
					offset = 25;
					break;
				case 226:
					offset = 71;
					break;
				case 227:
					offset = 40;
					break;
				case 228:
					offset = 108;
					break;
				case 229:
					offset = 232;
					break;
				case 230:
					offset = 60;
					break;
				case 231:
					offset = 228;
					break;
				case 232:
					offset = 21;
					break;
				case 233:
					offset = 69;
					break;
				case 234:
					offset = 3;
					break;
				case 235:
					offset = 73;
					break;
				case 236:
					offset = 251;
					break;
				case 237:
					offset = 116;
					break;
				case 238:
					offset = 56;
					break;
				case 239:
					offset = 154;
					break;
				case 240:
					offset = 113;
					break;
				case 241:
					offset = 97;
					break;
				case 242:
					offset = 51;
					break;
				case 243:
					offset = 230;
					break;
				case 244:
					offset = 215;
					break;
				case 245:
					offset = 187;
					break;
				case 246:
					offset = 205;
					break;
				case 247:
					offset = 244;
					break;
				case 248:
					offset = 241;
					break;
				case 249:
					offset = 107;
					break;
				case 250:
					offset = 49;
					break;
				case 251:
					offset = 125;
					break;
				case 252:
					offset = 95;
					break;
				case 253:
					offset = 175;
					break;
				case 254:
					offset = 179;
					break;
				default:
					offset = 142;
			}

			// Both rolling keys start from a byte of key minus the offset, wrapped into 0 to 255:
			// the low byte for even positions and the next byte for odd ones. A byte of 101 with
			// an offset of 200 gives -99, which wraps to 157.
			int evenKey = (key & 255) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((key & 65535) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// Even and odd positions use separate rolling keys, each fed by the decoded character.
			for (int position = 0; position < chars.length; position++) {
				int parity = position % 2;
				char current = chars[position];
				if (parity == 0) {
					chars[position] = (char)(current ^ evenKey);
					// The key is rotated right by 3 within 8 bits and then XORed with the
					// character just decoded; a key of 1 becomes 32 before the XOR. Each character
					// thus depends on every earlier one at the same parity.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
				} else {
					chars[position] = (char)(current ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
				}
			}

			// Interned and stored, so later calls for this index skip the decoding.
			decodedStrings[index] = new String(chars).intern();
		}

		return decodedStrings[index];
	}

	/**
	 * The index mixes id with the low 15 bits of key and a fixed mask, and an index past the table
	 * gives 0. The result is the low 32 bits of the stored value XOR key, cached in intCache after
	 * the first call.
	 */
	private static int decodeInt(int id, long key) {
		int index = id ^ (int)(key & 0x7fffL) ^ 0x7be0;
		if (index >= encodedLongsA.length) {
			return 0;
		}
		if (intCache[index] == null) {
			intCache[index] = (int)(encodedLongsA[index] ^ key);
		}

		return intCache[index];
	}

	/**
	 * Same scheme for longs: the index is id XOR the low 32 bits of key XOR a mask, cut to 15
	 * bits. An index past the table gives 0, and the full 64-bit XOR with key is cached in
	 * longCache.
	 */
	private static long decodeLong(int id, long key) {
		int index = (id ^ (int)key ^ 0x29e3) & 0x7fff;
		if (index >= encodedLongsB.length) {
			return 0L;
		}
		if (longCache[index] == null) {
			longCache[index] = encodedLongsB[index] ^ key;
		}

		return longCache[index];
	}

	/**
	 * Rethrows any Throwable, checked ones included, without declaring it; the cast to T is
	 * erased. The RuntimeException return type only lets callers write throw sneakyThrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// Builds the string table, then the two number tables, then the logger and the bonus chest
		// list. Any failure is passed to sneakyThrow, so class initialization fails.
		try {
			// String table: two packed strings of length-prefixed chunks, each chunk XOR-masked.
			String[] strings = new String[28];
			int stringCount = 0;
			String packed = "";
			int packedLength = ""
				.length();
			int chunkLength = 10;
			int position = -1;
			int chunkKey = 127;
			boolean secondPart = false;

			// In each packed string, the first chunk's length is preset (10, then 30 for the
			// second string), and every later chunk is preceded by one character holding its
			// length. The position++ at the top of the loop steps past that character.
			while (position + 1 < packedLength) {
				position++;
				char[] chars = packed.substring(position, position + chunkLength).toCharArray();
				int charIndex = 0;

				do {
					int mask;
					switch (charIndex % 7) {
						case 0:
							mask = 38;
							break;
						case 1:
							mask = 14;
							break;
						case 2:
							mask = 82;
							break;
						case 3:
							mask = 88;
							break;
						case 4:
							mask = 100;
							break;
						case 5:
							mask = 8;
							break;
						default:
							mask = 25;
					}

					// Each character is XORed with the chunk key combined with a mask that repeats
					// every 7 characters.
					chars[charIndex] = (char)(chars[charIndex] ^ (chunkKey ^ mask));
					charIndex++;
				} while (charIndex < chars.length);

				strings[stringCount++] = new String(chars).intern();
				position += chunkLength;
				if (position < packedLength) {
					chunkLength = packed.charAt(position);
					continue;
				}

				// At the end of the first packed string, the loop restarts on the second with its
				// own initial length and key; the end of the second stops the loop.
				if (secondPart) {
					break;
				}

				packed = "";
				packedLength = ""
					.length();
				chunkLength = 30;
				position = -1;
				chunkKey = 71;
				secondPart = true;
			}

			// decodedStrings has the same length as the raw table, so the index check in
			// lookupString covers both arrays.
			encodedStrings = strings;
			decodedStrings = new String[28];

			// Number tables: big-endian 8-byte blocks XORed with a fixed key.
			long[] intValues = new long[4];
			int intCount = 0;
			String packedInts = "";
			int packedIntsLength = ""
				.length();
			int intOffset = 0;
			boolean secondIntPart = false;

			while (intOffset < packedIntsLength) {
				int start = intOffset;
				intOffset += 8;
				byte[] bytes = packedInts.substring(start, intOffset).getBytes("");
				long value = (bytes[0] & 0xFFL) << 56
					| (bytes[1] & 0xFFL) << 48
					| (bytes[2] & 0xFFL) << 40
					| (bytes[3] & 0xFFL) << 32
					| (bytes[4] & 0xFFL) << 24
					| (bytes[5] & 0xFFL) << 16
					| (bytes[6] & 0xFFL) << 8
					| bytes[7] & 0xFFL;
				// Each value is stored XORed with this constant, and decodeInt XORs it again with
				// the caller's key.
				intValues[intCount++] = value ^ 2105369190179179276L;
				if (intOffset < packedIntsLength) {
					continue;
				}

				if (secondIntPart) {
					break;
				}

				packedInts = "";
				packedIntsLength = ""
					.length();
				intOffset = 0;
				secondIntPart = true;
			}

			// Trimmed to the number of values read, which is the bound decodeInt checks; intCache
			// keeps the full capacity of 4.
			encodedLongsA = Arrays.copyOf(intValues, intCount);
			intCache = new Integer[4];

			long[] longValues = new long[4];
			int longCount = 0;
			String packedLongs = "";
			int packedLongsLength = ""
				.length();
			int longOffset = 0;
			boolean secondLongPart = false;

			while (longOffset < packedLongsLength) {
				int start = longOffset;
				longOffset += 8;
				byte[] bytes = packedLongs.substring(start, longOffset).getBytes("");
				long value = (bytes[0] & 0xFFL) << 56
					| (bytes[1] & 0xFFL) << 48
					| (bytes[2] & 0xFFL) << 40
					| (bytes[3] & 0xFFL) << 32
					| (bytes[4] & 0xFFL) << 24
					| (bytes[5] & 0xFFL) << 16
					| (bytes[6] & 0xFFL) << 8
					| bytes[7] & 0xFFL;
				longValues[longCount++] = value ^ 5646603703229119410L;
				if (longOffset < packedLongsLength) {
					continue;
				}

				if (secondLongPart) {
					break;
				}

				packedLongs = "";
				packedLongsLength = ""
					.length();
				longOffset = 0;
				secondLongPart = true;
			}

			// Same trimming for the long table, whose length bounds decodeLong.
			encodedLongsB = Arrays.copyOf(longValues, longCount);
			longCache = new Long[4];
			LOGGER = LogManager.getLogger();
			// Items for the bonus chest that trySpawnNearby places through ScatteredBlockFeature.
			SPAWN_ENTRIES = Lists.newArrayList(
				new LootEntry[]{
					new LootEntry(Items2.STICK, 0, 1, 3, 10),
					new LootEntry(BlockState2.fromBlock(Blocks.PLANKS), 0, 1, 3, 10),
					new LootEntry(BlockState2.fromBlock(Blocks.LOG), 0, 1, 3, 10),
					new LootEntry(Items2.STONE_AXE, 0, 1, 1, 3),
					new LootEntry(Items2.WOODEN_AXE, 0, 1, 1, 5),
					new LootEntry(Items2.STONE_PICKAXE, 0, 1, 1, 3),
					new LootEntry(Items2.WOODEN_PICKAXE, 0, 1, 1, 5),
					new LootEntry(Items2.APPLE, 0, 2, 3, 5),
					new LootEntry(Items2.BREAD, 0, 2, 3, 3),
					new LootEntry(BlockState2.fromBlock(Blocks.LOG2), 0, 1, 3, 10)
				}
			);
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}
}
