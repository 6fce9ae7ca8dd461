/*
 * Draws a SeparatorEntity with a TailModel, a 0.3 shadow and one texture, whose path is built at
 * class load by decode. The fall-over angle hook returns a fixed 180.0 through getHeight, whatever
 * the entity. Both overrides cast their Object[] argument to SeparatorEntity and forward it.
 */
package unnamed;

public class SeparatorRenderer extends EntityRenderer<SeparatorEntity> {
    private static final ResourceLocation texture = new ResourceLocation(decode(""));

    public SeparatorRenderer(RenderManager manager) {
        super(manager, new TailModel(), 0.3f);
    }

    protected float getHeight(Object[] os) {
        SeparatorEntity entitySeperator = (SeparatorEntity) os[0];
        // The entity is only cast; the value does not depend on it.
        return 180.0f;
    }

    protected ResourceLocation getTextureFor(Object[] os) {
        SeparatorEntity entitySeperator = (SeparatorEntity) os[0];
        return texture;
    }

    @Override
    protected float getFallOverAngle(Object[] os) {
        SeparatorEntity entitySeperator = (SeparatorEntity) os[0];
        // A ClassCastException is thrown here if os[0] is not a SeparatorEntity.
        return getHeight(new Object[]{entitySeperator});
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] os) {
        SeparatorEntity entity = (SeparatorEntity) os[0];
        // Every entity gets the one static texture.
        return getTextureFor(new Object[]{entity});
    }

    // XORs every character with a key that depends on its position
    private static String decode(String encoded) {
        final char[] chars = encoded.toCharArray();
        int i = 0;
        // stops where the (hidden, now empty) data ends
        while (i < chars.length) {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 16;
                    break;
                case 4:
                    key = 4;
                    break;
                case 5:
                    key = 46;
                    break;
                default:
                    key = 113;
                    break;
            }
            // Each char is XORed with 80 ^ key, and key repeats every 7 positions. Running decode
            // on its output restores the input.
            chars[i] = (char) (chars[i] ^ (80 ^ key));
            i++;
        }
        // Interning lets equal paths share one String instance.
        return new String(chars).intern();
    }

}
