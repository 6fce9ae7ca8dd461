/*
 * A chained hash map from primitive long keys to Object values. Keys are hashed by hashLong, which
 * computes key XOR (key >>> 27) and truncates it to an int. The bucket is chosen by ANDing that
 * hash with mask, which equals the table length minus 1, so the table length must stay a power of
 * two; it starts at 4096. put prepends new entries to their bucket through addEntry, and once size
 * reaches threshold the table doubles, with transfer rehashing every chain. Several loops also
 * read BlockPos.getSharedArray and cut their walk short when it returns non-null.
 */
package unnamed;

public class LongObjectHashMap {
   /**
    * The length must stay a power of two, because indexFor masks rather than takes a remainder.
    */
   private transient HashEntry[] table = new HashEntry[4096];
   private transient int size;
   private int threshold;
   /**
    * After a resize, threshold becomes capacity times this factor, for example 8192 * 0.75 = 6144.
    */
   private final float loadFactor = 0.75F;
   private transient volatile int modCount;
   private int mask;
   private static final String stringConstant;
   private static final long[] longConstants;
   private static final Integer[] integerCache;

   public LongObjectHashMap() {
      // The initial threshold comes from lookupConstant rather than being derived from the
      // 4096-slot table.
      this.threshold = lookupConstant(25922, 2416945940015243935L);
      // For 4096 slots the mask is 4095, or twelve one bits.
      this.mask = this.table.length - 1;
   }

   private static int hashLong(Object[] args) {
      long key = ((Long)args[0]).longValue();
      // Folds the high bits downward before truncating. For key 1L << 32, key >>> 27 is 32, the
      // XOR is 0x100000020, and the int cast keeps 32.
      return (int)(key ^ key >>> 27);
   }

   /**
    * Spreads higher bits of an int hash into the low bits through a series of XORed shifts.
    */
   private static int hashInt(Object[] args) {
      int h1 = ((Integer)args[0]).intValue();
      h1 ^= h1 >>> 20 ^ h1 >>> 12;

      return h1 ^ h1 >>> 7 ^ h1 >>> 4;
   }

   /**
    * The second argument is already a mask, not a length. For example, hash 4097 & 4095 gives
    * bucket 1.
    */
   private static int indexFor(Object[] args) {
      int h = ((Integer)args[0]).intValue();
      int length = ((Integer)args[1]).intValue();
      return h & length;
   }

   public int getSize(Object[] args) {
      return this.size;
   }

   /**
    * Compares keys with == while walking one bucket chain. A null return means either that the key
    * is absent or that its value is null.
    */
   public Object get(Object[] args) {
      long key = ((Long)args[0]).longValue();
      int[] shared = BlockPos.getSharedArray();
      int hash = hashLong(new Object[]{Long.valueOf(key)});

      for(HashEntry e = this.table[indexFor(new Object[]{Integer.valueOf(hash), Integer.valueOf(this.mask)})]; e != null; e = e.next) {
         if(e.key == key) {
            return e.value;
         }

         if(shared != null) {
            break;
         }
      }

      return null;
   }

   /**
    * Uses findEntry, so a key mapped to a null value still counts as present.
    */
   public boolean containsKey(Object[] args) {
      long key = ((Long)args[0]).longValue();
      return this.findEntry(new Object[]{Long.valueOf(key)}) != null;
   }

   final HashEntry findEntry(Object[] args) {
      long key = ((Long)args[0]).longValue();
      int[] shared = BlockPos.getSharedArray();
      int hash = hashLong(new Object[]{Long.valueOf(key)});

      for(HashEntry e = this.table[indexFor(new Object[]{Integer.valueOf(hash), Integer.valueOf(this.mask)})]; e != null; e = e.next) {
         if(e.key == key) {
            return e;
         }

         if(shared != null) {
            return null;
         }
      }

      return null;
   }

   /**
    * An existing key has its value replaced in place without changing size. Otherwise a new entry
    * is added at the bucket index already computed.
    */
   public void put(Object[] args) {
      long key = ((Long)args[0]).longValue();
      Object value = args[1];
      int hash = hashLong(new Object[]{Long.valueOf(key)});
      int[] shared = BlockPos.getSharedArray();
      int i = indexFor(new Object[]{Integer.valueOf(hash), Integer.valueOf(this.mask)});

      for(HashEntry e = this.table[i]; e != null; e = e.next) {
         if(shared != null) {
            return;
         }

         if(e.key == key) {
            e.value = value;
            return;
         }

         if(shared != null) {
            break;
         }
      }

      ++this.modCount;
      this.addEntry(new Object[]{Integer.valueOf(hash), Long.valueOf(key), value, Integer.valueOf(i)});
   }

   /**
    * When the old capacity equals a limit from lookupConstant, threshold is set to another
    * constant and the table is left as it is. Otherwise the entries move into a table of
    * newCapacity slots, and mask and threshold are recomputed.
    */
   private void resize(Object[] args) {
      int newCapacity = ((Integer)args[0]).intValue();
      HashEntry[] oldTable = this.table;
      int[] shared = BlockPos.getSharedArray();
      int oldCapacity = oldTable.length;

      if(oldCapacity == lookupConstant(10061, 4844774209058939027L)) {
         this.threshold = lookupConstant(25999, 8039443019385332304L);
         if(shared == null) {
            return;
         }
      }

      HashEntry[] newTable = new HashEntry[newCapacity];
      // transfer reads this.table as its source, so it must run before the table reference is
      // replaced.
      this.transfer(new Object[]{newTable});
      this.table = newTable;
      this.mask = this.table.length - 1;
      this.threshold = (int)((float)newCapacity * this.loadFactor);
   }

   /**
    * Each entry is reinserted at the head of its new bucket using its stored hash, so keys are not
    * rehashed and chain order is reversed. For example, hash 4097 sits in bucket 1 of 4096 slots
    * and in bucket 4097 of 8192.
    */
   private void transfer(Object[] args) {
      HashEntry[] newTable = (HashEntry[])args[0];
      HashEntry[] oldTable = this.table;
      int[] shared = BlockPos.getSharedArray();
      int newCapacity = newTable.length;
      int j = 0;

      while(j < oldTable.length) {
         HashEntry e = oldTable[j];
         if(e != null) {
            // Clearing the old slot as soon as its chain is taken leaves the old table empty.
            oldTable[j] = null;

            HashEntry next;
            do {
               next = e.next;
               int i = indexFor(new Object[]{Integer.valueOf(e.hash), Integer.valueOf(newCapacity - 1)});
               e.next = newTable[i];
               newTable[i] = e;
               e = next;
            } while((next != null || shared != null) && shared == null);
         }

         ++j;
         if(shared != null) {
            break;
         }
      }
   }

   public Object remove(Object[] args) {
      long key = ((Long)args[0]).longValue();
      HashEntry e = this.removeEntry(new Object[]{Long.valueOf(key)});
      return e == null?null:e.value;
   }

   /**
    * Walks the chain while tracking the previous node. A match at the head relinks the table slot,
    * and a later match links prev to the next node. size and modCount change only on a match, and
    * the method returns null when the chain ends without one.
    */
   final HashEntry removeEntry(Object[] args) {
      long key = ((Long)args[0]).longValue();
      int[] shared = BlockPos.getSharedArray();
      int hash = hashLong(new Object[]{Long.valueOf(key)});
      int i = indexFor(new Object[]{Integer.valueOf(hash), Integer.valueOf(this.mask)});
      HashEntry prev = this.table[i];
      HashEntry e = prev;

      while(e != null) {
         HashEntry next = e.next;
         if(shared != null) {
            return e;
         }

         if(e.key == key) {
            ++this.modCount;
            --this.size;
            if(prev == e) {
               this.table[i] = next;
               if(shared == null) {
                  return e;
               }
            }

            prev.next = next;
            return e;
         }

         prev = e;
         e = next;
         if(shared != null) {
            break;
         }
      }

      return e;
   }

   private void addEntry(Object[] args) {
      int hash = ((Integer)args[0]).intValue();
      long key = ((Long)args[1]).longValue();
      Object value = args[2];
      int i = ((Integer)args[3]).intValue();
      HashEntry e = this.table[i];
      this.table[i] = new HashEntry(hash, key, value, e);
      // The post-increment compares the size before this insert. In an 8192-slot table with
      // threshold 6144, the insert made when size is already 6144 doubles the table to 16384.
      if(this.size++ >= this.threshold) {
         int newCapacity = 2 * this.table.length;
         this.resize(new Object[]{Integer.valueOf(newCapacity)});
      }

   }

   /**
    * Counts non-empty buckets and divides by size. For example, 100 entries spread over 80 buckets
    * give 0.8. An empty map divides 0 by 0 and yields NaN.
    */
   public double usageRatio(Object[] args) {
      int used = 0;
      int[] shared = BlockPos.getSharedArray();
      int i = 0;

      while(i < this.table.length) {
         if(this.table[i] != null) {
            ++used;
         }

         ++i;
         if(shared != null) {
            break;
         }
      }

      return 1.0D * (double)used / (double)this.size;
   }

   /**
    * Builds the index from id, the low 15 bits of seed and 0x7df. It XORs the stored long with
    * seed and truncates it to an int, caching the result per index.
    */
   private static int lookupConstant(int id, long seed) {
      int index = id ^ (int)(seed & 32767L) ^ 0x7df;
      if(integerCache[index] == null) {
         integerCache[index] = Integer.valueOf((int)(longConstants[index] ^ seed));
      }

      return integerCache[index].intValue();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      try {
         // Decodes the obfuscated constants.
         char[] chars = "".toCharArray();
         int index = 0;
         boolean decode = chars.length <= 1;

         while(true) {
            if(decode && index < chars.length) {
               int salt;
               switch(index % 7) {
               case 0:
                  salt = 30;
                  break;
               case 1:
                  salt = 67;
                  break;
               case 2:
                  salt = 106;
                  break;
               case 3:
                  salt = 95;
                  break;
               case 4:
                  salt = 62;
                  break;
               case 5:
                  salt = 62;
                  break;
               default:
                  salt = 22;
               }

               // Each char is XORed with 17 ^ salt, where salt cycles through seven values by
               // index mod 7.
               chars[index] = (char)(chars[index] ^ (17 ^ salt));
               ++index;
            }

            if(chars.length <= index) {
               break;
            }

            decode = true;
         }

         stringConstant = new String(chars).intern();
         long key = 275577826440104801L;
         long[] values = new long[3];
         int valueIndex = 0;
         String encoded = "";
         int encodedLength = "".length();
         int offset = 0;

         // Each group of eight chars becomes one big-endian long XORed with key, filling values in
         // order.
         while(offset < encodedLength) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            values[valueIndex++] = (((long)bytes[0] & 255L) << 56 | ((long)bytes[1] & 255L) << 48 | ((long)bytes[2] & 255L) << 40
                  | ((long)bytes[3] & 255L) << 32 | ((long)bytes[4] & 255L) << 24 | ((long)bytes[5] & 255L) << 16
                  | ((long)bytes[6] & 255L) << 8 | (long)bytes[7] & 255L) ^ key;
         }

         longConstants = values;
         integerCache = new Integer[3];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * A chain node. key and hash are final, while value and next stay mutable so put can overwrite
    * a value and transfer can relink the node.
    */
   static class HashEntry {
      final long key;
      Object value;
      HashEntry next;
      final int hash;
      private static final String stringConstant;

      HashEntry(int hash, long key, Object value, HashEntry next) {
         this.value = value;
         this.next = next;
         this.key = key;
         this.hash = hash;
      }

      public final long getKey(Object[] args) {
         return this.key;
      }

      public final Object getValue(Object[] args) {
         return this.value;
      }

      @Override
      public final boolean equals(Object other) {
         if(!(other instanceof HashEntry)) {
            return false;
         } else {
            HashEntry entry = (HashEntry)other;
            Long key = Long.valueOf(this.getKey(new Object[0]));
            Long otherKey = Long.valueOf(entry.getKey(new Object[0]));
            // The keys are boxed, so reference comparison alone can fail for equal values, and
            // equals decides in that case.
            if(key != otherKey && (key == null || !key.equals(otherKey))) {
               return false;
            } else {
               Object value = this.getValue(new Object[0]);
               Object otherValue = entry.getValue(new Object[0]);
               // Values are equal when they are the same reference, or when the first is non-null
               // and equals the second.
               return value == otherValue || value != null && value.equals(otherValue);
            }
         }
      }

      @Override
      public final int hashCode() {
         // Hashes only the key, which stays consistent with equals, since equal entries must have
         // equal keys.
         return LongObjectHashMap.hashLong(new Object[]{this.key});
      }

      @Override
      public final String toString() {
         // Concatenates key and value with no separator between them.
         return this.getKey(new Object[0]) + "" + this.getValue(new Object[0]);
      }

      static {
         // Decodes the obfuscated constant.
         char[] chars = "".toCharArray();
         int index = 0;
         boolean decode = chars.length <= 1;

         while(true) {
            if(decode && index < chars.length) {
               int salt;
               switch(index % 7) {
               case 0:
                  salt = 63;
                  break;
               case 1:
                  salt = 45;
                  break;
               case 2:
                  salt = 114;
                  break;
               case 3:
                  salt = 102;
                  break;
               case 4:
                  salt = 99;
                  break;
               case 5:
                  salt = 115;
                  break;
               default:
                  salt = 6;
               }

               // Each char is XORed with 69 ^ salt, with salt cycling by index mod 7.
               chars[index] = (char)(chars[index] ^ (69 ^ salt));
               ++index;
            }

            if(chars.length <= index) {
               break;
            }

            decode = true;
         }

         stringConstant = new String(chars).intern();
      }
   }
}
