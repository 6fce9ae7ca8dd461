package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A 16x256x16 column of the world: its 16 block sections, biomes, height map, entities and block entities.
public class ChunkContext {
	protected final World2 world;
	public final int xPos;
	public final int zPos;
	/**
	 * Each section is 16 high. A null section holds only air.
	 */
	protected BlockSection[] sections = new BlockSection[16];
	/**
	 * One byte per column, each set to -1 by the constructor.
	 */
	protected byte[] biomes = new byte[256];
	/**
	 * One value per column, indexed z << 4 | x.
	 */
	protected int[] heightMap = new int[256];
	protected boolean lightPopulated;
	protected boolean terrainPopulated;
	protected boolean loaded;
	protected boolean dirty;
	protected long inhabitedTime;
	/**
	 * One list per 16-high slice, so each of the 16 lists always exists.
	 */
	protected final List<Entity2>[] entitySections;
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<BlockPos, BlockEntity>();

	@SuppressWarnings("unchecked")
	public ChunkContext(World2 world, int x, int z) {
		this.world = world;
		this.xPos = x;
		this.zPos = z;
		// Java cannot make a generic array directly, hence the unchecked cast.
		this.entitySections = new List[16];
		for (int i = 0; i < 16; ++i) {
			this.entitySections[i] = new ArrayList<Entity2>();
		}
		java.util.Arrays.fill(this.biomes, (byte) -1);
	}

	public World2 getWorld(Object... args) {
		return this.world;
	}

	// args: {x, z}
	public boolean isAt(Object[] args) {
		// Chunk coordinates, not block coordinates.
		return ((Integer) args[0]).intValue() == this.xPos && ((Integer) args[1]).intValue() == this.zPos;
	}

	public ChunkPos getPos(Object... args) {
		return new ChunkPos(this.xPos, this.zPos);
	}

	// args: {x, y, z} inside the chunk, or {BlockPos}
	public BlockState getBlockState(Object[] args) {
		args = local(args);
		int y = ((Integer) args[1]).intValue();
		// A y outside 0..255 reads as air. Integer x and z are used as given, not masked.
		BlockSection section = y >= 0 && y >> 4 < 16 ? this.sections[y >> 4] : null;
		if (section == null) {
			return Blocks.AIR.getDefaultState(new Object[0]);
		}
		return (BlockState) section.getBlockState(new Object[]{args[0], Integer.valueOf(y & 15), args[2]});
	}

	public BlockState getState(Object... args) {
		return this.getBlockState(args);
	}

	// How a block entity asked for is made when the chunk has none there yet: this chunk makes none.
	public enum CreateType { IMMEDIATE, QUEUED, CHECK }

	// pos, create type: the block entity at the position, or null
	public BlockEntity getBlockEntity(Object... args) {
		// Looked up by a fresh copy of the position. The create type is not read, so nothing is
		// created.
		return this.blockEntities.get(new BlockPos(((BlockPos) args[0]).getX(new Object[0]), ((BlockPos) args[0]).getY(new Object[0]), ((BlockPos) args[0]).getZ(new Object[0])));
	}

	// minY, maxY: whether no section between the heights holds a block
	public boolean isEmptyBetween(Object... args) {
		// Clamped to 0..255.
		int minY = Math.max(0, ((Integer) args[0]).intValue());
		int maxY = Math.min(255, ((Integer) args[1]).intValue());
		// Starts at the section base: minY 37 starts at 32. Missing sections count as empty.
		for (int y = minY & ~15; y <= maxY; y += 16) {
			if (this.sections[y >> 4] != null && !this.sections[y >> 4].isEmpty(new Object[0])) {
				return false;
			}
		}
		return true;
	}

	// type, pos: the stored sky or block light at the position
	public int getLight(Object... args) {
		BlockShape type = (BlockShape) args[0];
		BlockPos pos = (BlockPos) args[1];
		int y = pos.getY(new Object[0]);
		BlockSection section = y >= 0 && y >> 4 < 16 ? this.sections[y >> 4] : null;
		if (section == null) {
			// No section: full default sky light under an open sky, otherwise 0. Block light is
			// always 0 here.
			return type == BlockShape.SKY && this.hasSky() ? type.defaultLightValue : 0;
		}
		Object[] at = new Object[]{pos.getX(new Object[0]) & 15, y & 15, pos.getZ(new Object[0]) & 15};
		// Without sky, sky light is 0 even where a section exists.
		return type == BlockShape.SKY ? (this.hasSky() ? section.getSkyLight(at) : 0) : section.getBlockLight(at);
	}

	// args: {x, y, z, state} inside the chunk, or {BlockPos, state}
	public void setBlockState(Object[] args) {
		args = local(args);
		int y = ((Integer) args[1]).intValue();
		// An out-of-range y is dropped silently and leaves dirty unchanged.
		if (y < 0 || y >> 4 >= 16) {
			return;
		}
		BlockSection section = this.sections[y >> 4];
		if (section == null) {
			// The section is made on the first write into it.
			section = this.sections[y >> 4] = new BlockSection(y >> 4 << 4, this.hasSky());
		}
		section.setBlockState(new Object[]{args[0], Integer.valueOf(y & 15), args[2], args[3]});
		this.dirty = true;
		// World coordinates are chunk * 16 + local: chunk x -1 with local 3 gives -13.
		Level3.blockChanged(this.world, (this.xPos << 4) + ((Integer) args[0]).intValue(), y, (this.zPos << 4) + ((Integer) args[2]).intValue());
	}

	// A world position's arguments turned into {x, y, z[, state]} inside the chunk.
	private static Object[] local(Object[] args) {
		if (!(args[0] instanceof BlockPos)) {
			return args;
		}
		BlockPos pos = (BlockPos) args[0];
		// & 15 also maps negative coordinates: -13 & 15 = 3. y is kept whole, and a missing state
		// becomes null.
		return new Object[]{pos.getX(new Object[0]) & 15, pos.getY(new Object[0]), pos.getZ(new Object[0]) & 15, args.length > 1 ? args[1] : null};
	}

	protected boolean hasSky() {
		// A chunk with no world counts as having sky.
		return this.world == null || !this.world.dimension.hasNoSky(new Object[0]);
	}

	public int[] getHeightMap(Object... args) {
		return this.heightMap;
	}

	public void setHeightMap(Object[] args) {
		int[] map = (int[]) args[0];
		// A map of the wrong length is ignored silently. A map of the right length is kept as
		// given, not copied.
		if (map.length == 256) {
			this.heightMap = map;
		}
	}

	public boolean isLightOn(Object... args) {
		return this.lightPopulated;
	}

	public void setLightPopulated(Object[] args) {
		this.lightPopulated = ((Boolean) args[0]).booleanValue();
	}

	public boolean isTerrainPopulated(Object... args) {
		return this.terrainPopulated;
	}

	public void setTerrainPopulated(Object[] args) {
		this.terrainPopulated = ((Boolean) args[0]).booleanValue();
	}

	public long getInhabitedTime(Object... args) {
		return this.inhabitedTime;
	}

	public void setInhabitedTime(Object[] args) {
		this.inhabitedTime = ((Number) args[0]).longValue();
	}

	public BlockSection[] getSections(Object[] args) {
		return this.sections;
	}

	public void setSections(Object[] args) {
		BlockSection[] given = (BlockSection[]) args[0];
		// Must be exactly 16 sections; otherwise the call does nothing.
		if (given.length == 16) {
			this.sections = given;
		}
	}

	public byte[] getBiomes(Object... args) {
		return this.biomes;
	}

	public void setBiomes(Object[] args) {
		byte[] given = (byte[]) args[0];
		// Must be exactly 256 columns; otherwise the call does nothing.
		if (given.length == 256) {
			this.biomes = given;
		}
	}

	public void setDirty(Object[] args) {
		this.dirty = ((Boolean) args[0]).booleanValue();
	}

	public boolean isDirty(Object... args) {
		return this.dirty;
	}

	public boolean isLoaded(Object... args) {
		return this.loaded;
	}

	public void setLoaded(Object... args) {
		this.loaded = ((Boolean) args[0]).booleanValue();
	}

	public List<Entity2>[] getEntitySections(Object... args) {
		return this.entitySections;
	}

	public Map<BlockPos, BlockEntity> getBlockEntities(Object... args) {
		return this.blockEntities;
	}

	// args: {entity}; kept in the section of its height
	public void addEntity(Object[] args) {
		Entity2 entity = (Entity2) args[0];
		// floor(posY / 16) clamped to 0..15: posY -5 gives 0, and posY 300 gives 15.
		int section = Math.max(0, Math.min(15, (int) Math.floor(entity.posY / 16.0D)));
		this.entitySections[section].add(entity);
		this.dirty = true;
	}

	// args: {block entity}
	public void addBlockEntity(Object[] args) {
		BlockEntity blockEntity = (BlockEntity) args[0];
		// Keyed by its own position, replacing any block entity already there.
		this.blockEntities.put(blockEntity.getPos(new Object[0]), blockEntity);
		this.dirty = true;
	}
}
