/*
 * Bundles three public, mutable integers: a base index, a quantity and a delta.
 */
package unnamed;

public class BlockPos3
{
  public int baseIndex;
  public int quantity;
  public int delta;

  public BlockPos3(int baseIndex, int quantity, int delta)
  {
    this.baseIndex = baseIndex;
    this.quantity = quantity;
    this.delta = delta;
  }
}
