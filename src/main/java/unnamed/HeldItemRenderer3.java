/*
 * Sets up a WingBlockEntity's wing model at the block's centre and feeds it its animation values.
 * The model bobs up and down with the entity's age, turns about Y by an interpolated rotation and
 * tilts 80°. It then receives two clamped wing phases and an interpolated flap value. All
 * transforms sit inside one push/pop pair. render unpacks its Object[] arguments by position.
 */
package unnamed;

public class HeldItemRenderer3 extends TileEntityRenderer<WingBlockEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("");
    private WingModel wingModel = new WingModel();

    public void renderLayer(WingBlockEntity entity, double x, double y, double z, float partialTicks, int destroyStage) {
        GlStateManager.pushMatrix(new Object[0]);
        // The origin moves to the block's horizontal centre, 0.75 above its base.
        GlStateManager.translate(new Object[]{(float)x + 0.5F, (float)y + 0.75F, (float)z + 0.5F});
        int light = TileEntityRenderer.getPackedLight();
        float f10 = (float)entity.age + partialTicks;
        // The bob is 0.1 ± 0.01 with a period of 2π/0.1, about 63 ticks.
        float f = 0.1F + MathHelper2.cos(f10 * 0.1F) * 0.01F;
        GlStateManager.translate(new Object[]{0.0F, f, 0.0F});

        // wraps the rotation delta and interpolates the rotation
        float f1 = entity.rotation - entity.prevRotation;
        float f2;
        normalize:
        while (true) {
            wrapped:
            {
                // When light is nonzero, continue repeats this check, so f1 keeps losing 2π until
                // it is below π. A delta of 7 becomes about 0.717. When light is zero, only one
                // subtraction is made.
                if (f1 >= (float)Math.PI) {
                    f1 -= ((float)Math.PI * 2F);
                    if (light == 0) {
                        break wrapped;
                    }
                    if (light != 0) {
                        continue;
                    }
                    Entity2.setFlag(!Entity2.isFlagSet());
                }

                while (f1 < -(float)Math.PI) {
                    f2 = f1 + ((float)Math.PI * 2F);
                    if (light == 0) {
                        break normalize;
                    }
                    f1 = f2;
                }
            }
            // The rotation is interpolated from prevRotation by the wrapped delta scaled by
            // partialTicks.
            f2 = entity.prevRotation + f1 * partialTicks;
            break;
        }

        // The rotation is converted from radians to degrees and negated for the Y-axis turn.
        GlStateManager.rotate(new Object[]{-f2 * 180.0F / (float)Math.PI, 0.0F, 1.0F, 0.0F});
        GlStateManager.rotate(new Object[]{80F, 1.0F, 0.0F, 0.0F});
        bindTexture(new Object[]{TEXTURE});
        float f3 = entity.prevWing + (entity.wing - entity.prevWing) * partialTicks + 0.25F;
        float f4 = entity.prevWing + (entity.wing - entity.prevWing) * partialTicks + 0.75F;
        // Each phase keeps only its fractional part, scaled by 1.6 and shifted by -0.3. For a wing
        // value of 0, f3 goes from 0.25 to 0.1 and f4 from 0.75 to 0.9, so the two phases stay
        // half a cycle apart.
        f3 = (f3 - (float)MathHelper2.floor((double)f3)) * 1.6F - 0.3F;
        f4 = (f4 - (float)MathHelper2.floor((double)f4)) * 1.6F - 0.3F;
        // Both phases are clamped into the range 0 to 1.
        if (f3 < 0.0F) {
            f3 = 0.0F;
        }

        if (f4 < 0.0F) {
            f4 = 0.0F;
        }

        if (f3 > 1.0F) {
            f3 = 1.0F;
        }

        if (f4 > 1.0F) {
            f4 = 1.0F;
        }

        float f5 = entity.prevFlap + (entity.flap - entity.prevFlap) * partialTicks;
        GlStateManager.enableBlend(new Object[0]);
        // The model is passed a null entity, with f10 as its time input and 0.0625 as its last
        // argument.
        this.wingModel.prepareRender(new Object[]{(Entity2)null, f10, f3, f4, f5, 0.0F, 0.0625F});
        GlStateManager.popMatrix(new Object[0]);
    }

    @Override
    public void render(Object[] args) {
        WingBlockEntity wingBlockEntity = (WingBlockEntity)args[0];
        // The arguments must be the entity, then x, y, z as Double, partialTicks as Float and
        // destroyStage as Integer.
        this.renderLayer(wingBlockEntity, (Double) args[1], (Double) args[2], (Double) args[3], (Float) args[4], (Integer) args[5]);
    }
}
