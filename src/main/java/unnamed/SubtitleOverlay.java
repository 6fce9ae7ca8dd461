/*
 * Draws a container screen over a FurnaceMenu built from the two inventories it is given.
 * drawForeground writes titleLabel's name centred at the top and subtitleSource's name near the
 * bottom, each with a fourth value taken from decode. drawBackgroundLayer binds the static texture
 * and draws the panel centred on screen. When field 0 of titleLabel is positive, it also draws a
 * bar that shrinks as the field rises toward 400, plus a frame that steps through seven heights.
 * The static initializer fills the texture and decode's tables once, before any instance can draw.
 */
package unnamed;

public class SubtitleOverlay extends SlotDragPanel {

   /**
    * Assigned in the static initializer and bound before every background draw.
    */
   private static final ResourceLocation texture;
   private final PlayerInventory subtitleSource;
   private Inventory titleLabel;
   /**
    * Read by decode, which XORs one entry with the caller's key.
    */
   private static final long[] encodedConstants;
   /**
    * Each slot is filled lazily by decode; null means the slot has not been computed yet.
    */
   private static final Integer[] constantCache;


   public SubtitleOverlay(PlayerInventory subtitleSource, Inventory titleLabel) {
      super(new FurnaceMenu(subtitleSource, titleLabel));
      this.subtitleSource = subtitleSource;
      this.titleLabel = titleLabel;
   }

   /**
    * The mouse args are unboxed but unused, so a non-Integer value still throws
    * ClassCastException.
    */
   @Override
   protected void drawForeground(Object[] args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
      String title = this.titleLabel.getName(new Object[0]);
      FontRenderer renderer = this.fontRenderer;
      // Centres the title as half the panel width minus half the text width. For example, a panel
      // 176 wide and text 40 wide give 88 - 20 = 68.
      int titleX = this.slotWidth / 2 - this.fontRenderer.getStringWidth(new Object[]{title}) / 2;
      renderer.drawStringInt(new Object[]{title, Integer.valueOf(titleX), Integer.valueOf(6), Integer.valueOf(decode(27883, 7506400267785911297L))});
      renderer = this.fontRenderer;
      String subtitle = this.subtitleSource.getName(new Object[0]);
      // Places the text 96 above the panel's bottom edge, plus 2; a panel 166 high puts it at y
      // 72.
      int subtitleY = this.slotHeight - 96 + 2;
      renderer.drawStringInt(new Object[]{subtitle, Integer.valueOf(8), Integer.valueOf(subtitleY), Integer.valueOf(decode(21666, 6405923572133233737L))});
   }

   @Override
   protected void drawBackgroundLayer(Object[] args) {
      ((Float)args[0]).floatValue();
      ((Integer)args[1]).intValue();
      ((Integer)args[2]).intValue();
      // Read once per draw; below, it decides whether the frame-height switch stops at its
      // matching case or falls through.
      boolean enabled = GuiFlags.isEnabled();
      // Resets the colour to opaque white so the bound texture is drawn without a tint.
      GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
      TextureManager textureManager = this.game.getTextureManager(new Object[0]);
      ResourceLocation location = texture;
      textureManager.bindTexture(new Object[]{location});
      boolean stepEnabled = enabled;
      // Top-left corner that centres the panel. For example, a screen 400 wide and a panel 176
      // wide give (400 - 176) / 2 = 112.
      int left = (this.width - this.slotWidth) / 2;
      int top = (this.height - this.slotHeight) / 2;
      int width = this.slotWidth;
      int height = this.slotHeight;
      this.drawTexturedRect(new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(width), Integer.valueOf(height)});
      // Field 0 drives both overlays; a value of zero or less draws neither.
      int progress = this.titleLabel.getField(new Object[]{Integer.valueOf(0)});
      if(progress > 0) {
         // Shrinks linearly from 28 as progress approaches 400. For example, progress 100 gives
         // (int)(28 * 0.75) = 21. At 400 or more the height is 0 or negative, so nothing is drawn.
         int overlayHeight = (int)(28.0F * (1.0F - (float)progress / 400.0F));
         if(overlayHeight > 0) {
            this.drawTexturedRect(new Object[]{Integer.valueOf(left + 97), Integer.valueOf(top + 16), Integer.valueOf(176), Integer.valueOf(0), Integer.valueOf(9), Integer.valueOf(overlayHeight)});
         }

         // Height of the animated frame, stepped by the progress value
         switch(progress / 2 % 7) {
         // The case changes every two units of progress: progress 9 gives 4 % 7 = 4, which is
         // height 11 when stepEnabled is true. When stepEnabled is false, every case falls through
         // to case 6, so the height ends at 0 and no frame is drawn.
         case 0:
            overlayHeight = 29;
            if(stepEnabled) {
               break;
            }
         case 1:
            overlayHeight = 24;
            if(stepEnabled) {
               break;
            }
         case 2:
            overlayHeight = 20;
            if(stepEnabled) {
               break;
            }
         case 3:
            overlayHeight = 16;
            if(stepEnabled) {
               break;
            }
         case 4:
            overlayHeight = 11;
            if(stepEnabled) {
               break;
            }
         case 5:
            overlayHeight = 6;
            if(stepEnabled) {
               break;
            }
         case 6:
            overlayHeight = 0;
            break;
         default:
            break;
         }

         if(overlayHeight > 0) {
            // Grows upward from a fixed bottom edge: the destination top and source v both move
            // down by 29 - overlayHeight. For example, height 11 starts 18 rows lower, at top + 32
            // and v 18.
            this.drawTexturedRect(new Object[]{Integer.valueOf(left + 65), Integer.valueOf(top + 14 + 29 - overlayHeight), Integer.valueOf(185), Integer.valueOf(29 - overlayHeight), Integer.valueOf(12), Integer.valueOf(overlayHeight)});
         }
      }

   }

   // Returns the cached constant for an obfuscated index and key
   private static int decode(int index, long key) {
      // Unmasks the index using the key's low 15 bits and a fixed constant. The result must fall
      // inside the two-slot tables, or an ArrayIndexOutOfBoundsException follows.
      index ^= (int)(key & 32767L) ^ 0x50ea;
      if(constantCache[index] == null) {
         // Computed once per slot; later calls return the cached Integer.
         constantCache[index] = (int)(encodedConstants[index] ^ key);
      }

      return constantCache[index].intValue();
   }

   static {
      // Must complete before decode or texture is used. Any Throwable inside is rethrown as is
      // through sneakyThrow, and class initialization fails with it.
      try {
         // Decodes the obfuscated constants
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         int limit = length;
         char[] buffer = chars;
         int seed = 65;
         int state;
         if(length == 1) { // empty data: stops where it ends
            state = 0;
         } else {
            state = 1;
         }

         while(true) {
            if(state == 0) {
               int key = seed;
               char[] source = buffer;
               int position = index;

               while(true) {
                  char[] target = source;
                  int targetPosition = position;
                  int currentKey = key;
                  char current = source[position];
                  int mask;
                  // The mask is chosen by index modulo 7, so each position is XORed with seed and
                  // the mask for its slot in that seven-step cycle.
                  switch(index % 7) {
                  case 0:
                     mask = 91;
                     break;
                  case 1:
                     mask = 23;
                     break;
                  case 2:
                     mask = 28;
                     break;
                  case 3:
                     mask = 68;
                     break;
                  case 4:
                     mask = 124;
                     break;
                  case 5:
                     mask = 4;
                     break;
                  default:
                     mask = 16;
                     break;
                  }

                  target[targetPosition] = (char)(current ^ (currentKey ^ mask));
                  index++;
                  if(seed != 0) {
                     break;
                  }

                  key = seed;
                  source = buffer;
                  position = seed;
               }

               state = 1;
               continue;
            }

            int currentLimit = limit;
            char[] pending = buffer;
            int pendingSeed = seed;
            limit = currentLimit;
            // Once index reaches the array length, the buffer becomes the texture path and the
            // long table is built.
            if(currentLimit <= index) {
               String decoded = new String(buffer).intern();
               int decodedLimit = limit;
               String path = decoded;
               long constantKey = 7152178077502456920L;
               long[] constants = new long[2];
               int constantIndex = 0;
               String packed = "";
               int packedLength = "".length();
               int end = 0;

               while(end < packedLength) { // stops where the data ends
                  int start = end;
                  end += 8;
                  byte[] bytes = packed.substring(start, end).getBytes("");
                  // Packs each 8-byte slice into one long, most significant byte first, then XORs
                  // the long with constantKey.
                  constants[constantIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ constantKey;
               }

               encodedConstants = constants;
               constantCache = new Integer[2];
               texture = new ResourceLocation(path);
               break;
            }

            state = 0;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Throws the given Throwable without wrapping it; the unchecked generic cast lets a checked
    * exception pass without a throws clause. The return type lets callers write throw
    * sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
