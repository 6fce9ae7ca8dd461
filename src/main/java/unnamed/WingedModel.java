/*
 * Builds a three-part model: a flat 20×40×1 panel, a 2×42×2 pole reaching up to Y -30, and a
 * 20×2×2 crossbar at the top. animate draws all three at 0.0625 scale after shifting the panel up.
 * The texture size comes from lookupInt, which reads tables that the static initializer fills.
 * Java runs that initializer before any constructor, so the tables are ready in time.
 */
package unnamed;

public class WingedModel extends BaseModel {
   public ModelPart body;
   public ModelPart tail;
   public ModelPart wing;

   public WingedModel() {
      this.textureWidth = lookupInt(1381, 6515660959129347467L);
      this.textureHeight = lookupInt(28192, 507696479072603855L);
      this.body = new ModelPart(this, 0, 0);
      this.body.addInflatedBox(new Object[]{-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F});
      this.tail = new ModelPart(this, 44, 0);
      this.tail.addInflatedBox(new Object[]{-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F});
      this.wing = new ModelPart(this, 0, 42);
      this.wing.addInflatedBox(new Object[]{-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F});
   }

   public void animate(Object[] args) {
      // Only the panel is moved up; the pole and crossbar keep their own box coordinates.
      this.body.offsetY = -32.0F;
      this.body.render(new Object[]{0.0625F});
      this.tail.render(new Object[]{0.0625F});
      this.wing.render(new Object[]{0.0625F});
   }

   private static final Integer[] decodeCache2;
   private static final long[] decodeKeys2;

   // Decodes the packed integer constants read by lookupInt
   static {
      try {
         long key = 656478555414976583L;
         long[] keys = new long[2];
         int index = 0;
         String encoded = "";
         int length = "".length();
         int offset = 0;

         while (true) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            keys[index++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40
                    | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16
                    | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ key;
            if (offset >= length) {
               decodeKeys2 = keys;
               decodeCache2 = new Integer[2];
               break;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The slot is the id XORed with the key's low 15 bits and a fixed mask. On first use, the
    * stored long is XORed with the full key, truncated to int and cached in that slot. Later calls
    * return the cached Integer.
    */
   private static int lookupInt(int id, long key) {
      int index = id ^ (int)(key & 32767L) ^ 8430;
      Integer cached = decodeCache2[index];
      if (cached == null) {
         long encoded = decodeKeys2[index];
         cached = Integer.valueOf((int)(encoded ^ key));
         decodeCache2[index] = cached;
      }

      return cached;
   }

   /**
    * The unchecked cast to the generic E lets a checked Throwable escape without a throws clause.
    * The returned type lets callers write throw rethrow(...).
    */
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
