/*
 * Renders a pass tied to one player name. handle unpacks the eight arguments and forwards them to
 * renderPanorama, which skips entities that fail the name, skin or visibility checks. For a
 * matching entity it binds the skin texture, then for each of two sides pushes a matrix, moves
 * along the head's interpolated rotation, restores orientation, scales, resets the player model
 * pose and pops the matrix. A non-null render tag from Clock stops the loop after the first side.
 */
package unnamed;

// Draws a head part twice, once on each side, for a visible player whose
// name equals expectedName and who has a skin.
// 0: entity, 1-7: floats, of which 3 is the partial tick
public class PanoramaRenderer implements Handler3<CameraState> {
    private static final String expectedName;

    static {
        // XOR-decodes the name in place
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) { // the test comes first: the loop stops where its data ends
            int key;
            switch (i % 7) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 82;
                    break;
                case 4:
                    key = 100;
                    break;
                case 5:
                    key = 25;
                    break;
                default:
                    key = 111;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (32 ^ key));
            i++;
        }
        expectedName = new String(chars).intern();
    }

    private final ArmorLayerRenderer armorRenderer;

    public PanoramaRenderer(ArmorLayerRenderer renderer) {
        this.armorRenderer = renderer;
    }

    @Override
    public boolean accepts(Object[] params) {
        // No filtering here, because every check happens in renderPanorama.
        return true;
    }

    @Override
    public void handle(Object[] params) {
        Entity entity = (Entity) params[0];
        float f1 = (Float) params[1];
        float f2 = (Float) params[2];
        float partialTicks = (Float) params[3];
        float yaw = (Float) params[4];
        float pitch = (Float) params[5];
        float slide = (Float) params[6];
        float f5 = (Float) params[7];
        renderPanorama(new Object[]{entity, f1, f2, partialTicks, yaw, pitch, slide, f5});
    }

    // 0: entity, 1-7: floats, of which only 3 (partial tick) is used
    public void renderPanorama(Object[] params) {
        // params[0] must be a CameraState, and each unused float is still unboxed, so a non-Float
        // element throws ClassCastException.
        CameraState entity = (CameraState) params[0];
        ((Float) params[1]).floatValue();
        ((Float) params[2]).floatValue();
        float partialTicks = (Float) params[3];
        ((Float) params[4]).floatValue();
        ((Float) params[5]).floatValue();
        ((Float) params[6]).floatValue();
        ((Float) params[7]).floatValue();

        String black = Clock.getRenderTag();

        if (!entity.getName(new Object[0]).equals(expectedName) || !entity.hasSkin(new Object[0]) || entity.isInvisible(new Object[0])) {
            return;
        }

        armorRenderer.bindTexture(new Object[]{entity.getSkinTexture(new Object[0])});

        for (int i = 0; i < 2; i++) {
            // Head yaw relative to the body, each interpolated between previous and current values
            // by the partial tick: yaw 10 to 20 and body yaw 5 to 5 at 0.5 give 15 - 5 = 10.
            float rotY = (entity.prevYaw + (entity.yaw - entity.prevYaw) * partialTicks)
                       - (entity.prevBodyYaw + (entity.bodyYaw - entity.prevBodyYaw) * partialTicks);
            float rotX = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.rotate(new Object[]{rotY, 0.0F, 1.0F, 0.0F});
            GlStateManager.rotate(new Object[]{rotX, 1.0F, 0.0F, 0.0F});

            // i * 2 - 1 is -1 and then +1, giving x offsets of -0.375 and +0.375 in the
            // head-rotated frame.
            GlStateManager.translate(new Object[]{0.375F * (i * 2 - 1), 0.0F, 0.0F});
            GlStateManager.translate(new Object[]{0.0F, -0.375F, 0.0F});

            // Undoing the rotations in reverse order keeps the translation along the head axes but
            // returns orientation to the parent frame.
            GlStateManager.rotate(new Object[]{-rotX, 1.0F, 0.0F, 0.0F});
            GlStateManager.rotate(new Object[]{-rotY, 0.0F, 1.0F, 0.0F});

            float scale = 1.3333334F;
            GlStateManager.scale(new Object[]{scale, scale, scale});

            armorRenderer.getPlayerModel(new Object[0]).resetPose(new Object[]{0.0625F});

            // Popping inside the loop restores the matrix before the next side or the early
            // return.
            GlStateManager.popMatrix(new Object[0]);
            if (black != null) {
                return;
            }
        }
    }
}
