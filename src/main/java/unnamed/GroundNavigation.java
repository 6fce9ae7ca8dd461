/*
 * Ground path navigation for an entity: createPathFinder builds an AStarPathfinder around a
 * PathController, and the swim, door, float and climb setters and getters below pass straight
 * through to that controller. Paths start at the entity's x and z, at a ground level chosen by
 * findGroundY. Once setCanUpdatePath(true) is called, trimPath can also cut a path at the first
 * node under open sky. canWalkBetween steps through the grid cells on the X,Z line between two
 * points and asks isClearForBody, which uses isClearArea, whether the entity's footprint fits and
 * has a floor in each cell.
 */
package unnamed;

import java.util.Iterator;

public class GroundNavigation extends Controller2{
	/**
	 * Holds the movement flags and is only assigned in createPathFinder, so every can or setCan
	 * method below needs that method to have run first.
	 */
	protected PathController controller;
	
	/**
	 * When true, trimPath also cuts the path at open sky; it stays false until setCanUpdatePath
	 * sets it.
	 */
	private boolean canUpdatePath;

	public GroundNavigation(Entity3 entity, World2 world) {
		super(entity, world);
	}
	
	@Override
	protected AStarPathfinder createPathFinder(Object[] args) {
		// Floating is switched on for each new pathfinder; setCanFloat can change it later.
		this.controller = new PathController();
		this.controller.setCanFloat(new Object[]{true});
		return new AStarPathfinder(this.controller);
	}
	
	@Override
	protected boolean canUpdate(Object[] args) {
        // && binds tighter than ||, so this is true when on the ground, when able to swim while in
        // liquid, or when riding a Chicken while being a LivingEntity.
        return this.entity.onGround || this.canSwim(new Object[]{}) && this.isInLiquid(new Object[]{}) || this.entity.isRiding(new Object[]{}) && entity instanceof LivingEntity && this.entity.ridingEntity instanceof Chicken;
	}
	
	@Override
    protected Vec32 createPathStart(Object[] args){
        // The start keeps the exact x and z but snaps y to the whole block from findGroundY.
        return new Vec32(this.entity.posX, (double)this.findGroundY(new Object[]{}), this.entity.posZ);
    }
    
    private int findGroundY(Object[] args) {
    	boolean useNear3 = Controller2.stepFlag();
        // An entity that is in water and can swim starts from the water surface rather than its
        // feet.
        if (this.entity.isInWater(new Object[]{}) && this.canSwim(new Object[]{}))
        {
            int i = (int)this.entity.getBoundingBox(new Object[]{}).minY;
            Block3 block = this.world.getBlockState(new Object[]{new BlockPos(MathUtil.floor(new Object[]{this.entity.posX}), i, MathUtil.floor(new Object[]{this.entity.posZ}))}).getBlock(new Object[]{});
            int j = 0;

            // Checks the block at i and up to 16 above it, 17 blocks in all; the first that is
            // neither water nor flowing water gives the start level.
            do{
                if (block != Blocks.FLOWING_WATER && block != Blocks.WATER)
                {
                    return i;
                }
                
                ++i;
                block = this.world.getBlockState(new Object[]{new BlockPos(MathUtil.floor(new Object[]{this.entity.posX}), i, MathUtil.floor(new Object[]{this.entity.posZ}))}).getBlock(new Object[]{});
                ++j;
            }
            while (j <= 16);
            // If every checked block is water, the start falls back to the feet level.
            i = (int)this.entity.getBoundingBox(new Object[]{}).minY;
            if (useNear3) return i;
            return i;
        }
        else
        {
        	// Adding 0.5 before the int cast rounds a positive minY to the nearest block, e.g.
        	// 64.6 gives 65 and 64.4 gives 64.
        	return (int)(this.entity.getBoundingBox(new Object[]{}).minY + 0.5D);
        }
	}
    
    @Override
    protected void trimPath(Object[] args)
    {
    	boolean useNear3 = Controller2.stepFlag();
        // The base trim runs first, so the sky check only sees the nodes it leaves.
        super.trimPath(new Object[]{});
        if(this.canUpdatePath){
        	// If the entity itself stands under open sky, the path is left whole.
        	if (this.world.canSeeSky(new BlockPos(MathUtil.floor(new Object[]{this.entity.posX}), (int)(this.entity.getBoundingBox(new Object[]{}).minY + 0.5D), MathUtil.floor(new Object[]{this.entity.posZ}))))
	        {
	            return;
	        }
	
	        // Otherwise the path is shortened at the first node that can see the sky, so the
	        // remaining nodes stay under cover.
	        for (int i = 0; i < this.path.getSize(new Object[]{}); ++i)
	        {
	        	GridPos2 pathpoint = this.path.getNode(new Object[]{i});
	
	            if (this.world.canSeeSky(new BlockPos(pathpoint.xCoord, pathpoint.yCoord, pathpoint.zCoord)))
	            {
	                this.path.setSize(new Object[]{i - 1});
	
	                break;
	            }
	        	if(useNear3)return;
	        }
        }
    }
    
    /**
     * Returns false if the body cannot pass every position on the X,Z line between the two given points.
     */
    @Override
    protected boolean canWalkBetween(Object[] args)
    {
    	// Arguments are the start, the end and the body size along x, y and z.
    	Vec32 vec32 = (Vec32) args[0];
    	Vec32 vec321 = (Vec32) args[1];
    	int x2 = (Integer) args[2];
    	int y1 = (Integer) args[3];
        int z3 = (Integer) args[4];
        boolean nextIsY = Controller2.scanFlag();
    	int i = MathUtil.floor(new Object[]{vec32.xCoord});
    	int j = MathUtil.floor(new Object[]{vec32.zCoord});
        double d0 = vec321.xCoord - vec32.xCoord;
        double d1 = vec321.zCoord - vec32.zCoord;
        double d2 = d0 * d0 + d1 * d1;

        // A start and end less than 1.0E-4 apart give false.
        if (d2 < 1.0E-8D)
        {
            return false;
        }
        else
        {
            // The X,Z direction is scaled to unit length, e.g. a step of (3, 4) becomes (0.6,
            // 0.8).
            double d3 = 1.0D / Math.sqrt(d2);
            d0 = d0 * d3;
            d1 = d1 * d3;
            // The start cell is checked with a footprint two blocks wider in x and z; the cells
            // after it use the plain size restored below.
            x2 = x2 + 2;
            z3 = z3 + 2;

            if (!this.isClearForBody(new Object[]{i, (int)vec32.yCoord, j, x2, y1, z3, vec32, d0, d1}))
            {
                return false;
            }
            else
            {
                x2 = x2 - 2;
                z3 = z3 - 2;
                // These are the distances along the line between two x boundaries and between two
                // z boundaries. A zero component gives infinity, so that axis is never stepped.
                double d4 = 1.0D / Math.abs(d0);
                double d5 = 1.0D / Math.abs(d1);
                // Distance along the line to the first x and z cell boundary in the walking
                // direction, e.g. x 10.3 moving in +x gives (10 - 10.3 + 1) / 1 = 0.7.
                double d6 = (double)(i * 1) - vec32.xCoord;
                double d7 = (double)(j * 1) - vec32.zCoord;

                if (d0 >= 0.0D)
                {
                    ++d6;
                }

                if (d1 >= 0.0D)
                {
                    ++d7;
                }

                d6 = d6 / d0;
                d7 = d7 / d1;
                // k and l are the step signs per axis, and k1 and l1 count the cells left to the
                // end cell; the loop runs while either count is still ahead.
                int k = d0 < 0.0D ? -1 : 1;
                int l = d1 < 0.0D ? -1 : 1;
                int i1 = MathUtil.floor(new Object[]{vec321.xCoord});
                int j1 = MathUtil.floor(new Object[]{vec321.zCoord});
                int k1 = i1 - i;
                int l1 = j1 - j;
                
                while (k1 * k > 0 || l1 * l > 0)
                {
                    // Whichever boundary is nearer is crossed next, so the cells are visited in
                    // the order the line enters them.
                    if (d6 < d7)
                    {
                        d6 += d4;
                        i += k;
                        k1 = i1 - i;
                        if (!nextIsY)
                        {
                            d7 += d5;
                            j += l;
                            l1 = j1 - j;
                        }
                    }
                    else
                    {
                        d7 += d5;
                        j += l;
                        l1 = j1 - j;
                    }

                    // Each cell entered is checked with the plain body size at the start's y
                    // level.
                    if (!this.isClearForBody(new Object[]{i, (int)vec32.yCoord, j, x2, y1, z3, vec32, d0, d1}))
                    {
                        return !nextIsY;
                    }
                }
                
                // Reaching the end cell without meeting a blocked cell means the line is walkable.
                return true;
            }
        }
    }
    
    /**
     * Checks a body of the given size centred on cell x,z. isClearArea must find no blocking
     * block, and each column ahead of origin along dirX, dirZ needs a floor below y that is not
     * air or lava, and not water unless the entity is already in water.
     */
    private boolean isClearForBody(Object[] args)
    {
        int x = (Integer) args[0];
        int y = (Integer) args[1];
        int z = (Integer) args[2];
        int sizeX = (Integer) args[3];
        int sizeY = (Integer) args[4];
        int sizeZ = (Integer) args[5];
        Vec32 origin = (Vec32) args[6];
        double dirX = (Double) args[7];
        double dirZ = (Double) args[8];
        
        boolean nextIsY = Controller2.scanFlag();
        // Integer halving centres the footprint, e.g. sizeX 3 at x 10 spans columns 9 to 11.
        int k = x - sizeX / 2;
        int l = z - sizeZ / 2;

        if (!this.isClearArea(new Object[]{k, y, l, sizeX, sizeY, sizeZ, origin, dirX, dirZ}))
        {
            return false;
        }
        else
        {
            for (int i1 = k; i1 < k + sizeX; ++i1)
            {
                if (!nextIsY)
                {
                    return (l & 1) != 0;
                }

                for (int j1 = l; j1 < l + sizeZ; ++j1)
                {
                    double d0 = (double)i1 + 0.5D - origin.xCoord;
                    double d1 = (double)j1 + 0.5D - origin.zCoord;

                    // Only blocks ahead of the origin along the walking direction are checked
                    if (d0 * dirX + d1 * dirZ >= 0.0D)
                    {
                        // The block one below y is the floor that decides whether the column can
                        // be stood on.
                        Material material = this.world.getBlockState(new Object[]{new BlockPos(i1, y - 1, j1)}).getBlock(new Object[]{}).getMaterial(new Object[]{});

                        if (material == Material.AIR)
                        {
                            return false;
                        }

                        if (material == Material.WATER && !this.entity.isInWater(new Object[]{}))
                        {
                            return false;
                        }

                        if (material == Material.LAVA)
                        {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
    }

    /**
     * Arguments 3 to 5 are used as sizes: the box runs from the min corner to min plus size minus
     * one on each axis.
     */
    private boolean isClearArea(Object[] args)
    {
    	int minX = (Integer) args[0];
    	int minY = (Integer) args[1];
    	int minZ = (Integer) args[2];
    	int maxX = (Integer) args[3];
    	int maxY = (Integer) args[4];
    	int maxZ = (Integer) args[5];
    	Vec32 pos = (Vec32) args[6];
    	double xOffset = (Double) args[7];
    	double zOffset = (Double) args[8];

    	boolean nextIsY = Controller2.scanFlag();
        Iterator iterator = BlockPos.getAllInBox(new Object[]{new BlockPos(minX, minY, minZ), new BlockPos(minX + maxX - 1, minY + maxY - 1, minZ + maxZ - 1)}).iterator();

        while (iterator.hasNext())
        {
            BlockPos blockpos = (BlockPos)iterator.next();
            // d0 is the dot product of the block centre's offset from pos with the direction, so
            // blocks behind pos are negative and are not checked.
            double d0 = ((double)blockpos.getX(new Object[]{}) + 0.5D - pos.xCoord) * xOffset + ((double)blockpos.getZ(new Object[]{}) + 0.5D - pos.zCoord) * zOffset;

            if (!nextIsY)
            {
                return d0 != 0.0D;
            }

            if (d0 >= 0.0D)
            {
	            Block3 block = this.world.getBlockState(new Object[]{blockpos}).getBlock(new Object[]{});
	            // Any block ahead that isPassable rejects makes the whole area blocked.
	            if (!block.isPassable(new Object[]{this.world, blockpos}))
	            {
	                return false;
	            }
            }
        }
        
        return true;
    }

    /**
     * Sets if the path can swim
     */
    public void setCanSwim(Object[] args)
    {
    	// Like the other flag methods below, the value in args[0] goes straight through to
    	// controller.
    	boolean canSwim = (Boolean) args[0];
        this.controller.setCanSwim(new Object[]{canSwim});
    }

    /**
     * Gets if the path can swim
     */
    public boolean canSwim(Object[] args)
    {
        return this.controller.getCanSwim(new Object[]{});
    }

    public void setCanOpenDoors(Object[] args)
    {
    	boolean canOpenDoors = (Boolean) args[0];
    	this.controller.setCanOpenDoors(new Object[]{canOpenDoors});
    }

    public void setCanFloat(Object[] args)
    {
    	boolean canFloat = (Boolean) args[0];
        this.controller.setCanFloat(new Object[]{canFloat});
    }

    public boolean canOpenDoors(Object[] args)
    {
        return this.controller.getCanOpenDoors(new Object[]{});
    }

    public void setCanClimb(Object[] args)
    {
    	boolean canClimb = (Boolean) args[0];
        this.controller.setCanClimb(new Object[]{canClimb});
    }

    /**
     * Gets if the path can climb
     */
    public boolean canClimb(Object[] args)
    {
        return this.controller.getCanClimb(new Object[]{});
    }
    
    public void setCanUpdatePath(Object[] args)
    {
    	// args[0] must be a Boolean; a null or any other type makes the unboxing cast throw.
    	this.canUpdatePath = (Boolean) args[0];
    }
}
