/*
 * Draws a block on a living entity whenever the entity reports a nonzero item count. It tilts the
 * block by the model's leftWing rotation, positions and flips it, sets lightmap coordinates from
 * the entity's brightness, binds the glint texture and renders the default state of cubeBlock.
 * handle unpacks eight floats and forwards them, and accepts always answers false.
 */
package unnamed;

public class ItemRenderer implements Handler3<LivingEntity> {

    private final RenderDispatcher dispatcher;

    public ItemRenderer(RenderDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void renderItem(Object[] args) {
        LivingEntity entity = (LivingEntity) args[0];
        float f = ((Float) args[1]).floatValue();
        float f1 = ((Float) args[2]).floatValue();
        float f2 = ((Float) args[3]).floatValue();
        float f3 = ((Float) args[4]).floatValue();
        float f4 = ((Float) args[5]).floatValue();
        float f5 = ((Float) args[6]).floatValue();
        float f6 = ((Float) args[7]).floatValue();
        // Nothing is pushed or drawn for an entity with no items, so the matrix push and pop below
        // always run as a pair.
        if (entity.getItemCount(new Object[0]) != 0) {
            BlockRenderer blockRenderer = GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]);
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.enableRescaleNormal(new Object[0]);
            // Converts the wing's rotation from radians to degrees and adds 5, so a rotation of 0
            // gives a 5 degree tilt and π/2 gives 95.
            float f7 = 5.0F + ((CreatureModel) this.dispatcher.getModel(new Object[0])).leftWing.rotationX * 180.0F / 3.1415927F;
            GlStateManager.rotate(new Object[] { f7, 1.0F, 0.0F, 0.0F });
            GlStateManager.rotate(new Object[] { 90.0F, 0.0F, 1.0F, 0.0F });
            GlStateManager.translate(new Object[] { -0.9375F, -0.625F, -0.9375F });
            float f8 = 0.5F;
            GlStateManager.scale(new Object[] { f8, -f8, f8 });
            // Of the eight floats, only f2 is used, as the argument to the brightness lookup. The
            // packed value is split by remainder and quotient into the two lightmap coordinates.
            int i = entity.getBrightnessForRender(new Object[] { f2 });
            int j = i % decodeInt(8042, 2574469321645363910L);
            int k = i / decodeInt(31841, 712857613311406540L);
            int GL_TEXTURE0_UNIT = GlCapabilities.TEXTURE0_UNIT;
            GlCapabilities.multiTexCoord2f(new Object[] { GL_TEXTURE0_UNIT, j / 1.0F, k / 1.0F });
            GlStateManager.color(new Object[] { 1.0F, 1.0F, 1.0F, 1.0F });
            this.dispatcher.bindTexture(new Object[] { Colours.glintTexture });
            OptionSource state = Blocks.cubeBlock.getDefaultState(new Object[0]);
            blockRenderer.renderBlock(new Object[] { state, 1.0F });
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.disableRescaleNormal(new Object[0]);
        }
    }

    @Override
    public boolean accepts(Object[] args) {
        return false;
    }

    @Override
    public void handle(Object[] args) {
        Entity entity = (Entity) args[0];
        float f = (Float) args[1];
        float f1 = (Float) args[2];
        float f2 = (Float) args[3];
        float f3 = (Float) args[4];
        float f4 = (Float) args[5];
        float f5 = (Float) args[6];
        float f6 = (Float) args[7];
        renderItem(new Object[] { (LivingEntity) entity, f, f1, f2, f3, f4, f5, f6 });
    }

    /**
     * Mixes the index with the low 15 bits of the key and a constant to pick a slot. It fills that
     * slot of integerCache once, from longKeys XOR the key, and reuses the cached value on later
     * calls.
     */
    private static int decodeInt(int index, long key) {
        index ^= (int) (key & 0x7fff) ^ 0xdad;
        if (integerCache[index] == null) {
            integerCache[index] = (int) (longKeys[index] ^ key);
        }
        return integerCache[index];
    }

    private static final long[] longKeys;
    private static final Integer[] integerCache;

    static {
        // Reads the hex string eight characters at a time and packs each chunk's eight bytes
        // big-endian into a long. Each long is XORed with longKey and stored in keys, and any
        // failure is rethrown unchecked.
        try {
            long longKey = 4368798704145116813L;
            long[] keys = new long[2];
            int index = 0;
            String hexKey = "";
            int length = "".length();
            int pos = 0;
            while (pos < length) {
                int start = pos;
                pos += 8;
                byte[] chars = hexKey.substring(start, pos).getBytes("");
                keys[index++] =
                        (((long) chars[0] & 0xFF) << 56
                                | ((long) chars[1] & 0xFF) << 48
                                | ((long) chars[2] & 0xFF) << 40
                                | ((long) chars[3] & 0xFF) << 32
                                | ((long) chars[4] & 0xFF) << 24
                                | ((long) chars[5] & 0xFF) << 16
                                | ((long) chars[6] & 0xFF) << 8
                                | (long) chars[7] & 0xFF) ^ longKey;
            }
            longKeys = keys;
            integerCache = new Integer[2];
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * The unchecked cast lets a checked exception escape without a throws clause. The
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
