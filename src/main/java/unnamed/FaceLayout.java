package unnamed;

import java.util.EnumMap;
import java.util.Map;

// The corners of a block face, as places in a bounds array, in the order the vertices are written: the
// texture's top left, bottom left, bottom right, top right, seen from outside.
public class FaceLayout {
	public static class Bound {
		/**
		 * Indices into a six-entry bounds array: the three minimums, then the three maximums.
		 */
		public static final int minX = 0;
		public static final int minY = 1;
		public static final int minZ = 2;
		public static final int maxX = 3;
		public static final int maxY = 4;
		public static final int maxZ = 5;
	}

	public static class Index {
		public final int x;
		public final int y;
		public final int z;

		Index(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	/**
	 * Filled once in the static block; looking up null gives null.
	 */
	private static final Map<Direction, FaceLayout> LAYOUTS = new EnumMap<Direction, FaceLayout>(Direction.class);
	private final Index[] corners;

	private FaceLayout(Index... corners) {
		this.corners = corners;
	}

	static {
		int x0 = Bound.minX, y0 = Bound.minY, z0 = Bound.minZ, x1 = Bound.maxX, y1 = Bound.maxY, z1 = Bound.maxZ;
		// Each face fixes the coordinate on its own axis (y0 for DOWN, y1 for UP) and lists four
		// corners in the order given above.
		LAYOUTS.put(Direction.DOWN, new FaceLayout(new Index(x0, y0, z1), new Index(x0, y0, z0), new Index(x1, y0, z0), new Index(x1, y0, z1)));
		LAYOUTS.put(Direction.UP, new FaceLayout(new Index(x0, y1, z0), new Index(x0, y1, z1), new Index(x1, y1, z1), new Index(x1, y1, z0)));
		LAYOUTS.put(Direction.NORTH, new FaceLayout(new Index(x1, y1, z0), new Index(x1, y0, z0), new Index(x0, y0, z0), new Index(x0, y1, z0)));
		LAYOUTS.put(Direction.SOUTH, new FaceLayout(new Index(x0, y1, z1), new Index(x0, y0, z1), new Index(x1, y0, z1), new Index(x1, y1, z1)));
		LAYOUTS.put(Direction.WEST, new FaceLayout(new Index(x0, y1, z0), new Index(x0, y0, z0), new Index(x0, y0, z1), new Index(x0, y1, z1)));
		LAYOUTS.put(Direction.EAST, new FaceLayout(new Index(x1, y1, z1), new Index(x1, y0, z1), new Index(x1, y0, z0), new Index(x1, y1, z0)));
	}

	public static FaceLayout forDirection(Direction facing) {
		return LAYOUTS.get(facing);
	}

	public Index at(int vertex) {
		// Only vertices 0 to 3 exist; any other index throws.
		return this.corners[vertex];
	}
}
