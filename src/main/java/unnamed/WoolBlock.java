/*
 * Defines a coloured block whose single state property is a DyeColor, defaulting to WHITE. The
 * colour drives the item damage value, the map colour and the metadata, all through DyeColor's
 * getMetadata and byMetadata mappings. addSubBlocks lists one item per colour.
 */
package unnamed;

import java.util.List;

public class WoolBlock extends Block3 {
  /**
   * The property ranges over the DyeColor enum and is named by the decoded string.
   */
  public static final BlockProperty<DyeColor> COLOR_PROPERTY;
  
  static {
    COLOR_PROPERTY = BlockProperty.create(new Object [] { decode(""), DyeColor.class });
  }
  
  // XOR-decodes a stored constant string.
  private static String decode(String text) {
    // Uses the same XOR scheme as the other decoders, with its own seven keys and base constant,
    // and returns an interned result.
    char[] chars = text.toCharArray();
    int i = 0;
    while (i < chars.length) {
      int mask;
      switch (i % 7) {
      case 0:
        mask = 120;
        break;
      case 1:
        mask = 74;
        break;
      case 2:
        mask = 29;
        break;
      case 3:
        mask = 115;
        break;
      case 4:
        mask = 79;
        break;
      case 5:
        mask = 29;
        break;
      default:
        mask = 65;
        break;
      }
      chars[i] = (char) (chars[i] ^ (54 ^ mask));
      i++;
    }
    return new String(chars).intern();
  }
  
  /**
   * The material comes from the caller, unlike the blocks with a fixed Rule.
   */
  public WoolBlock(Rule mat) {
    super(mat);
    this
      .setDefaultState(new Object [] { this.stateContainer.getBaseState(new Object[0]).withOffset(new Object [] { COLOR_PROPERTY, DyeColor.WHITE }) });
    this.setActionKind(new Object [] { ActionKind.BLOCKS });
  }
  
  /**
   * Returns the same value as getMetaFromState, so an item's damage value and the stored metadata
   * agree for each colour.
   */
  public int getDamageValue(Object ...args1) {
    OptionSource arg0 = (OptionSource)args1[0];
    return ((DyeColor)arg0
      .getSortKey(new Object [] { COLOR_PROPERTY })).getMetadata(new Object [0]);
  }
  
  public void addSubBlocks(Object ...args1) {
    Material arg0 = (Material)args1[0];
    ActionKind arg1 = (ActionKind)args1[1];
    List<ItemStack> arg2 = (List<ItemStack>)args1[2];
    // Adds one stack of size 1 per colour, in DyeColor declaration order, with that colour's
    // metadata as damage. The list is appended to, not cleared.
    DyeColor[] col = DyeColor.values();
    for (DyeColor i : col) {
      arg2.add(new ItemStack(arg0, 1, i.getMetadata(new Object [0])));
    }
  }
  
  @Override
  public MapColor getMapColor(Object ...args1) {
    // The map colour follows the colour state; for example, the default WHITE state yields WHITE's
    // map colour.
    OptionSource args0 = (OptionSource)args1[0];
    return ((DyeColor)args0
      .getSortKey(new Object [] { COLOR_PROPERTY })).mapColor(new Object [0]);
  }
  
  @Override
  public OptionSource getStateFromMeta(Object ...args1) {
    int arg0 = (Integer)args1[0];
    // byMetadata turns the stored number back into a colour; what it returns for a number no
    // colour uses is up to DyeColor.
    return ((OptionSource)this
      .getDefaultState(new Object [0]))
      .withOffset(new Object [] { COLOR_PROPERTY, DyeColor.byMetadata(new Object [] { arg0 })});
  }
  
  @Override
  public int getMetaFromState(Object ...args1) {
    OptionSource arg0 = (OptionSource)args1[0];
    return ((DyeColor)arg0
      .getSortKey(new Object [] { COLOR_PROPERTY })).getMetadata(new Object [0]);
  }
  
  @Override
  protected BlockStateContainer createBlockState(Object ...args1) {
    return new BlockStateContainer(this, COLOR_PROPERTY);
  }
}
