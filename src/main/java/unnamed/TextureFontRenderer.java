/*
 * Draws text with OpenGL using one texture per character and style. The constructor reserves
 * texture names. A task on the given executor then paints each char of the plain, bold and italic
 * faces with Java2D and queues its RGBA pixels for the GL thread to upload. Drawing walks a string
 * char by char at half scale, reads character-167 format codes to switch colour, glyph set, shift,
 * strikethrough and underline, and draws one textured quad per char below 256. Width and height
 * measures reuse the same code parsing. A static string table shared by every instance is read at
 * the start of most methods, and while it is null their loops cover the whole input.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector2f;

/**
 * Holds three glyph arrays that share one index, the char code. Every drawing path issues GL11
 * calls directly, so it needs a current OpenGL context on the calling thread.
 */
public final class TextureFontRenderer {
   private final boolean antiAlias;
   private final Font font;
   /**
    * Package-visible switch read only by getCharWidth. When true, the per-slot width table is
    * bypassed and widths come from the nibble-packed charWidthData instead.
    */
   boolean forceUnicode;
   private final boolean fractionalMetrics;
   /**
    * Plain-face glyphs indexed by char code. The executor task assigns this array, so it is null
    * until that task has run, and drawing or measuring before then fails on the null array.
    */
   private Glyph[] glyphs;
   /**
    * Bold-face glyphs, selected by format index 17. The same task builds them after the plain set.
    */
   private Glyph[] boldGlyphs;
   /**
    * Italic-face glyphs, selected by format index 20. The task builds them last of the three.
    */
   private Glyph[] italicGlyphs;
   /**
    * Sixteen text colours at full brightness, then the same sixteen at a quarter brightness, each
    * as 0xRRGGBB with no alpha. Entry i+16 is the shadow for colour i.
    */
   private final int[] colorCodes = new int[32];
   /**
    * getCharWidth reads these widths at slot 32 for a space, and otherwise at the char's position
    * in the slot-2 decoded string.
    */
   private final float[] charWidths = new float[256];
   /**
    * Any char value can index this array, since 65536 covers the whole char range. Each byte packs
    * a start column in its high nibble and an end column in its low one.
    */
   private final byte[] charWidthData = new byte[65536]; // its hidden size decodes to 726021568 bytes a font: one a char

   /**
    * Delegates with room for 256 chars. drawGlyph indexes its arrays directly, so every code point
    * up to 255 needs a glyph.
    */
   public TextureFontRenderer(ExecutorService executor, ConcurrentLinkedQueue<TextureUpload> textureUpdates, Font font) {
      this(executor, textureUpdates, font, 256);
   }

   /**
    * Keeps anti-aliasing on by default.
    */
   public TextureFontRenderer(ExecutorService executor, ConcurrentLinkedQueue<TextureUpload> textureUpdates, Font font, int maxChars) {
      this(executor, textureUpdates, font, maxChars, true);
   }

   /**
    * glGenTextures runs here on the calling thread, which needs a current GL context; only the
    * pixel painting runs on the executor. maxChars names are taken three times, one set per style,
    * so 256 chars use 768 texture names.
    */
   public TextureFontRenderer(ExecutorService executor, ConcurrentLinkedQueue<TextureUpload> textureUpdates, Font font, int maxChars, boolean antiAlias) {
      this.font = font;
      // Fractional metrics are always requested, but the flag only takes effect inside
      // createGlyphs when anti-aliasing is on.
      this.fractionalMetrics = true;
      this.antiAlias = antiAlias;
      int[] textures = new int[maxChars];
      int[] boldTextures = new int[maxChars];
      int[] italicTextures = new int[maxChars];

      for (int i = 0; i < maxChars; ++i) {
         textures[i] = GL11.glGenTextures();
         boldTextures[i] = GL11.glGenTextures();
         italicTextures[i] = GL11.glGenTextures();
      }

      // One executor task builds the three sets in order, and each field is assigned as its array
      // finishes. The bold and italic fields can therefore still be null after the plain one is
      // set. The queued uploads must then be drained on the GL thread before the textures hold any
      // images.
      executor.execute(() -> {
         // The fourth element is the java.awt.Font style passed to deriveFont: 0 is plain, 1 bold
         // and 2 italic.
         this.glyphs = this.createGlyphs(new Object[]{new Glyph[maxChars], textures, textureUpdates, 0});
         this.boldGlyphs = this.createGlyphs(new Object[]{new Glyph[maxChars], boldTextures, textureUpdates, 1});
         this.italicGlyphs = this.createGlyphs(new Object[]{new Glyph[maxChars], italicTextures, textureUpdates, 2});
      });
   }

   /**
    * Arguments arrive packed as glyph array, texture names, upload queue and style; the glyph
    * array and the name array must have the same length. Fills the array in place and returns that
    * same array.
    */
   private Glyph[] createGlyphs(Object[] args) {
      Glyph[] glyphs = (Glyph[])args[0];
      int[] textures = (int[])args[1];
      ConcurrentLinkedQueue<TextureUpload> textureUpdates = (ConcurrentLinkedQueue)args[2];
      int fontType = (Integer)args[3];
      String[] table = getStringTable();
      // Recomputes the colour table on each call. All three calls write the same values, so the
      // table is complete once any style has been built.
      this.initColorCodes(new Object[0]);
      Font font = this.font.deriveFont(fontType);
      // The 1x1 ARGB image (type 2) only supplies FontMetrics for the derived font; each glyph is
      // painted on its own image.
      Graphics2D fontGraphics = (Graphics2D)(new BufferedImage(1, 1, 2)).getGraphics();
      fontGraphics.setFont(font);
      FontMetrics fontMetrics = fontGraphics.getFontMetrics();
      int i = 0;

      // Each char code from 0 to length-1 gets its own image and texture. If the shared string
      // table is non-null, the loop ends after the first char.
      while(i < glyphs.length) {
         char currChar = (char)i;
         Rectangle2D charBounds = fontMetrics.getStringBounds(currChar + "", fontGraphics);
         float width = (float)charBounds.getWidth() + 8.0F;
         float height = (float)charBounds.getHeight();
         // Every glyph image is a square whose side comes from MathHelper2.getGlyphSize, whatever
         // the char's measured bounds. All glyphs in a set therefore share the same stored width
         // and height.
         BufferedImage bufferedImage = new BufferedImage(MathHelper2.getGlyphSize(new Object[0]), MathHelper2.getGlyphSize(new Object[0]), 2);
         Graphics2D graphics = (Graphics2D)bufferedImage.getGraphics();
         graphics.setFont(font);
         // Filling with white at zero alpha clears the image to transparent but keeps white RGB.
         // Partly covered edge pixels then blend toward white instead of black.
         graphics.setColor(new Color(255, 255, 255, 0));
         graphics.fillRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
         graphics.setColor(Color.WHITE);
         // The quality hints apply only when anti-aliasing was requested; otherwise Java2D's
         // defaults are used.
         if (this.antiAlias) {
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, this.fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
         }

         // Draws the char 4 pixels in from the left edge with its baseline at the font ascent,
         // which puts the top of the text at the image's top edge.
         graphics.drawString(currChar + "", 4, fontMetrics.getAscent());
         int texture = textures[i];
         // Queues the pixels instead of uploading them, because this code may run on a thread that
         // has no GL context.
         this.uploadGlyph(new Object[]{texture, bufferedImage, textureUpdates});
         // The stored width and height are the image size, not the char's own advance. Drawing
         // subtracts 8 from the width when it steps to the next char.
         Glyph glyph = new Glyph(currChar, (float)bufferedImage.getWidth(), (float)bufferedImage.getHeight(), texture);
         glyphs[i] = glyph;
         ++i;
         if (table != null) {
            break;
         }
      }

      return glyphs;
   }

   /**
    * Converts the image into a tightly packed RGBA byte buffer, top row first, and queues it with
    * the texture name and size. If the shared table is non-null, the loops return before anything
    * is queued.
    */
   private void uploadGlyph(Object[] args) {
      int texture = (Integer)args[0];
      BufferedImage bufferedImage = (BufferedImage)args[1];
      ConcurrentLinkedQueue<TextureUpload> textureUpdates = (ConcurrentLinkedQueue)args[2];
      String[] table = getStringTable();
      // getRGB fills the array row by row with a stride equal to the width, so pixel (column, row)
      // sits at row*width+column.
      int[] pixels = new int[bufferedImage.getWidth() * bufferedImage.getHeight()];
      bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), pixels, 0, bufferedImage.getWidth());
      // BufferUtils returns a direct buffer in native byte order, which GL uploads need. Each
      // pixel takes four bytes.
      ByteBuffer buffer = BufferUtils.createByteBuffer(bufferedImage.getWidth() * bufferedImage.getHeight() * 4);

      for(int row = 0; row < bufferedImage.getHeight(); ++row) {
         if (table != null) {
            return;
         }
         for(int column = 0; column < bufferedImage.getWidth(); ++column) {
            int pixel = pixels[row * bufferedImage.getWidth() + column];
            // Java's packed int is ARGB, and the bytes are written R, G, B, A. For example,
            // 0x80FF0000 becomes FF 00 00 80.
            buffer.put((byte)(pixel >> 16 & 255));
            buffer.put((byte)(pixel >> 8 & 255));
            buffer.put((byte)(pixel & 255));
            buffer.put((byte)(pixel >> 24 & 255));
            if (table != null) {
               return;
            }
         }
      }

      // flip sets the limit to the bytes written and the position to 0, so the consumer reads the
      // whole image from the start.
      buffer.flip();
      textureUpdates.add(new TextureUpload(texture, bufferedImage.getWidth(), bufferedImage.getHeight(), buffer));
   }

   /**
    * Args are String, Double x, Double y and an Integer ARGB colour. The boxed types must match
    * exactly: passing Float or Integer positions throws ClassCastException at the unboxing casts.
    * Returns the end x from drawStringWithFlags, which is in doubled units.
    */
   public int drawString(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      // A spacing of -1 selects plain glyph quads, so the shadow colour of -1 is never read.
      return this.drawStringWithFlags(new Object[]{str, x, y, color, -1, -1, false});
   }

   /**
    * Shifts x left by half the measured width, which getStringWidth gives in caller units. For
    * example, a width of 40 starts the text at x-20.
    */
   public void drawCenteredString(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      x -= (double)(this.getStringWidth(new Object[]{str}) / 2.0F);
      this.drawStringWithFlags(new Object[]{str, x, y, color, -1, -1, false});
   }

   /**
    * Centres the same way as drawCenteredString, but draws a single pass with the shadow flag set.
    * Format colours therefore come from the quarter-bright half of the table, and no unshadowed
    * pass follows.
    */
   public void drawCenteredStringWithShadow(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      x -= (double)(this.getStringWidth(new Object[]{str}) / 2.0F);
      this.drawStringWithFlags(new Object[]{str, x, y, color, -1, -1, true});
   }

   /**
    * Draws a translucent black copy half a unit down and to the right, then the text itself. Both
    * passes take the same x and y; the offset comes only from the GL translation.
    */
   public void drawStringWithShadow(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      String[] table = getStringTable();
      // glTranslated multiplies into the current matrix, so the later translate by -0.5 is needed
      // to return to the starting matrix before the main pass.
      GL11.glTranslated(0.5D, 0.5D, 0.0D);
      // Color(0,0,0,60).getRGB() is 0x3C000000, alpha 60 of 255, so the shadow is black at about
      // 24% opacity.
      int shadowColor = (new Color(0, 0, 0, 60)).getRGB();
      this.drawStringWithFlags(new Object[]{str, x, y, shadowColor, -1, -1, true});
      String[] tableCopy = table;
      GL11.glTranslated(-0.5D, -0.5D, 0.0D);
      this.drawStringWithFlags(new Object[]{str, x, y, color, -1, -1, false});
      // When Entity2 reports active, a fresh non-null table is installed. After that, every method
      // in this class that checks the table returns at once or ends its loop after the first pass.
      if (Entity2.isActive()) {
         setStringTable(new String[3]);
      }
   }

   /**
    * The half-unit translation is applied and undone even when shadow is false, so the main pass
    * always draws with the untranslated matrix.
    */
   public void drawStringMaybeShadow(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      boolean shadow = (Boolean)args[4];
      GL11.glTranslated(0.5D, 0.5D, 0.0D);
      if (shadow) {
         int shadowColor = (new Color(0, 0, 0, 60)).getRGB();
         this.drawStringWithFlags(new Object[]{str, x, y, shadowColor, -1, -1, true});
      }

      GL11.glTranslated(-0.5D, -0.5D, 0.0D);
      this.drawStringWithFlags(new Object[]{str, x, y, color, -1, -1, false});
   }

   /**
    * Args are String, Float x, Float y, Float offset and Integer colour, unlike the Double
    * positions used elsewhere. The shadow is black at alpha 100, drawn shifted by offset on both
    * axes.
    */
   public void drawStringWithShadowOffset(Object[] args) {
      String str = (String)args[0];
      float x = (Float)args[1];
      float y = (Float)args[2];
      float offset = (Float)args[3];
      int color = (Integer)args[4];
      String[] table = getStringTable();
      GL11.glTranslated((double)offset, (double)offset, 0.0D);
      int shadowColor = (new Color(0, 0, 0, 100)).getRGB();
      this.drawStringWithFlags(new Object[]{str, (double)x, (double)y, shadowColor, -1, -1, true});
      String[] tableCopy = table;
      GL11.glTranslated((double)(-offset), (double)(-offset), 0.0D);
      this.drawStringWithFlags(new Object[]{str, (double)x, (double)y, color, -1, -1, false});
      // Uses the table captured before drawing. If that table was non-null, each call flips the
      // Entity2 enabled flag.
      if (tableCopy != null) {
         Entity2.setEnabled(!Entity2.isEnabled());
      }

   }

   /**
    * A positive spacing sends each glyph through drawGlyphWithShadow, which draws a quad in
    * shadowColor behind it, enlarged by spacing on every side. A spacing of zero or less draws
    * plain quads and ignores shadowColor.
    */
   public void drawSpacedString(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      int shadowColor = (Integer)args[4];
      int spacing = (Integer)args[5];
      this.drawStringWithFlags(new Object[]{str, x, y, color, shadowColor, spacing, false});
   }

   /**
    * Args are String, Double x, Double y, Integer colour, Integer shadow colour, Integer spacing
    * and Boolean shadow. Draws under a pushed matrix scaled by one half, so positions and glyph
    * sizes are in doubled units, and returns the final x in those units.
    */
   public int drawStringWithFlags(Object[] args) {
      String str = (String)args[0];
      double x = (Double)args[1];
      double y = (Double)args[2];
      int color = (Integer)args[3];
      int shadowColor = (Integer)args[4];
      int spacing = (Integer)args[5];
      boolean shadow = (Boolean)args[6];
      String[] table = getStringTable();
      // An empty string returns 0 before any matrix push or GL state change.
      if (str.length() == 0) {
         return 0;
      } else {
         // Alpha comes from the top byte of colour. Colour codes later replace only RGB and keep
         // this alpha.
         float alpha = (float)(color >> 24 & 255) / 255.0F;
         GL11.glPushMatrix();
         GlStateManager.prepareRender(new Object[0]);
         // 3042 is GL_BLEND. Blending lets the transparent parts of each glyph texture show what
         // lies behind.
         GL11.glEnable(3042);
         GlStateManager.scale(new Object[]{0.5F, 0.5F, 1.0F});
         GlStateManager.color(new Object[]{(float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, alpha});
         GlStateManager.enableTexture(new Object[0]);
         // The net shift is one unit up and left, and the doubling then matches the 0.5 factors
         // passed to GlStateManager.scale. For x = 10, the vertex x becomes (10 - 2 + 1) * 2 = 18.
         x -= 2.0D;
         y -= 2.0D;
         x += 1.0D;
         y += 1.0D;
         x *= 2.0D;
         y *= 2.0D;
         // Style state starts plain and carries across chars until a format code changes it.
         Glyph[] glyphs = this.glyphs;
         boolean shiftGlyph = false;
         boolean strikethrough = false;
         boolean underline = false;
         int length = str.length();
         int i = 0;

         while(true) {
            while(i < length) {
               char charAt = str.charAt(i);
               if (table != null) {
                  return i;
               }

               // Index 0 gets '.' (46) as its predecessor. Any value other than 167 works here, so
               // the first char is never taken for a code letter.
               char charBefore = i > 0 ? str.charAt(i - 1) : 46;
               character: {
                  // A char right after 167 is the code letter that was already handled, so it is
                  // neither drawn nor allowed to move x.
                  if (charBefore != 167) {
                     // A 167 followed by another char starts a code. A 167 at the very end of the
                     // string falls through and is drawn as an ordinary glyph.
                     if (charAt == 167 && i + 1 < length) {
                        // Looks up the lower-cased next char in the slot-1 decoded string. The
                        // position found picks the action below, and -1 means the char was not
                        // found.
                        int colorIndex = decodeString(-14753, 11933).indexOf(str.toLowerCase(Locale.ENGLISH).charAt(i + 1));
                        format: {
                           // Indices 0 to 15 set a colour and cancel shift, strikethrough,
                           // underline and bold or italic, returning to the plain glyph set.
                           if (colorIndex < 16) {
                              shiftGlyph = false;
                              strikethrough = false;
                              underline = false;
                              glyphs = this.glyphs;
                              // An unknown code letter is treated as colour 15.
                              if (colorIndex < 0) {
                                 colorIndex = 15;
                              }

                              // Shadow passes use the darker entry 16 places further on; for
                              // example, colour 12 uses entry 28.
                              if (shadow) {
                                 colorIndex += 16;
                              }

                              int col = this.colorCodes[colorIndex];
                              // The red shift needs no mask, because the table holds only 24-bit
                              // values.
                              GL11.glColor4d((double)(col >> 16) / 255.0D, (double)(col >> 8 & 255) / 255.0D, (double)(col & 255) / 255.0D, (double)(color >> 24 & 255) / 255.0D);
                              if (table == null) {
                                 break format;
                              }
                           }

                           // Index 16 turns on a shift that draws each char with the glyph of the
                           // next code point.
                           if (colorIndex == 16) {
                              shiftGlyph = true;
                              if (table == null) {
                                 break format;
                              }
                           }

                           if (colorIndex == 17) {
                              glyphs = this.boldGlyphs;
                              if (table == null) {
                                 break format;
                              }
                           }

                           if (colorIndex == 18) {
                              strikethrough = true;
                              if (table == null) {
                                 break format;
                              }
                           }

                           if (colorIndex == 19) {
                              underline = true;
                              if (table == null) {
                                 break format;
                              }
                           }

                           if (colorIndex == 20) {
                              glyphs = this.italicGlyphs;
                              if (table == null) {
                                 break format;
                              }
                           }

                           // Any other index, including 21 and above, resets every style to plain
                           // and sets white, or 0.25 grey in the shadow pass, keeping the text
                           // alpha.
                           shiftGlyph = false;
                           strikethrough = false;
                           underline = false;
                           glyphs = this.glyphs;
                           GlStateManager.resetColor(new Object[0]);
                           GL11.glColor4d(1.0D * (shadow ? 0.25D : 1.0D), 1.0D * (shadow ? 0.25D : 1.0D), 1.0D * (shadow ? 0.25D : 1.0D), (double)(color >> 24 & 255) / 255.0D);
                        }

                        // After any code, the 167 itself is skipped without being drawn.
                        if (table == null) {
                           break character;
                        }
                     }

                     // Chars above 255 have no glyph and are skipped without moving x.
                     if (charAt <= 255) {
                        if (shiftGlyph) {
                           charAt = (char)(charAt + 1);
                        }

                        if (spacing > 0) {
                           this.drawGlyphWithShadow(new Object[]{(int)charAt, glyphs, x, y, spacing, shadowColor, color});
                        } else {
                           this.drawGlyph(new Object[]{(int)charAt, glyphs, x, y});
                        }

                        // The decorations and the advance use the glyph of the possibly shifted
                        // char, taken from the current set.
                        Glyph glyph = glyphs[charAt];
                        if (strikethrough) {
                           // Strikethrough spans the full width of the glyph image at half its
                           // stored height.
                           Vector2f startPoint = new Vector2f((float)x, (float)y + glyph.height / 2.0F);
                           Vector2f endPoint = new Vector2f((float)x + glyph.width, (float)y + glyph.height / 2.0F);
                           this.drawLine(new Object[]{startPoint, endPoint});
                        }

                        if (underline) {
                           // The underline sits 15 doubled units above the bottom edge of the
                           // glyph image.
                           Vector2f startPoint = new Vector2f((float)x, (float)y + glyph.height - 15.0F);
                           Vector2f endPoint = new Vector2f((float)x + glyph.width, (float)y + glyph.height - 15.0F);
                           this.drawLine(new Object[]{startPoint, endPoint});
                        }

                        // The advance is the glyph image width less 8, in doubled units. For
                        // example, a 40-wide image moves x by 32, which is 16 on screen.
                        x += (double)(glyph.width - 8.0F);
                     }
                  }
               }

               ++i;
               if (table != null) {
                  break;
               }
            }

            // Resets colour, binds texture 0 and pops the matrix, so the caller's transform is
            // restored.
            GlStateManager.resetColor(new Object[0]);
            GlStateManager.bindTexture(new Object[]{0});
            GlStateManager.enableTexture(new Object[0]);
            GL11.glPopMatrix();
            return (int)x;
         }
      }
   }

   /**
    * Returns the width in caller units. Each char up to 255 adds half of (glyph width - 8),
    * matching the doubled-unit advance in drawStringWithFlags, and 2 is added at the end, so an
    * empty string measures 2. Only indices 17, 20 and 21 change the glyph set here.
    */
   public float getStringWidth(Object[] args) {
      String str = (String)args[0];
      String[] table = getStringTable();
      float width = 0.0F;
      Glyph[] glyphs = this.glyphs;
      String[] tableCopy = table;
      int length = str.length();
      int i = 0;

      while(true) {
         while(i < length) {
            char charAt = str.charAt(i);
            char charBefore = i > 0 ? str.charAt(i - 1) : 46;
            character: {
               if (charBefore != 167) {
                  if (charAt == 167 && i + 1 < length) {
                     // Looks the code letter up in the slot-0 decoded string.
                     int colorValue = decodeString(-14754, -786).indexOf(str.toLowerCase(Locale.ENGLISH).charAt(i + 1));
                     format: {
                        if (colorValue == 17) {
                           glyphs = this.boldGlyphs;
                           if (tableCopy == null) {
                              break format;
                           }
                        }

                        if (colorValue == 20) {
                           glyphs = this.italicGlyphs;
                           if (tableCopy == null) {
                              break format;
                           }
                        }

                        // Index 21 returns to the plain glyph set.
                        if (colorValue == 21) {
                           glyphs = this.glyphs;
                        }
                     }

                     if (tableCopy == null) {
                        break character;
                     }
                  }

                  if (charAt <= 255) {
                     // A 40-wide glyph image adds (40 - 8) / 2 = 16.
                     width += (glyphs[charAt].width - 8.0F) / 2.0F;
                  }
               }
            }

            ++i;
            if (tableCopy != null) {
               break;
            }
         }

         return width + 2.0F;
      }
   }

   /**
    * Takes the tallest glyph image among chars up to 255 in the selected set. Chars above 255 are
    * ignored, so a string with none of the others gives -2.
    */
   public float getFontHeight(Object[] args) {
      String str = (String)args[0];
      String[] table = getStringTable();
      float height = 0.0F;
      Glyph[] glyphs = this.glyphs;
      int length = str.length();
      String[] tableCopy = table;
      int i = 0;

      while(true) {
         while(i < length) {
            char charAt = str.charAt(i);
            char charBefore = i > 0 ? str.charAt(i - 1) : 46;
            character: {
               if (charBefore != 167) {
                  if (charAt == 167 && i + 1 < length) {
                     // Uses the same slot-1 lookup string as drawStringWithFlags.
                     int colorValue = decodeString(-14753, 11933).indexOf(str.toLowerCase(Locale.ENGLISH).charAt(i + 1));
                     format: {
                        if (colorValue == 17) {
                           glyphs = this.boldGlyphs;
                           if (tableCopy == null) {
                              break format;
                           }
                        }

                        if (colorValue == 20) {
                           glyphs = this.italicGlyphs;
                           if (tableCopy == null) {
                              break format;
                           }
                        }

                        if (colorValue == 21) {
                           glyphs = this.glyphs;
                        }
                     }

                     if (tableCopy == null) {
                        break character;
                     }
                  }

                  if (charAt <= 255) {
                     Glyph charGlyph = glyphs[charAt];
                     height = Math.max(height, charGlyph.height);
                  }
               }
            }

            ++i;
            if (tableCopy != null) {
               break;
            }
         }

         // The height is halved to match the half-scale drawing, then reduced by 2. For example, a
         // 40-high image gives 18, and an empty string gives -2.
         return height / 2.0F - 2.0F;
      }
   }

   /**
    * Args are Integer char index, glyph array, Double x and Double y. Binds the glyph's texture,
    * sets linear filtering and draws one quad of the stored size with its top-left corner at x, y.
    */
   private void drawGlyph(Object[] args) {
      int charIndex = (Integer)args[0];
      Glyph[] glyphs = (Glyph[])args[1];
      double x = (Double)args[2];
      double y = (Double)args[3];
      Glyph glyph = glyphs[charIndex];
      glyph.bindTexture(new Object[0]);
      // 3553 is GL_TEXTURE_2D, 10241 and 10240 are the min and mag filters, and 9729 is GL_LINEAR.
      // Filters belong to each texture, so they are set again for every glyph drawn.
      GL11.glTexParameteri(3553, 10241, 9729);
      GL11.glTexParameteri(3553, 10240, 9729);
      // 7 is GL_QUADS. Texture v = 0 maps to the top edge, which matches uploadGlyph's
      // top-row-first byte order, so glyphs are not flipped.
      GL11.glBegin(7);
      GL11.glTexCoord2f(0.0F, 0.0F);
      GL11.glVertex2d(x, y);
      GL11.glTexCoord2f(0.0F, 1.0F);
      GL11.glVertex2d(x, y + (double)glyph.height);
      GL11.glTexCoord2f(1.0F, 1.0F);
      GL11.glVertex2d(x + (double)glyph.width, y + (double)glyph.height);
      GL11.glTexCoord2f(1.0F, 0.0F);
      GL11.glVertex2d(x + (double)glyph.width, y);
      GL11.glEnd();
   }

   /**
    * Draws two quads inside one glBegin/glEnd: first the enlarged quad in shadowColor, then the
    * glyph quad in color. Colours are set per vertex with glColor4ub, so they override the colour
    * chosen by format codes, and the last one stays current afterwards.
    */
   private void drawGlyphWithShadow(Object[] args) {
      int charIndex = (Integer)args[0];
      Glyph[] glyphs = (Glyph[])args[1];
      double x = (Double)args[2];
      double y = (Double)args[3];
      int shadowDistance = (Integer)args[4];
      int shadowColor = (Integer)args[5];
      int color = (Integer)args[6];
      Glyph glyph = glyphs[charIndex];
      glyph.bindTexture(new Object[0]);
      GL11.glTexParameteri(3553, 10241, 9729);
      GL11.glTexParameteri(3553, 10240, 9729);
      GL11.glBegin(7);
      GL11.glTexCoord2f(0.0F, 0.0F);
      // Each (byte) cast keeps the low 8 bits, and glColor4ub reads them as unsigned, so 0xFF
      // gives full intensity.
      GL11.glColor4ub((byte)(shadowColor >> 16 & 255), (byte)(shadowColor >> 8 & 255), (byte)(shadowColor & 255), (byte)(shadowColor >> 24 & 255));
      // The shadow corners extend shadowDistance beyond each edge. A distance of 2 on a 40 by 40
      // image gives a 44 by 44 quad centred on the glyph.
      GL11.glVertex2d(x - (double)shadowDistance, y - (double)shadowDistance);
      GL11.glTexCoord2f(0.0F, 1.0F);
      GL11.glColor4ub((byte)(shadowColor >> 16 & 255), (byte)(shadowColor >> 8 & 255), (byte)(shadowColor & 255), (byte)(shadowColor >> 24 & 255));
      GL11.glVertex2d(x - (double)shadowDistance, y + (double)glyph.height + (double)shadowDistance);
      GL11.glTexCoord2f(1.0F, 1.0F);
      GL11.glColor4ub((byte)(shadowColor >> 16 & 255), (byte)(shadowColor >> 8 & 255), (byte)(shadowColor & 255), (byte)(shadowColor >> 24 & 255));
      GL11.glVertex2d(x + (double)glyph.width + (double)shadowDistance, y + (double)glyph.height + (double)shadowDistance);
      GL11.glTexCoord2f(1.0F, 0.0F);
      GL11.glColor4ub((byte)(shadowColor >> 16 & 255), (byte)(shadowColor >> 8 & 255), (byte)(shadowColor & 255), (byte)(shadowColor >> 24 & 255));
      GL11.glVertex2d(x + (double)glyph.width + (double)shadowDistance, y - (double)shadowDistance);
      // The next four vertices form the glyph quad in color and are issued after the shadow quad.
      GL11.glTexCoord2f(0.0F, 0.0F);
      GL11.glColor4ub((byte)(color >> 16 & 255), (byte)(color >> 8 & 255), (byte)(color & 255), (byte)(color >> 24 & 255));
      GL11.glVertex2d(x, y);
      GL11.glTexCoord2f(0.0F, 1.0F);
      GL11.glColor4ub((byte)(color >> 16 & 255), (byte)(color >> 8 & 255), (byte)(color & 255), (byte)(color >> 24 & 255));
      GL11.glVertex2d(x, y + (double)glyph.height);
      GL11.glTexCoord2f(1.0F, 1.0F);
      GL11.glColor4ub((byte)(color >> 16 & 255), (byte)(color >> 8 & 255), (byte)(color & 255), (byte)(color >> 24 & 255));
      GL11.glVertex2d(x + (double)glyph.width, y + (double)glyph.height);
      GL11.glTexCoord2f(1.0F, 0.0F);
      GL11.glColor4ub((byte)(color >> 16 & 255), (byte)(color >> 8 & 255), (byte)(color & 255), (byte)(color >> 24 & 255));
      GL11.glVertex2d(x + (double)glyph.width, y);
      GL11.glEnd();
   }

   /**
    * Draws a 3-pixel-wide line (1 is GL_LINES) with GL_TEXTURE_2D off, so the line uses the
    * current colour without the glyph texture. Texturing is turned back on afterwards for the
    * glyphs that follow.
    */
   private void drawLine(Object[] args) {
      Vector2f start = (Vector2f)args[0];
      Vector2f end = (Vector2f)args[1];
      GL11.glDisable(3553);
      GL11.glLineWidth(3.0F);
      GL11.glBegin(1);
      GL11.glVertex2f(start.x, start.y);
      GL11.glVertex2f(end.x, end.y);
      GL11.glEnd();
      GL11.glEnable(3553);
   }

   /**
    * Builds 32 colours from the bits of the index: bit 3 adds 85 to every channel, and bits 2, 1
    * and 0 add 170 to red, green and blue.
    */
   private void initColorCodes(Object[] args) {
      String[] table = getStringTable();
      int i = 0;

      while(true) {
         while(i < 32) {
            // For i = 12 (binary 1100) the base is 85, which gives 255, 85, 85, or 0xFF5555. Entry
            // 28 holds that colour divided by four, 0x3F1515.
            int noClue = (i >> 3 & 1) * 85;
            int red = (i >> 2 & 1) * 170 + noClue;
            int green = (i >> 1 & 1) * 170 + noClue;
            int blue = (i >> 0 & 1) * 170 + noClue;
            // Index 6 gets an extra 85 red, so 170,170,0 becomes 255,170,0, or 0xFFAA00. The check
            // tests i itself, so entry 22 gets no such adjustment before its division.
            if (i == 6) {
               red += 85;
            }

            // Shadow entries use integer division, so 255 becomes 63 and 85 becomes 21.
            if (i >= 16) {
               red /= 4;
               green /= 4;
               blue /= 4;
            }

            // The masks keep each channel to one byte. Alpha is left at zero and is supplied at
            // draw time.
            this.colorCodes[i] = (red & 255) << 16 | (green & 255) << 8 | blue & 255;
            ++i;
            if (table != null) {
               break;
            }
         }

         return;
      }
   }

   /**
    * Keeps chars from the start of str while the running total of their getCharWidth values stays
    * within width.
    */
   public String trimString(Object[] args) {
      String str = (String)args[0];
      int width = (Integer)args[1];
      return this.trimStringToWidth(new Object[]{str, width, false});
   }

   /**
    * Args are String, Integer width and Boolean reverse. Walks from the start, or from the end
    * when reverse is set, adding each char's width and stopping before the first char that would
    * push the total past width. Reversed output keeps reading order, so it is the tail of the
    * string.
    */
   public String trimStringToWidth(Object[] args) {
      String str = (String)args[0];
      int width = (Integer)args[1];
      boolean reverse = (Boolean)args[2];
      StringBuilder builder = new StringBuilder();
      String[] table = getStringTable();
      float totalWidth = 0.0F;
      String[] tableCopy = table;
      int start = reverse ? str.length() - 1 : 0;
      int step = reverse ? -1 : 1;
      boolean formatPending = false;
      boolean bold = false;
      int index = start;

      // The loop also stops once the total exactly equals width. For example, width 10 with chars
      // of width 4 keeps two chars (totals 4 and 8) and drops the third (12).
      while(index < str.length() && index >= 0 && totalWidth < (float)width) {
         char c = str.charAt(index);
         float charWidth = this.getCharWidth(new Object[]{(int)c});
         measure: {
            // The char after a 167 is a code letter and adds no width. An l or L turns bold on, an
            // r or R turns it off, and any other letter leaves bold unchanged.
            if (formatPending) {
               formatPending = false;
               if (c != 108 && c != 76) {
                  if (c != 114 && c != 82) {
                     break measure;
                  }

                  bold = false;
                  if (tableCopy == null) {
                     break measure;
                  }
               }

               bold = true;
               if (tableCopy == null) {
                  break measure;
               }
            }

            // Only 167 has a negative width. It adds nothing and marks the next char as a code
            // letter.
            if (charWidth < 0.0F) {
               formatPending = true;
               if (tableCopy == null) {
                  break measure;
               }
            }

            totalWidth += charWidth;
            // Bold text counts one extra unit per char.
            if (bold) {
               ++totalWidth;
            }
         }

         if (!(totalWidth > (float)width) || tableCopy != null) {
            if (reverse) {
               // Inserting at index 0 while walking backwards keeps the kept chars in reading
               // order.
               builder.insert(0, c);
               if (tableCopy != null) {
                  builder.append(c);
               }
            } else {
               builder.append(c);
            }

            index += step;
            if (tableCopy != null) {
               break;
            }
            continue;
         }
         break;
      }

      return builder.toString();
   }

   /**
    * Returns -1 for 167, the space slot for 32, a charWidths entry for chars found in the lookup
    * string, and otherwise a width from the packed column byte.
    */
   private float getCharWidth(Object[] args) {
      int character = (Integer)args[0];
      // -1 is a marker that trimStringToWidth tests for. It is not a width to be added.
      if (character == 167) {
         return -1.0F;
      } else if (character == 32) {
         return this.charWidths[32];
      } else {
         // A char found in the slot-2 decoded string uses charWidths at that position unless
         // forceUnicode is set. Char 0 is excluded by the char > 0 test.
         int index = decodeString(-14756, -7743).indexOf(character);
         if (character > 0 && index != -1 && !this.forceUnicode) {
            return this.charWidths[index];
         } else if (this.charWidthData[character] != 0) {
            // The byte widens with sign extension, so the high nibble needs the mask applied
            // below. For example, byte 0xA3 is -93, which shifts to 0x0FFFFFFA and masks to 10.
            int startColumn = this.charWidthData[character] >>> 4;
            int endColumn = this.charWidthData[character] & 15;
            startColumn &= 15;
            ++endColumn;
            // Columns are inclusive. For byte 0x2D, start 2 and end 13 give (14 - 2) / 2 + 1 = 7.
            return (float)((endColumn - startColumn) / 2 + 1);
         } else {
            // A zero byte means no column data, so the width is 0.
            return 0.0F;
         }
      }
   }

   /**
    * One painted char: its code, the image size used as the quad size, and its texture name. Width
    * and height are public and mutable, and drawing reads them for every char.
    */
   static class Glyph {
      public char character;
      public float width;
      public float height;
      private final int textureId;

      public Glyph(char character, float width, float height, int textureId) {
         this.character = character;
         this.width = width;
         this.height = height;
         this.textureId = textureId;
      }

      /**
       * Binds the glyph's texture to GL_TEXTURE_2D (3553) on the current context.
       */
      public void bindTexture(Object[] args) {
         GL11.glBindTexture(3553, this.textureId);
      }
   }

   /**
    * Replaces the one table shared by every instance and thread. Methods read it once on entry, so
    * a change applies from their next call, and a non-null value makes their loops stop after the
    * first pass.
    */
   public static void setStringTable(String[] table) {
      stringTable = table;
   }

   public static String[] getStringTable() {
      return stringTable;
   }

   private static final int decodedNumber;
   private static final char decodedChar;
   /**
    * Shared by every instance. The static initialiser sets it to null.
    */
   private static String[] stringTable;
   /**
    * Holds one encoded string per slot. decodeString caches each decoded result in stringCache at
    * the same index, so the two arrays must have equal length.
    */
   private static final String[] encodedStrings;
   private static final String[] stringCache;
   /**
    * Encoded longs that decodeInt XORs with the caller's mask, caching each result as an Integer
    * in numberCache.
    */
   private static final long[] encodedNumbers;
   private static final Integer[] numberCache;

   // Decodes an encoded string constant once and caches it.
   private static String decodeString(int key, int mask) {
      // The slot is the key XORed with 0xffffc65e, keeping the low 16 bits. -14754 is 0xFFFFC65E
      // and gives slot 0, -14753 gives slot 1 and -14756 gives slot 2.
      int index = (key ^ 0xffffc65e) & 0xffff;
      // An absent entry returns at once and caches nothing.
      if (encodedStrings[index] == null) {
         return ""; // the strings are hidden (empty): nothing to decode
      }
      // Each slot is decoded only once, and later calls return the cached string. Two threads can
      // both decode the same slot, but each writes an equal string.
      if (TextureFontRenderer.stringCache[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int seed;
         // The low byte of the first encoded char picks a base value from a fixed table of 256
         // cases.
         switch (chars[0] & 255) {
            case 0: {
               seed = 68;
               break;
            }
            case 1: {
               seed = 190;
               break;
            }
            case 2: {
               seed = 57;
               break;
            }
            case 3: {
               seed = 103;
               break;
            }
            case 4: {
               seed = 253;
               break;
            }
            case 5: {
               seed = 251;
               break;
            }
            case 6: {
               seed = 147;
               break;
            }
            case 7: {
               seed = 70;
               break;
            }
            case 8: {
               seed = 62;
               break;
            }
            case 9: {
               seed = 37;
               break;
            }
            case 10: {
               seed = 193;
               break;
            }
            case 11: {
               seed = 159;
               break;
            }
            case 12: {
               seed = 51;
               break;
            }
            case 13: {
               seed = 194;
               break;
            }
            case 14: {
               seed = 71;
               break;
            }
            case 15: {
               seed = 152;
               break;
            }
            case 16: {
               seed = 179;
               break;
            }
            case 17: {
               seed = 162;
               break;
            }
            case 18: {
               seed = 1;
               break;
            }
            case 19: {
               seed = 43;
               break;
            }
            case 20: {
               seed = 23;
               break;
            }
            case 21: {
               seed = 243;
               break;
            }
            case 22: {
               seed = 69;
               break;
            }
            case 23: {
               seed = 12;
               break;
            }
            case 24: {
               seed = 128;
               break;
            }
            case 25: {
               seed = 157;
               break;
            }
            case 26: {
               seed = 171;
               break;
            }
            case 27: {
               seed = 135;
               break;
            }
            case 28: {
               seed = 211;
               break;
            }
            case 29: {
               seed = 235;
               break;
            }
            case 30: {
               seed = 118;
               break;
            }
            case 31: {
               seed = 189;
               break;
            }
            case 32: {
               seed = 133;
               break;
            }
            case 33: {
               seed = 137;
               break;
            }
            case 34: {
               seed = 214;
               break;
            }
            case 35: {
               seed = 244;
               break;
            }
            case 36: {
               seed = 26;
               break;
            }
            case 37: {
               seed = 218;
               break;
            }
            case 38: {
               seed = 196;
               break;
            }
            case 39: {
               seed = 238;
               break;
            }
            case 40: {
               seed = 72;
               break;
            }
            case 41: {
               seed = 60;
               break;
            }
            case 42: {
               seed = 10;
               break;
            }
            case 43: {
               seed = 201;
               break;
            }
            case 44: {
               seed = 129;
               break;
            }
            case 45: {
               seed = 138;
               break;
            }
            case 46: {
               seed = 158;
               break;
            }
            case 47: {
               seed = 210;
               break;
            }
            case 48: {
               seed = 89;
               break;
            }
            case 49: {
               seed = 17;
               break;
            }
            case 50: {
               seed = 120;
               break;
            }
            case 51: {
               seed = 172;
               break;
            }
            case 52: {
               seed = 83;
               break;
            }
            case 53: {
               seed = 8;
               break;
            }
            case 54: {
               seed = 202;
               break;
            }
            case 55: {
               seed = 64;
               break;
            }
            case 56: {
               seed = 230;
               break;
            }
            case 57: {
               seed = 52;
               break;
            }
            case 58: {
               seed = 122;
               break;
            }
            case 59: {
               seed = 28;
               break;
            }
            case 60: {
               seed = 14;
               break;
            }
            case 61: {
               seed = 208;
               break;
            }
            case 62: {
               seed = 111;
               break;
            }
            case 63: {
               seed = 142;
               break;
            }
            case 64: {
               seed = 86;
               break;
            }
            case 65: {
               seed = 27;
               break;
            }
            case 66: {
               seed = 108;
               break;
            }
            case 67: {
               seed = 227;
               break;
            }
            case 68: {
               seed = 16;
               break;
            }
            case 69: {
               seed = 207;
               break;
            }
            case 70: {
               seed = 113;
               break;
            }
            case 71: {
               seed = 197;
               break;
            }
            case 72: {
               seed = 36;
               break;
            }
            case 73: {
               seed = 38;
               break;
            }
            case 74: {
               seed = 114;
               break;
            }
            case 75: {
               seed = 76;
               break;
            }
            case 76: {
               seed = 234;
               break;
            }
            case 77: {
               seed = 236;
               break;
            }
            case 78: {
               seed = 56;
               break;
            }
            case 79: {
               seed = 130;
               break;
            }
            case 80: {
               seed = 29;
               break;
            }
            case 81: {
               seed = 49;
               break;
            }
            case 82: {
               seed = 0;
               break;
            }
            case 83: {
               seed = 249;
               break;
            }
            case 84: {
               seed = 34;
               break;
            }
            case 85: {
               seed = 181;
               break;
            }
            case 86: {
               seed = 9;
               break;
            }
            case 87: {
               seed = 105;
               break;
            }
            case 88: {
               seed = 127;
               break;
            }
            case 89: {
               seed = 58;
               break;
            }
            case 90: {
               seed = 42;
               break;
            }
            case 91: {
               seed = 63;
               break;
            }
            case 92: {
               seed = 191;
               break;
            }
            case 93: {
               seed = 132;
               break;
            }
            case 94: {
               seed = 104;
               break;
            }
            case 95: {
               seed = 188;
               break;
            }
            case 96: {
               seed = 106;
               break;
            }
            case 97: {
               seed = 46;
               break;
            }
            case 98: {
               seed = 239;
               break;
            }
            case 99: {
               seed = 18;
               break;
            }
            case 100: {
               seed = 161;
               break;
            }
            case 101: {
               seed = 184;
               break;
            }
            case 102: {
               seed = 91;
               break;
            }
            case 103: {
               seed = 231;
               break;
            }
            case 104: {
               seed = 66;
               break;
            }
            case 105: {
               seed = 65;
               break;
            }
            case 106: {
               seed = 131;
               break;
            }
            case 107: {
               seed = 216;
               break;
            }
            case 108: {
               seed = 39;
               break;
            }
            case 109: {
               seed = 81;
               break;
            }
            case 110: {
               seed = 61;
               break;
            }
            case 111: {
               seed = 232;
               break;
            }
            case 112: {
               seed = 219;
               break;
            }
            case 113: {
               seed = 117;
               break;
            }
            case 114: {
               seed = 204;
               break;
            }
            case 115: {
               seed = 22;
               break;
            }
            case 116: {
               seed = 53;
               break;
            }
            case 117: {
               seed = 248;
               break;
            }
            case 118: {
               seed = 245;
               break;
            }
            case 119: {
               seed = 199;
               break;
            }
            case 120: {
               seed = 186;
               break;
            }
            case 121: {
               seed = 84;
               break;
            }
            case 122: {
               seed = 225;
               break;
            }
            case 123: {
               seed = 170;
               break;
            }
            case 124: {
               seed = 55;
               break;
            }
            case 125: {
               seed = 145;
               break;
            }
            case 126: {
               seed = 90;
               break;
            }
            case 127: {
               seed = 222;
               break;
            }
            case 128: {
               seed = 44;
               break;
            }
            case 129: {
               seed = 206;
               break;
            }
            case 130: {
               seed = 209;
               break;
            }
            case 131: {
               seed = 74;
               break;
            }
            case 132: {
               seed = 233;
               break;
            }
            case 133: {
               seed = 107;
               break;
            }
            case 134: {
               seed = 54;
               break;
            }
            case 135: {
               seed = 93;
               break;
            }
            case 136: {
               seed = 176;
               break;
            }
            case 137: {
               seed = 139;
               break;
            }
            case 138: {
               seed = 40;
               break;
            }
            case 139: {
               seed = 246;
               break;
            }
            case 140: {
               seed = 15;
               break;
            }
            case 141: {
               seed = 67;
               break;
            }
            case 142: {
               seed = 48;
               break;
            }
            case 143: {
               seed = 99;
               break;
            }
            case 144: {
               seed = 24;
               break;
            }
            case 145: {
               seed = 140;
               break;
            }
            case 146: {
               seed = 203;
               break;
            }
            case 147: {
               seed = 221;
               break;
            }
            case 148: {
               seed = 164;
               break;
            }
            case 149: {
               seed = 174;
               break;
            }
            case 150: {
               seed = 7;
               break;
            }
            case 151: {
               seed = 47;
               break;
            }
            case 152: {
               seed = 45;
               break;
            }
            case 153: {
               seed = 96;
               break;
            }
            case 154: {
               seed = 224;
               break;
            }
            case 155: {
               seed = 185;
               break;
            }
            case 156: {
               seed = 154;
               break;
            }
            case 157: {
               seed = 116;
               break;
            }
            case 158: {
               seed = 195;
               break;
            }
            case 159: {
               seed = 6;
               break;
            }
            case 160: {
               seed = 250;
               break;
            }
            case 161: {
               seed = 82;
               break;
            }
            case 162: {
               seed = 87;
               break;
            }
            case 163: {
               seed = 59;
               break;
            }
            case 164: {
               seed = 75;
               break;
            }
            case 165: {
               seed = 5;
               break;
            }
            case 166: {
               seed = 78;
               break;
            }
            case 167: {
               seed = 35;
               break;
            }
            case 168: {
               seed = 255;
               break;
            }
            case 169: {
               seed = 213;
               break;
            }
            case 170: {
               seed = 125;
               break;
            }
            case 171: {
               seed = 144;
               break;
            }
            case 172: {
               seed = 25;
               break;
            }
            case 173: {
               seed = 252;
               break;
            }
            case 174: {
               seed = 119;
               break;
            }
            case 175: {
               seed = 215;
               break;
            }
            case 176: {
               seed = 168;
               break;
            }
            case 177: {
               seed = 136;
               break;
            }
            case 178: {
               seed = 173;
               break;
            }
            case 179: {
               seed = 134;
               break;
            }
            case 180: {
               seed = 183;
               break;
            }
            case 181: {
               seed = 169;
               break;
            }
            case 182: {
               seed = 205;
               break;
            }
            case 183: {
               seed = 212;
               break;
            }
            case 184: {
               seed = 247;
               break;
            }
            case 185: {
               seed = 30;
               break;
            }
            case 186: {
               seed = 4;
               break;
            }
            case 187: {
               seed = 110;
               break;
            }
            case 188: {
               seed = 19;
               break;
            }
            case 189: {
               seed = 32;
               break;
            }
            case 190: {
               seed = 79;
               break;
            }
            case 191: {
               seed = 150;
               break;
            }
            case 192: {
               seed = 223;
               break;
            }
            case 193: {
               seed = 198;
               break;
            }
            case 194: {
               seed = 217;
               break;
            }
            case 195: {
               seed = 149;
               break;
            }
            case 196: {
               seed = 237;
               break;
            }
            case 197: {
               seed = 254;
               break;
            }
            case 198: {
               seed = 182;
               break;
            }
            case 199: {
               seed = 2;
               break;
            }
            case 200: {
               seed = 151;
               break;
            }
            case 201: {
               seed = 121;
               break;
            }
            case 202: {
               seed = 165;
               break;
            }
            case 203: {
               seed = 94;
               break;
            }
            case 204: {
               seed = 141;
               break;
            }
            case 205: {
               seed = 95;
               break;
            }
            case 206: {
               seed = 41;
               break;
            }
            case 207: {
               seed = 101;
               break;
            }
            case 208: {
               seed = 31;
               break;
            }
            case 209: {
               seed = 166;
               break;
            }
            case 210: {
               seed = 13;
               break;
            }
            case 211: {
               seed = 228;
               break;
            }
            case 212: {
               seed = 20;
               break;
            }
            case 213: {
               seed = 92;
               break;
            }
            case 214: {
               seed = 33;
               break;
            }
            case 215: {
               seed = 163;
               break;
            }
            case 216: {
               seed = 180;
               break;
            }
            case 217: {
               seed = 242;
               break;
            }
            case 218: {
               seed = 148;
               break;
            }
            case 219: {
               seed = 124;
               break;
            }
            case 220: {
               seed = 98;
               break;
            }
            case 221: {
               seed = 80;
               break;
            }
            case 222: {
               seed = 156;
               break;
            }
            case 223: {
               seed = 226;
               break;
            }
            case 224: {
               seed = 115;
               break;
            }
            case 225: {
               seed = 109;
               break;
            }
            case 226: {
               seed = 3;
               break;
            }
            case 227: {
               seed = 153;
               break;
            }
            case 228: {
               seed = 21;
               break;
            }
            case 229: {
               seed = 220;
               break;
            }
            case 230: {
               seed = 187;
               break;
            }
            case 231: {
               seed = 155;
               break;
            }
            case 232: {
               seed = 229;
               break;
            }
            case 233: {
               seed = 97;
               break;
            }
            case 234: {
               seed = 160;
               break;
            }
            case 235: {
               seed = 88;
               break;
            }
            case 236: {
               seed = 100;
               break;
            }
            case 237: {
               seed = 50;
               break;
            }
            case 238: {
               seed = 11;
               break;
            }
            case 239: {
               seed = 146;
               break;
            }
            case 240: {
               seed = 73;
               break;
            }
            case 241: {
               seed = 143;
               break;
            }
            case 242: {
               seed = 126;
               break;
            }
            case 243: {
               seed = 192;
               break;
            }
            case 244: {
               seed = 77;
               break;
            }
            case 245: {
               seed = 177;
               break;
            }
            case 246: {
               seed = 240;
               break;
            }
            case 247: {
               seed = 85;
               break;
            }
            case 248: {
               seed = 200;
               break;
            }
            case 249: {
               seed = 167;
               break;
            }
            case 250: {
               seed = 102;
               break;
            }
            case 251: {
               seed = 123;
               break;
            }
            case 252: {
               seed = 112;
               break;
            }
            case 253: {
               seed = 241;
               break;
            }
            case 254: {
               seed = 175;
               break;
            }
            default: {
               seed = 178;
               break;
            }
         }
         int base = seed;
         // Subtracting the base can go negative, so 256 is added to keep each key within 0 to 255.
         // For example, a mask byte of 10 with base 23 gives 243.
         int evenKey = (mask & 255) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mask & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Even and odd positions use separate keys. After each char is XORed, its key is rotated
         // right by 3 within 8 bits and mixed with the decoded char, so each output depends on
         // every earlier char of the same parity.
         for (int i = 0; i < chars.length; i++) {
            int parity = i % 2;
            int position = i;
            char c = chars[position];
            if (parity == 0) {
               chars[position] = (char) (c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[position] = (char) (c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }
         // Interning makes the cached string the canonical instance for equal strings.
         TextureFontRenderer.stringCache[index] = new String(chars).intern();
      }
      return TextureFontRenderer.stringCache[index];
   }

   // Decodes an encoded int constant once and caches it.
   private static int decodeInt(int key, long mask) {
      // The slot is the key, the low 15 bits of the mask and 0x1073 XORed together, and it must
      // fall within numberCache. The cached value is the encoded long XORed with the same mask and
      // narrowed to int.
      int index = key ^ (int) (mask & 0x7fffL) ^ 0x1073;
      if (numberCache[index] == null) {
         numberCache[index] = (int) (encodedNumbers[index] ^ mask);
      }
      return numberCache[index];
   }

   /**
    * Generic erasure lets any Throwable, checked or not, leave a method that declares nothing. The
    * RuntimeException return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Both branches leave the shared table null and give every store three slots, matching the
      // three string slots decodeString uses. decodedChar and decodedNumber are set last, because
      // decodeInt needs the stores to exist.
      if ("".length() == 0) {
         // the packed strings and numbers are hidden (empty): the decoder stops where they end
         setStringTable(null);
         // The string arrays start with null entries, so decodeString returns early for each slot.
         encodedStrings = new String[3];
         stringCache = new String[3];
         encodedNumbers = new long[3];
         numberCache = new Integer[3];
         decodedChar = (char) decodeInt(17064, 2167170266364007131L);
         decodedNumber = decodeInt(24031, 2950511344744746413L);
      } else try {
         // Unpacks length-prefixed chunks: each chunk's chars are XORed in place, interned and
         // stored in order, and the next length is read from the char that follows.
         String[] strings = new String[3];
         int stringIndex = 0;
         String packed = "";
         int packedLength = ""
               .length();
         // The first chunk's length is given here instead of being read from the packed text.
         // offset starts at -1, so the increment at the top of the loop lands on 0.
         char chunkLength = '\u0016';
         int offset = -1;
         setStringTable(null);
         outer: while (true) {
            // On later passes, this increment steps over the length char just read.
            offset++;
            char[] chunk = packed.substring(offset, offset + chunkLength).toCharArray();
            int chunkSize = chunk.length;
            int position = 0;
            int limit = chunkSize;
            char[] buffer = chunk;
            int seed = 111;
            int state;
            // State 1 checks whether the chunk is finished, and state 0 decodes the char at
            // position. A chunk of one char or fewer begins by decoding.
            if (chunkSize <= 1) {
               state = 0;
            } else {
               state = 1;
            }
            while (true) {
               if (state == 0) {
                  int keySeed = seed;
                  char[] target = buffer;
                  int targetIndex = position;
                  while (true) {
                     char[] output = target;
                     int outputIndex = targetIndex;
                     int currentSeed = keySeed;
                     char value = target[targetIndex];
                     int mix;
                     // Each char's XOR value is the fixed seed combined with one of seven values,
                     // chosen by position modulo 7.
                     switch (position % 7) {
                        case 0:
                           mix = 93;
                           break;
                        case 1:
                           mix = 58;
                           break;
                        case 2:
                           mix = 61;
                           break;
                        case 3:
                           mix = 61;
                           break;
                        case 4:
                           mix = 114;
                           break;
                        case 5:
                           mix = 112;
                           break;
                        default:
                           mix = 34;
                           break;
                     }
                     output[outputIndex] = (char) (value ^ (currentSeed ^ mix));
                     position++;
                     // seed is 111 and never zero, so this inner loop decodes one char per pass
                     // and then returns to the finish check.
                     if (seed != 0) {
                        break;
                     }
                     keySeed = seed;
                     target = buffer;
                     targetIndex = seed;
                  }
                  state = 1;
                  continue;
               }
               int limitCopy = limit;
               char[] bufferCopy = buffer;
               int seedCopy = seed;
               limit = limitCopy;
               if (limitCopy <= position) {
                  String decoded = new String(buffer).intern();
                  int limitAfter = limit;
                  strings[stringIndex++] = decoded;
                  // If text remains after this chunk, the char at the new offset becomes the next
                  // chunk length and the outer loop continues.
                  if ((offset += chunkLength) < packedLength) {
                     chunkLength = packed.charAt(offset);
                     break;
                  }
                  encodedStrings = strings;
                  stringCache = new String[3];
                  // Numbers are read in groups of 8 chars, each packed big-endian into a long and
                  // XORed with this mask; decodeInt later applies its own mask.
                  long numberMask = 5035142166724136054L;
                  long[] numbers = new long[3];
                  int numberIndex = 0;
                  String packedNumbers = "";
                  int packedNumbersLength = ""
                        .length();
                  int end = 0;
                  do {
                     int start = end;
                     end += 8;
                     byte[] bytes = packedNumbers.substring(start, end).getBytes("");
                     // Big-endian packing puts the first byte highest. For example, bytes 00 00 00
                     // 00 00 00 01 00 give 256 before the XOR.
                     numbers[numberIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                           | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                           | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ numberMask;
                  } while (end < packedNumbersLength);
                  encodedNumbers = numbers;
                  numberCache = new Integer[3];
                  decodedChar = (char) decodeInt(17064, 2167170266364007131L);
                  decodedNumber = decodeInt(24031, 2950511344744746413L);
                  // The decoded fields are set, and the loop left, only after both stores are in
                  // place.
                  break outer;
               }
               state = 0;
            }
         }
      } catch (Throwable thrown) {
         // Any failure during unpacking escapes unchecked and fails class initialization, after
         // which the class cannot be used.
         throw rethrow(thrown);
      }
   }

   // the click panel's font (a 12-point sans serif of our own): its glyphs are made at once and put into their textures
   public static final TextureFontRenderer ENTRY_12 = create(new Font(Font.SANS_SERIF, Font.PLAIN, 24));

   /**
    * Builds a renderer with an executor that runs each task on the calling thread, so every glyph
    * set is painted before the constructor returns, then drains the upload queue on that same
    * thread. ENTRY_12 is created during class initialization, so the initializing thread needs a
    * current OpenGL context.
    */
   private static TextureFontRenderer create(Font font) {
      ConcurrentLinkedQueue<TextureUpload> uploads = new ConcurrentLinkedQueue<>();
      // Runs tasks synchronously and never holds pending ones. Its lifecycle methods always report
      // it as shut down and terminated.
      java.util.concurrent.ExecutorService direct = new java.util.concurrent.AbstractExecutorService() {
         public void execute(Runnable task) { task.run(); }
         public void shutdown() {}
         public java.util.List<Runnable> shutdownNow() { return java.util.Collections.emptyList(); }
         public boolean isShutdown() { return true; }
         public boolean isTerminated() { return true; }
         public boolean awaitTermination(long time, java.util.concurrent.TimeUnit unit) { return true; }
      };
      TextureFontRenderer renderer = new TextureFontRenderer(direct, uploads, font);
      // poll returns null once the queue is empty. Each queued upload has upload() called here, on
      // the calling thread.
      for (TextureUpload upload; (upload = uploads.poll()) != null; ) {
         upload.upload();
      }
      return renderer;
   }
}
