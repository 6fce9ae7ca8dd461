/*
 * Runs an A* search over grid cells supplied by the cache and returns the result as a PathCursor.
 * Both public entry points turn their target into world coordinates and hand them to findPath.
 * findPath clears the heap, initializes the cache with the world access and entity, and resolves
 * the start and target cells. It then runs search and resets the cache afterwards. search expands
 * cells in key order and remembers the cell nearest the target, so it can return a partial path;
 * buildPath follows the previous links back from the end. The heap and neighbor buffer are
 * instance fields reused by every call.
 */
package unnamed;

public class AStarPathfinder
{
	private MinHeap openSet;
	private AbstractCache world;
	/**
	 * Neighbor buffer that getCellCount fills; search reads only its first neighborCount entries.
	 */
	private GridPos2[] nodes;

	public AStarPathfinder(AbstractCache sourceWorld)
	{
		openSet = new MinHeap();
		nodes = new GridPos2[32];
		world = sourceWorld;
	}

	/*
	 * Find Methods
	 */
	
	public PathCursor findPathToEntity(Object[] ps)
	{
		WorldAccess2 access = (WorldAccess2)ps[0];
		Entity2 entity = (Entity2)ps[1];
		Entity2 target = (Entity2)ps[2];
		float maxDistance = ((Float)ps[3]).floatValue();
		double xPos = target.posX;
		// The bottom of the target's bounding box is used as the height, so the path aims at the
		// target's feet.
		double yPos = target.getBoundingBox(new Object[0]).minY;
		double zPos = target.posZ;
		return findPath(new Object[]{ access, entity, xPos, yPos, zPos, maxDistance });
	}
	
    public PathCursor findPathToPos(Object[] ps)
    {
    	WorldAccess2 access = (WorldAccess2)ps[0];
    	Entity2 entity = (Entity2)ps[1];
    	GridPos pos = (GridPos)ps[2];
		float maxDistance = ((Float)ps[3]).floatValue();
		// Adding 0.5 aims at the cell centre, e.g. position (3, 4, 5) becomes (3.5, 4.5, 5.5).
		double xPos = (double)((float)pos.getX(new Object[0]) + 0.5f);
		double yPos = (double)((float)pos.getY(new Object[0]) + 0.5f);
		double zPos = (double)((float)pos.getZ(new Object[0]) + 0.5f);
        return findPath(new Object[]{ access, entity, xPos, yPos, zPos, maxDistance });
    }

    /*
     * Internal Methods
     */
    
	private PathCursor findPath(Object[] ps)
	{
		WorldAccess2 access = (WorldAccess2)ps[0];
		Entity2 entity = (Entity2)ps[1];
		double xPos = ((Double)ps[2]).doubleValue();
		double yPos = ((Double)ps[3]).doubleValue();
		double zPos = ((Double)ps[4]).doubleValue();
		float maxDistance = ((Float)ps[5]).floatValue();
		openSet.clear(new Object[0]);
		world.init(new Object[]
		{
			access, entity
		});
		GridPos2 start = world.getCell(new Object[]{ entity });
		GridPos2 target = world.findCell(new Object[]{ entity, Double.valueOf(xPos), Double.valueOf(yPos), Double.valueOf(zPos) });
		PathCursor path = search(new Object[]{ entity, start, target, Float.valueOf(maxDistance) });
		world.reset(new Object[0]);
		return path;
	}

	private PathCursor search(Object[] ps)
	{
		Entity2 entity = (Entity2)ps[0];
		GridPos2 start = (GridPos2)ps[1];
		GridPos2 target = (GridPos2)ps[2];
		float maxDistance = ((Float)ps[3]).floatValue();
		// The start has no cost yet, so its heap key is the straight-line estimate alone.
		start.costFromStart = 0.0F;
		start.distanceToTarget = start.distanceTo(new Object[]{ target });
		start.key = start.distanceToTarget;
		openSet.clear(new Object[0]);
		openSet.insert(new Object[]{ start });
		GridPos2 closest = start;
		while( !openSet.isEmpty(new Object[0]) )
		{
			GridPos2 current = openSet.poll(new Object[0]);
			if( current.equals(target) )
			{
				// On reaching the target the path is rebuilt from its previous links, which trace
				// back to start.
				return buildPath(new Object[]{ start, target });
			}
			// The fallback is the expanded cell with the smallest straight-line distance; the
			// strict comparison keeps the earlier cell on ties.
			if( current.distanceTo(new Object[]{ target }) < closest.distanceTo(new Object[]{ target }) )
			{
				closest = current;
			}
			current.closed = true;
			int neighborCount = world.getCellCount(new Object[]{ nodes, entity, current, target, Float.valueOf(maxDistance) });
			for( int i = 0; i < neighborCount; i++ )
			{
				GridPos2 neighbor = nodes[i];
				float cost = current.costFromStart + current.distanceTo(new Object[]{ neighbor });
				// Steps whose accumulated cost reaches twice maxDistance are dropped, e.g. with
				// maxDistance 16 any cell costing 32 or more is never queued.
				if( cost < maxDistance * 2f )
				{
					// A neighbor is updated if it is not yet queued, or if this route reaches it
					// more cheaply; its key is cost plus the remaining estimate.
					if( !neighbor.isInOpen(new Object[0]) || cost < neighbor.costFromStart )
					{
						neighbor.previous = current;
						neighbor.costFromStart = cost;
						neighbor.distanceToTarget = neighbor.distanceTo(new Object[]{ target });
						if( neighbor.isInOpen(new Object[0]) )
						{
							openSet.decreaseKey(new Object[]{ neighbor, Float.valueOf(neighbor.costFromStart + neighbor.distanceToTarget) });
						}
						else
						{
							neighbor.key = neighbor.costFromStart + neighbor.distanceToTarget;
							openSet.insert(new Object[]{ neighbor });
						}
					}
				}
			}
		}
		// If no expanded cell came closer than the start, there is no useful partial path and null
		// is returned.
		if( closest == start )
		{
			return null;
		}
		else
		{
			return buildPath(new Object[]{ start, closest });
		}
	}

	private PathCursor buildPath(Object[] ps)
	{
		GridPos2 start = (GridPos2)ps[0];
		GridPos2 end = (GridPos2)ps[1];
		// The first pass counts the chain so the array has exact size; the second fills it from
		// the end, leaving the first node at index 0.
		int length = 1;
		GridPos2 node = end;
		while( node.previous != null )
		{
			length++;
			node = node.previous;
		}
		GridPos2[] points = new GridPos2[length];
		node = end;
		--length;
		points[length] = end;
		while( node.previous != null )
		{
			node = node.previous;
			--length;
			points[length] = node;
		}
		return new PathCursor( points );
	}
}
