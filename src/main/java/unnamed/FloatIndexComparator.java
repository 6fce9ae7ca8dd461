/*
 * Ranks Integer indices by the float each one selects in the given array, largest first, while the
 * array itself stays untouched.
 */
package unnamed;

import com.google.common.primitives.Floats;

import java.util.Comparator;

class FloatIndexComparator implements Comparator {
   private final float[] values;
   private final BufferBuilder owner;

   FloatIndexComparator(BufferBuilder owner, float[] values) {
      this.owner = owner;
      this.values = values;
   }

   public int compareByValue(Object[] args) {
      Integer first = (Integer)args[0];
      Integer second = (Integer)args[1];
      // Comparing second before first reverses the order, so values {1.5, 3.0} rank index 1 ahead
      // of index 0.
      return Floats.compare(this.values[second.intValue()], this.values[first.intValue()]);
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareByValue(new Object[]{first, second});
   }
}
