/*
 * Draws a string one character at a time in gradient colors, and draws space-separated words
 * wrapped into rows 100 units wide. Both methods depend on the shared static initialized flag.
 * drawText draws only the first character when the flag is set on entry. wrapText draws only the
 * first word when the flag is set, then updates Entity2's paused state, so each call's output
 * depends on earlier calls.
 */
package unnamed;

import java.awt.Color;

public final class TextRenderUtil {
   private static boolean initialized;

   private TextRenderUtil() {
   }

   /**
    * args holds the text, the font, a base that each character's running width is added to, a
    * value passed unchanged for every character, the starting gradient position, the gradient step
    * and the color stops.
    */
   public static void drawText(Object... args) {
      TextureFontRenderer font;
      String textToWrite;
      Color[] colors;
      double initialX;
      double startX;
      float gradientOffset;
      float gradientStep;
      char c;
      String s;
      boolean init;
      int currentWidth;
      float f;
      Color color;
      textToWrite = (String)args[0];
      font = (TextureFontRenderer)args[1];
      startX = (Double)args[2];
      initialX = (Double)args[3];
      gradientOffset = (Float)args[4];
      gradientStep = (Float)args[5];
      colors = (Color[])args[6];
      init = needsInit();
      int stopIndex = textToWrite.length();
      currentWidth = 0;
      boolean endPause = init;
      f = font.getStringWidth(new Object[]{textToWrite});

      for(int i = 0; i < stopIndex; ++i) {
         Object[] pickArgs = new Object[2];
         pickArgs[1] = colors;
         pickArgs[0] = gradientOffset;
         // The color is picked from gradientOffset, which rises by gradientStep divided by the
         // whole string's width for each character. With width 12 and step 6, each character moves
         // it by 0.5. An empty string never reaches this division.
         color = ColorScheme.pickColor(pickArgs);
         c = textToWrite.charAt(i);
         s = c + "";
         int rgb = color.getRGB();
         Object[] drawArgs = new Object[4];
         drawArgs[3] = rgb;
         drawArgs[2] = initialX;
         drawArgs[1] = startX + currentWidth;
         drawArgs[0] = s;
         font.drawStringWithShadow(drawArgs);
         // Each advance is 90% of that character's width, truncated to an int after every step.
         // Two 6-wide characters give 5, then 10.
         currentWidth = (int)((double)currentWidth + (double)font.getStringWidth(new Object[]{s}) * 0.9);
         gradientOffset += gradientStep / f;
         if (!endPause) {
            break;
         }
      }

      // !init equals the flag as it was on entry, so this stores that same value, and only when
      // Entity2 is not paused.
      if (!Entity2.isPaused()) {
         setInitialized(!init);
      }
   }

   /**
    * args holds the text, the font, an origin x and y, two further doubles and the color. Every
    * word is drawn 5 units in from the origin in startColor.
    */
   public static void wrapText(Object[] args) {
      String text;
      float yForHeight;
      float usedW;
      float rowWidth;
      float rowHeight;
      boolean init;
      text = (String)args[0];
      TextureFontRenderer trr = (TextureFontRenderer)args[1];
      double x = (Double)args[2];
      double y = (Double)args[3];
      double yOff = (Double)args[4];
      double xOff = (Double)args[5];
      Color startColor = (Color)args[6];
      String[] components = text.split(" ");
      init = isInitialized();
      // The row height is the font's height for an empty string, and each wrap moves down by that
      // amount.
      rowHeight = trr.getFontHeight(new Object[]{""});
      usedW = 0.0F;
      yForHeight = 0.0F;

      for(int index = 0; index < components.length; ++index) {
         String s = components[index];
         rowWidth = trr.getStringWidth(new Object[]{s});
         // A word that would push the row past 100 starts a new row first: at usedW 90, a 20-wide
         // word wraps. A word wider than 100 is still drawn whole, and the check after drawing
         // then wraps again.
         if (usedW + rowWidth > 100.0F) {
            usedW = 0.0F;
            yForHeight += rowHeight;
         }

         Object[] drawArgs = new Object[4];
         drawArgs[3] = startColor.getRGB();
         drawArgs[2] = y + 5.0 + (double)yForHeight;
         drawArgs[1] = x + 5.0 + (double)usedW;
         drawArgs[0] = s;
         trr.drawStringWithShadow(drawArgs);
         usedW += rowWidth;
         if (usedW > 100.0F) {
            usedW = 0.0F;
            yForHeight += rowHeight;
         }

         // When the flag is set, only the first word is drawn, and Entity2 becomes paused exactly
         // when it is not frozen.
         if (init) {
            Entity2.setPaused(!Entity2.isFrozen());
            break;
         }
      }

   }

   public static void setInitialized(boolean i) {
      initialized = i;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static boolean needsInit() {
      return !isInitialized();
   }

   static {
      if (!needsInit()) {
         setInitialized(true);
      }

   }
}
