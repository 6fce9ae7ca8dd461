/*
 * Defines a ReedBlock with an integer STACK_PROPERTY from 0 to 15 that starts at 0 and is stored
 * in metadata unchanged. When a neighbour changes, it drops as an item and is removed if the
 * material of the block below does not report itself valid; the ReedBlock handler runs afterwards
 * either way.
 */
package unnamed;

public class StackingBlock extends ReedBlock {
  public static final IntegerProperty STACK_PROPERTY;
  
  static {
    // The 0 to 15 range bounds every stack value a state can hold, so metadata passed to
    // getStateFromMeta is expected to fall inside it.
    STACK_PROPERTY = IntegerProperty.createRange(new Object [] { decode(""), 0, 15 });
  }
  
  // XOR-decodes a stored constant string.
  private static String decode(String text) {
    // The XOR is reversed with a key that cycles through seven values by position, and the result
    // is interned.
    char[] chars = text.toCharArray();
    int i = 0;
    // the data is empty now: stop where it ends
    while (i < chars.length) {
      int mask;
      switch (i % 7) {
      case 0:
        mask = 107;
        break;
      case 1:
        mask = 9;
        break;
      case 2:
        mask = 63;
        break;
      case 3:
        mask = 18;
        break;
      case 4:
        mask = 124;
        break;
      case 5:
        mask = 33;
        break;
      default:
        mask = 11;
        break;
      }
      chars[i] = (char) (chars[i] ^ (11 ^ mask));
      i++;
    }
    return new String(chars).intern();
  }
  
  public StackingBlock() {
    // Relies on the no-argument ReedBlock constructor; only the default stack value 0 is set here.
    this
      .setDefaultState(new Object [] { this.stateContainer.getBaseState(new Object[0])
      .withOffset(new Object [] { STACK_PROPERTY, Integer.valueOf(0) }) });
  }
  
  @Override
  public void onNeighborChange(Object[] args1) {
    World2 args0 = (World2)args1[0];
    GridPos args2 = (GridPos)args1[1];
    OptionSource arg2 = (OptionSource)args1[2];
    Block arg3 = (Block)args1[3];
    GridPos blockpos = args2.down(new Object[0]);
    if (!args0
      .getRegion(new Object [] { blockpos })
      .getBlock(new Object[0])
      .getMaterial(new Object[0])
      .isValid(new Object[0])) {
      dropAsItem(new Object [] { args0, args2, arg2, Integer.valueOf(0) });
      args0.removeBlock(new Object [] { args2 });
    } 
    super.onNeighborChange(new Object [] { args0, args2, arg2, arg3 });
  }

  @Override
  public OptionSource getStateFromMeta(Object[] args1) {
    int arg0 = (Integer)args1[0];
    // The metadata value is used as is, with no clamping; for example, meta 7 gives stack 7, and
    // getMetaFromState returns 7 again.
    return ((OptionSource)getDefaultState(new Object [0]))
      .withOffset(new Object [] { STACK_PROPERTY, Integer.valueOf(arg0) });
  }
  
  @Override
  public int getMetaFromState(Object[] args1) {
    OptionSource args0 = (OptionSource)args1[0];
    return ((Integer)args0
      .getSortKey(new Object [] { STACK_PROPERTY }))
      .intValue();
  }
  
  @Override
  protected BlockStateContainer createBlockState(Object[] args1) {
    return new BlockStateContainer(this, STACK_PROPERTY);
  }
}
