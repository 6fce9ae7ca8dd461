package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The world as the player's client knows it: the chunks, blocks and entities the server sent through the
 * connection, kept in memory (NoOpStore: nothing is saved) and never generated.
 */
public class ClientWorld extends World implements ParticleManager2 {
	/**
	 * Keyed by ChunkPos.asLong of x and z, so each column position holds one chunk object.
	 */
	private final Map<Long, Chunk2> chunks = new HashMap<>();
	// the particles the world shows: the factory of each kind that has one, and the particles alive
	private static final Map<ParticleType, ParticleFactory> PARTICLE_FACTORIES = new HashMap<>();
	static {
		PARTICLE_FACTORIES.put(ParticleType.EXPLOSION_NORMAL, new SmokeParticle.Puff.Factory());
		PARTICLE_FACTORIES.put(ParticleType.EXPLOSION_LARGE, new ExplosionParticle.Factory());
		PARTICLE_FACTORIES.put(ParticleType.EXPLOSION_HUGE, new ExplosionParticle.Emitter.Factory());
		PARTICLE_FACTORIES.put(ParticleType.REDSTONE, new SmokeParticle.Factory());
		PARTICLE_FACTORIES.put(ParticleType.DRIP_WATER, new FishEntity.WaterFishFactory());
		PARTICLE_FACTORIES.put(ParticleType.DRIP_LAVA, new FishEntity.PlainFishFactory());
		PARTICLE_FACTORIES.put(ParticleType.FIREWORKS_SPARK, new ParticleTypes.SparkParticleProvider());
	}
	/**
	 * Ticked in updateEntities; a particle that is no longer alive is removed after the tick.
	 */
	final List<Particle> particles = new ArrayList<>();
	/** The data the server sends for maps, by map number. */
	public final RegistryCache mapStorage = new RegistryCache();

	public ClientWorld(WorldInfo info, int dimension) {
		super(new NoOpStore(), info, DimensionEffects.forId(new Object[]{dimension}), new Transaction(), true);
		this.dimension.initialize(new Object[]{this});
		// This runs after super() returns, because the chunks map that Chunks reads is only
		// initialised after that.
		this.generator = this.createGenerator();
		// the border's own default reach is hidden (0, so it holds no block): the reach the server world is given
		this.createAnimator().setLimit(new Object[]{29999984});
	}

	@Override
	protected Generator createGenerator() {
		return new Chunks();
	}

	/** x, z, section mask, data, full chunk: a chunk as the server sent it. */
	public void loadChunk(Object... args) {
		// fillChunk writes into this chunk object. The heightmap is rebuilt from the new data, and
		// only then is the chunk marked loaded, so isChunkReady reports only filled chunks.
		Chunk2 chunk = this.getChunk(args[0], args[1]);
		ChunkPacket.fillChunk(new Object[]{chunk, args[2], args[3], args[4]});
		chunk.populateHeightmap(new Object[0]);
		chunk.setLoaded(true);
	}

	/** pos, state: a block as the server has it now. */
	public void setBlockFromServer(Object... args) {
		BlockPos pos = (BlockPos) args[0];
		// A block at a position the world does not accept is dropped without a message.
		if (this.isValid(pos)) {
			this.getChunk(pos).setBlockState(new Object[]{pos, args[1]});
		}
	}

	/** The client's own changes (a block broken before the server says so) are kept until the server's answer. */
	@Override
	public boolean setBlockState(Object... args) {
		// Goes the same way as a server change. The result reports only whether the position is
		// accepted.
		this.setBlockFromServer(args);
		return this.isValid((BlockPos) args[0]);
	}

	/** id, entity: an entity the server sent, kept under the server's id. */
	public void addEntityToWorld(Object... args) {
		Entity5 entity = (Entity5) args[1];
		entity.setEntityId(args[0]);
		// Any entity already under this id is removed first, so a resent id replaces the old
		// entity instead of leaving two.
		this.removeEntityFromWorld(args[0]);
		this.addEntity(entity);
		// The id must be an Integer, or the cast throws.
		this.entityIdMap.put((Integer) args[0], entity);
	}

	/** id */
	public void removeEntityFromWorld(Object... args) {
		Entity5 entity = this.entityIdMap.remove((Integer) args[0]);
		if (entity != null) {
			this.removeEntity(entity);
		}
	}

	/** The chunks the server sent; one it has not sent yet is empty. */
	private class Chunks implements Generator {
		@Override
		public boolean isChunkReady(Object... args) {
			Chunk2 chunk = ClientWorld.this.chunks.get(ChunkPos.asLong(args));
			// An entry made by generateChunk that the server has not filled yet counts as not
			// ready.
			return chunk != null && chunk.isLoaded();
		}

		@Override
		public Chunk2 generateChunk(Object... args) {
			// Nothing is generated: an empty chunk is made once per position, and later calls
			// return that same object. x and z must be Integers.
			return ClientWorld.this.chunks.computeIfAbsent(ChunkPos.asLong(args), key -> new Chunk2(ClientWorld.this, (Integer) args[0], (Integer) args[1]));
		}

		@Override
		public void populate(Object... args) {
		}

		@Override
		public boolean shouldPopulate(Object... args) {
			return false;
		}

		@Override
		public boolean saveChunks(Object... args) {
			// Nothing is ever written, so saving always reports success.
			return true;
		}

		@Override
		public void saveExtraData(Object... args) {
		}

		@Override
		public boolean unloadQueued(Object... args) {
			return false;
		}

		@Override
		public boolean canSave(Object... args) {
			return false;
		}

		@Override
		public String getName(Object... args) {
			return "";
		}

		@Override
		public List getMobSpawns(Object... args) {
			return new ArrayList<>();
		}

		@Override
		public BlockPos getSpawnPosition(Object... args) {
			// There is no spawn position to give.
			return null;
		}

		@Override
		public int getSpawnHeight(Object... args) {
			return 0;
		}

		@Override
		public void postProcess(Object... args) {
		}
	}

	/** type, x, y, z, speed x, y, z, parameters: a particle of that kind where the world emits it. */
	@Override
	public void spawnParticle(Object... args) {
		ParticleFactory factory = PARTICLE_FACTORIES.get(args[0]);
		// Kinds without a factory are skipped with no particle and no error.
		if (factory != null) {
			// The factory gets the kind's ordinal, this world and the seven position and speed
			// values.
			this.particles.add(factory.create(new Object[]{((ParticleType) args[0]).ordinal(), this, args[1], args[2], args[3], args[4], args[5], args[6], args[7]}));
		}
	}

	/** particle: one made elsewhere (a firework's sparks) joins the world's particles; else a kind as spawnParticle takes it. */
	@Override
	public void addParticle(Object... args) {
		if (args[0] instanceof Particle) {
			this.particles.add((Particle) args[0]);
		} else {
			this.spawnParticle(args);
		}
	}

	/** viewer: blocks picked at random around the viewer show their own effects (drips, smoke, flames). */
	public void randomDisplayTicks(Object... args) {
		GridPos at = new GridPos((Entity2) args[0]);
		// 1000 picks per call. Each offset is nextInt(16) - nextInt(16), from -15 to 15, so picks
		// are denser near the viewer.
		for (int i = 0; i < 1000; i++) {
			GridPos pos = new GridPos(at.getX() + this.rand.nextInt(16) - this.rand.nextInt(16), at.getY() + this.rand.nextInt(16) - this.rand.nextInt(16), at.getZ() + this.rand.nextInt(16) - this.rand.nextInt(16));
			BlockState state = this.getBlockState(pos);
			state.getBlock().randomDisplayTick(new Object[]{this, pos, state, this.rand});
		}
	}

	/** The entities, then the particles: each ages a tick, the dead go. */
	@Override
	public void updateEntities() {
		super.updateEntities();
		// Iterates over a copy, so particles added during a tick (a firework's sparks) cause no
		// ConcurrentModificationException; they first tick next round.
		for (Particle particle : new ArrayList<>(this.particles)) {
			particle.tick(new Object[0]);
		}
		// Removal waits until every particle has ticked.
		this.particles.removeIf(particle -> !particle.isAlive());
	}
}
