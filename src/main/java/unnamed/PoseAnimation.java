/*
 * Positions a Chicken before drawing. It interpolates the body pitch and flap angle between the
 * previous and current tick, then applies a translate-rotate-translate sequence to the current
 * matrix. getHeadRotation returns the interpolated flap speed, and applyEntityRotation casts its
 * entity and forwards its remaining arguments to applyPose.
 */
package unnamed;

public class PoseAnimation extends EntityRenderer<Chicken> {
    private static final ResourceLocation KEY = new ResourceLocation("".intern());

    public PoseAnimation(RenderManager renderManager, BaseModel model, float size) {
        super(renderManager, model, size);
    }

    protected ResourceLocation getEntityKey(Object[] arguments) {
        Chicken entity = (Chicken) arguments[0];
        return KEY;
    }

    protected void applyPose(Object[] arguments) {
        Chicken entity = (Chicken) arguments[0];
        float pitchDeg = (Float) arguments[1];
        float headRotationDeg = (Float) arguments[2];
        float partialTickTime = (Float) arguments[3];
        // Linear interpolation: with prevBodyPitch 10, bodyPitch 20 and partialTickTime 0.5, the
        // result is 15.
        float bodyPitch = entity.prevBodyPitch + (entity.bodyPitch - entity.prevBodyPitch) * partialTickTime;
        float flapAngle = entity.prevFlapAngle + (entity.flapAngle - entity.prevFlapAngle) * partialTickTime;
        // Order matters, because each call transforms everything after it. Lifting by 0.5 first
        // and dropping by 1.2 last makes the three rotations turn about a point 0.5 above the
        // origin.
        GlStateManager.translate(new Object[]{0.0F, 0.5F, 0.0F});
        // Turns about the Y axis by 180 minus the third argument, so an argument of 30 gives 150
        // degrees.
        GlStateManager.rotate(new Object[]{180.0F - headRotationDeg, 0.0F, 1.0F, 0.0F});
        GlStateManager.rotate(new Object[]{bodyPitch, 1.0F, 0.0F, 0.0F});
        GlStateManager.rotate(new Object[]{flapAngle, 0.0F, 1.0F, 0.0F});
        GlStateManager.translate(new Object[]{0.0F, -1.2F, 0.0F});
    }

    protected float lerpValue(Object[] arguments) {
        Chicken entity = (Chicken) arguments[0];
        float partialTicks = (Float) arguments[1];
        // Uses the same prev-to-current blend as applyPose, here for flapSpeed.
        return entity.prevFlapSpeed + (entity.flapSpeed - entity.prevFlapSpeed) * partialTicks;
    }

    @Override
    protected float getHeadRotation(Object[] arguments) {
        Entity entity = (Entity) arguments[0];
        float partialTicks = (Float) arguments[1];
        Chicken chicken = (Chicken) entity;
        Object[] args = {chicken, partialTicks};
        return this.lerpValue(args);
    }

    @Override
    protected void applyEntityRotation(Object[] arguments) {
        Entity entity = (Entity) arguments[0];
        float yaw = (Float) arguments[1];
        float limbSwing = (Float) arguments[2];
        float partialTicks = (Float) arguments[3];
        // Throws ClassCastException if the entity is not a Chicken.
        Chicken chicken = (Chicken) entity;
        Object[] args = {chicken, yaw, limbSwing, partialTicks};
        this.applyPose(args);
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] arguments) {
        Chicken entity = (Chicken) arguments[0];
        return this.getEntityKey(new Object[]{entity});
    }
}
