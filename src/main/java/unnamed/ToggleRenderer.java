/*
 * Renders EntityTypeA with an OrbitingCubesModel. It picks one of two textures by the entity's lit
 * state, scales the model uniformly by 4.5 and sets the draw colour to opaque white. The two
 * texture locations are built once in the static initializer from a packed string split into
 * length-prefixed parts.
 */
package unnamed;

public class ToggleRenderer extends EntityRenderer<EntityTypeA> {
    private static final ResourceLocation offSprite;
    private static final ResourceLocation onSprite;

    static {
        // decodes the packed obfuscated strings; each part's length precedes it
        String[] textures = {"", ""};
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Length of the first part; every later part's length is read from the character just
        // before it.
        char partLength = '\u001f';
        int pos = -1;
        // stops where the (hidden, now empty) data ends
        while (packedLength > 0) {
            pos++;
            // pos starts at -1, so the first increment lands on 0. On later rounds the increment
            // steps past the length character just read.
            char[] chars = packed.substring(pos, pos + partLength).toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 110;
                        break;
                    case 1:
                        key = 18;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 1;
                        break;
                    case 4:
                        key = 121;
                        break;
                    case 5:
                        key = 60;
                        break;
                    default:
                        key = 82;
                        break;
                }
                // Each character is XORed with 28 ^ key, where key cycles through the seven
                // constants above by index mod 7.
                chars[i] = (char) (chars[i] ^ (28 ^ key));
                i++;
            } while (i < chars.length);
            textures[count++] = new String(chars).intern();
            // Moves pos to the next length character; the loop ends once pos runs past the packed
            // string.
            if ((pos += partLength) < packedLength) {
                partLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        // The first part becomes the unlit texture and the second the lit one, which is how
        // pickSprite selects them.
        offSprite = new ResourceLocation(textures[0]);
        onSprite = new ResourceLocation(textures[1]);
    }

    public ToggleRenderer(RenderManager renderManager) {
        super(renderManager, new OrbitingCubesModel(), 0.5f);
    }

    protected ResourceLocation pickSprite(Object[] args) {
        EntityTypeA entity = (EntityTypeA) args[0];
        return entity.isLit(new Object[0]) ? onSprite : offSprite;
    }

    protected void applyTransform(Object[] args) {
        EntityTypeA entity = (EntityTypeA) args[0];
        ((Float) args[1]).floatValue();
        float factor = 1.0f;
        float vertical = (8.0f + factor) / 2.0f;
        // With factor fixed at 1, both expressions reduce to (8 + 1) / 2 = 4.5, so the scale is
        // uniform.
        float horizontal = (8.0f + 1.0f / factor) / 2.0f;
        Object[] scaleArgs = new Object[3];
        scaleArgs[2] = horizontal;
        scaleArgs[1] = vertical;
        scaleArgs[0] = horizontal;
        GlStateManager.scale(scaleArgs);
        Object[] colorArgs = new Object[4];
        colorArgs[3] = 1.0f;
        colorArgs[2] = 1.0f;
        colorArgs[1] = 1.0f;
        colorArgs[0] = 1.0f;
        // Sets the draw colour to opaque white, 1 in every channel, before the model is drawn.
        GlStateManager.color(colorArgs);
    }

    @Override
    protected void applyDepthState(Object[] args) {
        Entity base = (Entity) args[0];
        float partialTicks = (float) args[1];
        EntityTypeA entity = (EntityTypeA) base;
        Object[] transformArgs = new Object[2];
        transformArgs[1] = partialTicks;
        transformArgs[0] = entity;
        this.applyTransform(transformArgs);
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] args) {
        // Casts through Entity2 to EntityTypeA; any other entity type throws ClassCastException.
        EntityTypeA entity = (EntityTypeA) (Entity2) args[0];
        return this.pickSprite(new Object[]{entity});
    }
}
