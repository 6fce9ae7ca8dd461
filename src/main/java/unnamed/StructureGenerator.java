package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Fortresses: one may start in each 16x16-chunk region; a brick bridge at height 64 crosses its 112-block box along x.
public class StructureGenerator extends ChunkPopulator {
	private final Map<Long, int[]> starts = new HashMap<Long, int[]>();
	private final List spawnList = new ArrayList();

	// args: world, start chunk x, z, target chunk x, z, block buffer
	@Override
	protected void processSample(Object[] args) {
		int x = (Integer) args[1];
		int z = (Integer) args[2];
		Random region = new Random((long) (x >> 4) ^ (long) (z >> 4) << 4 ^ this.currentSource.getSeed(new Object[0]));
		region.nextInt();
		if (region.nextInt(3) == 0 && x == ((x >> 4) << 4) + 4 + region.nextInt(8) && z == ((z >> 4) << 4) + 4 + region.nextInt(8)) {
			this.starts.put((long) x << 32 | (z & 0xffffffffL), new int[]{x * 16 - 48, 48, z * 16 - 48, x * 16 + 63, 90, z * 16 + 63});
		}
	}

	private int[] boxAt(BlockPos pos) {
		for (int[] box : this.starts.values()) {
			if (pos.getX(new Object[0]) >= box[0] && pos.getY(new Object[0]) >= box[1] && pos.getZ(new Object[0]) >= box[2]
					&& pos.getX(new Object[0]) <= box[3] && pos.getY(new Object[0]) <= box[4] && pos.getZ(new Object[0]) <= box[5]) {
				return box;
			}
		}
		return null;
	}

	// args: position
	public boolean isInsideStructure(Object[] args) {
		return this.boxAt((BlockPos) args[0]) != null;
	}

	// args: world, position
	public boolean isPositionInStructure(Object[] args) {
		return this.boxAt((BlockPos) args[1]) != null;
	}

	public List getSpawnList(Object[] args) {
		return this.spawnList;
	}

	// args: world, random, chunk coordinates; builds the part of any bridge that lies in the chunk
	public boolean generateStructure(Object[] args) {
		World2 world = (World2) args[0];
		ChunkCoord coord = (ChunkCoord) args[2];
		int minX = coord.chunkX * 16 + 8, minZ = coord.chunkZ * 16 + 8;
		boolean built = false;
		for (int[] box : this.starts.values()) {
			int centerZ = (box[2] + box[5]) / 2;
			for (int x = Math.max(minX, box[0]); x <= Math.min(minX + 15, box[3]); ++x) {
				for (int z = Math.max(minZ, centerZ - 2); z <= Math.min(minZ + 15, centerZ + 2); ++z) {
					world.setBlockState(new Object[]{new BlockPos(x, 64, z), Blocks.NETHER_BRICK.getDefaultState(new Object[0]), 2});
					if (z == centerZ - 2 || z == centerZ + 2) {
						world.setBlockState(new Object[]{new BlockPos(x, 65, z), Blocks.NETHER_BRICK.getDefaultState(new Object[0]), 2});
					}
					built = true;
				}
			}
		}
		return built;
	}
}
