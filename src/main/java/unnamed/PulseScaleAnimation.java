/*
 * Renders creepers with a biped model and two added render layers, a texture that alternates while
 * the fuse runs, and a size that changes with fuse progress. renderEntity, renderLiving and
 * doRender cast the entity to Creeper and funnel into applyAnimation, which applies ScaleSettings
 * before the superclass render. applyDepthState routes to applyScale, and getEntityTexture routes
 * to pickValue. The static block fills the two texture locations from packed strings.
 */
package unnamed;

public class PulseScaleAnimation extends EntityRenderer<Creeper> {

    private static final ResourceLocation FLASH_TEXTURE;
    private static final ResourceLocation NORMAL_TEXTURE;

    static {
        // Decodes the obfuscated string constants chunk by chunk
        String[] decoded = { "", "" };
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        // chunkLength starts as the character '.', whose numeric value gives the first chunk's
        // length; each later chunk's length is read from the character just after the previous
        // chunk.
        char chunkLength = '.';
        int pos = -1;
        // the hidden table is empty: the loop stops where its data ends and both names stay empty
        while (pos + 1 < encodedLength) {
            pos++;
            // pos has already moved past the length character, so this substring is exactly
            // chunkLength characters of payload.
            char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int key;
                // Each character is XORed with 118 ^ key, with the key chosen by position modulo
                // 7; at position 0 that mask is 118 ^ 61 = 75.
                switch (j % 7) {
                    case 0:
                        key = 61;
                        break;
                    case 1:
                        key = 8;
                        break;
                    case 2:
                        key = 69;
                        break;
                    case 3:
                        key = 65;
                        break;
                    case 4:
                        key = 45;
                        break;
                    case 5:
                        key = 90;
                        break;
                    default:
                        key = 102;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (118 ^ key));
                j++;
            } while (j < chars.length);
            // Chunks fill the array in order, so the first becomes FLASH_TEXTURE and the second
            // NORMAL_TEXTURE.
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(pos);
                continue;
            }
            break;
        }
        FLASH_TEXTURE = new ResourceLocation(decoded[0]);
        NORMAL_TEXTURE = new ResourceLocation(decoded[1]);
    }

    public PulseScaleAnimation(RenderManager renderManager) {
        super(renderManager, new BipedModel(0.0F), 1.0F);

        OverlayRenderer2 overlayRenderer = new OverlayRenderer2(this);
        // Both layers receive this renderer and are registered in this order.
        addRenderLayer(new Object[]{ overlayRenderer });
        addRenderLayer(new Object[]{ new OverlayRenderer(this) });
    }

    protected ResourceLocation pickValue(Object[] args) {
        Creeper creeper = (Creeper) args[0];
        int fuseTime = creeper.getFuseTime(new Object[0]);
        // A fuse time of 90 or 12 picks FLASH_TEXTURE (12 / 5 = 2, which is even), while 7 (7 / 5
        // = 1, which is odd) and 0 pick NORMAL_TEXTURE.
        return fuseTime > 0 && (fuseTime > 80 || fuseTime / 5 % 2 != 1)
                ? FLASH_TEXTURE
                : NORMAL_TEXTURE;
    }

    protected void applyScale(Object[] args) {
        Creeper creeper = (Creeper) args[0];
        float partialTick = (Float) args[1];
        float scale = 2.0F;

        int fuseTime = creeper.getFuseTime(new Object[0]);
        if (fuseTime > 0) {
            // For example, fuseTime 110 with partialTick 0 gives progress 0.5 and a scale of 2.0 -
            // 0.25 = 1.75.
            float progress = (fuseTime - partialTick) / 220.0F;
            scale -= progress * 0.5F;
        }

        // The same factor is applied on all three axes.
        GlStateManager.scale(new Object[]{ scale, scale, scale });
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] args) {
        Creeper entity = (Creeper) args[0];
        return pickValue(new Object[]{ entity });
    }

    @Override
    public void renderEntity(Object[] args) {
        Creeper creeper = (Creeper) args[0];
        double posX = (Double) args[1];
        double posY = (Double) args[2];
        double posZ = (Double) args[3];
        float yaw = (Float) args[4];
        float partialTick = (Float) args[5];
        // applyAnimation calls super.renderEntity, which bypasses this override, so control does
        // not loop back here.
        applyAnimation(new Object[]{ creeper, posX, posY, posZ, yaw, partialTick });
    }

    public void renderLiving(Object[] args) {
        LivingEntity entity = (LivingEntity) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        double z = (Double) args[3];
        float yaw = (Float) args[4];
        float partialTick = (Float) args[5];
        // The cast throws ClassCastException for any LivingEntity that is not a Creeper.
        Creeper creeper = (Creeper) entity;
        applyAnimation(new Object[]{ creeper, x, y, z, yaw, partialTick });
    }

    @Override
    protected void applyDepthState(Object[] args) {
        LivingEntity entity = (LivingEntity) args[0];
        float partialTick = (Float) args[1];
        Creeper creeper = (Creeper) entity;
        applyScale(new Object[]{ creeper, partialTick });
    }

    public void doRender(Object[] args) {
        Animal entity = (Animal) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        double z = (Double) args[3];
        float yaw = (Float) args[4];
        float partialTick = (Float) args[5];

        // As in renderLiving, an Animal that is not a Creeper makes this cast throw.
        Creeper creeper = (Creeper) entity;
        applyAnimation(new Object[]{ creeper, x, y, z, yaw, partialTick });
    }

    public void applyAnimation(Object[] args) {
        Creeper creeper = (Creeper) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        double z = (Double) args[3];
        float yaw = (Float) args[4];
        float pt = (Float) args[5];
        // ScaleSettings.apply receives the creeper and true before the superclass draws it.
        ScaleSettings.apply(new Object[]{ creeper, true });
        super.renderEntity(new Object[]{ creeper, x, y, z, yaw, pt });
    }
}
