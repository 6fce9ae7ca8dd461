package unnamed;

/**
 * Оверлей, рисуемый поверх крипера
 */
public class OverlayRenderer2 implements Handler3<Creeper>
{
    private static final ResourceLocation resource;
    private final PulseScaleAnimation animation;
    private final Interpolator smoother = new Interpolator(0.5F);

    static
    {
        // Расшифровка строки ресурса: каждый символ XOR с 42 и ключом по позиции
        char[] chars = "".toCharArray();
        int i = 0;
        do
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
        while (i < chars.length);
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
        if (creeper.hasOverlay())
        {
            GlStateManager.depthMask(!creeper.isInvisible());
            animation.bindTexture(resource);
            // 5890 = GL_TEXTURE
            GlStateManager.matrixMode(5890);
            GlStateManager.loadIdentity();
            float shift = creeper.tickCount + age;
            GlStateManager.translate(MathHelper2.cos(shift * 0.02F) * 3.0F, shift * 0.01F, 0.0F);
            // 5888 = GL_MODELVIEW
            GlStateManager.matrixMode(5888);
            GlStateManager.enableBlend();
            GlStateManager.color(0.5F, 0.5F, 0.5F, 1.0F);
            GlStateManager.disableLighting();
            GlStateManager.blendFunc(1, 1);
            smoother.setAnimationState(creeper, limbSwing, limbSwingAmount, age);
            smoother.copyFrom(animation.getModel());
            smoother.render(creeper, limbSwing, limbSwingAmount, yaw, pitch, scale, partialTick);
            GlStateManager.matrixMode(5890);
            GlStateManager.loadIdentity();
            GlStateManager.matrixMode(5888);
            GlStateManager.enableLighting();
            GlStateManager.disableBlend();
        }
    }

    @Override
    public boolean accepts(final Object... args)
    {
        return false;
    }

    @Override
    public void handle(final Object... args)
    {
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
