/*
 * Immutable holder pairing a component with a count and a weight, read through three plain
 * getters.
 */
package unnamed;

public class WeightedEntry {
   private final int count;
   private final Component item;
   private final int weight;

   /**
    * The arguments come in the order count, component, weight.
    */
   public WeightedEntry(int n, Component component, int n2) {
      this.item = component;
      this.count = n;
      this.weight = n2;
   }

   public Component getItem(Object[] os) {
      return this.item;
   }

   public int getCount(Object[] os) {
      return this.count;
   }

   public int getWeight(Object[] os) {
      return this.weight;
   }
}
