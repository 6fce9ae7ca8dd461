/*
 * Wraps an enchantment with an index as a weighted entry, taking its weight from the enchantment
 * once at construction.
 */
package unnamed;

public class IndexedHolder extends WeightedRandom.WeightedEntry
{
  public final Enchantment holder;
  public final int index;

  public IndexedHolder(Enchantment holder, int index)
  {
    super( holder.getWeight( new Object[]{} ) );
    this.holder = holder;
    this.index = index;
  }
}
