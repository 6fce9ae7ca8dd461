package unnamed;

// A chunk of a world: built from a generator's block buffer or read back from the region files.
public class Chunk2 extends Chunk {
	public final int xPosition;
	public final int zPosition;

	public Chunk2(World2 world, int x, int z) {
		super(world, x, z);
		this.xPosition = x;
		this.zPosition = z;
	}

	// Copies every non-air block of the buffer into the chunk's sections.
	public Chunk2(World2 world, ChunkBuilder builder, int x, int z) {
		this(world, x, z);
		// Looked up once for every section this constructor makes.
		boolean sky = this.hasSky();
		for (int bx = 0; bx < 16; ++bx) {
			for (int bz = 0; bz < 16; ++bz) {
				for (int by = 0; by < 256; ++by) {
					OptionSource state = builder.getBlockState(new Object[]{bx, by, bz});
					// Null and air are skipped, so sections with no blocks stay null.
					if (state == null || state.getBlock(new Object[0]) == Blocks.AIR) {
						continue;
					}
					// by 37 goes to section 2 (base 32) at local y 5.
					if (this.sections[by >> 4] == null) {
						this.sections[by >> 4] = new BlockSection(by >> 4 << 4, sky);
					}
					this.sections[by >> 4].setBlockState(new Object[]{bx, by & 15, bz, state});
				}
			}
		}
		this.dirty = true;
	}

	public byte[] getBiomeArray(Object[] args) {
		return this.biomes;
	}

	// Height map: for each column, one above its highest non-air block.
	public void populateHeightmap(Object[] args) {
		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				// Starts above the top block. An all-air column ends at 0, and a top block at 63
				// gives 64.
				int y = 256;
				while (y > 0 && this.isAir(x, y - 1, z)) {
					--y;
				}
				// Indexed z << 4 | x, the same as ChunkContext's height map.
				this.heightMap[z << 4 | x] = y;
			}
		}
		this.dirty = true;
	}

	// Height map, then sky light: full above each column's top, none below it.
	public void finishGeneration(Object[] args) {
		this.populateHeightmap(args);
		// Without sky only the height map is built, and lightPopulated stays false.
		if (!this.hasSky()) {
			return;
		}
		for (int x = 0; x < 16; ++x) {
			for (int z = 0; z < 16; ++z) {
				int top = this.heightMap[z << 4 | x];
				// Null sections are skipped, so they get no stored sky light.
				for (BlockSection section : this.sections) {
					if (section == null) {
						continue;
					}
					int base = section.getIndex(new Object[0]);
					for (int y = 0; y < 16; ++y) {
						// Full light from the column's height upward, none below it.
						section.setSkyLight(new Object[]{x, y, z, base + y >= top ? 15 : 0});
					}
				}
			}
		}
		this.lightPopulated = true;
	}

	// Light of a populated chunk is worked out the first time it ticks.
	public void onTick(boolean skipLightCheck) {
		// Runs once, for populated terrain without light, unless skipLightCheck is set.
		if (!skipLightCheck && !this.lightPopulated && this.terrainPopulated) {
			this.finishGeneration(new Object[0]);
		}
	}

	public ChunkSectionStorage[] getSections() {
		return this.sections;
	}

	public ChunkCoord getChunkCoord() {
		// A new coordinate on every call.
		return new ChunkCoord(this.xPosition, this.zPosition);
	}

	// whether the block there lets the sky's light through (air, plants)
	private boolean isAir(int x, int y, int z) {
		BlockSection section = this.sections[y >> 4];
		// A missing section counts as clear, and so does any block of opacity 0.
		return section == null || section.getBlockState(new Object[]{x, y & 15, z}).getBlock(new Object[0]).getOpacity(new Object[0]) == 0;
	}
}
