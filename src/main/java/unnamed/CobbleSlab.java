/*
 * Defines a randomly ticking block that always drops four snowballs and melts away once the block
 * light at its position rises above 11.
 */
package unnamed;

import java.util.Random;

public class CobbleSlab extends Block3
{
	protected CobbleSlab()
	{
		super(Rule.zRule);
		this.setTickRandomly(new Object[] { true });
		setActionKind(new Object[] { ActionKind.GENERAL });
	}

@Override
public Material getItemDropped(Object[] args)
{
  OptionSource state = (OptionSource)args[0]; Random random = (Random)args[1];int fortune = ((Integer)args[2]).intValue(); return Items2.SNOWBALL;
}

@Override
public int getDropCount(Object[] args)
{
  // The count is fixed at four whatever the random source gives.
  Random random = (Random)args[0]; return 4;
}

    @Override
    public void randomTick(Object[] args)
    {
    	World2 par1World = (World2)args[0]; GridPos par2BlockPos = (GridPos)args[1];OptionSource par3IBlockState = (OptionSource)args[2]; Random par4Random = (Random)args[3];
        // Only the BLOCK kind of light is read; on melting, the state is read fresh from the world
        // rather than taken from the tick's arguments, dropped with fortune 0, and the position is
        // then cleared to air.
        if (par1World.getLight(new Object[] { BlockShape.BLOCK, par2BlockPos }) > 11)
        {
            OptionSource currentState = par1World.getBlockState(new Object[] { par2BlockPos });
            dropAsItem(new Object[] { par1World, par2BlockPos, currentState, Integer.valueOf(0) });
            par1World.setBlockToAir(new Object[] { par2BlockPos });
        }
    }
}
