package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

// A box of block positions laid out from a corner along two faces, read through a cache of ShapeCaches.
public class BlockPattern {
	// A cache of the block at each position of the world args[0]; args[1] says whether unloaded chunks are read.
	public static LoadingCache<BlockPos, ShapeCache> createLoadingCache(Object[] args) {
		final World2 world = (World2) args[0];
		final boolean loadChunks = ((Boolean) args[1]).booleanValue();
		// No size limit or expiry is set, so every position looked up stays cached as long as the
		// cache lives.
		return CacheBuilder.newBuilder().build(new CacheLoader<BlockPos, ShapeCache>() {
			public ShapeCache load(BlockPos pos) {
				return new ShapeCache(world, new GridPos(pos), loadChunks);
			}
		});
	}

	// Where a pattern was found: its front top-left corner, the faces it runs along, and its size.
	public static class PatternHelper {
		private final GridPos frontTopLeft;
		private final Direction forwards;
		private final Direction up;
		private final LoadingCache<BlockPos, ShapeCache> cache;
		private final int width;
		private final int height;
		private final int depth;

		public PatternHelper(GridPos frontTopLeft, Direction forwards, Direction up, LoadingCache cache, int width, int height, int depth) {
			this.frontTopLeft = frontTopLeft;
			this.forwards = forwards;
			this.up = up;
			this.cache = cache;
			this.width = width;
			this.height = height;
			this.depth = depth;
		}

		public GridPos getFrontTopLeft(Object[] args) {
			return this.frontTopLeft;
		}

		public Direction getForwards(Object[] args) {
			return this.forwards;
		}

		public Direction getUp(Object[] args) {
			return this.up;
		}

		public int getWidth(Object[] args) {
			return this.width;
		}

		public int getHeight(Object[] args) {
			return this.height;
		}

		public int getDepth(Object[] args) {
			return this.depth;
		}

		// The block args[0] to the side, args[1] down and args[2] deep from the front top-left corner.
		public ShapeCache translateOffset(Object[] args) {
			int across = ((Integer) args[0]).intValue();
			int down = ((Integer) args[1]).intValue();
			int deep = ((Integer) args[2]).intValue();
			Direction side = this.forwards.rotateY(args);
			// With up as UP, depth runs against forwards; with any other up it runs along
			// forwards.
			Direction back = this.up == Direction.UP ? this.forwards.getOpposite(args) : this.forwards;
			// Down is negated because the offset goes along up: across 1, down 2, deep 0 lands one
			// step to the side and two steps against up from the corner.
			GridPos pos = this.frontTopLeft.offsetBy(new Object[] {side, across}).offsetBy(new Object[] {this.up, -down}).offsetBy(new Object[] {back, deep});
			// Loader failures come out as unchecked exceptions, not checked ones.
			return this.cache.getUnchecked(pos);
		}
	}
}
