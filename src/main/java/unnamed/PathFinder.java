/*
 * Runs an A* grid search over PathNode positions. setup clears the shared open set, parent links
 * and node cache, then seeds them with the start node. findPath or searchUntil then keeps taking
 * the open node with the lowest total cost, relaxes each neighbor offset and records parents, and
 * returns the path as an array running from the end node back to the start. These collections are
 * static, so all instances share them and setup must run before each search. If the goal is not
 * reached within the expansion budget, the path to the node with the lowest heuristic seen is
 * returned.
 */
package unnamed;

import java.util.ArrayList;

public final class PathFinder {
    /**
     * Ties in total cost are broken by x, then y, then z. The TreeSet compares with the
     * comparator, not equals, so without the tiebreaks distinct nodes of equal cost would count as
     * duplicates.
     */
    private static final java.util.TreeSet<unnamed.PathNode> openSet = new java.util.TreeSet<>(java.util.Comparator.comparing(PathNode::getTotalCost).thenComparingInt((PathNode node) -> node.getX(new Object[0])).thenComparingInt(node -> node.getY(new Object[0])).thenComparingInt(node -> node.getZ(new Object[0])));
    /**
     * Maps each node to the node it was reached from; the start has no entry, and that ends path
     * reconstruction.
     */
    private static final java.util.HashMap<unnamed.PathNode, unnamed.PathNode> cameFrom = new java.util.HashMap<>();
    /**
     * Keyed by PathNode.hashKey of the coordinates, so during a search each key maps to one shared
     * node object.
     */
    private static final java.util.HashMap<java.lang.Integer, unnamed.PathNode> nodeCache;
    private final boolean allowDiagonal;

    private unnamed.PathNode startNode;
    private unnamed.PathNode goalNode;
    /**
     * Node with the smallest heuristic found so far, used as the end point when the goal is not
     * reached.
     */
    private unnamed.PathNode bestNode;
    private unnamed.PathNode lastNode;

    /**
     * Expansion budget that findPath passes to searchUntil.
     */
    private int expansionLimit;

    private static Entity2[] stubArray = null;

    static {
        setStubArray(null);
        nodeCache = new java.util.HashMap<>();
    }

    public PathFinder(int expansionLimit, boolean allowDiagonal){
        this.allowDiagonal = allowDiagonal;
        this.expansionLimit = expansionLimit;
    }

    public PathFinder setup(Object[] args){
        GridPos start = (GridPos)(args[0]);;
        GridPos goal = (GridPos)(args[1]);
        // Clearing the static collections throws away the state of any earlier search, including
        // one run by another instance.
        openSet.clear();
        cameFrom.clear();
        boolean flag;
        Entity2[] context = getStubArray();
        nodeCache.clear();
        startNode = new unnamed.PathNode(start.getX(new Object[0]), start.getY(new Object[0]), start.getZ(new Object[0]), allowDiagonal);
        goalNode = new unnamed.PathNode(goal.getX(new Object[0]), goal.getY(new Object[0]), goal.getZ(new Object[0]), allowDiagonal);

        // The start gets zero path cost and a heuristic before it is added, so the open set orders
        // it by a complete cost.
        startNode.setGCost(new Object[]{0.0f});
        startNode.setHeuristic(new Object[]{estimateCost(new Object[]{startNode})});
        bestNode = startNode;
        openSet.add(startNode);
        if (context != null) {
            flag = !Entity2.isOverride();
            Entity2.setOverride(flag);
        }

        return this;
    }

    private unnamed.PathNode[] reconstructPath(Object[] args){
        unnamed.PathNode current = (unnamed.PathNode)(args[0]);;
        // The visited set stops the walk if parent links ever loop, so the loop always ends; the
        // repeated node is appended a second time just before stopping.
        java.util.Set visited = new java.util.HashSet();
        ArrayList<unnamed.PathNode> path = new ArrayList<>();
        while (true) {
            path.add(current);
            if (!visited.contains(current)) {
                visited.add(current);
                current = cameFrom.get(current);

                if (current == null) {
                    break;
                }
            }
            else {
                break;
            }
        }

        // The array starts at the given node and ends at the first node with no recorded parent.
        return path.toArray(new unnamed.PathNode[0]);
    }

    public unnamed.PathNode[] findPath(Object[] args){
        World level = (World)(args[0]);;
        Object[] searchArgs = new Object[]{this.expansionLimit, level};;
        return searchUntil(searchArgs);
    }

    public unnamed.PathNode[] searchUntil(Object[] args){
        int maxNodesToExpand = (Integer)(args[0]);;
        World level = (World)(args[1]);
        Entity2[] context = getStubArray();
        Object[] realArgs;
        int expanded = 0;
        // while the stub array is set, the last cost comparison stands in for the expansion counter
        int progress = expanded;
        unnamed.PathNode current;
        search:
        while (progress < maxNodesToExpand && (current = openSet.pollFirst()) != null) {
            // goalNode is built outside the node cache, so it can only match through
            // PathNode.equals, never by identity.
            if (current.equals(goalNode)) {
                return reconstructPath(new Object[]{current});
            }

            // When the goal cell cannot be walked on, any node within Manhattan distance 3 of it
            // counts as arrival; for example, an offset of (2,1,0) gives 3 and ends the search.
            boolean goalUnwalkable = !goalNode.isWalkable(new Object[]{level});
            if (goalUnwalkable) {
                realArgs = new Object[]{current, goalNode};;
                float distance = manhattanDistance(realArgs);
                if (distance < 4.0f) {
                    return reconstructPath(new Object[]{current});
                }
            }

            // Each offset row holds dx, dy, dz, and the step cost in its fourth entry.
            int[][] offsets = unnamed.PathNode.NEIGHBOR_OFFSETS;
            int offsetCount = offsets.length;

            int offsetIndex;
            for(offsetIndex = 0; offsetIndex < offsetCount; ++offsetIndex) {
                int[] offset = offsets[offsetIndex];
                int nx = current.getX(new Object[0]) + offset[0];
                int ny = current.getY(new Object[0]) + offset[1];
                int nz = current.getZ(new Object[0]) + offset[2];
                Object[] args2 = new Object[]{nx, ny, nz};;
                // Neighbors come from the cache, so the g cost recorded by an earlier expansion in
                // this search is what the new route is compared against.
                unnamed.PathNode neighbor = getOrCreateNode(args2);
                float tentativeG = current.getGCost(new Object[0]) + (float)offset[3];
                float prevG = neighbor.getGCost(new Object[0]);
                // progress becomes -1, 0 or 1 for a cheaper, equal or costlier route; only -1
                // leads to an update.
                progress = tentativeG < prevG ? -1 : tentativeG == prevG ? 0 : 1;
                if (context != null) {
                    continue search;
                }

                // A neighbor is updated only when the new route is strictly cheaper and its cell
                // is walkable; unwalkable cells are cached but never enter the open set.
                if (progress < 0 && neighbor.isWalkable(new Object[]{level})) {
                    // The node is removed before its costs change because the TreeSet finds
                    // entries by the comparator; changing the costs first could leave an entry
                    // that remove no longer finds.
                    openSet.remove(neighbor);
                    cameFrom.put(neighbor, current);
                    neighbor.setGCost(new Object[]{tentativeG});
                    neighbor.setHeuristic(new Object[]{estimateCost(new Object[]{neighbor})});
                    // bestNode tracks the lowest heuristic, the node estimated closest to the
                    // goal, not the lowest total cost.
                    if (neighbor.getHeuristic(new Object[0]) < bestNode.getHeuristic(new Object[0])) {
                        bestNode = neighbor;
                    }

                    openSet.add(neighbor);
                }

                if (context != null) {
                    break;
                }
            }

            ++expanded;
            if (context != null) {
                break;
            }

            progress = expanded;
        }

        // Reached when the budget is spent or the open set is empty: returns the partial path to
        // the node judged closest to the goal.
        unnamed.PathNode node = bestNode;
        realArgs = new Object[]{node};;
        return reconstructPath(realArgs);
    }

    public unnamed.PathNode[] getAllNodes(Object[] args){
        // Includes every node created since the last setup, including unwalkable and
        // never-expanded ones, in HashMap order.
        java.util.Collection<unnamed.PathNode> values = nodeCache.values();
        return values.toArray(new unnamed.PathNode[0]);
    }

    private unnamed.PathNode getOrCreateNode(Object[] args){
        int x = (Integer)(args[0]);
        int y = (Integer)(args[1]);
        int z = (Integer)(args[2]);
        Object[] keyArgs = new Object[]{x, y, z};;
        // Nodes are looked up by the int key from PathNode.hashKey rather than by the coordinates
        // themselves.
        int key = unnamed.PathNode.hashKey(keyArgs);
        unnamed.PathNode node;
        if ((node = nodeCache.get(key)) != null) {
            return node;
        }

        node = new unnamed.PathNode(x, y, z, allowDiagonal);
        nodeCache.put(key, node);
        return node;
    }

    private float estimateCost(Object[] args){
        unnamed.PathNode node = (unnamed.PathNode)(args[0]);;
        // Scales the Manhattan distance by 2.5; for example, a node 4 cells from the goal gets a
        // heuristic of 10.0.
        return 2.5f * manhattanDistance(new Object[]{node, goalNode});
    }

    public static float manhattanDistance(Object[] args){
        unnamed.PathNode a = (unnamed.PathNode)(args[0]);
        unnamed.PathNode b = (unnamed.PathNode)(args[1]);
        int dx = a.getX(new Object[0]) - b.getX(new Object[0]);
        Entity2[] context = getStubArray();
        int dy = a.getY(new Object[0]) - b.getY(new Object[0]);
        int dz = a.getZ(new Object[0]) - b.getZ(new Object[0]);
        // Sum of the absolute differences on each axis; for example, (0,0,0) to (2,-1,3) gives 6.
        float distance = (float)(Math.abs(dx) + Math.abs(dy) + Math.abs(dz));
        if (!Entity2.isStubbed()) {
            setStubArray(new Entity2[5]);
        }

        return distance;
    }

    public static void setStubArray(Entity2[] array){
        stubArray = array;
    }

    public static Entity2[] getStubArray(){
        return stubArray;
    }
}
