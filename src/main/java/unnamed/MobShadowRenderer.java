/*
 * Renders a living entity with a tentacle model and a 0.5 shadow size, always with one texture
 * built once when the class loads. getEntityTexture casts its argument and forwards it to
 * getTexture, which returns that texture for any entity.
 */
package unnamed;

public class MobShadowRenderer extends EntityRenderer<LivingEntity4> {
    private static final ResourceLocation texture;

    static {
        // XOR-decodes the obfuscated constant
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) { // the test comes first: the loop stops where its data ends
            int key;
            switch (i % 7) {
                case 0: key = 34; break;
                case 1: key = 43; break;
                case 2: key = 62; break;
                case 3: key = 71; break;
                case 4: key = 92; break;
                case 5: key = 49; break;
                default: key = 21; break;
            }
            // The mask is 35 XOR a key chosen by i % 7, so it repeats every seven characters.
            chars[i] = (char) (chars[i] ^ (35 ^ key));
            i++;
        }
        // Stored in a static final field, so all renderer instances share this one location.
        texture = new ResourceLocation(new String(chars).intern());
    }
   
    public MobShadowRenderer(final RenderManager renderManager) {
        super(renderManager, new TentacleModel(), 0.5f);
    }
    
    protected ResourceLocation getTexture(final Object[] array) {
        final LivingEntity4 entity = (LivingEntity4)array[0];
        return MobShadowRenderer.texture;
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Object[] array) {
        final LivingEntity4 livingEntity4 = (LivingEntity4)(Entity2)array[0];
        return this.getTexture(new Object[] { livingEntity4 });
    }
}
