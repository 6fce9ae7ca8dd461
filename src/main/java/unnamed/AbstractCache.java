/*
 * Keeps a per-instance map of grid cells keyed by packed coordinates, plus a static entity array
 * shared by every instance. Call init before getOrCreateCell, since init binds the world, empties
 * the map and sizes the grid; subclasses supply getCell, findCell and getCellCount.
 */
package unnamed;

abstract public class AbstractCache {
	protected WorldAccess2 host;
	protected IntHashMap<GridPos2> cells = new IntHashMap<GridPos2>();
	protected int gridX, gridY, gridZ;
	private static Entity2[] cachedEntities;
	static {
		if (getCachedEntities() != null) {
			setCachedEntities(new Entity2[5]);
		}
	}
	public void init(Object... args) {
		WorldAccess2 world = (WorldAccess2) args[0];
		Entity2 entity = (Entity2) args[1];
		this.host = world;
		cells.clear(new Object[0]);
		Entity2[] track = cachedEntities;
		// Each extent is the floor of the size plus one. For example, width 0.6 gives floor(1.6) =
		// 1 and height 1.8 gives floor(2.8) = 2; the z extent reuses width.
		this.gridX = MathHelper2.floor(entity.width + 1.0f);
		this.gridY = MathHelper2.floor(entity.height + 1.0f);
		this.gridZ = MathHelper2.floor(entity.width + 1.0f);
		if (!Entity2.isCacheValid()) {
			setCachedEntities(new Entity2[5]);
		}
	}

	public void reset(Object... args) {
	}

	protected GridPos2 getOrCreateCell(Object... args) {
		int x = (Integer) args[0];
		int y = (Integer) args[1];
		int z = (Integer) args[2];
		// Cells are cached by packed key, so a later call whose coordinates pack to the same key
		// gets the stored instance rather than a new one.
		int key = (GridPos2.packKey(x, y, z));
		GridPos2 cell = cells.get(new Object[]{key});
		if (cell == null) {
			cell = new GridPos2(x, y, z);
			cells.put(new Object[]{key, cell});
		}
		return cell;
	}

	abstract public GridPos2 getCell(Object... args);

	abstract public GridPos2 findCell(Object... args);

	abstract public int getCellCount(Object... args);

	public static void setCachedEntities(Entity2[] cachedEntities) {
		AbstractCache.cachedEntities = cachedEntities;
	}

	public static Entity2[] getCachedEntities() {
		return AbstractCache.cachedEntities;
	}
}
