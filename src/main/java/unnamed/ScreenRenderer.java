/*
 * Draws an extra rendering pass over a living entity through a host renderer. The static
 * initializer builds the texture location from a packed string table and fills a small table of
 * encoded integers, which decodeConstant unpacks lazily. renderFrame binds that texture, changes
 * GL state, sets texture coordinates from two decoded numbers, renders the host's model and
 * shadow, and then restores the state. handle forwards its arguments to renderFrame, and accepts
 * returns false.
 */
package unnamed;

public class ScreenRenderer implements Handler3 {
   private static final ResourceLocation sharedStyle;
   /**
    * Renderer that supplies texture binding, the model and shadow drawing used by renderFrame.
    */
   private final EntityRenderer<?> host;
   private static final String secondaryText;
   /**
    * Three encoded numbers and their decoded values; decodeConstant fills the cache one entry at a
    * time.
    */
   private static final long[] encodedConstants;
   private static final Integer[] constantCache;

   static {
      // Decodes the packed string table and the encoded constant table.
      try {
         // Strings are read in chunks. The first chunk is chunkLength characters long, and the
         // character after each chunk gives the length of the next one; decoded holds two strings,
         // so two chunks are expected.
         String[] decoded = new String[2];
         int decodedCount = 0;
         String packed = "";
         int packedLength = ""
                 .length();
         char chunkLength = '*';
         int offset = -1;
         outer: while (true) {
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packedLength)).toCharArray(); // stops where the (empty) data ends
            int charCount = chars.length;
            int position = 0;
            int limit = charCount;
            char[] buffer = chars;
            int seed = 53;
            int state;
            // State 0 decodes the character at position and state 1 checks whether the chunk is
            // finished; a one-character chunk goes straight to decoding.
            if (charCount == 1) {
               state = 0;
            } else {
               state = 1;
            }
            while (true) {
               if (state == 0) {
                  int key = seed;
                  char[] source = buffer;
                  int index = position;
                  while (true) {
                     char[] target = source;
                     int targetIndex = index;
                     int currentKey = key;
                     char current = source[index];
                     int mask;
                     // Each character is XORed with seed ^ mask, where the mask cycles through
                     // seven values by position mod 7. XOR undoes itself, so the same step both
                     // encodes and decodes.
                     switch (position % 7) {
                        case 0:
                           mask = 39;
                           break;
                        case 1:
                           mask = 14;
                           break;
                        case 2:
                           mask = 40;
                           break;
                        case 3:
                           mask = 120;
                           break;
                        case 4:
                           mask = 117;
                           break;
                        case 5:
                           mask = 103;
                           break;
                        default:
                           mask = 92;
                           break;
                     }
                     target[targetIndex] = (char) (current ^ (currentKey ^ mask));
                     position++;
                     // seed is fixed at 53 and never zero, so this inner loop decodes exactly one
                     // character per pass.
                     if (seed != 0) {
                        break;
                     }
                     key = seed;
                     source = buffer;
                     index = seed;
                  }
                  state = 1;
                  continue;
               }
               int currentLimit = limit;
               char[] bufferAlias = buffer;
               int seedAlias = seed;
               limit = currentLimit;
               if (currentLimit <= position) {
                  String text = new String(buffer).intern();
                  int limitAlias = limit;
                  decoded[decodedCount++] = text;
                  // If packed data remains, its next character becomes the length of the following
                  // chunk and the outer loop moves past it; otherwise the remaining tables are
                  // built.
                  if ((offset += chunkLength) < packedLength) {
                     chunkLength = packed.charAt(offset);
                     break;
                  }
                  secondaryText = decoded[1];
                  long longKey = 6719675920339768382L;
                  long[] values = new long[3];
                  int valueIndex = 0;
                  String packedValues = "";
                  int packedValuesLength = ""
                          .length();
                  int end = 0;
                  // Each eight-character group becomes eight bytes, packed big-endian into a long
                  // and XORed with longKey; values has room for three groups.
                  while (end < packedValuesLength) {
                     int start = end;
                     end += 8;
                     byte[] bytes = packedValues.substring(start, end).getBytes("");
                     values[valueIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                             | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                             | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longKey;
                  }
                  encodedConstants = values;
                  constantCache = new Integer[3];
                  sharedStyle = new ResourceLocation(decoded[0]);
                  break outer;
               }
               state = 0;
            }
         }
      } catch (Throwable thrown) {
         // Any failure is rethrown unchecked, so the class fails to initialise rather than
         // continuing with its static fields unset.
         throw rethrow(thrown);
      }
   }

   public ScreenRenderer(EntityRenderer<?> host) {

      this.host = host;
   }

   public void renderFrame(Object[] arguments) {
      LivingEntity entity = (LivingEntity)arguments[0];
      float partial = ((Float)arguments[1]).floatValue();
      float yaw = ((Float)arguments[2]).floatValue();
      float pitch = ((Float)arguments[3]).floatValue();
      float breathing = ((Float)arguments[4]).floatValue();
      float speed = ((Float)arguments[5]).floatValue();
      float swing = ((Float)arguments[6]).floatValue();
      float scale = ((Float)arguments[7]).floatValue();
      // Depth writes stay on only for visible entities, so the layer of an invisible entity writes
      // no depth.
      this.host.bindTexture (new Object[]{sharedStyle});
      GlStateManager.enableBlend(new Object[0]);
      GlStateManager.disableAlpha(new Object[0]);
      GlStateManager.blendFunc(new Object[]{Integer.valueOf(1), Integer.valueOf(1)});
      GlStateManager.disableLighting(new Object[0]);
      GlStateManager.depthMask(new Object[]{Boolean.valueOf(!entity.isInvisible(new Object[0]))});
      // combined is split by remainder and by quotient into two texture coordinates for
      // TEXTURE0_UNIT. For instance, combined 35 with divisors of 10 would give 5 and 3; dividing
      // by 1.0F only converts to float.
      int combined = decodeConstant(7152, 6587084009909697524L);
      int brightness = combined % decodeConstant(6645, 7170382102322166256L);
      int glowAmplifier = combined / decodeConstant(27223, 8816582135475194449L);
      GlCapabilities.multiTexCoord2f(new Object[]{Integer.valueOf(GlCapabilities.TEXTURE0_UNIT), Float.valueOf((float)brightness / 1.0F), Float.valueOf((float)glowAmplifier / 1.0F)});
      GlStateManager.enableLighting(new Object[0]);
      GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
      if(Config2.isEnabled(new Object[0])) {
         ColorHelper.beginGlow(new Object[0]);
      }

      BaseModel model = this.host.getRenderState(new Object[0]);
      // The model receives every argument except pitch, which is passed only to renderShadow.
      model.prepareRender(new Object[]{entity, Float.valueOf(partial), Float.valueOf(yaw), Float.valueOf(breathing), Float.valueOf(speed), Float.valueOf(swing), Float.valueOf(scale)});
      this.host.renderShadow(new Object[]{entity, Float.valueOf(pitch), Boolean.FALSE});
      // Depth writes, blending and alpha are set back in reverse of the changes above; lighting
      // was already re-enabled before the model was drawn.
      GlStateManager.depthMask(new Object[]{Boolean.valueOf(true)});
      GlStateManager.disableBlend(new Object[0]);
      GlStateManager.enableAlpha(new Object[0]);
   }

   @Override
   public void handle(Object[] arguments) {
      Entity2 entity = (Entity2)arguments[0];
      float partial = ((Float)arguments[1]).floatValue();
      float yaw = ((Float)arguments[2]).floatValue();
      float pitch = ((Float)arguments[3]).floatValue();
      float breathing = ((Float)arguments[4]).floatValue();
      float speed = ((Float)arguments[5]).floatValue();
      float swing = ((Float)arguments[6]).floatValue();
      float scale = ((Float)arguments[7]).floatValue();
      // entity must be a LivingEntity or the cast throws ClassCastException; the other arguments
      // are repacked unchanged and in the same order.
      this.renderFrame(new Object[]{(LivingEntity)entity, Float.valueOf(partial), Float.valueOf(yaw), Float.valueOf(pitch), Float.valueOf(breathing), Float.valueOf(speed), Float.valueOf(swing), Float.valueOf(scale)});
   }

   @Override
   public boolean accepts(Object[] arguments) {
      // Reports false whatever is passed.
      return false;
   }

   // Decodes a constant from the encoded table once and caches it.
   private static int decodeConstant(int id, long key) {
      // The id and the low 15 bits of key are XORed with a fixed value to choose the index, which
      // must fall in 0 to 2 for the three-entry tables. The cached Integer is unboxed on return.
      int index = id ^ (int) (key & 0x7fffL) ^ 0x2004;
      if (constantCache[index] == null) {
         constantCache[index] = (int) (encodedConstants[index] ^ key);
      }
      return constantCache[index];
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable is unchecked, so any Throwable, checked or not, leaves
      // without being declared; the return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
