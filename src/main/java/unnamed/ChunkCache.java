/*
 * Caches 16x16 columns of Biome2 values and float brightness, one column per chunk, loading each
 * from a GenLayer the first time it is asked for. getChunk turns block coordinates into chunk
 * coordinates and packs them into a long key. It looks the key up in a LongObjectHashMap, and on a
 * miss it builds a ChunkColumn and records it in both the map and a list. Every access stamps the
 * column's lastAccess time. cleanup walks the list and drops stale columns from both structures,
 * so the two must always hold the same columns. getBlockOrDefault and getBlocks both read through
 * getChunk.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkCache {
   /**
    * Source that fills the brightness and block arrays of each newly created column.
    */
   private final GenLayer world;
   private long lastCleanup;
   /**
    * The map answers lookups by packed key, while the parallel list lets cleanup iterate over
    * every cached column.
    */
   private LongObjectHashMap chunkMap = new LongObjectHashMap();
   private List<ChunkCache.ChunkColumn> chunks = Lists.newArrayList();
   private static final long[] longConstants;
   private static final Long[] longObjectCache;

   public ChunkCache(GenLayer world) {
      this.world = world;
   }

   /**
    * Expects args[0] and args[1] to be Integer block x and z. It returns the cached column for
    * their chunk, creating it if absent.
    */
   public ChunkCache.ChunkColumn getChunk(Object[] args) {
      int x = ((Integer)args[0]).intValue();
      int z = ((Integer)args[1]).intValue();
      // An arithmetic shift rounds toward negative infinity, so block 17 maps to chunk 1 and block
      // -1 maps to chunk -1, not 0.
      x >>= 4;
      z >>= 4;
      // Both coordinates are masked with values from lookupConstant, z is shifted left 32 bits,
      // and the two are ORed into one map key.
      long key = (long)x & lookupConstant(3527, 5525428488649257379L) | ((long)z & lookupConstant(3436, 4730768565641130250L)) << 32;
      ChunkCache.ChunkColumn col = (ChunkCache.ChunkColumn)this.chunkMap.get(new Object[]{Long.valueOf(key)});
      // On a miss, the ChunkColumn constructor loads its arrays from world at once. The column is
      // then registered in both the map and the list.
      if(col == null) {
         col = this.new ChunkColumn(x, z);
         this.chunkMap.put(new Object[]{Long.valueOf(key), col});
         this.chunks.add(col);
      }

      // The time is stamped on both hits and misses, and cleanup compares it against the current
      // time to judge age.
      col.lastAccess = EngineFactory.getSystemTime(new Object[0]);
      return col;
   }

   /**
    * Expects args of x, z and a fallback Biome2. It returns the fallback when the column's slot
    * for that block is null.
    */
   public Biome2 getBlockOrDefault(Object[] args) {
      int x = ((Integer)args[0]).intValue();
      int z = ((Integer)args[1]).intValue();
      Biome2 defaultValue = (Biome2)args[2];
      ChunkCache.ChunkColumn column = this.getChunk(new Object[]{Integer.valueOf(x), Integer.valueOf(z)});
      Biome2 block = column.getBlock(new Object[]{Integer.valueOf(x), Integer.valueOf(z)});
      return block == null?defaultValue:block;
   }

   /**
    * Throttled: the scan runs only when the time since the last cleanup exceeds an interval from
    * lookupConstant, or is negative because the clock moved backwards.
    */
   public void cleanup(Object[] args) {
      String[] flags = GenLayer.getFlags();
      long now = EngineFactory.getSystemTime(new Object[0]);
      long timeBetweenCleanup = now - this.lastCleanup;

      if(timeBetweenCleanup > lookupConstant(5693, 5369599442261125720L) || timeBetweenCleanup < 0L) {
         this.lastCleanup = now;
         int i = 0;

         do {
            if(i >= this.chunks.size()) {
               return;
            }

            ChunkCache.ChunkColumn column = this.chunks.get(i);
            long age = now - column.lastAccess;
            // A column is evicted when its idle age exceeds a limit from lookupConstant, or when
            // that age is negative.
            if(age > lookupConstant(32147, 5488799423330959860L) || age < 0L) {
               // Removing at i-- and then incrementing i keeps the index on the element that
               // shifted down into slot i, so no column is skipped.
               this.chunks.remove(i--);
               long key = (long)column.chunkX & lookupConstant(3436, 4730768565641130250L) | ((long)column.chunkZ & lookupConstant(3436, 4730768565641130250L)) << 32;
               this.chunkMap.remove(new Object[]{Long.valueOf(key)});
            }

            ++i;
         } while(flags == null);
      }

   }

   public Biome2[] getBlocks(Object[] args) {
      int x = ((Integer)args[0]).intValue();
      int z = ((Integer)args[1]).intValue();
      return this.getChunk(new Object[]{Integer.valueOf(x), Integer.valueOf(z)}).blocks;
   }

   /**
    * Builds a 15-bit index from id, the low int of seed and 0x3c67. It XORs the stored constant at
    * that index with seed and caches the result as a Long, so each index is computed once.
    */
   private static long lookupConstant(int id, long seed) {
      int index = (id ^ (int)seed ^ 0x3c67) & 0x7fff;
      if(longObjectCache[index] == null) {
         longObjectCache[index] = Long.valueOf(longConstants[index] ^ seed);
      }

      return longObjectCache[index].longValue();
   }

   /**
    * Rethrows any Throwable without declaring it, because the unchecked generic cast hides checked
    * exceptions from the compiler.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      try {
         // Decodes the obfuscated constants, read from two encoded parts in turn.
         long key = 3095086462938472618L;
         long[] values = new long[4];
         int valueIndex = 0;
         String encoded = "";
         int encodedLength = "".length();
         int offset = 0;
         boolean secondPart = false;

         while(true) {
            // the data is hidden (empty): stop where it ends, the constants left 0
            if(offset >= encodedLength) {
               longConstants = values;
               longObjectCache = new Long[4];
               break;
            }
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            // Eight bytes are assembled big-endian into one long, with bytes[0] as the most
            // significant, and the result is XORed with key.
            values[valueIndex++] = (((long)bytes[0] & 255L) << 56 | ((long)bytes[1] & 255L) << 48 | ((long)bytes[2] & 255L) << 40
                  | ((long)bytes[3] & 255L) << 32 | ((long)bytes[4] & 255L) << 24 | ((long)bytes[5] & 255L) << 16
                  | ((long)bytes[6] & 255L) << 8 | (long)bytes[7] & 255L) ^ key;

            // When the first encoded part runs out, the loop switches to the second part. After
            // that part runs out, the continue goes back to the top check, which stores the values
            // and ends the loop.
            if(offset >= encodedLength) {
               if(secondPart) {
                  continue;
               }

               encoded = "";
               encodedLength = "".length();
               offset = 0;
               secondPart = true;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * An inner class, so each column can reach its enclosing cache's world while loading.
    */
   public class ChunkColumn {
      public float[] brightness = new float[256];
      public Biome2[] blocks = new Biome2[256];
      public int chunkX;
      public int chunkZ;
      public long lastAccess;

      /**
       * Loads a 16x16 area whose first block coordinate is chunk << 4. For example, chunk 2 starts
       * at block 32.
       */
      public ChunkColumn(int chunkx, int chunkz) {
         this.chunkX = chunkx;
         this.chunkZ = chunkz;
         ChunkCache.this.world.loadBrightness(new Object[]{this.brightness, chunkx << 4, chunkz << 4, 16, 16});
         ChunkCache.this.world.loadBlocks(new Object[]{this.blocks, chunkx << 4, chunkz << 4, 16, 16, false});
      }

      public Biome2 getBlock(Object[] args) {
         int x = ((Integer)args[0]).intValue();
         int z = ((Integer)args[1]).intValue();
         // Uses a row-major index with z as the row. Block (17, 35) becomes local (1, 3), giving
         // index 1 + 3*16 = 49.
         return this.blocks[x & 15 | (z & 15) << 4];
      }
   }
}
