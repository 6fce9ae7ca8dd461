/*
 * Poses both arms straight forward and adds a swing and an idle sway on top of the base humanoid
 * pose. The constructors only choose the arguments passed to the base class. setupAnimation first
 * runs the base animation and then overwrites the arm angles. The swing comes from the inherited
 * scale field, and the sway comes from the age argument.
 */
package unnamed;

public class ArmsModel extends HumanoidModel {
    public ArmsModel() {
        this(0.0F, false);
    }

    protected ArmsModel(float y, float offset, int textureWidthIn, int textureHeightIn) {
        super(y, offset, textureWidthIn, textureHeightIn);
    }

    public ArmsModel(float adjustment, boolean texture64x64) {
        super(adjustment, 0.0F, 64, texture64x64 ? 32 : 64);
    }

    @Override
    public void setupAnimation(Object[] args) {
        float limbSwing = (float) args[0];
        float limbSwingAmount = (float) args[1];
        float age = (float) args[2];
        float headYaw = (float) args[3];
        float headPitch = (float) args[4];
        float j = (float) args[5];
        Entity2 entity = (Entity2) args[6];
        // The base pose runs first so that the arm angles set below replace whatever it gave them.
        super.setupAnimation(new Object[] {limbSwing, limbSwingAmount, age, headYaw, headPitch, j, entity});

        // With scale 0.5, f1 = sin(0.5π) = 1, f2 = 1 - 0.25 = 0.75 and f3 = sin(0.75π) ≈ 0.707.
        // With scale 0 or 1, f1 is about 0 and the swing vanishes.
        float f = this.scale * (float) Math.PI;
        float f1 = MathHelper.sin(new Object[] {f});
        float f2 = (1.0F - (1.0F - this.scale) * (1.0F - this.scale));
        float f3 = MathHelper.sin(new Object[] {f2 * (float) Math.PI});

        // Z is zeroed before the idle bob is added so that it does not accumulate across frames.
        this.rightArm.rotationZ = 0.0F;
        this.leftArm.rotationZ = 0.0F;
        this.rightArm.rotationY = -(0.1F - f1 * 0.6F);
        this.leftArm.rotationY = 0.1F - f1 * 0.6F;
        this.rightArm.rotationX = (-(float) Math.PI / 2F);
        this.leftArm.rotationX = (-(float) Math.PI / 2F);

        // With scale 0.5 this subtracts 1.2 - 0.283 ≈ 0.917 rad more from the -π/2 base, and the Y
        // angles come to ±0.5.
        this.rightArm.rotationX -= f1 * 1.2F - f3 * 0.4F;
        this.leftArm.rotationX -= f1 * 1.2F - f3 * 0.4F;
        // 0.05·cos + 0.05 stays within 0 to 0.1, so the Z sway never flips sign. The right arm
        // takes it positive and the left negative, which mirrors them.
        this.rightArm.rotationZ += MathHelper.cos(new Object[] {age * 0.09F}) * 0.05F + 0.05F;
        this.leftArm.rotationZ -= MathHelper.cos(new Object[] {age * 0.09F}) * 0.05F + 0.05F;
        // The X sway is ±0.05 with opposite signs on the two arms, so one arm rises while the
        // other drops.
        this.rightArm.rotationX += MathHelper.sin(new Object[] {age * 0.067F}) * 0.05F;
        this.leftArm.rotationX -= MathHelper.sin(new Object[] {age * 0.067F}) * 0.05F;


    }
}
