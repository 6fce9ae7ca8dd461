/*
 * Holds an int table indexed by two 8-bit parts, plus four masked constants. The static
 * initializer packs text into longs, XORs each with a fixed mask and then sizes the first table
 * from one constant. lookupValue unmasks a constant on first use and caches it; setLookup swaps
 * the table.
 */
package unnamed;

public class LightLookup {

   private static int[] lookup;
   private static final long[] keys;
   /**
    * Filled one slot at a time, so each constant is unmasked only once.
    */
   private static final Integer[] cache;


   // decodes the packed key table, eight bytes per entry
   static {
      try {
         long xorKey = 3288502285087316017L;
         long[] decoded = new long[4];
         int index = 0;
         String data = "";
         int length = "".length();
         int offset = 0;

         outer:
         while(true) {
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            long[] target = decoded;
            int slot = index;
            ++index;
            // Big-endian: the first byte fills the top eight bits of the long.
            long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16 | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            // Entries from the first text segment take the default branch. When that segment runs
            // out, a second segment is read through state 0, and its end publishes keys, cache and
            // lookup.
            int state = -1;

            while(true) {
               long value = packed ^ xorKey;
               switch(state) {
               case 0:
                  target[slot] = value;
                  if(offset >= length) {
                     keys = decoded;
                     cache = new Integer[4];
                     lookup = new int[lookupValue(30798, 7399203903685405365L)];
                     break outer;
                  }
                  break;
               default:
                  target[slot] = value;
                  if(offset >= length) {
                     data = "";
                     length = "".length();
                     offset = 0;
                     break;
                  }
                  continue outer;
               }

               int nextStart = offset;
               offset += 8;
               byte[] nextBytes = data.substring(nextStart, offset).getBytes("");
               target = decoded;
               slot = index;
               ++index;
               packed = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40 | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16 | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
               state = 0;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   public static void setLookup(Object[] args) {
      // Replaces the whole table. To cover every index lookupLight can produce from inputs in [0,
      // 1], it needs 65536 entries.
      lookup = (int[])args[0];
   }

   public static int lookupLight(Object[] args) {
      double first = ((Double)args[0]).doubleValue();
      double second = ((Double)args[1]).doubleValue();
      // Example: first 0.5 and second 0.5 give inverse 0.75, a high part of 191 and a low part of
      // 127, so the index is 191 << 8 | 127 = 49023. Inputs outside [0, 1] can produce an index
      // out of range, which throws.
      double inverse = 1.0D - second * first;
      return lookup[(int)(inverse * 255.0D) << 8 | (int)((1.0D - first) * 255.0D)];
   }

   public static int getLightLimit(Object[] args) {
      return lookupValue(19485, 3694413263322881765L);
   }

   public static int getLightCount(Object[] args) {
      return lookupValue(24530, 7441459172687645995L);
   }

   public static int getLightFloor(Object[] args) {
      return lookupValue(27040, 3670679574916905818L);
   }

   private static int lookupValue(int id, long key) {
      // The result must fall in 0..3 because keys and cache each hold four entries.
      int slot = id ^ (int)(key & 32767L) ^ 21242;
      if(cache[slot] == null) {
         cache[slot] = (int)(keys[slot] ^ key);
      }

      return cache[slot].intValue();
   }

   /**
    * Rethrows any Throwable without declaring it, because the cast to T is unchecked under
    * erasure. The return type only lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
