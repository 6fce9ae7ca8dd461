/*
 * Tracks which cells of a 16x16x16 cube are marked, and finds which cube faces each open region
 * touches by a breadth-first flood fill over unmarked cells. markVisited, reachableFaces and
 * searchBoundary share the visited bitset, so cells marked or flooded earlier are skipped by later
 * searches. searchBoundary starts a flood from each shell cell that is still unvisited and hands
 * each region's face set to an EnumPairMatrix. Cells are keyed by pack, and neighborIndex steps
 * through those keys by per-axis strides, returning -1 past a face.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Deque;
import java.util.EnumSet;
import java.util.Set;

public class CubeFaceSearch
{
    /**
     * One bit per cell, indexed by pack; it is set by marking and by every cell a flood reaches,
     * and no shown code clears it.
     */
    private final BitSet visited = new BitSet(4096);
    /**
     * The strides match pack's layout: x moves the key by 1, z by 16 and y by 256, so pack(3,2,5)
     * = 512 + 80 + 3 = 595.
     */
    private static final int stepX = (int)Math.pow(16, 0);
    private static final int stepZ = (int)Math.pow(16, 1);
    private static final int stepY = (int)Math.pow(16, 2);
    private static final int[] boundaryIndices;
    /**
     * Decremented by each markVisited call; searchBoundary reads 4096 minus this value as the
     * count of marked cells.
     */
    private int remaining = (int)seed;
    private static final String decodedText;
    private static final long seed;
    
    static {
        decodedText = "".intern();
        seed = (0xDC3B522B173E69AEL ^ 0x527C2C7B173E79AEL);
        // every cell on the outer shell of the 16x16x16 cube
        boundaryIndices = new int[1352];
        int i = 0;
        // 1352 is 16^3 minus the 14^3 interior cells (4096 - 2744), and the test below admits
        // exactly those shell cells, so i ends at the array's length.
        for (int x = 0; x < 16; ++x) {
            for (int y = 0; y < 16; ++y) {
                for (int z = 0; z < 16; ++z) {
                    if (x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15) {
                        CubeFaceSearch.boundaryIndices[i++] = pack(x, y, z);
                    }
                }
            }
        }
    }
    
    /**
     * Sets the cell of args[0] and decrements remaining on every call, even when that bit was
     * already set, so a duplicate position is counted twice.
     */
    public void markVisited(final Object[] args) {
        final BlockPos position = (BlockPos) args[0];
        this.visited.set(positionKey(position), true);
        --this.remaining;
    }
    
    /**
     * Keeps only the low four bits of each coordinate, so positions wrap into the cube: x = 17
     * maps to 1 and x = -1 maps to 15.
     */
    private static int positionKey(final BlockPos position) {
        final int x = position.getX(new Object[0]) & 0xF;
        final int y = position.getY(new Object[0]) & 0xF;
        final int z = position.getZ(new Object[0]) & 0xF;
        return pack(x, y, z);
    }
    
    // bits 0-3 hold x, bits 4-7 hold z, bits 8-11 hold y
    private static int pack(final int x, final int y, final int z) {
        return (y << 8) | (z << 4) | x;
    }
    
    /**
     * Returns all pairs connected when fewer than 256 cells are marked, and none when remaining is
     * 0; otherwise each unvisited shell cell seeds a flood whose faces are connected together. A
     * flood marks every cell it reaches, so an open region is flooded once even though it spans
     * many shell cells. When ChunkRenderDispatcher.isInitialized() is true, neither early return
     * happens and the loop stops after the first shell cell.
     */
    public EnumPairMatrix searchBoundary(final Object[] args) {
        final boolean b = ChunkRenderDispatcher.isInitialized();
        final EnumPairMatrix graph = new EnumPairMatrix();
        if (4096 - this.remaining < 256) {
            graph.setAll(new Object[] { true });
            if (!b) {
                return graph;
            }
        }
        if (this.remaining == 0) {
            graph.setAll(new Object[] { false });
            if (!b) {
                return graph;
            }
        }
        for (int boundaryIndex : CubeFaceSearch.boundaryIndices) {
            if (!this.visited.get(boundaryIndex)) {
                final Set<Direction> faces = this.floodFaces(boundaryIndex);
                graph.connectAll(new Object[] { faces });
            }
            if (b) {
                break;
            }
        }
        return graph;
    }
    
    /**
     * Floods from the cell of args[0] and marks what it reaches in the shared bitset, so calling
     * it before searchBoundary removes that region from the later search.
     */
    public Set<Direction> reachableFaces(final Object[] args) {
        final BlockPos position = (BlockPos) args[0];
        final int startKey = positionKey(position);
        return this.floodFaces(startKey);
    }
    
    // breadth-first fill from the start cell, collecting the cube faces it touches
    private Set<Direction> floodFaces(final int startKey) {
        // While this flag is true, the fill runs until the queue drains: each polled cell adds its
        // faces and queues its in-range, unvisited neighbors.
        final boolean b = ChunkRenderDispatcher.isUninitialized();
        final Set<Direction> faces = EnumSet.noneOf(Direction.class);
        final Deque<Integer> queue = new ArrayDeque<Integer>(384);
        queue.add(Boxing.box(new Object[] { startKey }));
        this.visited.set(startKey, true);
    scan:
        while (true) {
            // empty is 1 once the queue has drained, which ends the scan and returns the collected
            // faces.
            int empty = queue.isEmpty() ? 1 : 0;
            while (empty == 0) {
                final int current = queue.poll();
                this.addOpenFaces(current, faces);
                final Direction[] values = Direction.values();
                final int length = values.length;
                int j = 0;
                while (true) {
                    if (j < length) {
                        final Direction direction = values[j];
                        final int neighbor = this.neighborIndex(current, direction);
                        empty = neighbor;
                        if (!b) {
                            break;
                        }
                        // Cells are marked when queued rather than when polled, so each one enters
                        // the queue at most once; -1 from neighborIndex means the step left the
                        // cube.
                        if (empty >= 0 && !this.visited.get(neighbor)) {
                            this.visited.set(neighbor, true);
                            queue.add(Boxing.box(new Object[] { neighbor }));
                        }
                        ++j;
                        if (b) {
                            continue;
                        }
                    }
                    if (!b) {
                        return faces;
                    }
                    continue scan;
                }
            }
            return faces;
        }
    }
    
    /**
     * Adds the faces whose outer layer holds the cell; a corner such as (0,0,0) adds WEST, DOWN
     * and NORTH. A coordinate cannot be both 0 and 15, so skipping the opposite test when the flag
     * is set changes nothing.
     */
    private void addOpenFaces(final int index, final Set<Direction> faces) {
        final boolean b = ChunkRenderDispatcher.isUninitialized();
        final int x = index >> 0 & 0xF;
        xFaces: {
            if (x == 0) {
                faces.add(Direction.WEST);
                if (b) {
                    break xFaces;
                }
            }
            if (x == 15) {
                faces.add(Direction.EAST);
            }
        }
        final int y = index >> 8 & 0xF;
        yFaces: {
            if (y == 0) {
                faces.add(Direction.DOWN);
                if (b) {
                    break yFaces;
                }
            }
            if (y == 15) {
                faces.add(Direction.UP);
            }
        }
        final int z = index >> 4 & 0xF;
        if (z == 0) {
            faces.add(Direction.NORTH);
            if (b) {
                return;
            }
        }
        if (z == 15) {
            faces.add(Direction.SOUTH);
        }
    }
    
    /**
     * Returns the key one step along direction, or -1 when the cell lies on that face: a cell with
     * x = 15 has no EAST neighbor, while x = 14 gives current + 1.
     */
    private int neighborIndex(final int current, final Direction direction) {
        switch (direction) {
            case WEST: {
                return ((current >> 0 & 0xF) == 0x0) ? -1 : (current - CubeFaceSearch.stepX);
            }
            case EAST: {
                return ((current >> 0 & 0xF) == 15) ? -1 : (current + CubeFaceSearch.stepX);
            }
            case DOWN: {
                return ((current >> 8 & 0xF) == 0x0) ? -1 : (current - CubeFaceSearch.stepY);
            }
            case UP: {
                return ((current >> 8 & 0xF) == 15) ? -1 : (current + CubeFaceSearch.stepY);
            }
            case NORTH: {
                return ((current >> 4 & 0xF) == 0x0) ? -1 : (current - CubeFaceSearch.stepZ);
            }
            case SOUTH: {
                return ((current >> 4 & 0xF) == 15) ? -1 : (current + CubeFaceSearch.stepZ);
            }
            default: {
                return -1;
            }
        }
    }
}
