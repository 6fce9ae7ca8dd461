/*
 * Draws a Mob with an AnimalModel plus an ArmorModelPart layer built from that model's body, and
 * picks one of six textures from the mob's state. The texture locations are built once, in the
 * static block, from strings that unpack splits and decode turns back into text. The render
 * pipeline reaches the scaling through applyDepthState and the texture through getEntityTexture.
 * Each of these casts the Object[] argument and forwards it to applyScale or getTextureFor.
 */
package unnamed;

public class ButtonRenderer extends EntityRenderer<Mob> {

    private static final ResourceLocation idleTexture;
    private static final ResourceLocation hoverTexture;
    private static final ResourceLocation pressedTexture;
    private static final ResourceLocation disabledTexture;
    private static final ResourceLocation focusTexture;
    private static final ResourceLocation activeTexture;

    static {
        // There are six slots, one per texture field, filled by two unpack calls; the second call
        // starts at the index returned by the first.
        final String[] strings = new String[6];
        final int count = unpack("", '#', 73, strings, 0);
        unpack("", '#', 68, strings, count);
        // The array index and the field order differ: for example idleTexture takes slot 2 and
        // disabledTexture takes slot 0.
        idleTexture = new ResourceLocation(strings[2]);
        hoverTexture = new ResourceLocation(strings[4]);
        pressedTexture = new ResourceLocation(strings[5]);
        disabledTexture = new ResourceLocation(strings[0]);
        focusTexture = new ResourceLocation(strings[3]);
        activeTexture = new ResourceLocation(strings[1]);
    }

    public ButtonRenderer(RenderManager manager) {
        super(manager, new AnimalModel(0.0f), 0.5f);
        this.addRenderLayer(new Object[]{new ArmorModelPart(getSize(new Object[0]).body)});
    }

    public AnimalModel getSize(Object[] os) {
        // This calls super rather than this, because the getRenderState override delegates back to
        // getSize and the two would recurse.
        return (AnimalModel) super.getRenderState(new Object[0]);
    }

    protected ResourceLocation getTextureFor(Object[] os) {
        Mob living = (Mob) os[0];
        // States 0 to 4 map to their own textures; any other value, negative ones included, falls
        // to idleTexture.
        switch (living.getState(new Object[0])) {
            case 0:
                return hoverTexture;
            case 1:
                return pressedTexture;
            case 2:
                return disabledTexture;
            case 3:
                return focusTexture;
            case 4:
                return activeTexture;
            default:
                return idleTexture;
        }
    }

    protected void applyScale(Object[] os) {
        Mob entitylivingbaseIn = (Mob) os[0];
        ((Float) os[1]).floatValue();
        final int[] local = RenderCache.cacheArray();
        // For a negative growing age the scale becomes 0.9375 * 0.5 = 0.46875 and the shadow 0.25.
        // The shadow is raised to 0.5 whenever RenderCache.cacheArray returns non-null.
        float f = 0.9375F;
        if (entitylivingbaseIn.getGrowingAge(new Object[0]) < 0) {
            f = (float) ((double) f * 0.5D);
            this.shadowSize = 0.25f;
            if (local != null) {
                this.shadowSize = 0.5f;
            }
        } else {
            this.shadowSize = 0.5f;
        }
        // The same factor is used on all three axes, so the model keeps its proportions.
        GlStateManager.scale(new Object[]{f, f, f});
    }

    @Override
    protected void applyDepthState(Object[] os) {
        Entity entitylivingbaseIn = (Entity) os[0];
        float partialTickTime = (Float) os[1];
        Mob mob = (Mob) entitylivingbaseIn;
        this.applyScale(new Object[]{mob, partialTickTime});
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] os) {
        Mob entity = (Mob) os[0];
        return getTextureFor(new Object[]{entity});
    }

    @Override
    public BaseModel getRenderState(Object[] os) {
        // Returns the AnimalModel given to the base constructor, cast by getSize.
        return getSize(new Object[0]);
    }

    // Splits a packed string into length-prefixed pieces and decodes each of them
    private static int unpack(String packed, char firstLength, int seed, String[] out, int count) {
        // The first piece's length comes from firstLength; each later length is the single char
        // just before its piece.
        int length = firstLength;
        int pos = 0;
        while (true) {
            if (pos + length > packed.length()) {
                // the packed data ends here: the strings not in it stay empty
                java.util.Arrays.fill(out, count, out.length, "");
                return out.length;
            }
            out[count++] = decode(packed.substring(pos, pos + length), seed);
            pos += length;
            // A piece that ends exactly at the end of the data returns the number of slots filled
            // so far.
            if (pos >= packed.length())
                return count;
            length = packed.charAt(pos);
            pos++;
        }
    }

    // XORs every character with the seed and a key that depends on its position
    private static String decode(String encoded, int seed) {
        final char[] chars = encoded.toCharArray();
        int i = 0;
        // Each char is XORed with seed ^ key, and key repeats every 7 positions, so position 7
        // uses the same key as position 0. Running decode on its own output with the same seed
        // restores the input.
        do {
            final int key;
            switch (i % 7) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 41;
                    break;
                case 4:
                    key = 78;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (seed ^ key));
            i++;
        } while (i < chars.length);
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

}
