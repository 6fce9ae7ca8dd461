/*
 * Positions and draws the item that a WitchEntity holds, in third-person view. handle unpacks an
 * entity and seven floats, casts the entity to WitchEntity and forwards them to renderCamera.
 * renderCamera only unboxes the floats, then pushes a matrix, follows the model's neck transform
 * and a hand offset, applies an item-specific transform, renders the item and pops the matrix.
 * accepts returns false for every argument array.
 */
package unnamed;

public class RenderHandler implements Handler3<WitchEntity> {
    /**
     * Supplies the main model and the handheld transform that renderCamera uses to place the item.
     */
    private final RenderTarget target;

    /**
     * Creates a new render handler with the specified target.
     *
     * @param target The target.
     */
    public RenderHandler(RenderTarget target) {
        this.target = target;
    }

    /**
     * Renders the item held by the entity in the first argument.
     * The remaining seven arguments must be floats.
     */
    public void renderCamera(final Object[] e) {
        // Throws ClassCastException if the first argument is not a WitchEntity.
        final WitchEntity p = (WitchEntity)e[0];
        ((Float)e[1]).floatValue();
        ((Float)e[2]).floatValue();
        ((Float)e[3]).floatValue();
        ((Float)e[4]).floatValue();
        ((Float)e[5]).floatValue();
        ((Float)e[6]).floatValue();
        ((Float)e[7]).floatValue();
        final String t = Clock.getRenderTag();
        final ItemStack itemStack = p.getHeldItem(new Object[0]);
        // An empty hand means nothing is drawn and the matrix stack is left untouched.
        if (itemStack != null) {
            GlStateManager.color(new Object[] { 1.0f, 1.0f, 1.0f });
            // Paired with the popMatrix at the end, so every transform below affects only this
            // item.
            GlStateManager.pushMatrix(new Object[0]);
            // A visible main model gets a shift up by 0.625, a 20 degree tilt about x and a
            // half-size scale before the neck transform.
            if (this.target.getMainModel(new Object[0]).visible) {
                GlStateManager.translate(new Object[] { 0.0f, 0.625f, 0.0f });
                GlStateManager.rotate(new Object[] { -20.0f, -1.0f, 0.0f, 0.0f });
                GlStateManager.scale(new Object[] { 0.5f, 0.5f, 0.5f });
            }
            ((CrouchingModel)this.target.getMainModel(new Object[0])).neck.applyTransform(new Object[] { 0.0625f });
            // Offsets in sixteenths of a unit: -1/16, 8.5/16 and 3.5/16 from the neck.
            GlStateManager.translate(new Object[] { -0.0625f, 0.53125f, 0.21875f });
            final Material item = itemStack.getItem(new Object[0]);
            final GameContext renderEngine = GameContext.getInstance(new Object[0]);
            // each branch ends the chain only when the flag is null; otherwise the later checks still run
            label1428: {
                // Block items whose block reports render type 3 get a small forward shift, a tilt
                // and a 0.375 scale; the negative y factor flips them vertically.
                if (item instanceof BakedModel && Block.fromItem(new Object[] { item }).getRenderType(new Object[0]) == 3) {
                    GlStateManager.translate(new Object[] { 0.0f, 0.0625f, -0.25f });
                    GlStateManager.rotate(new Object[] { 30.0f, 1.0f, 0.0f, 0.0f });
                    GlStateManager.rotate(new Object[] { -5.0f, 0.0f, 1.0f, 0.0f });
                    GlStateManager.scale(new Object[] { 0.375f, -0.375f, 0.375f });
                    if (t == null) {
                        break label1428;
                    }
                }
                // The bow is shrunk to 0.625 with y flipped and turned by three rotations.
                if (item == Items2.BOW) {
                    GlStateManager.translate(new Object[] { 0.0f, 0.125f, -0.125f });
                    GlStateManager.rotate(new Object[] { -45.0f, 0.0f, 1.0f, 0.0f });
                    GlStateManager.scale(new Object[] { 0.625f, -0.625f, 0.625f });
                    GlStateManager.rotate(new Object[] { -100.0f, 1.0f, 0.0f, 0.0f });
                    GlStateManager.rotate(new Object[] { -20.0f, 0.0f, 1.0f, 0.0f });
                    if (t == null) {
                        break label1428;
                    }
                }
                // Upside-down handheld items first turn 180 degrees about z, then get the target's
                // handheld transform and a flipped 0.625 scale.
                if (item.isHandheld(new Object[0])) {
                    if (item.isUpsideDown(new Object[0])) {
                        GlStateManager.rotate(new Object[] { 180.0f, 0.0f, 0.0f, 1.0f });
                        GlStateManager.translate(new Object[] { 0.0f, -0.0625f, 0.0f });
                    }
                    this.target.applyHandheldTransform(new Object[0]);
                    GlStateManager.translate(new Object[] { 0.0625f, -0.125f, 0.0f });
                    GlStateManager.scale(new Object[] { 0.625f, -0.625f, 0.625f });
                    GlStateManager.rotate(new Object[] { 0.0f, 1.0f, 0.0f, 0.0f });
                    GlStateManager.rotate(new Object[] { 0.0f, 0.0f, 1.0f, 0.0f });
                    if (t == null) {
                        break label1428;
                    }
                }
                // Runs for items that match no branch, and also after a matched branch whenever t
                // is non-null.
                GlStateManager.translate(new Object[] { 0.1875f, 0.1875f, 0.0f });
                GlStateManager.scale(new Object[] { 0.875f, 0.875f, 0.875f });
                GlStateManager.rotate(new Object[] { -20.0f, 0.0f, 0.0f, 1.0f });
                GlStateManager.rotate(new Object[] { -60.0f, 1.0f, 0.0f, 0.0f });
                GlStateManager.rotate(new Object[] { -30.0f, 0.0f, 0.0f, 1.0f });
            }
            // Applied to every held item, whichever branch ran.
            GlStateManager.rotate(new Object[] { -15.0f, 1.0f, 0.0f, 0.0f });
            GlStateManager.rotate(new Object[] { 40.0f, 0.0f, 0.0f, 1.0f });
            final ItemRenderer2 itemRenderer = renderEngine.getRenderer(new Object[0]);
            final Camera.Perspective perspective = Camera.Perspective.THIRD_PERSON;
            // Always drawn with the third-person perspective, whatever camera is active.
            itemRenderer.renderItem(new Object[] { p, itemStack, perspective });
            GlStateManager.popMatrix(new Object[0]);
        }
    }

    @Override
    public void handle(final Object[] e) {
        final Entity h2 = (Entity)e[0];
        // Each slot must hold a Float; other boxed numbers throw ClassCastException when unboxed.
        final float n = (float)e[1];
        final float n2 = (float)e[2];
        final float n3 = (float)e[3];
        final float n4 = (float)e[4];
        final float n5 = (float)e[5];
        final float n6 = (float)e[6];
        final float n7 = (float)e[7];
        // Throws ClassCastException for any entity that is not a WitchEntity.
        final WitchEntity witch = (WitchEntity)h2;
        this.renderCamera(new Object[] { witch, n, n2, n3, n4, n5, n6, n7 });
    }

    @Override
    public boolean accepts(final Object[] array) {
        return false;
    }
}
