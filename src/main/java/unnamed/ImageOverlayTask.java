/*
 * Builds a texture by copying a base image and layering up to 17 tinted masks over it, then
 * uploads the result. write loads the base resource and makes a same-size copy. For each name
 * paired with a DyeColor it loads a mask image, recolours its selected pixels from the base pixel
 * multiplied by the layer's map colour, and draws it onto the copy. Masks and colours pair by
 * index, and the layer count is the smaller list size capped at 17. An IOException from any
 * resource is logged and the upload skipped, after release has already run.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageOverlayTask extends AbstractTexture {

    private static final Logger logger;
    private final ResourceLocation resource;
    private final List<String> names;
    private final List<DyeColor> layers;
    private static final String errorMessage;
    /**
     * Filled at class load; lookupCached combines an entry with a per-call long to produce an int
     * mask.
     */
    private static final long[] keys;
    /**
     * Lazily filled results of lookupCached, one slot per entry of keys.
     */
    private static final Integer[] cache;

    static {
        try {
            // Decodes the obfuscated message and the packed key table
            char[] chars = "".toCharArray();
            int i = 0;
            while (i < chars.length) { // stops where the data ends
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 5;
                        break;
                    case 2:
                        mask = 74;
                        break;
                    case 3:
                        mask = 28;
                        break;
                    case 4:
                        mask = 113;
                        break;
                    case 5:
                        mask = 104;
                        break;
                    default:
                        mask = 103;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (35 ^ mask));
                i++;
            }
            errorMessage = new String(chars).intern();
            // Each eight-character slice is read as a big-endian long and XORed with this constant
            // before it is stored in keys.
            long l = 3499704735976021547L;
            long[] lArray = new long[4];
            int n6 = 0;
            String string = "";
            int n7 = "".length();
            int n8 = 0;
            while (n8 < n7) { // stops where the data ends
                int n9 = n8;
                n8 += 8;
                byte[] byArray = string.substring(n9, n8).getBytes("");
                long l2 = ((long)byArray[0] & 255L) << 56 | ((long)byArray[1] & 255L) << 48 | ((long)byArray[2] & 255L) << 40 | ((long)byArray[3] & 255L) << 32 | ((long)byArray[4] & 255L) << 24 | ((long)byArray[5] & 255L) << 16 | ((long)byArray[6] & 255L) << 8 | (long)byArray[7] & 255L;
                lArray[n6++] = l2 ^ l;
            }
            string = "";
            n7 = "".length();
            n8 = 0;
            while (n8 < n7) { // stops where the data ends
                int n9 = n8;
                n8 += 8;
                byte[] byArray = string.substring(n9, n8).getBytes("");
                long l2 = ((long)byArray[0] & 255L) << 56 | ((long)byArray[1] & 255L) << 48 | ((long)byArray[2] & 255L) << 40 | ((long)byArray[3] & 255L) << 32 | ((long)byArray[4] & 255L) << 24 | ((long)byArray[5] & 255L) << 16 | ((long)byArray[6] & 255L) << 8 | (long)byArray[7] & 255L;
                lArray[n6++] = l2 ^ l;
            }
            keys = lArray;
            cache = new Integer[4];
            logger = LogManager.getLogger();
        } catch (Throwable throwable) {
            // rethrow lets any Throwable leave the initializer as it is, so the class fails to
            // initialize.
            throw rethrow(throwable);
        }
    }

    public ImageOverlayTask(ResourceLocation resourceLocation, List<String> list,
                            List<DyeColor> list2) {
        this.resource = resourceLocation;
        this.names = list;
        this.layers = list2;
    }

    @Override
    public void write(Object[] objectArray) throws IOException {
        BufferedImage bufferedImage2;
        ResourceManager resourceManager = (ResourceManager)objectArray[0];
        Entity2[] entity2Array = TextureManager.getEntities();
        // Runs before loading, so a failed load returns with no texture uploaded.
        this.release(new Object[0]);
        try {
            InputStream inputStream = resourceManager.getResource(new Object[]{this.resource}).getInputStream(new Object[0]);
            BufferedImage bufferedImage = Drawer2.readImage(new Object[]{inputStream});
            int n = bufferedImage.getType();
            // Type 0 is BufferedImage.TYPE_CUSTOM, which the BufferedImage constructor rejects; 6
            // is TYPE_INT_ARGB.
            if (n == 0) {
                n = 6;
            }
            bufferedImage2 = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), n);
            // Drawing the base into a fresh image gives a copy that can be changed without
            // touching the loaded source.
            bufferedImage2.getGraphics().drawImage(bufferedImage, 0, 0, null);
            layerLoop:
            for (int index = 0; index < 17; ++index) {
                if (entity2Array == null) return;
                // Stops at the shorter of names and layers: 5 names and 3 colours draw at most 3
                // layers.
                if (index >= this.names.size() || index >= this.layers.size()) break;
                String string = this.names.get(index);
                MapColor mapColor = this.layers.get(index).toMapColor(new Object[0]);
                // A null name skips that layer, while its colour still uses up its index.
                if (string == null) continue;
                ResourceLocation location = new ResourceLocation(string);
                InputStream inputStream2 = resourceManager.getResource(new Object[]{location}).getInputStream(new Object[0]);
                BufferedImage bufferedImage3 = Drawer2.readImage(new Object[]{inputStream2});
                // Masks that differ in size or are not TYPE_INT_ARGB are skipped silently.
                if (bufferedImage3.getWidth() != bufferedImage2.getWidth()) continue;
                if (bufferedImage3.getHeight() != bufferedImage2.getHeight()) continue;
                if (bufferedImage3.getType() != 6) continue;
                for (int i = 0; i < bufferedImage3.getHeight(); ++i) {
                    if (entity2Array == null) break layerLoop;
                    for (int j = 0; j < bufferedImage3.getWidth(); ++j) {
                        int n3 = bufferedImage3.getRGB(j, i);
                        // Only pixels where this masked value is nonzero are changed; the others
                        // keep the mask's own value.
                        int alpha = n3 & lookupCached(9820, 3961519899418689748L);
                        if (entity2Array == null) break layerLoop;
                        if (alpha != 0) {
                            // New pixel: the mask pixel's selected bits shifted left 8 and masked,
                            // ORed with the masked product of the base pixel at the same spot and
                            // the layer colour.
                            int n2 = (n3 & lookupCached(30142, 8500612967816254260L)) << 8
                                    & lookupCached(22411, 2594072254792462592L);
                            int n4 = bufferedImage.getRGB(j, i);
                            int n5 = mapColor.colorValue;
                            bufferedImage3.setRGB(j, i, n2 | MathHelper2.multiplyColor(new Object[]{n4, n5})
                                    & lookupCached(19126, 6180302756637764671L));
                        }
                    }
                }
                // Layers are drawn in list order, so a later layer covers earlier ones where it is
                // opaque.
                bufferedImage2.getGraphics().drawImage(bufferedImage3, 0, 0, null);
            }
        }
        catch (IOException iOException) {
            // Logging and returning here skips the upload.
            logger.error(errorMessage, iOException);
            return;
        }
        // The texture id from getCount receives the finished image.
        int n6 = this.getCount(new Object[0]);
        Drawer2.uploadTexture(new Object[]{n6, bufferedImage2});
    }

    private static IOException unwrap(IOException iOException) {
        return iOException;
    }

    private static int lookupCached(int n, long l) {
        // The index must come out in 0..3, the length of keys and cache, or the lookup throws.
        int n2 = n ^ (int) (l & 0x7FFFL) ^ 0x268A;
        // Each index is computed once from keys[n2] ^ l and reused; a later call landing on the
        // same index returns the first result even if l differs.
        if (cache[n2] == null) {
            cache[n2] = (int) (keys[n2] ^ l);
        }
        return cache[n2];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
