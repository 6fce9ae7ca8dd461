/*
 * Holds an ARGB int pixel array for a texture and sends it to the GPU by one of two routes chosen
 * by Config2.isSupported: Drawer, which is given this object and allocates once, or Drawer2, which
 * is called without it. The image constructor fills the array from a BufferedImage and uploads at
 * once. The size constructor only allocates, leaving the filling through getPixels and the later
 * upload calls to the caller.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class PixelBuffer extends AbstractTexture
{
    private final int[] pixels;

    private final int width;
    private final int height;

    private static final String decoded;

    /**
     * Records whether Drawer has allocated, so that on the Drawer route upload allocates at most
     * once.
     */
    private boolean uploaded = false;

    static
    {
        // Расшифровка строки: каждый символ XOR с 38 и ключом по позиции
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 105;
                    break;
                case 4:
                    key = 8;
                    break;
                case 5:
                    key = 41;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (38 ^ key));
            i++;
        }
        decoded = new String(chars).intern();
    }

    public PixelBuffer(BufferedImage image)
    {
        this(image.getWidth(), image.getHeight());
        // getRGB writes width*height ints from offset 0 with a scan size of width, so it fills the
        // first third of the array; a 16x16 image fills 256 of 768 slots.
        image.getRGB(0, 0, image.getWidth(), image.getHeight(),
                pixels, 0, image.getWidth());
        upload();
    }

    public PixelBuffer(int width, int height)
    {
        this.width = width;
        this.height = height;


        // Three ints are reserved per pixel, e.g. 4x2 gives 24 slots; a zero width or height gives
        // an empty array, and a negative one throws NegativeArraySizeException.
        pixels = new int[width * height * 3];

        // Same Config2 check as in upload; on the Drawer route the flag is set here, so the first
        // upload does not allocate again.
        if (Config2.isSupported())
        {

            Drawer.allocate(getCount(), width, height, this);
            uploaded = true;
        }
        else
        {

            Drawer2.allocate(getCount(), width, height);
        }
    }

    @Override
    public void write(final Object... args) throws IOException
    {
        ResourceManager manager = (ResourceManager) args[0];

    }

    public void upload(final Object... args)
    {
        if (Config2.isSupported())
        {

            if (!uploaded)
            {
                Drawer.allocate(getCount(), width, height, this);
                uploaded = true;
            }

            Drawer.uploadPixels(getCount(), pixels, width, height, this);
        }
        else
        {

            // On this route upload never allocates; only the constructor calls Drawer2.allocate.
            Drawer2.uploadPixels(getCount(), pixels, width, height);
        }
    }

    /**
     * Returns the live field, so writes into it reach the GPU on the next upload.
     */
    public int[] getPixels(final Object... args)
    {
        return pixels;
    }
}
