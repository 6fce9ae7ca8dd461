/*
 * Draws a SliderEntity with a model and shadow size chosen by the caller, and adds a TimedRenderer
 * layer tied to this renderer. One texture, whose path is decoded at class load, is used for every
 * entity. getEntityTexture casts its argument and forwards it to getTexture.
 */
package unnamed;

public class SliderRenderer extends EntityRenderer<SliderEntity> {
    private static final ResourceLocation texture = new ResourceLocation(decode(""));

    public SliderRenderer(RenderManager manager, BaseModel model, float shadowSize) {
        super(manager, model, shadowSize);
        // The layer is added per renderer instance, after the base constructor has taken the model
        // and shadow size.
        this.addRenderLayer(new Object[]{new TimedRenderer(this)});
    }

    protected ResourceLocation getTexture(Object[] os) {
        SliderEntity entity = (SliderEntity) os[0];
        return texture;
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] os) {
        SliderEntity entity = (SliderEntity) os[0];
        // A ClassCastException is thrown here if os[0] is not a SliderEntity.
        return getTexture(new Object[]{entity});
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
                    key = 99;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 73;
                    break;
                case 4:
                    key = 41;
                    break;
                case 5:
                    key = 51;
                    break;
                default:
                    key = 75;
                    break;
            }
            // Each char is XORed with 90 ^ key, and key repeats every 7 positions. Running decode
            // on its output restores the input.
            chars[i] = (char) (chars[i] ^ (90 ^ key));
            i++;
        }
        // Interning lets equal paths share one String instance.
        return new String(chars).intern();
    }

}
