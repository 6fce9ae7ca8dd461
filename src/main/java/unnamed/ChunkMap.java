package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The world's loaded chunks: loaded from the chunk storage, else made by the terrain generator; saved back.
public class ChunkMap implements Generator {
	private static final Logger LOGGER = LogManager.getLogger();
	private final World2 world;
	private final ChunkLoader loader;
	private final Generator generator;
	/**
	 * Keyed by ChunkPos.asLong. Every get, put, remove and queue entry must use that same packing.
	 */
	private final Map<Long, Chunk2> loaded = new HashMap<Long, Chunk2>();
	/**
	 * This is a set, so a chunk queued more than once is dropped once.
	 */
	private final Set<Long> dropQueue = new HashSet<Long>();

	public ChunkMap(World2 world, ChunkLoader loader, Generator generator) {
		this.world = world;
		this.loader = loader;
		this.generator = generator;
	}

	public List<Chunk2> getLoadedChunks() {
		return new ArrayList<Chunk2>(this.loaded.values());
	}

	// Queues a chunk to be saved and dropped at the next unloadQueued.
	public void dropChunk(int x, int z) {
		this.dropQueue.add(ChunkPos.asLong(new Object[]{x, z}));
	}

	// Queues every loaded chunk to be saved and dropped.
	public void releaseChunks(Object[] args) {
		this.dropQueue.addAll(this.loaded.keySet());
	}

	// args: {x, z}; a chunk a watcher needs: loaded, read back or made
	public Chunk2 addChunk(Object[] args) {
		return this.generateChunk(args);
	}

	// args: {x, z}; no watcher is left: saved and dropped at the next unloadQueued
	public void removeChunk(Object[] args) {
		this.dropChunk(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue());
	}

	// args: {x, z}
	@Override
	public boolean isChunkReady(Object... args) {
		return this.loaded.containsKey(ChunkPos.asLong(args));
	}

	// args: {x, z}; the loaded chunk, else the saved one, else a newly generated and populated one
	@Override
	public Chunk2 generateChunk(Object... args) {
		int x = ((Integer) args[0]).intValue();
		int z = ((Integer) args[1]).intValue();
		long key = ChunkPos.asLong(new Object[]{x, z});
		// Asking for a chunk cancels a pending drop, so a chunk wanted again before unloadQueued
		// stays loaded.
		this.dropQueue.remove(key);
		Chunk2 chunk = this.loaded.get(key);
		if (chunk != null) {
			return chunk;
		}
		chunk = this.loadChunk(x, z);
		if (chunk == null) {
			// A chunk that is neither loaded nor readable is generated fresh.
			chunk = this.generator.generateChunk(x, z);
		}
		// The chunk is put in the map before populating, because populateAround finds neighbours
		// through isChunkReady.
		this.loaded.put(key, chunk);
		chunk.setLoaded(true);
		this.populateAround(x, z);
		return chunk;
	}

	// args: {generator, x, z}; the terrain generator decorates the chunk once it and its neighbours exist
	@Override
	public void populate(Object... args) {
		int x = ((Integer) args[1]).intValue();
		int z = ((Integer) args[2]).intValue();
		Chunk2 chunk = this.loaded.get(ChunkPos.asLong(new Object[]{x, z}));
		if (chunk != null && !chunk.isTerrainPopulated()) {
			// The flag is set before the generator runs, so a nested populate call for the same
			// chunk does nothing.
			chunk.setTerrainPopulated(new Object[]{Boolean.TRUE});
			this.generator.populate(this, x, z);
			chunk.setDirty(new Object[]{Boolean.TRUE});
		}
	}

	@Override
	public boolean shouldPopulate(Object... args) {
		return this.generator.shouldPopulate(args);
	}

	// args: {save all, progress}; saves every changed chunk
	@Override
	public boolean saveChunks(Object... args) {
		for (Chunk2 chunk : new ArrayList<Chunk2>(this.loaded.values())) {
			if (chunk.isDirty()) {
				this.saveChunk(chunk);
			}
		}
		return true;
	}

	// Writes everything still queued in the chunk storage.
	@Override
	public void saveExtraData(Object... args) {
		if (this.loader != null) {
			this.loader.onDisconnect(new Object[0]);
		}
	}

	// Saves and drops up to 100 queued chunks.
	@Override
	public boolean unloadQueued(Object... args) {
		Iterator<Long> it = this.dropQueue.iterator();
		// At most 100 chunks are dropped per call. The rest stay queued for later calls.
		for (int i = 0; i < 100 && it.hasNext(); ++i) {
			Chunk2 chunk = this.loaded.remove(it.next());
			// The key leaves the queue even when no chunk was loaded under it.
			it.remove();
			if (chunk != null) {
				chunk.setLoaded(false);
				// A dropped chunk is written whether or not it is dirty.
				this.saveChunk(chunk);
			}
		}
		if (this.loader != null) {
			this.loader.onConnect(new Object[0]);
		}
		return this.generator.unloadQueued(args);
	}

	@Override
	public boolean canSave(Object... args) {
		return this.loader != null;
	}

	@Override
	public String getName(Object... args) {
		return "ChunkMap: " + this.loaded.size() + " loaded, " + this.dropQueue.size() + " to drop";
	}

	@Override
	public List getMobSpawns(Object... args) {
		return this.generator.getMobSpawns(args);
	}

	@Override
	public BlockPos getSpawnPosition(Object... args) {
		return this.generator.getSpawnPosition(args);
	}

	@Override
	public int getSpawnHeight(Object... args) {
		return this.loaded.size();
	}

	@Override
	public void postProcess(Object... args) {
		this.generator.postProcess(args);
	}

	private Chunk2 loadChunk(int x, int z) {
		if (this.loader == null) {
			return null;
		}
		try {
			ChunkContext chunk = this.loader.loadChunk(new Object[]{this.world, x, z});
			// A stored chunk that is not a Chunk2 counts as absent, and a new one is generated.
			return chunk instanceof Chunk2 ? (Chunk2) chunk : null;
		} catch (Exception e) {
			LOGGER.error("Chunk " + x + ", " + z + " could not be read", e);
			return null;
		}
	}

	private void saveChunk(Chunk2 chunk) {
		if (this.loader == null) {
			return;
		}
		try {
			this.loader.encode(new Object[]{this.world, chunk});
			// Dirty is cleared only after a write that did not throw, so a failed chunk is tried
			// again at the next save.
			chunk.setDirty(new Object[]{Boolean.FALSE});
		} catch (Exception e) {
			LOGGER.error("Chunk " + chunk.xPosition + ", " + chunk.zPosition + " could not be written", e);
		}
	}

	// Populates each chunk of the 2x2 groups around (x, z) whose four chunks are all loaded.
	private void populateAround(int x, int z) {
		// These are the four 2x2 groups that include (x, z). For (5, 7) their low corners are
		// (4,6), (4,7), (5,6) and (5,7).
		for (int dx = -1; dx <= 0; ++dx) {
			for (int dz = -1; dz <= 0; ++dz) {
				int cx = x + dx;
				int cz = z + dz;
				// A group is populated only when all four of its chunks are loaded. The chunk that
				// completes a group triggers it.
				if (this.isChunkReady(cx, cz) && this.isChunkReady(cx + 1, cz) && this.isChunkReady(cx, cz + 1) && this.isChunkReady(cx + 1, cz + 1)) {
					this.populate(this, cx, cz);
				}
			}
		}
	}
}
