/*
 * Implements a reed-like plant that stacks into columns. It stands only on itself, or on grass,
 * dirt or sand next to a block whose material is Rule.proxyHeavy, and it breaks into drops when
 * that support fails. Random ticks raise an AGE value on the top block of a short column; at 15
 * they place a fresh block above and reset the age. Neighbour changes and ticks both pass through
 * tryGrow, which rechecks placement through canGrow and canPlaceAt. AGE is stored directly as the
 * block's metadata.
 */
package unnamed;

import java.util.Random;

public class CropBlock4 extends Block3
{
	
	/**
	 * Age counter created with the range 0 to 15, so every value fits the metadata number that
	 * getMetaFromState returns.
	 */
	public static final IntegerProperty AGE;

	static
	{
		// decodes the name of the property
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length)
		{
			int mask;
			// The key for each character cycles through this seven-entry table by position and is
			// then XORed again with 26.
			switch (index % 7)
			{
			case 0: mask = 6; break;
			case 1: mask = 6; break;
			case 2: mask = 12; break;
			case 3: mask = 23; break;
			case 4: mask = 34; break;
			case 5: mask = 24; break;
			default: mask = 43; break;
			}
			chars[index] = (char) (chars[index] ^ (26 ^ mask));
			index++;
		}
		String name = new String(chars).intern();
		AGE = IntegerProperty.create(new Object[] { name, Integer.valueOf(0), Integer.valueOf(15) });
	}

	protected CropBlock4()
	{
		super(Rule.PLANTS);
		OptionSource state = BlockStateFactory.getBaseState(new Object[0]);
		state = state.withProperty(new Object[] { AGE, Integer.valueOf(0) });
		
		setDefaultState(new Object[]  { state });
		// A half-width of 0.375 around the centre 0.5 gives horizontal bounds from 0.125 to 0.875,
		// a column narrower than a full block but of full height.
		float f = 0.375F;
        setBlockBounds(new Object[] {0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f });
		setTickRandomly(new Object[] { true });
	}

	@Override
	public void randomTick(Object[] args)
	{
	    World2 par1World = (World2)args[0]; GridPos par2BlockPos = (GridPos)args[1];OptionSource par3IBlockState = (OptionSource)args[2]; Random par4Random = (Random)args[3];
		int[] taskList = WoodType.holder.getFlags();
		// When the block below is another reed, the && short-circuits and tryGrow is skipped, so
		// only the bottom block of a column rechecks its ground; a failed check has already
		// removed the block, hence the early return.
		if (par1World.getBlockState(new Object[] { par2BlockPos.down(new Object[0]) }).getBlock(new Object[0]) != Blocks.REEDS && !tryGrow(new Object[] { par1World, par2BlockPos, par3IBlockState }))
		   { return; }
		// Growth happens only when the space above is air, that is, on the top block of a column.
		if (par1World.isAirBlock(new Object[] { par2BlockPos.up(new Object[0]) }))
		{
			// height ends as one more than the number of this block directly below; with one reed
			// beneath, downBy(1) matches and downBy(2) does not, leaving height 2.
			int height = 1;
			for (;; height++) 
			  {
	            GridPos pos= par2BlockPos.downBy(new Object[] { Integer.valueOf(height) });
	            if (par1World.getBlockState(new Object[] { pos }).getBlock(new Object[0]) != this)
	            {
	                break;
	            }
			  if (taskList == null) {
			    return;
				}
			} 
			// Caps columns at three: a top block with two of itself below reaches height 3 and
			// never ages.
			if (height < 3) {
				int age = ((Integer) par3IBlockState.getValue(new Object[] { AGE })).intValue();
				if (age == 15) {
					par1World.setBlockState(new Object[]{ par2BlockPos.up(new Object[0]), getDefaultState(new Object[0]) });
					par1World.setBlockStateWithFlags(new Object[] { par2BlockPos, par3IBlockState.withProperty(new Object[] { AGE, Integer.valueOf(0) }), 4 });
					if (taskList != null) {return;}
				}
				par1World.setBlockStateWithFlags(new Object[] { par2BlockPos, par3IBlockState.withProperty(new Object[] { AGE, Integer.valueOf(age + 1) }), 4 });
			}
		}
		return;
	}

	@Override
	public boolean canPlaceAt(Object[] args)
	{
	    World2 par1World = (World2)args[0]; GridPos par2BlockPos = (GridPos)args[1];
	    int[] taskList = WoodType.holder.getFlags();
	    Block below = par1World.getBlockState(new Object[] { par2BlockPos.down(new Object[0]) }).getBlock(new Object[0]);
	    // A reed on another reed is always supported, so only the bottom block needs suitable
	    // ground and a qualifying neighbour.
	    if (below == this) {
	      return true;
	    }
	    if ((below == Blocks.GRASS) || (below == Blocks.DIRT) || (below == Blocks.SAND))
	      for (Direction facing : Direction.Plane.HORIZONTAL)
	      {
	        // For each horizontal direction, the block one step down from the neighbour, level
	        // with the ground block, is tested for the Rule.proxyHeavy material.
	        if (par1World.getBlockState(new Object[] { par2BlockPos.offset(new Object[] { facing }).down(new Object[0]) }).getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.proxyHeavy)
	        {
	          return true;
	        }
	        if (taskList == null) {
	          break;
	        }
	      }
	    return false;
    }

	@Override
	public void onNeighborChange(Object[] args)
	{
	    World2 par1World = (World2)args[0]; GridPos par2BlockPos = (GridPos)args[1];OptionSource par3IBlockState = (OptionSource)args[2]; Block neighborBlock = (Block)args[3];
		// Every neighbour update re-validates support, so the plant breaks as soon as its ground
		// or the adjacent material goes away.
		tryGrow(new Object[] { par1World, par2BlockPos, par3IBlockState });
	}

  /**
   * Returns true when the position still passes canPlaceAt; otherwise it drops items with chance
   * 1.0 and fortune 0, removes the block and returns false, so callers must not go on treating the
   * position as this block.
   */
  protected final boolean tryGrow(Object[] args)
  {
    World2 worldIn = (World2)args[0]; GridPos pos = (GridPos)args[1];OptionSource state = (OptionSource)args[2];
    if (canGrow(new Object[] { worldIn, pos })) return true;
    dropItems(new Object[] { worldIn, pos, state, 1.0F, Integer.valueOf(0) });
    worldIn.removeBlock(new Object[] { pos });
    return false;
  }

  /**
   * Convenience overload that packs its arguments into an array and forwards them to the array
   * form.
   */
  public boolean canGrow(World2 world, BlockPos pos)
  {
    return canGrow(new Object[] { world, pos });
  }

  public boolean canGrow(Object[] args)
  {
    World2 worldIn = (World2)args[0]; GridPos pos = (GridPos)args[1];
    return canPlaceAt(new Object[] { worldIn, pos });
  }

@Override
public AxisAlignedBox getCollisionBox(Object[] args)
{
  World2 worldIn = (World2)args[0]; GridPos pos = (GridPos)args[1];OptionSource state = (OptionSource)args[2];
  // No collision box is returned for any state.
  return null;
}

@Override
public Material getItemDropped(Object[] args)
{
  // Always drops the reed item, whatever the state, random source or fortune.
  OptionSource state = (OptionSource)args[0]; Random rand = (Random)args[1];int fortune = ((Integer)args[2]).intValue(); return Items2.REEDS;
}

@Override
public boolean isOpaqueCube(Object[] args)
{
  return false;
}

@Override
public boolean isFullCube(Object[] args)
{
  return false;
}

@Override
public Material getPickBlock(Object[] args)
{
  World2 worldIn = (World2)args[0]; GridPos pos = (GridPos)args[1];
  return Items2.REEDS;
}

// the colour the reeds are tinted with: the biome's grass colour
public int colorMultiplier(Object[] args)
{
  WorldAccess2 access = (WorldAccess2)args[0]; GridPos pos = (GridPos)args[1];int fortune = ((Integer)args[2]).intValue();
  // Looks up the biome at pos and asks it for the grass colour at that same position.
  return access.getBiome(new Object[] { pos }).getGrassColor(new Object[] {pos });
}

@Override
public RenderLayer getRenderLayer(Object[] args)
{
  return RenderLayer.CUTOUT;
}

@Override
public OptionSource getStateFromMeta(Object[] args)
{
  int age = ((Integer)args[0]).intValue();
  // Metadata maps one-to-one onto AGE, the inverse of getMetaFromState; meta 7 gives the default
  // state with age 7.
  return getDefaultState(new Object[0]).withProperty(new Object[] { AGE, Integer.valueOf(age) });
}

@Override
public int getMetaFromState(Object[] args)
{
  OptionSource state = (OptionSource)args[0];
  return ((Integer)state.getValue(new Object[] { AGE })).intValue();
}

	@Override
	protected BlockStateContainer createBlockState(Object[] args) {
		// AGE is the only property declared, and the default state and the meta conversions use no
		// other.
		return new BlockStateContainer(this, AGE);
	}
}
