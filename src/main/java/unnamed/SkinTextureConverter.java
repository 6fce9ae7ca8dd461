/*
 * Copies a source image into an ARGB canvas whose size and scale double until the image fits, then
 * fills rows 48–64 (times scale) from mirrored copies of upper regions when the source is 32 *
 * scale tall. Alpha is then adjusted over fixed rectangles. getImage sets textureWidth and stores
 * the raster's backing array in pixels before calling setOpaque and setTransparent, which index
 * pixels as x + y * textureWidth, so that order must hold. The starting sizes and both bit masks
 * come from constant(), which reads a table the static initializer fills.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class SkinTextureConverter implements ImageRenderer {
   /**
    * Backing array of the last image getImage built; writes here change that image.
    */
   private int[] pixels;
   private int textureWidth;
   private int textureHeight;
   private static final String DECODED_TEXT;
   private static final long[] ENCODED_CONSTANTS;
   private static final Integer[] CONSTANT_CACHE;

   // Decodes the obfuscated string and the table of integer constants used by constant(int, long).
   static {
      try {
         char[] chars = "".toCharArray();
         int index = 0;
         while (index < chars.length) { // stops where the data ends
            int key;
            switch (index % 7) {
               case 0:
                  key = 74;
                  break;
               case 1:
                  key = 46;
                  break;
               case 2:
                  key = 115;
                  break;
               case 3:
                  key = 117;
                  break;
               case 4:
                  key = 76;
                  break;
               case 5:
                  key = 41;
                  break;
               default:
                  key = 6;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (18 ^ key));
            index++;
         }

         DECODED_TEXT = new String(chars).intern();
         long key = 2310824433129434737L;
         // Holds four entries, as does CONSTANT_CACHE; both loops append through count, so
         // together they can store at most four 8-byte groups.
         long[] values = new long[4];
         int count = 0;
         String data = "";
         int dataLength = "".length();
         int offset = 0;
         while (offset < dataLength) { // stops where the data ends
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            // Each 8-character slice becomes a long, first byte in the top 8 bits, XORed with key.
            values[count++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                  | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                  | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ key;
         }

         // the second block continues filling the same table
         data = "";
         dataLength = "".length();
         offset = 0;
         while (offset < dataLength) { // stops where the data ends
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            values[count++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                  | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                  | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ key;
         }

         ENCODED_CONSTANTS = values;
         CONSTANT_CACHE = new Integer[4];
      } catch (Throwable thrown) {
         // Passes the caught throwable on as it is, checked or not, without wrapping it here.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public BufferedImage getImage(Object[] args) {
      BufferedImage source = (BufferedImage)args[0];
      String[] flags = ControlFlags.current();
      if (source == null) {
         return null;
      } else {
         // Set again on every call, so a previous image's size does not carry over.
         this.textureWidth = constant(31826, 1349407252685773880L);
         this.textureHeight = constant(620, 5455247031443628551L);
         int width = source.getWidth();
         int height = source.getHeight();
         int scale = 1;

         // grow the texture until it holds the source image
         while (true) {
            // With no control flags, width, height and scale double together until both dimensions
            // fit. If the start is half the source in each dimension, one pass runs and scale ends
            // at 2, which then multiplies every rectangle below.
            if (this.textureWidth >= width) {
               if (flags != null) {
                  scale = this.textureHeight * height;
                  break;
               }

               if (this.textureHeight >= height) {
                  break;
               }
            }

            this.textureWidth *= 2;
            this.textureHeight *= 2;
            scale *= 2;
            if (flags != null) {
               break;
            }
         }

         // Type 2 is TYPE_INT_ARGB, which gives the DataBufferInt of packed ARGB ints that pixels
         // reads.
         BufferedImage result = new BufferedImage(this.textureWidth, this.textureHeight, 2);
         Graphics graphics = result.getGraphics();
         graphics.drawImage(source, 0, 0, null);
         if (source.getHeight() == 32 * scale) {
            // Copies result onto itself: source x 4..8, y 16..20 goes to destination x 24..20, y
            // 48..52. Because destination x1 exceeds x2, each of the twelve copies is flipped left
            // to right, filling rows 48–64 from rows 16–32.
            graphics.drawImage(result, 24 * scale, 48 * scale, 20 * scale, 52 * scale, 4 * scale, 16 * scale, 8 * scale, 20 * scale, null);
            graphics.drawImage(result, 28 * scale, 48 * scale, 24 * scale, 52 * scale, 8 * scale, 16 * scale, 12 * scale, 20 * scale, null);
            graphics.drawImage(result, 20 * scale, 52 * scale, 16 * scale, 64 * scale, 8 * scale, 20 * scale, 12 * scale, 32 * scale, null);
            graphics.drawImage(result, 24 * scale, 52 * scale, 20 * scale, 64 * scale, 4 * scale, 20 * scale, 8 * scale, 32 * scale, null);
            graphics.drawImage(result, 28 * scale, 52 * scale, 24 * scale, 64 * scale, 0 * scale, 20 * scale, 4 * scale, 32 * scale, null);
            graphics.drawImage(result, 32 * scale, 52 * scale, 28 * scale, 64 * scale, 12 * scale, 20 * scale, 16 * scale, 32 * scale, null);
            graphics.drawImage(result, 40 * scale, 48 * scale, 36 * scale, 52 * scale, 44 * scale, 16 * scale, 48 * scale, 20 * scale, null);
            graphics.drawImage(result, 44 * scale, 48 * scale, 40 * scale, 52 * scale, 48 * scale, 16 * scale, 52 * scale, 20 * scale, null);
            graphics.drawImage(result, 36 * scale, 52 * scale, 32 * scale, 64 * scale, 48 * scale, 20 * scale, 52 * scale, 32 * scale, null);
            graphics.drawImage(result, 40 * scale, 52 * scale, 36 * scale, 64 * scale, 44 * scale, 20 * scale, 48 * scale, 32 * scale, null);
            graphics.drawImage(result, 44 * scale, 52 * scale, 40 * scale, 64 * scale, 40 * scale, 20 * scale, 44 * scale, 32 * scale, null);
            graphics.drawImage(result, 48 * scale, 52 * scale, 44 * scale, 64 * scale, 52 * scale, 20 * scale, 56 * scale, 32 * scale, null);
         }

         graphics.dispose();
         this.pixels = ((DataBufferInt)result.getRaster().getDataBuffer()).getData();
         // Rectangles are half-open, [left, right) by [top, bottom), in units multiplied by scale.
         this.setOpaque(new Object[]{0, 0, 32 * scale, 16 * scale});
         this.setTransparent(new Object[]{32 * scale, 0, 64 * scale, 32 * scale});
         // This overlaps the lower half of the region just passed to setTransparent and applies
         // the OR mask there afterwards, so swapping the two calls changes the result.
         this.setOpaque(new Object[]{0, 16 * scale, 64 * scale, 32 * scale});
         this.setTransparent(new Object[]{0, 32 * scale, 16 * scale, 48 * scale});
         this.setTransparent(new Object[]{16 * scale, 32 * scale, 40 * scale, 48 * scale});
         this.setTransparent(new Object[]{40 * scale, 32 * scale, 56 * scale, 48 * scale});
         this.setTransparent(new Object[]{0, 48 * scale, 16 * scale, 64 * scale});
         this.setOpaque(new Object[]{16 * scale, 48 * scale, 48 * scale, 64 * scale});
         this.setTransparent(new Object[]{48 * scale, 48 * scale, 64 * scale, 64 * scale});
         return result;
      }
   }

   @Override
   public void drawOverlay(Object[] args) {
   }

   private void setTransparent(Object[] args) {
      int left = (int)args[0];
      int top = (int)args[1];
      int right = (int)args[2];
      int bottom = (int)args[3];
      String[] flags = ControlFlags.current();
      // The AND mask is applied only when the region has no pixel with alpha below 128; a region
      // that already has one is left unchanged.
      if (!this.hasTransparentPixel(new Object[]{left, top, right, bottom})) {
         for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
               // Row-major index: pixel (x, y) sits at y * textureWidth + x.
               this.pixels[x + y * this.textureWidth] &= constant(25758, 4360209961103181047L);
               if (flags != null) {
                  return;
               }
            }

            if (flags != null) {
               return;
            }
         }
      }
   }

   private void setOpaque(Object[] args) {
      int left = (int)args[0];
      int top = (int)args[1];
      int right = (int)args[2];
      int bottom = (int)args[3];
      String[] flags = ControlFlags.current();

      for (int x = left; x < right; x++) {
         for (int y = top; y < bottom; y++) {
            // The OR mask sets its bits in every pixel of the region, whatever the pixel held
            // before.
            this.pixels[x + y * this.textureWidth] |= constant(9692, 8178011623156221364L);
            if (flags != null) {
               return;
            }
         }

         if (flags != null) {
            return;
         }
      }
   }

   private boolean hasTransparentPixel(Object[] args) {
      int left = (int)args[0];
      int top = (int)args[1];
      int right = (int)args[2];
      int bottom = (int)args[3];
      String[] flags = ControlFlags.current();

      for (int x = left; x < right; x++) {
         if (flags != null) {
            return (top & 1) != 0;
         }

         for (int y = top; y < bottom; y++) {
            // The shift sign-extends, but & 0xFF keeps one byte: 0x80FFFFFF gives 128, which does
            // not count. An empty rectangle returns false.
            int alpha = this.pixels[x + y * this.textureWidth] >> 24 & 0xFF;
            if (alpha < 128) {
               return true;
            }
         }
      }

      return false;
   }

   // Looks up a decoded integer constant, caching it after the first use.
   private static int constant(int id, long key) {
      // The result must fall in 0..3, the size of both tables; any other id and key pair throws
      // ArrayIndexOutOfBoundsException.
      int index = id ^ (int)(key & 0x7FFFL) ^ 0x206A;
      if (CONSTANT_CACHE[index] == null) {
         // The cache is keyed by index only, so a later call reaching the same index with another
         // key gets the first call's value back.
         CONSTANT_CACHE[index] = (int)(ENCODED_CONSTANTS[index] ^ key);
      }

      return CONSTANT_CACHE[index];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
