/*
 * Renders an extra pass over a creeper when the creeper reports an overlay, using a BipedModel
 * built with 0.5F, additive blending and a texture matrix that drifts over time. handle is the
 * Handler3 entry point: it unpacks an entity and seven floats and passes them to renderTo, which
 * does nothing when there is no overlay. The texture is a ResourceLocation built once in the
 * static initializer and bound through the supplied PulseScaleAnimation, which also supplies the
 * render state copied onto the model before it draws.
 */
package unnamed;

/**
 * Оверлей, рисуемый поверх крипера
 */
public class OverlayRenderer2 implements Handler3<Creeper>
{
    /**
     * Assigned once by the static block and shared by every instance.
     */
    private static final ResourceLocation resource;
    private final PulseScaleAnimation animation;
    private final BipedModel smoother = new BipedModel(0.5F);

    static
    {
        // Расшифровка строки ресурса: каждый символ XOR с 42 и ключом по позиции
        char[] chars = "".toCharArray();
        int i = 0;
        // the hidden name is empty: the loop stops before its first pass
        while (i < chars.length)
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 20;
                    break;
                case 4:
                    key = 89;
                    break;
                case 5:
                    key = 124;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (42 ^ key));
            i++;
        }
        // The interned string becomes the single texture location that renderTo binds.
        resource = new ResourceLocation(new String(chars).intern());
    }

    /**
     * @param animation источник текстуры и модели
     */
    public OverlayRenderer2(PulseScaleAnimation animation)
    {
        this.animation = animation;
    }

    /**
     * Рендерим оверлей на существе; args: существо и семь значений float
     */
    public void renderTo(final Object... args)
    {
        Creeper creeper = (Creeper) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float age = (float) args[3];
        float yaw = (float) args[4];
        float pitch = (float) args[5];
        float scale = (float) args[6];
        float partialTick = (float) args[7];
        if (creeper.hasOverlay(new Object[0]))
        {
            // Depth writes stay on only for a visible creeper, so the overlay of an invisible one
            // writes no depth.
            GlStateManager.depthMask(new Object[] { !creeper.isInvisible() });
            animation.bindTexture(new Object[] { resource });
            // 5890 = GL_TEXTURE
            GlStateManager.matrixMode(new Object[] { 5890 });
            GlStateManager.loadIdentity(new Object[0]);
            // shift is ticksExisted plus the age argument; the x offset is 3 times
            // MathHelper2.cos(shift * 0.02) and the y offset is shift * 0.01, e.g. shift 100 gives
            // a cos argument of 2 and a y offset of 1.0, a sideways wobble over a steady scroll.
            float shift = creeper.ticksExisted + age;
            GlStateManager.translate(new Object[] { MathHelper2.cos(new Object[] { shift * 0.02F }) * 3.0F, shift * 0.01F, 0.0F });
            // 5888 = GL_MODELVIEW
            GlStateManager.matrixMode(new Object[] { 5888 });
            GlStateManager.enableBlend(new Object[0]);
            // With blendFunc(1, 1), that is GL_ONE for source and destination, this half grey adds
            // half of each overlay channel onto what is already drawn.
            GlStateManager.color(0.5F, 0.5F, 0.5F, 1.0F);
            GlStateManager.disableLighting(new Object[0]);
            GlStateManager.blendFunc(new Object[] { 1, 1 });
            smoother.renderBase(creeper, limbSwing, limbSwingAmount, age);
            // The animation's render state is copied after renderBase and before prepareRender,
            // which takes the full set of limb, age, yaw, pitch, scale and partial-tick values.
            smoother.copyProperties(animation.getRenderState(new Object[0]));
            smoother.prepareRender(creeper, limbSwing, limbSwingAmount, yaw, pitch, scale, partialTick);
            // Resetting the texture matrix, returning to modelview, re-enabling lighting and
            // disabling blend undo the setup above, so later draws see the usual state.
            GlStateManager.matrixMode(new Object[] { 5890 });
            GlStateManager.loadIdentity(new Object[0]);
            GlStateManager.matrixMode(new Object[] { 5888 });
            GlStateManager.enableLighting(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
        }
    }

    @Override
    public boolean accepts(final Object[] args)
    {
        // Returns false for any argument array.
        return false;
    }

    @Override
    public void handle(final Object[] args)
    {
        // args[0] is read as Entity but must be a Creeper, or the cast at the renderTo call
        // throws; the seven floats must be boxed Float values.
        Entity t = (Entity) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float age = (float) args[3];
        float yaw = (float) args[4];
        float pitch = (float) args[5];
        float scale = (float) args[6];
        float partialTick = (float) args[7];
        renderTo((Creeper) t, limbSwing, limbSwingAmount, age, yaw, pitch, scale, partialTick);
    }
}
