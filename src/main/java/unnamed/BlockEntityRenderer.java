/*
 * Draws a block entity's model, turned to match the entity's facing, with a torso part that swings
 * by an interpolated lid angle. It uses either one fixed texture or a destroy-stage texture.
 * render unpacks its argument array and forwards it to renderModel. renderModel binds textures,
 * pushes matrices, poses the shared model, calls animate and then pops what it pushed.
 */
package unnamed;

public class BlockEntityRenderer extends TileEntityRenderer<TileEntity> {

    private static final ResourceLocation texture;

    private ModelHeadBody model = new ModelHeadBody();

    static {
        // XOR-decodes the obfuscated constant
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) { // the test comes first: the loop stops where its data ends
            int key;
            switch (i % 7) {
                case 0: key = 78; break;
                case 1: key = 31; break;
                case 2: key = 122; break;
                case 3: key = 100; break;
                case 4: key = 115; break;
                case 5: key = 36; break;
                default: key = 56; break;
            }
            // The mask is 91 XOR a key picked by i % 7, so positions seven apart share one mask.
            chars[i] = (char) (chars[i] ^ (91 ^ key));
            i++;
        }
        // Interned and stored in a static final field, so every instance shares this one location
        // built at class load.
        texture = new ResourceLocation(new String(chars).intern());
    }

    public void renderModel(Object[] array) {
        final TileEntity tileEntity = (TileEntity) array[0];
        final double x = (double) array[1];
        final double y = (double) array[2];
        final double z = (double) array[3];
        final float tick = (float) array[4];
        final int stage = (int) array[5];

        final int brightness = TileEntityRenderer.getRenderFlag();
        final int side = tileEntity.isPlaced(new Object[0]) ? tileEntity.getFacing(new Object[0]) : 0;

        ResourceLocation textureLoc;
        if (stage >= 0) {
            // stage indexes destroyStages directly, so it must be below that array's length. The
            // matrix pushed under mode 5890 here is popped by the matching stage test at the end
            // of the method.
            textureLoc = BlockEntityRenderer.destroyStages[stage];
            bindTexture(new Object[]{textureLoc});
            GlState.matrixMode(new Object[]{5890});
            GlState.pushMatrix(new Object[0]);
            GlState.scale(new Object[]{4.0f, 4.0f, 1.0f});
            GlState.translate(new Object[]{Float.valueOf(0.0625f), Float.valueOf(0.0625f), Float.valueOf(0.0625f)});
            GlState.matrixMode(new Object[]{5888});
            // With a zero flag, the fixed texture replaces the destroy-stage texture, while the
            // scaled 5890 matrix stays pushed.
            if(brightness == 0) {
                textureLoc = BlockEntityRenderer.texture;
                bindTexture(new Object[]{textureLoc});
            }
        }
        else {
            textureLoc = BlockEntityRenderer.texture;
            bindTexture(new Object[]{textureLoc});
        }
        GlState.pushMatrix(new Object[0]);
        GlState.enableRescaleNormal(new Object[0]);
        GlState.color(new Object[]{1.0f, 1.0f, 1.0f, 1.0f});
        // Together with the flip on the next line, model point (0,1,1) lands at (x, y, z) and
        // (0,0,0) at (x, y+1, z+1), so the offsets keep the unit block in place.
        GlState.translate(new Object[]{(float) x, (float) y + 1.0f, (float) z + 1.0f});
        GlState.scale(new Object[]{1.0f, -1.0f, -1.0f});
        GlState.translate(new Object[]{0.5f, 0.5f, 0.5f});
        // Facing 2 turns 180, 4 turns 90 and 5 turns -90. Facing 3, the 0 used when unplaced and
        // any other value keep 0. The ±0.5 translations make the turn pivot on the block centre.
        int r = 0;
        if (side == 2) {
            r = 180;
        }
        if (side == 3) {
            r = 0;
        }
        if (side == 4) {
            r = 90;
        }
        if (side == 5) {
            r = -90;
        }
        GlState.rotate(new Object[]{(float) r, 0.0f, 1.0f, 0.0f});
        GlState.translate(new Object[]{-0.5f, -0.5f, -0.5f});
        // Linear interpolation between the previous and current lid angle by the partial tick,
        // inverted so a closed lid gives 1.
        float close = 1.0f - (tileEntity.prevLidAngle + (tileEntity.lidAngle - tileEntity.prevLidAngle) * tick);
        // Cubic easing: an interpolated angle of 0.5 gives close 0.5, then 1 - 0.125 = 0.875, so
        // rotationX ≈ -0.875·π/2 ≈ -1.37. Angle 0 gives 0 and angle 1 gives -π/2.
        model.torso.rotationX = -(1 - close * close * close) * (float) Math.PI / 2;
        model.animate(new Object[0]);
        // Undoes the rescale-normal switch and the matrix push made before posing, in reverse
        // order.
        GlState.disableRescaleNormal(new Object[0]);
        GlState.popMatrix(new Object[0]);
        GlState.color(new Object[]{1.0f, 1.0f, 1.0f, 1.0f});
        if (stage >= 0) {
            GlState.matrixMode(new Object[]{5890});
            GlState.popMatrix(new Object[0]);
            GlState.matrixMode(new Object[]{5888});
        }
    }

    @Override
    public void render(final Object[] array) {
        final BlockEntity blockEntity = (BlockEntity)array[0];
        final double x = (double) array[1];
        final double y = (double) array[2];
        final double z = (double) array[3];
        final float tick = (float) array[4];
        final int stage = (int) array[5];
        this.renderModel(new Object[]{(TileEntity) blockEntity,x,y,z,tick,stage});
    }
}
