/*
 * Texture that, when constructed, uploads a single 1x1 pixel array from Drawer.createPixels(1, -1)
 * to the size object returned by getResult; the resource manager argument is read but not used.
 */
package unnamed;

public class TextureDrawable extends AbstractTexture
{
    public TextureDrawable()
    {
        this.write((ResourceManager) null);
    }

    @Override
    public void write(final Object... args)
    {
        ResourceManager manager = (ResourceManager) args[0];
        int[] pixels = Drawer.createPixels(1, -1);
        BlockPos3 size = getResult();
        Drawer.uploadImage(size, pixels, 1, 1, false, false);
    }
}
