/*
 * Defines a block of Rule.PLAIN listed under ActionKind.BLOCKS whose map colour is MapColor.PLAIN
 * for every state.
 */
package unnamed;

public class PlainBlock2 extends Block {
  public PlainBlock2() {
    super(Rule.PLAIN);
    setActionKind(new Object[] { ActionKind.BLOCKS });
  }
  
  @Override
  public MapColor getMapColor(Object[] args1) {
    OptionSource args0 = (OptionSource) args1[0];
    return MapColor.PLAIN;
  }
}
