/*
 * Turns dirt, snow and ice into packed ice in a flat disc around a position, choosing its mode
 * from Feature.getGuardMode(). In mode 0 it walks down through air to the ground, requires snow
 * there and rewrites blocks in a circle three layers thick. In any other mode it places nothing
 * and returns a boolean worked out from the position and a radius.
 */
package unnamed;

import java.util.Random;

public class DiskFeature extends Feature
{
    /**
     * The replacement block, written over every matching cell inside the disc.
     */
    private Block3 leafState = Blocks.PACKED_ICE;
    private int radius;

    /**
     * Radius must be at least 3, because Random.nextInt(radius - 2) throws
     * IllegalArgumentException for a bound of zero or less.
     */
    public DiskFeature(int i)
    {
        radius = i;
    }

    @Override
    @SuppressWarnings("unused")
	public boolean generate(Object[] objects)
    {
    	World2 world = (World2) objects[0];
    	Random random = (Random) objects[1];
    	BlockPos blockpos = (BlockPos) objects[2];

    	int mode = Feature.getGuardMode();

        if(mode == 0)
        {
	        // Stops at y 2 even in open air, so the snow check below then tests whatever block is
	        // there.
	        while (world.isAirBlock(new Object[]{blockpos}) && blockpos.getY(new Object[0]) > 2)
	        {
	            blockpos = blockpos.down(new Object[0]);
	        }

	        if (world.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]) != Blocks.SNOW)
	        {
	            return false;
	        }
	        else
	        {
	            // The disc radius is 2 to radius-1; with radius 5, nextInt(3) gives 0 to 2, so i
	            // is 2 to 4. Since j is 1, the disc covers y-1 to y+1.
	            int i = random.nextInt(radius - 2) + 2;
	            int j = 1;
	
	            for (int k = blockpos.getX(new Object[0]) - i; k <= blockpos.getX(new Object[0]) + i; ++k)
	            {
	                for (int l = blockpos.getZ(new Object[0]) - i; l <= blockpos.getZ(new Object[0]) + i; ++l)
	                {
	                    int i1 = k - blockpos.getX(new Object[0]);
	                    int j1 = l - blockpos.getZ(new Object[0]);
	
	                    // Keeps only columns inside the circle; with i 2, offset (1,1) gives 2 ≤ 4
	                    // and is kept, while (2,1) gives 5 and is skipped.
	                    if (i1 * i1 + j1 * j1 <= i * i)
	                    {
	                        for (int k1 = blockpos.getY(new Object[0]) - j; k1 <= blockpos.getY(new Object[0]) + j; ++k1)
	                        {
	                            BlockPos blockpos1 = new BlockPos(k, k1, l);
	                            Block3 block = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);
	
	                            if (block == Blocks.DIRT || block == Blocks.SNOW || block == Blocks.ICE)
	                            {
	                                world.setBlockState(new Object[]{blockpos1, leafState.getDefaultState(new Object[0]), 2});
	                            }
	                        }
	                    }
	                }
	            }
	        }
	        return true;
        }
        else
        {
            // guard value set: nothing is placed, the result comes from the computed radius
            int i;

            if (world.isAirBlock(new Object[]{blockpos}))
            {
                // On air the radius is y+2, with no random draw.
                i = blockpos.getY(new Object[0]) + 2;
            }
            else if (world.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]) != Blocks.SNOW)
            {
                return false;
            }
            else
            {
                i = random.nextInt(radius - 2) + 2;
            }

            // This holds whenever i is not negative, and the result is then whether z - i is odd;
            // for example z 10 and i 3 give 7, so the result is true.
            if (blockpos.getX(new Object[0]) - i <= blockpos.getX(new Object[0]) + i)
            {
                return ((blockpos.getZ(new Object[0]) - i) & 1) != 0;
            }
            return true;
        }
    }
}
