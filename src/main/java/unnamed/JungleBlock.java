/*
 * Defines a log block for the wood types whose WoodType metadata is 4 or more, combined with the
 * AXIS property used from BaseLogBlock. Metadata packs the wood metadata minus 4 into the two low
 * bits and the axis into bits 2 and 3, and getStateFromMeta and getMetaFromState convert in each
 * direction. Drops, the listed item stacks and the light opacity all reuse that same wood metadata
 * minus 4.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class JungleBlock extends BaseLogBlock
{
	public static final BlockProperty<WoodType> WOOD_PREDICATE;

	static
	{
		// decodes the name of the property
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length)
		{
			int mask;
			switch (index % 7)
			{
			case 0: mask = 48; break;
			case 1: mask = 81; break;
			case 2: mask = 57; break;
			case 3: mask = 34; break;
			case 4: mask = 1; break;
			case 5: mask = 1; break;
			default: mask = 7; break;
			}
			chars[index] = (char) (chars[index] ^ (25 ^ mask));
			index++;
		}
		String name = new String(chars).intern();
		// The predicate limits the property to wood types with metadata of at least 4; apply casts
		// its input to WoodType and delegates to isValid.
		WOOD_PREDICATE = BlockProperty.create(new Object[] { name, WoodType.class, new Predicate()
	        {
	          public boolean isValid(Object[] args)
	          {
	            WoodType wood = (WoodType)args[0]; return wood.getMetadata(new Object[0]) >= 4;
	          }

	          @Override
	          public boolean apply(Object input)
	          {
	    	    WoodType  wood = WoodType.class.cast(input); return isValid(new Object[] { wood });
	          }
	        } });
	}

	public JungleBlock()
	{
	    OptionSource originalState = BlockStateFactory.getBaseState(new Object[0]);
	    originalState = originalState.withProperty(new Object[] { WOOD_PREDICATE, WoodType.ACACIA });
	    // The default state is an upright acacia log: wood ACACIA and axis Y.
	    OptionSource finalState = originalState.withProperty(new Object[] { AXIS, Axis.Y });
		setDefaultState(new Object[] { finalState });
	}

    @Override
    public MapColor getMapColor(Object[] args)
    {
      OptionSource state = (OptionSource)args[0];
      WoodType wood = (WoodType)state.getValue(new Object[] { WOOD_PREDICATE });
      // Upright logs show the wood's own colour; logs on any other axis show BARK, except dark
      // oak, which keeps its own colour.
      switch ((Axis)state.getValue(new Object[] { AXIS }))
      {
      case Y:
        return wood.getMapColor(new Object[0]);
      default:
        switch (wood)
        {
        case DARK_OAK:
          return WoodType.DARK_OAK.getMapColor(new Object[0]);
        default:
          return MapColor.BARK;
        }
      }
    }

    public void addBoundingBoxes(Object[] args)
	{
	    Material itemIn = (Material)args[0]; ActionKind tab = (ActionKind)args[1]; List subItems = (List)args[2];
	    // Item damage values are the wood metadata minus 4, the same numbering getDropStack uses
	    // and the low bits of the block metadata.
	    subItems.add(new ItemStack(itemIn, 1, WoodType.ACACIA.getMetadata(new Object[0]) - 4));
	    subItems.add(new ItemStack(itemIn, 1, WoodType.DARK_OAK.getMetadata(new Object[0]) - 4));
	  }

    @Override
    public OptionSource getStateFromMeta(Object[] args) {
    	int x = (Integer)args[0];    
		int[] taskList = WoodType.flags();
		OptionSource originalState = getDefaultState(new Object[0]);
        // The low two bits plus 4 pick the wood type. For meta 9, 9 & 3 = 1 gives
        // WoodType.byMetadata(5), and 9 & 0xc = 8 selects the Z case.
        originalState = originalState.withProperty(new Object[] { WOOD_PREDICATE, WoodType.byMetadata(new Object[]{(x & 3) + 4}) });
        switch (x & 0xc)
        {
          case 0:
            originalState = originalState.withProperty(new Object[] { AXIS, Axis.Y });
            if (taskList != null) return originalState;
          case 4:
            originalState = originalState.withProperty(new Object[] { AXIS, Axis.X });
            if (taskList != null) return originalState;
          case 8:
            originalState = originalState.withProperty(new Object[] { AXIS, Axis.Z });
            if (taskList != null) return originalState;
        }
        return originalState.withProperty(new Object[] { AXIS, Axis.NONE });
    }

	@Override
	public int getMetaFromState(Object[] args)
	{
	    OptionSource state = (OptionSource)args[0];
		int[] taskList = WoodType.flags();
        int meta = 0;
		// The wood metadata minus 4 fills the low two bits; for Y the axis bits stay clear, X sets
		// 4, Z sets 8 and NONE sets 0xc, so a metadata-5 wood on the Z axis gives 1 | 8 = 9.
		meta |= ((WoodType)state.getValue(new Object[] { WOOD_PREDICATE })).getMetadata(new Object[0]) - 4;
		switch ((Axis)state.getValue(new Object[] { AXIS })) {
		case X: meta |= 4;  
		        if (taskList != null) {return meta;} 
		case Z: meta |= 8;  
		        if (taskList != null) {return meta;}
		case NONE: meta |= 0xc;  
		        break;

		}
      return meta;
  }

    @Override
    protected BlockStateContainer createBlockState(Object[] args)
    {
        // Both properties are registered here, and the default state and the meta conversions use
        // exactly these two.
        return new BlockStateContainer(this, new BlockProperty[] { WOOD_PREDICATE, AXIS });
    }

    @Override
    protected ItemStack getDropStack(Object[] args)
    {
        // The dropped item is made from this block, with damage equal to the wood metadata minus
        // 4, matching the stacks listed by addBoundingBoxes.
        OptionSource state = (OptionSource)args[0]; return new ItemStack(Material.fromBlock(new Object[] { this }), 1, ((WoodType)state.getValue(new Object[] { WOOD_PREDICATE })).getMetadata(new Object[0]) - 4);
    }

    public int getLightOpacity(Object[] args)
    {
        // Returns the wood metadata minus 4, the same number used as the drop damage, whatever the
        // axis.
        OptionSource state = (OptionSource)args[0]; return ((WoodType)state.getValue(new Object[] { WOOD_PREDICATE })).getMetadata(new Object[0]) - 4;
    }
}
