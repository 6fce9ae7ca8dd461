package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class JungleBlock extends Axis
{
	public static final BlockProperty<Profiler.TreeType> WOOD_PREDICATE;

	static
	{
		// decodes the name of the property
		char[] chars = "".toCharArray();
		int index = 0;
		do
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
		while (index < chars.length);
		String name = new String(chars).intern();
		WOOD_PREDICATE = BlockProperty.create(new Object[] { name, Profiler.TreeType.class, new Predicate()
	        {
	          public boolean isValid(Object[] args)
	          {
	            Profiler.TreeType wood = (Profiler.TreeType)args[0]; return wood.getMetadata(new Object[0]) >= 4;
	          }

	          @Override
	          public boolean apply(Object input)
	          {
	    	    Profiler.TreeType  wood = Profiler.TreeType.class.cast(input); return isValid(new Object[] { wood });
	          }
	        } });
	}

	public JungleBlock()
	{
	    OptionSource originalState = BlockStateFactory.getBaseState(new Object[0]);
	    originalState = originalState.withProperty(new Object[] { WOOD_PREDICATE, Profiler.TreeType.ACACIA });
	    OptionSource finalState = originalState.withProperty(new Object[] { AXIS, Axis.LogAxis.Y });
		setDefaultState(new Object[] { finalState });
	}

    @Override
    public MapColor getPickStack(Object[] args)
    {
      OptionSource state = (OptionSource)args[0];
      Profiler.TreeType wood = (Profiler.TreeType)state.getValue(new Object[] { WOOD_PREDICATE });
      switch ((Axis.LogAxis)state.getValue(new Object[] { AXIS }))
      {
      case Y:
        return wood.getMapColor(new Object[0]);
      default:
        switch (wood)
        {
        case DARK_OAK:
          return Profiler.TreeType.DARK_OAK.getMapColor(new Object[0]);
        default:
          return MapColor.BARK;
        }
      }
    }

    @Override
    public void addBoundingBoxes(Object[] args)
	{
	    Material itemIn = (Material)args[0]; ActionKind tab = (ActionKind)args[1]; List subItems = (List)args[2];
	    subItems.add(new ItemStack(itemIn, 1, Profiler.TreeType.ACACIA.getMetadata(new Object[0]) - 4));
	    subItems.add(new ItemStack(itemIn, 1, Profiler.TreeType.DARK_OAK.getMetadata(new Object[0]) - 4));
	  }

    @Override
    public OptionSource getStateForPlacement(Object[] args) {
    	int x = (Integer)args[0];    
		int[] taskList = Profiler.TreeType.getFlags();
		OptionSource originalState = getDefaultState(new Object[0]);
        originalState = originalState.withProperty(new Object[] { WOOD_PREDICATE, Profiler.TreeType.byMetadata(new Object[]{}) });
        switch (x & 0xc)
        {
          case 0:
            originalState = originalState.withProperty(new Object[] { AXIS, Axis.LogAxis.Y });
            if (taskList != null) return originalState;
          case 4:
            originalState = originalState.withProperty(new Object[] { AXIS, Axis.LogAxis.X });
            if (taskList != null) return originalState;
          case 8:
            originalState = originalState.withProperty(new Object[] { AXIS, Axis.LogAxis.Z });
            if (taskList != null) return originalState;
        }
        return originalState.withProperty(new Object[] { AXIS, Axis.LogAxis.NONE });
    }

	@Override
	public int getMetaFlags(Object[] args)
	{
	    OptionSource state = (OptionSource)args[0];
		int[] taskList = Profiler.TreeType.getFlags();
        int meta = 0;
		meta |= ((Profiler.TreeType)state.getValue(new Object[] { WOOD_PREDICATE })).getMetadata(new Object[0]) - 4;
		switch ((Axis.LogAxis)state.getValue(new Object[] { AXIS })) {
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
    protected BlockStateContainer createBlockStateContainer(Object[] args)
    {
        return new BlockStateContainer(this, new BlockProperty[] { WOOD_PREDICATE, AXIS });
    }

    @Override
    protected ItemStack getItemBox(Object[] args)
    {
        OptionSource state = (OptionSource)args[0]; return new ItemStack(Material.fromBlock(new Object[] { this }), 1, ((Profiler.TreeType)state.getValue(new Object[] { WOOD_PREDICATE })).getMetadata(new Object[0]) - 4);
    }

    @Override
    public int getLightOpacity(Object[] args)
    {
        OptionSource state = (OptionSource)args[0]; return ((Profiler.TreeType)state.getValue(new Object[] { WOOD_PREDICATE })).getMetadata(new Object[0]) - 4;
    }
}
