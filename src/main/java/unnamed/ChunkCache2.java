package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Chunk cache that memoizes light levels and block states per position, using pooled arrays.
 */
public class ChunkCache2 extends ChunkLightCache {
    private static final OptionSource emptyChunk = Blocks.AIR.getDefaultState(new Object[0]);
    private final GridPos origin;
    private int[] cachedIndices;
    private OptionSource[] cachedChunks;

    /** Pool of reusable light level arrays. */
    private static ArrayDeque<int[]> intArrayPool = new ArrayDeque<>();
    /** Pool of reusable block state arrays. */
    private static ArrayDeque<OptionSource[]> chunkArrayPool = new ArrayDeque<>();
    /** Maximum number of arrays kept in each pool. */
    private static int poolLimit = MathHelper.clamp(new Object[]{Runtime.getRuntime().availableProcessors(), 1, 32});

    public ChunkCache2(World2 world, GridPos start, GridPos end, int distance) {
        super(world, start, end, distance);
        this.origin = start.subtract(new Object[]{new BlockPos(distance, distance, distance)});
        this.cachedIndices = acquireIntArray(new Object[]{8000});
        Arrays.fill(this.cachedIndices, -1);
        this.cachedChunks = acquireChunkArray(new Object[]{8000});
    }

    /**
     * Returns the block entity at the given position.
     */
    @Override
    public BlockEntity getBlockEntity(Object[] args) {
        GridPos position = (GridPos) args[0];
        int x = (position.getX(new Object[0]) >> 4) - minX;
        int z = (position.getZ(new Object[0]) >> 4) - minZ;
        return sections[x][z].getBlockEntity(new Object[]{position, ChunkContext.CreateType.QUEUED});
    }

    /**
     * Get the light level of the specified block, cached per position.
     */
    @Override
    public int getLightLevel(Object[] args) {
        GridPos position = (GridPos) args[0];
        int lightType = (int) args[1];
        int i = cacheIndex(new Object[]{position});
        int lightLevel = cachedIndices[i];

        if (lightLevel == -1) {
            lightLevel = super.getLightLevel(new Object[]{position, lightType});

            if (MathHelper.isDynamicLights(new Object[0]) && !getRegion(new Object[]{position}).getBlock(new Object[0]).isOpaque(new Object[0])) {
                lightLevel = MobSpawnTracker.getPriorityForPos(new Object[]{position, lightLevel});
            }

            cachedIndices[i] = lightLevel;
        }

        return lightLevel;
    }

    @Override
    public OptionSource getRegion(Object[] args) {
        GridPos position = (GridPos) args[0];
        int i = cacheIndex(new Object[]{position});
        OptionSource state = cachedChunks[i];

        if (state == null) {
            state = computeChunk(new Object[]{position});
            cachedChunks[i] = state;
        }

        return state;
    }

    /**
     * Get the block state at the position from its chunk, or the empty state outside the height range.
     */
    private OptionSource computeChunk(Object[] args) {
        GridPos position = (GridPos) args[0];
        if (position.getY(new Object[0]) >= 0 && position.getY(new Object[0]) < 256) {
            int x = (position.getX(new Object[0]) >> 4) - minX;
            int z = (position.getZ(new Object[0]) >> 4) - minZ;
            return sections[x][z].getBlockState(new Object[]{position});
        } else {
            return emptyChunk;
        }
    }

    /**
     * Computes the cacheIndex from a position.
     */
    private int cacheIndex(Object[] args) {
        GridPos position = (GridPos) args[0];
        return (position.getX(new Object[0]) - origin.getX(new Object[0])) * 400 + (position.getZ(new Object[0]) - origin.getZ(new Object[0])) * 20 + (position.getY(new Object[0]) - origin.getY(new Object[0]));
    }

    /**
     * Returns this cache's arrays to the pools.
     */
    public void clearCaches(Object[] args) {
        releaseIntArray(new Object[]{this.cachedIndices});
        releaseChunkArray(new Object[]{this.cachedChunks});
    }

    /**
     * Returns an instance of int[size], either by retrieving one from the pool or else instantiating one.
     */
    private static int[] acquireIntArray(Object[] args) {
        int size = (int) args[0];
        synchronized (intArrayPool) {
            int[] nextUsable = intArrayPool.pollLast();
            return nextUsable == null || nextUsable.length < size ? new int[size] : nextUsable;
        }
    }

    public static void releaseIntArray(Object[] args) {
        int[] array = (int[]) args[0];
        synchronized (intArrayPool) {
            if (intArrayPool.size() < poolLimit) {
                intArrayPool.add(array);
            }
        }
    }

    /**
     * Returns an instance of OptionSource[size], either by retrieving one from the pool or else instantiating one.
     */
    private static OptionSource[] acquireChunkArray(Object[] args) {
        int size = (int) args[0];
        int[] flags = ArrayUtil.getFlags();

        synchronized (chunkArrayPool) {
            OptionSource[] pooled = chunkArrayPool.pollLast();

            if (pooled != null && pooled.length >= size) {
                Arrays.fill(pooled, (Object) null);
                if (flags != null) {
                    pooled = new OptionSource[size];
                }
                return pooled;
            } else {
                return new OptionSource[size];
            }
        }
    }

    public static void releaseChunkArray(Object[] args) {
        OptionSource[] array = (OptionSource[]) args[0];

        synchronized (chunkArrayPool) {
            if (chunkArrayPool.size() < poolLimit) {
                chunkArrayPool.add(array);
            }
        }
    }
}
