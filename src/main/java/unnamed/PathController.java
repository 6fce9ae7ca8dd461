package unnamed;

// For a walking mob: which blocks its body may be in, and the points it can step to from a path point.
public class PathController extends AbstractCache {
	private static final int BLOCKED = 0;
	private static final int OPEN = 1;
	private static final int WATER = 2;
	private static final int LAVA = 3;
	private WorldAccess2 blocks;
	private boolean canFloat;
	private boolean canSwim;
	private boolean canOpenDoors;
	private boolean canClimb;

	@Override
	public void init(Object... args) {
		this.blocks = (WorldAccess2) args[0];
		super.init(args);
	}

	@Override
	public void reset(Object... args) {
		this.blocks = null;
		super.reset(args);
	}

	// the point the mob stands on now; in water it may start from the surface
	@Override
	public GridPos2 getCell(Object... args) {
		Entity2 entity = (Entity2) args[0];
		AABB box = entity.getBoundingBox(new Object[0]);
		int x = MathHelper2.floor(new Object[]{box.minX});
		int y = (int) box.minY;
		int z = MathHelper2.floor(new Object[]{box.minZ});
		if (this.canSwim && entity.isInWater(new Object[0])) {
			while (this.kindAt(x, y, z, 1, 1, 1) == WATER) {
				++y;
			}
		}
		return this.getOrCreateCell(new Object[]{x, y, z});
	}

	// the point for a target at (x, y, z) when the mob's corner stands there
	@Override
	public GridPos2 findCell(Object... args) {
		Entity2 entity = (Entity2) args[0];
		double x = ((Double) args[1]).doubleValue();
		double y = ((Double) args[2]).doubleValue();
		double z = ((Double) args[3]).doubleValue();
		return this.getOrCreateCell(new Object[]{MathHelper2.floor(new Object[]{x - (double) (entity.width / 2.0F)}), MathHelper2.floor(new Object[]{y}), MathHelper2.floor(new Object[]{z - (double) (entity.width / 2.0F)})});
	}

	// fills nodes with the open points one step from the current one, within maxDistance of the target
	@Override
	public int getCellCount(Object... args) {
		GridPos2[] nodes = (GridPos2[]) args[0];
		GridPos2 current = (GridPos2) args[2];
		GridPos2 target = (GridPos2) args[3];
		float maxDistance = ((Float) args[4]).floatValue();
		boolean canStepUp = this.kindAt(current.xCoord, current.yCoord + 1, current.zCoord, this.gridX, this.gridY, this.gridZ) == OPEN;
		int[][] steps = {{0, 1}, {-1, 0}, {1, 0}, {0, -1}};
		int count = 0;
		for (int[] step : steps) {
			GridPos2 next = this.findSafePoint(current.xCoord + step[0], current.yCoord, current.zCoord + step[1], canStepUp);
			if (next != null && !next.closed && next.distanceTo(new Object[]{target}) < maxDistance) {
				nodes[count++] = next;
			}
		}
		return count;
	}

	// where the mob ends up walking into column (x, z) at height y: stepping up one block or falling at most three
	private GridPos2 findSafePoint(int x, int y, int z, boolean canStepUp) {
		int kind = this.kindAt(x, y, z, this.gridX, this.gridY, this.gridZ);
		if (kind == WATER) {
			return this.canSwim ? this.getOrCreateCell(new Object[]{x, y, z}) : null;
		}
		if (kind == BLOCKED && canStepUp) {
			++y;
			kind = this.kindAt(x, y, z, this.gridX, this.gridY, this.gridZ);
		}
		if (kind != OPEN) {
			return null;
		}
		for (int fall = 0; y > 0; ++fall) {
			int below = this.kindAt(x, y - 1, z, this.gridX, 1, this.gridZ);
			if (below == BLOCKED || below == WATER && (this.canFloat || this.canSwim)) {
				return this.getOrCreateCell(new Object[]{x, y, z});
			}
			if (below == LAVA || fall >= 3) {
				return null;
			}
			--y;
		}
		return null;
	}

	// what a box of the given size at (x, y, z) holds: lava, something solid, water, or nothing in the way
	private int kindAt(int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		int kind = OPEN;
		for (int i = x; i < x + sizeX; ++i) {
			for (int j = y; j < y + sizeY; ++j) {
				for (int k = z; k < z + sizeZ; ++k) {
					BlockPos pos = new BlockPos(i, j, k);
					Block3 block = this.blocks.getRegion(new Object[]{pos}).getBlock(new Object[0]);
					Material material = block.getMaterial(new Object[0]);
					Object door = block;
					if (material == Material.LAVA) {
						return LAVA;
					}
					if (material == Material.WATER) {
						kind = WATER;
					} else if (!(this.canOpenDoors && door instanceof DoorBlock) && !block.isPassable(new Object[]{this.blocks, pos})) {
						return BLOCKED;
					}
				}
			}
		}
		return kind;
	}

	public void setCanFloat(Object[] args) {
		this.canFloat = ((Boolean) args[0]).booleanValue();
	}

	public void setCanSwim(Object[] args) {
		this.canSwim = ((Boolean) args[0]).booleanValue();
	}

	public boolean getCanSwim(Object[] args) {
		return this.canSwim;
	}

	public void setCanOpenDoors(Object[] args) {
		this.canOpenDoors = ((Boolean) args[0]).booleanValue();
	}

	public boolean getCanOpenDoors(Object[] args) {
		return this.canOpenDoors;
	}

	public void setCanClimb(Object[] args) {
		this.canClimb = ((Boolean) args[0]).booleanValue();
	}

	public boolean getCanClimb(Object[] args) {
		return this.canClimb;
	}
}
