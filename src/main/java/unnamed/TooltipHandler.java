/*
 * Shows a multi-line tooltip for the setting behind a hovered button once the cursor has stayed
 * put for 700 ms. updateHover compares the cursor with the position stored at the last reset,
 * finds the button under it, and turns that button's setting key into lines through numbered
 * translation keys. Colors come from decodeCachedInt, which reads a four-entry table filled in the
 * static block. A static helper rethrows any failure from that block unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles tooltip hovering and rendering.
 */
public class TooltipHandler {

   /**
    * Screen whose width and height place the tooltip box.
    */
   private Screen2 gui = null;

   /**
    * Cursor position stored at the last reset; later positions are compared against it.
    */
   private int lastMouseX = 0;

   private int lastMouseY = 0;

   /**
    * Time in milliseconds when the cursor last moved more than 5 pixels on either axis.
    */
   private long hoverStartTime = 0L;

   private static final String lineKeySuffix;

   /**
    * Long values combined with a key, turned lazily into cachedIntegers.
    */
   private static final long[] cachedValues;

   /**
    * One boxed int per cachedValues entry, null until first read.
    */
   private static final Integer[] cachedIntegers;

   public TooltipHandler(Screen2 gui) {
      this.gui = gui;
   }

   /**
    * Updates hover state and renders tooltip for the widget under the cursor.
    */
   public void updateHover(Object[] args) {
      int mouseX = (Integer) args[0];
      int mouseY = (Integer) args[1];
      List buttons = (List) args[2];
      int[] cache = Bootstrap.getFlags();
      // Movement of up to 5 pixels per axis counts as still hovering: from a stored (100, 100),
      // (104, 97) keeps the timer, while (107, 100) falls through to the reset below.
      if (Math.abs(mouseX - this.lastMouseX) <= 5 && Math.abs(mouseY - this.lastMouseY) <= 5) {
         if (System.currentTimeMillis() >= this.hoverStartTime + 700L) {
            int x = this.gui.width / 2 - 150;
            int y = this.gui.height / 6 - 7;
            // The box is 300 wide and 94 tall and starts 150 left of center; when mouseY is at
            // most y + 98 the box moves 105 pixels down.
            if (mouseY <= y + 98) {
               y += 105;
            }

            int boxRight = x + 150 + 150;
            int boxBottom = y + 84 + 10;
            Button hovered = this.findHoveredWidget(new Object[]{mouseX, mouseY, buttons});
            // Only ShapeFactory buttons produce a tooltip; hovering others draws nothing but does
            // not reset the timer.
            if (hovered instanceof ShapeFactory) {
               Container.Setting setting = ((ShapeFactory)hovered).create(new Object[0]);
               String[] desc = resolveLines(new Object[]{setting});
               if (desc == null) {
                  return;
               }

               WidgetBounds.drawBox(new Object[]{this.gui, x, y, boxRight, boxBottom, decodeCachedInt(8248, 8684795061682830996L), decodeCachedInt(14194, 3308398998340364767L)});
               int yOffset = 0;

               // Lines are drawn 11 pixels apart, starting 5 pixels in from the box's top-left
               // corner.
               while(yOffset < desc.length) {
                  String str = desc[yOffset];
                  int color = decodeCachedInt(13074, 6073278167540166076L);
                  if (cache == null) {
                     return;
                  }

                  if (str.endsWith("")) {
                     color = decodeCachedInt(32218, 1680730617286239093L);
                  }

                  GameContext.getInstance(new Object[0]).fontRenderer.drawStringWithShadow(new Object[]{str, (float)(x + 5), (float)(y + 5 + yOffset * 11), color});
                  ++yOffset;
                  if (cache == null) {
                     break;
                  }
               }
            }
         }

         // Returning here skips the reset, so the timer keeps running while the cursor stays near
         // the stored position.
         if (cache != null) {
            return;
         }
      }

      this.lastMouseX = mouseX;
      this.lastMouseY = mouseY;
      this.hoverStartTime = System.currentTimeMillis();
   }

   private Button findHoveredWidget(Object[] args) {
      int mouseX = (Integer) args[0];
      int mouseY = (Integer) args[1];
      List buttons = (List) args[2];
      int[] cache = Bootstrap.getFlags();
      int i = 0;
      int[] arr = cache;

      // Returns the first button whose rectangle holds the point; right and bottom edges are
      // excluded, so a 20-wide button at x 10 covers 10 to 29.
      while(i < buttons.size()) {
         Button button = (Button) buttons.get(i);
         int width = WidgetBounds.getWidth(new Object[]{button});
         int height = WidgetBounds.getHeight(new Object[]{button});
         boolean inside = mouseX >= button.x && mouseY >= button.y && mouseX < button.x + width && mouseY < button.y + height;
         if (inside) {
            return button;
         }

         ++i;
         // With null flags only the first button is checked.
         if (arr == null) {
            break;
         }
      }

      return null;
   }

   private static String[] resolveLines(Object[] args) {
      Container.Setting setting = (Container.Setting) args[0];
      return lookupLines(new Object[]{setting.getKey(new Object[0])});
   }

   /**
    * Builds keys baseKey + lineKeySuffix + 1 up to + 10 and collects translations in order,
    * stopping at the first null one.
    */
   private static String[] lookupLines(Object[] args) {
      String baseKey = (String) args[0];
      int[] arr = Bootstrap.getFlags();
      List<String> lines = new ArrayList<>();
      int[] flags = arr;
      int i = 0;

      while(true) {
         if (i < 10) {
            String lineKey = baseKey + lineKeySuffix + (i + 1);
            String translated = Translations.get(new Object[]{lineKey, null});
            // With null flags the loop is left before any line is added, and an empty array is
            // returned rather than null.
            if (flags == null) {
               break;
            }

            if (translated != null || flags == null) {
               lines.add(translated);
               ++i;
               if (flags != null) {
                  continue;
               }
            }
         }

         // Null means no numbered key had a translation, which updateHover treats as no tooltip.
         if (lines.size() <= 0) {
            return null;
         }

         break;
      }

      return lines.toArray(new String[lines.size()]);
   }

   private static int decodeCachedInt(int seed, long key) {
      // The index mixes seed, the low 15 bits of key and a constant; it must land in 0 to 3, the
      // size of both tables, or an ArrayIndexOutOfBoundsException follows.
      int index = seed ^ (int) (key & 32767L) ^ 24237;
      if (cachedIntegers[index] == null) {
         // The int is the low 32 bits of the stored value XORed with key, boxed and kept so later
         // calls skip the work.
         cachedIntegers[index] = (int)(cachedValues[index] ^ key);
      }

      return cachedIntegers[index];
   }

   /**
    * The unchecked cast to the type parameter lets a checked exception leave the static block
    * unwrapped; the RuntimeException return type lets the caller write throw, ending the catch
    * branch as the final fields require.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Decodes the obfuscated key suffix and the packed integer table; with no data both stay empty.
   static {
      try {
         char[] chars = "".toCharArray();
         int index = 0;
         while (index < chars.length) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 79;
                  break;
               case 1:
                  mask = 16;
                  break;
               case 2:
                  mask = 27;
                  break;
               case 3:
                  mask = 54;
                  break;
               case 4:
                  mask = 90;
                  break;
               case 5:
                  mask = 16;
                  break;
               default:
                  mask = 93;
                  break;
            }
            // Each char is XORed with 43 combined with a mask that cycles through seven values by
            // position.
            chars[index] = (char) (chars[index] ^ (43 ^ mask));
            ++index;
         }

         lineKeySuffix = new String(chars).intern();
         long key = 4154287358853204379L;
         long[] values = new long[4];
         int count = 0;
         for (String packed : new String[]{"", ""}) {
            int packedLength = packed.length();
            int offset = 0;
            while (offset < packedLength) {
               // Each packed string is read in 8-character pieces whose bytes form one big-endian
               // long, which is XORed with key and stored in order; at most four values fit.
               byte[] bytes = packed.substring(offset, offset + 8).getBytes("");
               offset += 8;
               long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                       | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                       | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
               values[count++] = value ^ key;
            }
         }

         cachedValues = values;
         cachedIntegers = new Integer[4];
      } catch (Throwable thrown) {
         // Any failure here aborts class initialization, so the class cannot be used afterwards.
         throw rethrow(thrown);
      }
   }
}
