/*
 * Defines a block with a single horizontal facing that must stay backed by a normal cube on the
 * side opposite that facing. Placement takes the facing from the clicked face when it is
 * supported, otherwise from the first supported horizontal side. A neighbour change drops and
 * removes the block once that support is gone. The facing also sets a thin slab-shaped bound used
 * by the collision and bounding-box queries, and it is stored in metadata as the direction's
 * index.
 */
package unnamed;

public class FenceBlock extends Block3 {
  /**
   * The property is filtered to the horizontal plane, so the four horizontal directions are the
   * only facings a state can hold.
   */
  public static final EnumProperty FACING_PROPERTY;
  
  static {
    FACING_PROPERTY = EnumProperty.createFiltered(new Object [] { decode(""), Direction.Plane.HORIZONTAL });
  }
  
  // XOR-decodes a stored constant string.
  private static String decode(String text) {
    // Each character is XORed with a constant combined with one of seven keys chosen by its index
    // mod 7, and the result is interned so equal decoded names share one instance.
    char[] chars = text.toCharArray();
    int i = 0;
    while (i < chars.length) {
      int mask;
      switch (i % 7) {
      case 0:
        mask = 67;
        break;
      case 1:
        mask = 9;
        break;
      case 2:
        mask = 71;
        break;
      case 3:
        mask = 126;
        break;
      case 4:
        mask = 45;
        break;
      case 5:
        mask = 124;
        break;
      default:
        mask = 18;
        break;
      }
      chars[i] = (char) (chars[i] ^ (84 ^ mask));
      i++;
    }
    return new String(chars).intern();
  }
  
  protected FenceBlock() {
    super(Rule.FENCE);
    this
      .setDefaultState(new Object [] { this.stateContainer.getBaseState(new Object[0])
      .withOffset(new Object [] { FACING_PROPERTY, Direction.NORTH }) });
    setActionKind(new Object [] { ActionKind.DECORATIONS });
  }
  
  @Override
  public AxisAlignedBox getCollisionBox(Object[] args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    OptionSource arg2 = (OptionSource)args1[2];
    // The bounds are refreshed from the state at this position before the superclass builds the
    // box, so the box follows this block's facing.
    setBlockBoundsBasedOnState(new Object [] { args0, args2 });
    return super.getCollisionBox(new Object [] { args0, args2, arg2 });
  }
  
  @Override
  public AxisAlignedBox getBoundingBox(Object[] args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    setBlockBoundsBasedOnState(new Object [] { args0, args2 });
    return super.getCollisionBox(new Object [] { args0, args2 });
  }
  
  @Override
  public void setBlockBoundsBasedOnState(Object[] args1) {
    WorldAccess2 args0 = (WorldAccess2)args1[0];
    GridPos arg1 = (GridPos)args1[1];
    OptionSource optionsource = args0.getRegion(new Object [] { arg1 });
    // Bounds change only when the position still holds this block; otherwise the bounds set
    // earlier are left as they were.
    if (optionsource.getBlock(new Object [0]) == this) {
      // f is the slab thickness. Each case spans 0 to 1 on two axes and 0.125 on the facing's
      // axis. For example, NORTH sets the third and sixth values to 0.875 and 1, a slab at the far
      // end of that axis.
      float f = 0.125F;
      switch ((Direction)optionsource
        .getSortKey(new Object [] { FACING_PROPERTY })) {
      case NORTH:
        setBounds(new Object [] { 0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F });
        break;
      case SOUTH:
        setBounds(new Object [] { 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f });
        break;
      case WEST:
        setBounds(new Object [] { 1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F });
        break;
      case EAST:
      // EAST, and any value not matched above, use the slab at the low end of the first axis, from
      // 0 to 0.125.
      default:
        setBounds(new Object [] { 0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F });
      }
    } 
  }
  
  /**
   * The block is neither opaque nor a full cube, since its bounds fill only an eighth of the
   * space.
   */
  @Override
  public boolean isOpaque(Object[] args1) { return false; }
  
  @Override
  public boolean isFullCube(Object[] args1) { return false; }
  
  @Override
  public boolean canPlaceAt(Object[] args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    // Placement is allowed when any of the four horizontal neighbours is a normal cube, even one
    // the final facing will not use; getStateForPlacement then picks a supported side.
    return 
      args0.getRegion(new Object [] { args2.west(new Object[0]) }).getBlock(new Object[0]).isNormalCube(new Object[0])
      || args0.getRegion(new Object [] { args2.east(new Object[0]) }).getBlock(new Object[0]).isNormalCube(new Object[0])
      || args0.getRegion(new Object [] { args2.north(new Object[0]) }).getBlock(new Object[0]).isNormalCube(new Object[0])
      || args0.getRegion(new Object [] { args2.south(new Object[0]) }).getBlock(new Object[0]).isNormalCube(new Object[0]);
  }
  
  @Override
  public BlockState getStateForPlacement(Object[] args1) {
    World2 args0 = (World2)args1[0]; GridPos args2 = (GridPos)args1[1]; Direction arg2 = (Direction)args1[2]; 
    float arg3 = ((Float)args1[3]).floatValue(); float arg4 = ((Float)args1[4]).floatValue(); float arg5 = ((Float)args1[5]).floatValue(); int arg6 = ((Integer)args1[6]).intValue(); Entity arg7 = (Entity)args1[7];
    // The clicked face is tried first. A horizontal face is kept only when isConnectedTo finds a
    // normal cube on its opposite side.
    Direction enumfacing = null;
    if (arg2
      .getAxis(new Object[0])
      .isHorizontal(new Object[0])) {
      enumfacing = arg2;
      if (!isConnectedTo(new Object [] { args0, args2, arg2 }))
        enumfacing = null; 
    } 
    if (enumfacing == null) {
      // The fallback walks the horizontal plane in its iteration order and takes the first
      // supported facing; if none is supported, the default NORTH facing is returned.
      for (Object element : Direction.Plane.HORIZONTAL) {
        Direction enumfacing1 = (Direction)element;
        if (isConnectedTo(new Object [] { args0, args2, enumfacing1 }))
          return 
            (BlockState)getDefaultState(new Object [0])
            .withOffset(new Object [] { FACING_PROPERTY, enumfacing1 }); 
      } 
      return (BlockState)getDefaultState(new Object [0]);
    } 
    return (BlockState)getDefaultState(new Object [0]).withOffset(new Object [] { FACING_PROPERTY, enumfacing });
  }

  @Override
  public void onNeighborChange(Object[] args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    OptionSource arg2 = (OptionSource)args1[2];
    Block arg3 = (Block)args1[3];
    // Support is checked again for the stored facing. Once the normal cube behind it is gone, the
    // block drops as an item and is removed before the superclass handler runs.
    Direction enumfacing = (Direction)arg2
      .getSortKey(new Object [] { FACING_PROPERTY });
    if (!isConnectedTo(new Object [] { args0, args2, enumfacing })) {
      dropAsItem(new Object [] { args0, args2, arg2, Integer.valueOf(0) });
      args0.removeBlock(new Object [] { args2 });
    } 
    super.onNeighborChange(new Object [] { args0, args2, arg2, arg3 });
  }

  protected boolean isConnectedTo(Object[] args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    Direction arg2 = (Direction)args1[2];
    // Support sits opposite the facing: for a facing of NORTH the neighbour tested is the one
    // reached by getOpposite, not the one in the facing direction.
    GridPos blockpos = args2.offset(new Object [] { arg2
          .getOpposite(new Object[0]) });
    OptionSource arg3 = args0
      .getRegion(new Object [] { blockpos });
    return 
      
      arg3
      .getBlock(new Object[0])
      .isNormalCube(new Object[0]);
  }
  
  @Override
  public RenderLayer getRenderLayer(Object[] args1) { return RenderLayer.CUTOUT; }
  

  @Override
  public OptionSource getStateFromMeta(Object[] args1) {
    int arg0 = (Integer)args1[0];
    // Metadata is read as a direction id. Vertical ids cannot be held by the horizontal-only
    // property, so they fall back to NORTH; such a value then comes back from getMetaFromState as
    // NORTH's index, not the original id.
    Direction enumfacing = Direction.fromId(new Object [] { 
        Integer.valueOf(arg0) });
    if (enumfacing
      .getAxis(new Object[0]) == Direction.Axis.Y)
      enumfacing = Direction.NORTH; 
    return 
      
      (BlockState)getDefaultState(new Object [0])
      .withOffset(new Object [] { FACING_PROPERTY, enumfacing });
  }
  
  @Override
  public int getMetaFromState(Object[] args1) {
    OptionSource args0 = (OptionSource)args1[0];
    // Stores the facing's direction index, the inverse of getStateFromMeta for horizontal
    // directions.
    return ((Direction)args0
      .getSortKey(new Object [] { FACING_PROPERTY }))
      .getIndex(new Object [0]);
  }
  
  @Override
  protected BlockStateContainer createBlockState(Object[] args1) {
    // FACING_PROPERTY is the container's only property.
    return new BlockStateContainer(this, FACING_PROPERTY);
  }
}
