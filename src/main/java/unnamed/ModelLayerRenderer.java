/*
 * Draws a dropped item stack as one to five copies of its model, bobbing and spinning above the
 * ground. renderModel sets the blend and alpha state and gets the model. applyTransforms places
 * the stack and gets the copy count from countLayers. renderModel then draws each copy through the
 * layer manager, jittering 3D copies with a reseeded Random and stepping flat copies in depth. The
 * reseeding happens on every call, so the scatter stays the same from frame to frame.
 */
package unnamed;

import java.util.Random;

public class ModelLayerRenderer extends RenderCache<ItemEntity> {
    private final ItemRenderer2 layerManager;
    /**
     * Reseeded with SEED at the start of every renderModel call, so it yields the same offsets on
     * each frame.
     */
    private Random random = new Random();
    private static final long SEED = 187L;

    public ModelLayerRenderer(RenderManager manager, ItemRenderer2 layerManager) {
        super(manager);
        this.layerManager = layerManager;
        this.shadowSize = 0.15F;
        this.shadowOpacity = 0.75F;
    }

    /**
     * Reads item, x, y, z, partial ticks and model from params, in that order. Returns the copy
     * count, or 0 when the stack has no item, in which case renderModel's loop draws nothing.
     */
    private int applyTransforms(Object[] params) {
        ItemEntity item = (ItemEntity) params[0];
        double d0 = (double) params[1];
        double d1 = (double) params[2];
        double d2 = (double) params[3];
        float partialTicks = (float) params[4];
        Bucket model = (Bucket) params[5];
        ItemStack stack = item.getStack(new Object[0]);
        if (stack.getItem(new Object[0]) == null) {
            return 0;
        } else {
            boolean is3d = model.isGui3d(new Object[0]);
            int j = this.countLayers(new Object[]{stack});
            float f = 0.25F;
            // The sine is scaled to 0.1 and lifted by 0.1, so the item bobs between 0 and 0.2
            // above y; a quarter of the ground transform's y translation is added on top.
            float f1 = MathHelper2.sin(new Object[]{((float) item.ticksExisted + partialTicks) / 10.0F + item.hoverStart}) * 0.1F + 0.1F;
            float f2 = model.getCameraTransforms(new Object[0]).getTransform(new Object[]{Camera.Perspective.GROUND}).translation.y;
            GlStateManager.translate(new Object[]{(float) d0, (float) d1 + f1 + 0.25F * f2, (float) d2});
            // 3D models always spin; flat models spin only when the game settings object is
            // present.
            if (is3d || GameContext.getInstance(new Object[0]).settings != null) {
                // Time phase at half the bob speed, times 57.295776 to turn radians into degrees.
                float f3 = (((float) item.ticksExisted + partialTicks) / 20.0F + item.hoverStart) * 57.295776F;
                GlStateManager.rotate(new Object[]{f3, 0.0F, 1.0F, 0.0F});
            }

            if (!is3d) {
                float f5 = -0.0F * (float) (j - 1) * 0.5F;
                float f6 = -0.0F * (float) (j - 1) * 0.5F;
                // Centres a flat stack in depth: for j = 3 this is -0.046875 * 2 * 0.5 =
                // -0.046875, which balances the per-copy z step in renderModel. The x and y terms
                // are always zero.
                float f4 = -0.046875F * (float) (j - 1) * 0.5F;
                GlStateManager.translate(new Object[]{f5, f6, f4});
            }

            GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            return j;
        }
    }

    /**
     * Maps stack size to copy count: above 48 gives 5, above 32 gives 4, above 16 gives 3, above 1
     * gives 2, otherwise 1. The early returns only fire when RenderCache.cacheArray() is null;
     * otherwise later checks overwrite i, so any count above 1 ends at 2. With null, count 20
     * fails 48 and 32, passes 16 and returns 3.
     */
    private int countLayers(Object[] params) {
        ItemStack stack = (ItemStack) params[0];
        int[] tempArray = RenderCache.cacheArray();
        int i = 1;
        if (stack.count > 48) {
            i = 5;
            if (tempArray == null) return i;
        }

        if (stack.count > 32) {
            i = 4;
            if (tempArray == null) return i;
        }

        if (stack.count > 16) {
            i = 3;
            if (tempArray == null) return i;
        }

        if (stack.count > 1) {
            i = 2;
        }

        return i;
    }

    /**
     * Params are item, x, y, z, yaw and partial ticks. The matrix pushed below holds every
     * per-copy transform and is popped once, after the loop.
     */
    public void renderModel(Object[] params) {
        ItemEntity item = (ItemEntity) params[0];
        double x = (double) params[1];
        double y = (double) params[2];
        double z = (double) params[3];
        float entityYaw = (float) params[4];
        float partialTicks = (float) params[5];
        int[] tempArray = RenderCache.cacheArray();
        boolean textured = false;
        ItemStack stack = item.getStack(new Object[0]);
        this.random.setSeed(SEED);
        // textured records that the entity texture bound and was updated, so the matching reset
        // runs after drawing.
        if (this.bindEntityTexture(new Object[]{item})) {
            ModelHandler model = this.renderManager.textureManager.getTexture(new Object[]{this.getModelTexture(new Object[]{item})});
            model.update(new Object[]{false, false});
            textured = true;
        }

        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.alphaFunc(new Object[]{516, 0.1F});
        GlStateManager.enableAlpha(new Object[0]);
        GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
        GlStateManager.enableBlend(new Object[0]);
        Bucket model = this.layerManager.getItemModel(new Object[]{stack});
        int count = applyTransforms(new Object[]{item, x, y, z, partialTicks, model});
        int i = 0;
        boolean is3d;

        while (true) {
            if (i < count) {
                is3d = model.isGui3d(new Object[0]);
                // A non-null RenderCache.cacheArray() ends the loop here, before any copy is
                // drawn.
                if (tempArray != null) {
                    break;
                }

                if (is3d) {
                    // each layer is drawn in its own matrix, popped after it
                    GlStateManager.pushMatrix(new Object[0]);
                    if (i > 0) {
                        // Copies after the first are shifted by a value in [-0.15, 0.15) on each
                        // axis; the first copy stays centred.
                        float f3 = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                        float f4 = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                        float f5 = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
                        GlStateManager.translate(new Object[]{f3, f4, f5});
                    }

                    // 3D copies are drawn at half size before the model's ground transform.
                    GlStateManager.scale(new Object[]{0.5F, 0.5F, 0.5F});
                    model.getCameraTransforms(new Object[0]).apply(new Object[]{Camera.Perspective.GROUND});
                    this.layerManager.renderItem(new Object[]{stack, model});
                    GlStateManager.popMatrix(new Object[0]);
                } else {
                    GlStateManager.pushMatrix(new Object[0]);
                    model.getCameraTransforms(new Object[0]).apply(new Object[]{Camera.Perspective.GROUND});
                    this.layerManager.renderItem(new Object[]{stack, model});
                    GlStateManager.popMatrix(new Object[0]);
                    // Flat copies share the outer matrix, so after each copy the depth advances by
                    // 0.046875 times the camera transforms' z translation, stacking the copies; x
                    // and y are multiplied by zero.
                    float f7 = model.getCameraTransforms(new Object[0]).transform.translation.x;
                    float f8 = model.getCameraTransforms(new Object[0]).transform.translation.y;
                    float f6 = model.getCameraTransforms(new Object[0]).transform.translation.z;
                    GlStateManager.translate(new Object[]{0.0F * f7, 0.0F * f8, 0.046875F * f6});
                }

                ++i;
                if (tempArray == null) {
                    continue;
                }
            }

            // Reached after the last copy: closes the outer matrix, turns blend and alpha off and
            // rebinds the entity texture.
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.disableAlpha(new Object[0]);
            this.bindEntityTexture(new Object[]{item});
            // reused as the flag for restoring the texture below
            is3d = textured;
            break;
        }

        if (is3d) {
            this.renderManager.textureManager.getTexture(new Object[]{this.getModelTexture(new Object[]{item})}).reset(new Object[0]);
        }

        super.render(new Object[]{item, x, y, z, entityYaw, partialTicks});
    }

    /**
     * Returns the block texture atlas for every item.
     */
    protected ResourceLocation getModelTexture(Object[] params) {
        ItemEntity item = (ItemEntity) params[0];
        return TextureAtlas.BLOCKS_TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] params) {
        ItemEntity item = (ItemEntity) (Entity2) params[0];
        return this.getModelTexture(new Object[]{item});
    }

    @Override
    public void render(Object[] params) {
        Entity2 entity = (Entity2) params[0];
        double d0 = (double) params[1];
        double d1 = (double) params[2];
        double d2 = (double) params[3];
        float f = (float) params[4];
        float f1 = (float) params[5];
        ItemEntity item = (ItemEntity) entity;
        this.renderModel(new Object[]{item, d0, d1, d2, f, f1});
    }
}
