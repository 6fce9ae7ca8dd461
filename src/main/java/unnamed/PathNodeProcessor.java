package unnamed;

// For a swimming mob: its body may be only in water, and it steps to the six points round a path point.
public class PathNodeProcessor extends AbstractCache {
	/**
	 * Down, up, then the four sides, so nodes needs room for six.
	 */
	private static final int[][] STEPS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

	@Override
	public GridPos2 getCell(Object... args) {
		Entity2 entity = (Entity2) args[0];
		AABB box = entity.getBoundingBox(new Object[0]);
		// Adding 0.5 before floor rounds the feet to the nearest block. For example, minY 63.6
		// gives 64.
		return this.getOrCreateCell(new Object[]{MathHelper2.floor(new Object[]{box.minX}), MathHelper2.floor(new Object[]{box.minY + 0.5D}), MathHelper2.floor(new Object[]{box.minZ})});
	}

	@Override
	public GridPos2 findCell(Object... args) {
		Entity2 entity = (Entity2) args[0];
		double x = ((Double) args[1]).doubleValue();
		double y = ((Double) args[2]).doubleValue();
		double z = ((Double) args[3]).doubleValue();
		// Same rounding as getCell, and the centre is moved to the corner by half the width.
		return this.getOrCreateCell(new Object[]{MathHelper2.floor(new Object[]{x - (double) (entity.width / 2.0F)}), MathHelper2.floor(new Object[]{y + 0.5D}), MathHelper2.floor(new Object[]{z - (double) (entity.width / 2.0F)})});
	}

	@Override
	public int getCellCount(Object... args) {
		GridPos2[] nodes = (GridPos2[]) args[0];
		GridPos2 current = (GridPos2) args[2];
		GridPos2 target = (GridPos2) args[3];
		float maxDistance = ((Float) args[4]).floatValue();
		int count = 0;
		for (int[] step : STEPS) {
			int x = current.xCoord + step[0];
			int y = current.yCoord + step[1];
			int z = current.zCoord + step[2];
			// Only points where the whole box is water are offered.
			if (this.inWater(x, y, z)) {
				GridPos2 next = this.getOrCreateCell(new Object[]{x, y, z});
				if (!next.closed && next.distanceTo(new Object[]{target}) < maxDistance) {
					nodes[count++] = next;
				}
			}
		}
		return count;
	}

	// whether the mob's box with its corner at (x, y, z) is all in water
	private boolean inWater(int x, int y, int z) {
		// The box is gridX by gridY by gridZ blocks. One non-water block rejects the point.
		for (int i = x; i < x + this.gridX; ++i) {
			for (int j = y; j < y + this.gridY; ++j) {
				for (int k = z; k < z + this.gridZ; ++k) {
					Block3 block = this.host.getRegion(new Object[]{new BlockPos(i, j, k)}).getBlock(new Object[0]);
					if (block.getMaterial(new Object[0]) != Material.WATER) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
