/*
 * Renders a group of attached model elements for a humanoid model after choosing which texture to
 * bind. render picks the camera state's skin when enabled, otherwise a custom texture whose
 * PixelBuffer is uploaded from the stored image on first use, otherwise a default texture built
 * from resourcePath; the result of RenderCache.cacheArray decides whether later bindings follow.
 * Each element is then updated with the model and partial ticks inside its own pushed matrix.
 * getFace maps an index to a model part, and the static initializer builds resourcePath and the
 * side constants.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class PanelRenderer
{
    public static final int SIDE_TOP = 0;
    public static final int SIDE_BOTTOM = 1;
    /**
     * Assigned in the static initializer from decoded values rather than by a literal.
     */
    public static final int SIDE_LEFT;
    public static final int SIDE_RIGHT;
    public static final int SIDE_FRONT;
    public static final int SIDE_BACK;
    public static final int SIDE_INNER;
    private Dimension size;
    private boolean enabled;
    /**
     * Updated in array order by render; the constructor argument replaces the empty default and
     * must not be null, since render reads its length.
     */
    private ScaledTarget[] elements;
    private ResourceLocation texture;
    private BufferedImage image;
    /**
     * Created once from image and loaded under texture; later setImage calls do not rebuild it.
     */
    private PixelBuffer imageTexture;
    private ResourceLocation defaultTexture;
    private static final String resourcePath;
    
    /**
     * The field defaults are overwritten by the arguments; only defaultTexture keeps its
     * initializer value.
     */
    public PanelRenderer(final Dimension size, final boolean enabled, final ScaledTarget[] array) {
        this.size = null;
        this.enabled = false;
        this.elements = new ScaledTarget[0];
        this.texture = null;
        this.image = null;
        this.imageTexture = null;
        this.defaultTexture = new ResourceLocation(PanelRenderer.resourcePath);
        this.size = size;
        this.enabled = enabled;
        this.elements = array;
    }
    
    /**
     * objects holds the model, the camera state, a Float partial tick and a further Float that is
     * unboxed and not used; a wrong type in any slot throws ClassCastException.
     */
    public void render(final Object[] objects) {
        final HumanoidModel model = (HumanoidModel)objects[0];
        final CameraState cameraState = (CameraState)objects[1];
        final float partialTicks = (float)objects[2];
        ((Float)objects[3]).floatValue();
        final int[] flags = RenderCache.cacheArray();
        final TextureManager textureManager = GameContext.getInstance(new Object[0]).getTextureManager(new Object[0]);
        binding: {
            // With flags non-null, an enabled renderer binds only the skin; with flags null it
            // falls through, so the texture bindings below replace the skin.
            if (this.enabled) {
                textureManager.bindTexture(new Object[] { cameraState.getSkinLocation(new Object[0]) });
                if (flags != null) {
                    break binding;
                }
            }
            if (this.texture != null) {
                // The upload happens only when both texture and image are set and no buffer exists
                // yet; with texture set but no image, texture is bound without an upload.
                if (this.imageTexture == null && this.image != null) {
                    this.imageTexture = new PixelBuffer(this.image);
                    GameContext.getInstance(new Object[0]).getTextureManager(new Object[0]).loadTexture(new Object[] { this.texture, this.imageTexture });
                }
                textureManager.bindTexture(new Object[] { this.texture });
                // When flags is null the default texture is bound right after, so it is the one
                // left active.
                if (flags == null) {
                    textureManager.bindTexture(new Object[] { this.defaultTexture });
                }
            }
            else {
                textureManager.bindTexture(new Object[] { this.defaultTexture });
            }
        }
        for (int i = 0; i < this.elements.length; ++i) {
            final ScaledTarget element = this.elements[i];
            GlStateManager.pushMatrix(new Object[0]);
            // Sneaking shifts each element 0.2 along y; the push and pop keep the shift from
            // carrying into the next element.
            if (cameraState.isSneaking(new Object[0])) {
                GlStateManager.translate(new Object[] { 0.0f, 0.2f, 0.0f });
            }
            element.update(new Object[] { model, partialTicks });
            GlStateManager.popMatrix(new Object[0]);
            // With flags null, only the first element is updated.
            if (flags == null) {
                break;
            }
        }
    }
    
    /**
     * Index 0 gives the body, 1 the head, 2 to 5 the left and right arms and then the legs; any
     * other index returns null.
     */
    public static ModelPart getFace(final Object[] objects) {
        final HumanoidModel model = (HumanoidModel)objects[0];
        final int index = (int)objects[1];
        switch (index) {
            case 1: {
                return model.head;
            }
            case 0: {
                return model.body;
            }
            case 2: {
                return model.leftArm;
            }
            case 3: {
                return model.rightArm;
            }
            case 4: {
                return model.leftLeg;
            }
            case 5: {
                return model.rightLeg;
            }
            default: {
                return null;
            }
        }
    }
    
    public BufferedImage getImage(final Object[] objects) {
        return this.image;
    }
    
    /**
     * A new image has no effect on rendering once imageTexture exists.
     */
    public void setImage(final Object[] objects) {
        final BufferedImage image = (BufferedImage)objects[0];
        this.image = image;
    }
    
    public PixelBuffer getImageTexture(final Object[] objects) {
        return this.imageTexture;
    }
    
    public ResourceLocation getTexture(final Object[] objects) {
        return this.texture;
    }
    
    public void setTexture(final Object[] objects) {
        final ResourceLocation texture = (ResourceLocation)objects[0];
        this.texture = texture;
    }
    
    public boolean isEnabled(final Object[] objects) {
        return this.enabled;
    }
    
    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable escapes without
     * being declared; the return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }
    
    static {
        try {
            // decodes resourcePath
            final char[] chars = "".toCharArray();
            int i = 0;
            // each decoder stops where its (hidden, now empty) data ends
            while (i < chars.length) {
                final int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 62;
                        break;
                    }
                    case 1: {
                        mask = 56;
                        break;
                    }
                    case 2: {
                        mask = 5;
                        break;
                    }
                    case 3: {
                        mask = 60;
                        break;
                    }
                    case 4: {
                        mask = 69;
                        break;
                    }
                    case 5: {
                        mask = 119;
                        break;
                    }
                    default: {
                        mask = 109;
                        break;
                    }
                }
                // Each character is XORed with 7 combined with a mask that repeats every seven
                // positions.
                chars[i] = (char)(chars[i] ^ (7 ^ mask));
                ++i;
            }
            resourcePath = new String(chars).intern();
            // decodes the side constants, eight bytes per value
            final long key = 8316936050515041833L;
            final long[] values = new long[5];
            int index = 0;
            for (final String data : new String[] { "", "" }) {
                final int length = data.length();
                int offset = 0;
                while (offset < length) {
                    // Each eight-character slice becomes eight bytes packed big-endian into a
                    // long, XORed with key and stored in order in values; a length that is not a
                    // multiple of eight throws.
                    final byte[] bytes = data.substring(offset, offset += 8).getBytes("");
                    values[index++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40 | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16 | (bytes[6] & 0xFFL) << 8 | (bytes[7] & 0xFFL)) ^ key;
                }
            }
            // The slots map to the constants out of order: values[0] is SIDE_RIGHT, [1]
            // SIDE_FRONT, [2] SIDE_INNER, [3] SIDE_LEFT and [4] SIDE_BACK.
            SIDE_LEFT = (int)values[3];
            SIDE_RIGHT = (int)values[0];
            SIDE_INNER = (int)values[2];
            SIDE_FRONT = (int)values[1];
            SIDE_BACK = (int)values[4];
        }
        catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
