/*
 * Models a one-way link from a grid position to the position two steps away in one horizontal
 * direction, with a mutable weight, an active flag and a hit counter. The direction is given
 * directly or taken from the signs of a pair of offsets. The distance methods return squared
 * distances cut to int, and isAhead tests whether a target lies in the half-plane the link faces.
 */
package unnamed;

public class DirectedLink
{

    
    private final GridPos world;
    private final GridPos neighbor;
    private final Direction direction;

    private int weight;
    private boolean active;
    private int hits;
    
    
    /**
     * The fourth argument becomes the initial weight.
     */
    public DirectedLink(GridPos center, int i, int j, int k)
    {
        this(center, directionOf(new Object[]{i, j}), k);
    }
    
    
    /**
     * The X sign wins over the Z sign: (-3, 5) gives WEST, and (0, 0) falls through to SOUTH.
     */
    private static Direction directionOf(Object[] os)
    {
        int i = (Integer) os[0];
        int j = (Integer) os[1];
        return i < 0 ? Direction.WEST
             : i > 0 ? Direction.EAST
             : j < 0 ? Direction.NORTH
             : Direction.SOUTH;
    }
    
    
    public DirectedLink(GridPos center, Direction dir, int k)
    {
        this.world = center;
        this.direction = dir;


        // The neighbor is fixed at construction, two steps along dir from center, and does not
        // change if weight or flags do.
        this.neighbor = center.offsetBy(new Object[]{dir, 2});
        
        this.weight = k;
    }
    
    
    public int sampleAt(Object[] os)
    {
        int x = (Integer) os[0];
        int y = (Integer) os[1];
        int z = (Integer) os[2];
        // The cast to int drops any fraction, so a squared distance of 2.5 becomes 2.
        return (int) this.world.distanceSquared(new Object[]{(double) x, (double) y, (double) z});
    }
    
    
    public int measureFrom(Object[] os)
    {
        GridPos target = (GridPos) os[0];
        GridPos start = getWorld(new Object[0]);
        
        return (int) target.distanceSquaredTo(new Object[]{start});
    }
    
    
    public int measureTo(Object[] os)
    {
        GridPos target = (GridPos) os[0];
        return (int) neighbor.distanceSquaredTo(new Object[]{target});
    }
    
    
    public boolean isAhead(Object[] os)
    {
        GridPos target = (GridPos) os[0];
        int i = target.getX(new Object[0]) - this.world.getX(new Object[0]);
        int j = target.getZ(new Object[0]) - this.world.getZ(new Object[0]);
        
        // This is the dot product of the horizontal offset with the direction's steps; a result of
        // zero counts as ahead, so targets level with the origin across the facing line also
        // return true.
        return i*this.direction.getStepX(new Object[0]) + j*this.direction.getStepZ(new Object[0]) >= 0;
    }


    public void clearHits(Object[] os)
    {
        this.hits = 0;
    }
    
    
    public void recordHit(Object[] os)
    {
        this.hits++;
    }
    
    
    public int getHits(Object[] os)
    {
        return this.hits;
    }

    
    public GridPos getWorld(Object[] os)
    {
        return this.world;
    }


    public GridPos getNeighbor(Object[] os)
    {
        return this.neighbor;
    }


    public int getSpan(Object[] os)
    {
        // Twice the direction's X step; getDepth does the same with the Z step.
        return this.direction.getStepX(new Object[0])*2;
    }


    public int getDepth(Object[] os)
    {
        return this.direction.getStepZ(new Object[0])*2;
    }


    public int getWeight(Object[] os)
    {
        return this.weight;
    }


    public void setWeight(Object[] os)
    {
        this.weight = (Integer) os[0];
    }


    public boolean isActive(Object[] os)
    {
        return this.active;
    }


    public void setActive(Object[] os)
    {
        this.active = (Boolean) os[0];
    }
    
    
    
}
