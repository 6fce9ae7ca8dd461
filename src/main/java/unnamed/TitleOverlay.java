/*
 * Draws a container screen over a HorseInventoryContainer built from the two inventories, the
 * creature, and the current player from GameContext. drawScreen records the mouse position in
 * offsetX2 and offsetY2 before the superclass draws. drawBackgroundLayer reads those values to aim
 * the creature preview drawn by TitleScreen2.applyPose. The background is the centred panel from
 * the static texture, plus two optional patches chosen by the creature's isSleeping and isWild
 * results. The foreground writes the two inventory names, and the static initializer fills the
 * texture and decode's tables once.
 */
package unnamed;

public class TitleOverlay extends SlotDragPanel {

   private static final ResourceLocation texture;
   private Inventory titleLabel;
   private Inventory subtitleLabel;
   private CreatureEntity controls;
   /**
    * Last mouse x and y stored by drawScreen; both stay 0 until drawScreen first runs.
    */
   private float offsetX2;
   private float offsetY2;
   private static final long[] encodedConstants;
   private static final Integer[] constantCache;


   public TitleOverlay(Inventory titleLabel, Inventory subtitleLabel, CreatureEntity controls) {
      super(new HorseInventoryContainer(titleLabel, subtitleLabel, controls, GameContext.getInstance(new Object[0]).player));
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.controls = controls;
      this.allowUserInput = false;
   }

   /**
    * The mouse args are unboxed but unused. subtitleLabel's name goes at x 8, y 6, and
    * titleLabel's name goes lower down.
    */
   @Override
   protected void drawForeground(Object[] args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
      FontRenderer renderer = this.fontRenderer;
      String subtitle = this.subtitleLabel.getName(new Object[0]);
      renderer.drawStringInt(new Object[]{subtitle, Integer.valueOf(8), Integer.valueOf(6), Integer.valueOf(decode(7683, 5921403678573733613L))});
      renderer = this.fontRenderer;
      String title = this.titleLabel.getName(new Object[0]);
      // Places the text 96 above the panel's bottom edge, plus 2; for example, a panel 166 high
      // gives 72.
      int titleY = this.slotHeight - 96 + 2;
      renderer.drawStringInt(new Object[]{title, Integer.valueOf(8), Integer.valueOf(titleY), Integer.valueOf(decode(32719, 7241045918444472096L))});
   }

   @Override
   protected void drawBackgroundLayer(Object[] args) {
      ((Float)args[0]).floatValue();
      ((Integer)args[1]).intValue();
      ((Integer)args[2]).intValue();
      GlStateManager.color(new Object[]{Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F)});
      TextureManager textureManager = this.game.getTextureManager(new Object[0]);
      ResourceLocation location = texture;
      textureManager.bindTexture(new Object[]{location});
      // Top-left corner that centres the panel, for example (400 - 176) / 2 = 112 on a screen 400
      // wide.
      int left = (this.width - this.slotWidth) / 2;
      int top = (this.height - this.slotHeight) / 2;
      int width = this.slotWidth;
      int height = this.slotHeight;
      this.drawTexturedRect(new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(width), Integer.valueOf(height)});
      // Copies a 90 by 54 patch from the texture rows just below the panel area, at v =
      // slotHeight, to left + 79, top + 17.
      if(this.controls.isSleeping(new Object[0])) {
         int sourceV = this.slotHeight;
         this.drawTexturedRect(new Object[]{Integer.valueOf(left + 79), Integer.valueOf(top + 17), Integer.valueOf(0), Integer.valueOf(sourceV), Integer.valueOf(90), Integer.valueOf(54)});
      }

      if(this.controls.isWild(new Object[0])) {
         // Uses the next patch, 54 rows lower in the texture, beneath the 90 by 54 one.
         int sourceV = this.slotHeight + 54;
         this.drawTexturedRect(new Object[]{Integer.valueOf(left + 7), Integer.valueOf(top + 35), Integer.valueOf(0), Integer.valueOf(sourceV), Integer.valueOf(18), Integer.valueOf(18)});
      }

      // The look values are the preview anchor minus the mouse position: left + 51 minus mouse x,
      // and top + 25 minus mouse y. For example, left 112 and mouse x 200 give 163 - 200 = -37.
      float lookX = (float)(left + 51) - this.offsetX2;
      float lookY = (float)(top + 75 - 50) - this.offsetY2;
      CreatureEntity horse = this.controls;
      // Passes anchor x, anchor y at top + 60, the value 17, the two look values and the creature,
      // in that order.
      TitleScreen2.applyPose(new Object[]{Integer.valueOf(left + 51), Integer.valueOf(top + 60), Integer.valueOf(17), Float.valueOf(lookX), Float.valueOf(lookY), horse});
   }

   /**
    * Stores the mouse position as floats before calling the superclass, and drawBackgroundLayer
    * reads these fields.
    */
   @Override
   public void drawScreen(Object... args) {
      int mouseX = ((Integer)args[0]).intValue();
      int mouseY = ((Integer)args[1]).intValue();
      float partialTicks = ((Float)args[2]).floatValue();
      this.offsetX2 = (float)mouseX;
      this.offsetY2 = (float)mouseY;
      super.drawScreen(new Object[]{Integer.valueOf(mouseX), Integer.valueOf(mouseY), Float.valueOf(partialTicks)});
   }

   // Returns the cached constant for an obfuscated index and key
   private static int decode(int index, long key) {
      // Unmasks the index using the key's low 15 bits and this class's own constant; the result
      // must index the two-slot tables.
      index ^= (int)(key & 32767L) ^ 0x38ee;
      // Computed once per slot, then served from the cache.
      if(constantCache[index] == null) {
         constantCache[index] = (int)(encodedConstants[index] ^ key);
      }

      return constantCache[index].intValue();
   }

   static {
      // Must complete before decode or texture is used. Any Throwable is rethrown unwrapped, and
      // class initialization fails with it.
      try {
         // Decodes the obfuscated constants
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         int limit = length;
         char[] buffer = chars;
         int seed = 64;
         int state;
         if(length <= 1) {
            state = 0;
         } else {
            state = 1;
         }

         while(true) {
            // The index < length test stops the XOR step from reading past the end of the array.
            if(state == 0 && index < length) { // stops where the data ends
               int key = seed;
               char[] source = buffer;
               int position = index;

               while(true) {
                  char[] target = source;
                  int targetPosition = position;
                  int currentKey = key;
                  char current = source[position];
                  int mask;
                  // The mask follows index modulo 7, so each position is XORed with seed and its
                  // slot's mask.
                  switch(index % 7) {
                  case 0:
                     mask = 51;
                     break;
                  case 1:
                     mask = 2;
                     break;
                  case 2:
                     mask = 114;
                     break;
                  case 3:
                     mask = 22;
                     break;
                  case 4:
                     mask = 75;
                     break;
                  case 5:
                     mask = 63;
                     break;
                  default:
                     mask = 86;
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
               long constantKey = 8882843198876071017L;
               long[] constants = new long[2];
               int constantIndex = 0;
               String packed = "";
               int packedLength = "".length();
               int end = 0;

               while(end < packedLength) { // stops where the data ends
                  int start = end;
                  end += 8;
                  byte[] bytes = packed.substring(start, end).getBytes("");
                  // Packs each 8-byte slice, most significant byte first, into one long and XORs
                  // it with constantKey.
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
    * Rethrows the given Throwable unwrapped; the unchecked cast lets a checked exception pass
    * without a throws clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
