/*
 * Builds a figure whose arms and legs are thin 2×30×2 bars, all shifted up by 14 units, and tones
 * down the pose inherited from HumanoidModel. The constructor keeps the parent's head and replaces
 * the other six parts. setupAnimation runs the parent's pose first, then halves and clamps limb
 * pitch and applies its own sneak pose. It then resets offsets and copies the head's position and
 * rotation onto the headwear. isSneaking and isHoldingItem are set from outside and read only in
 * setupAnimation.
 */
package unnamed;

public class ArmoredModel extends HumanoidModel {
   public boolean isSneaking;
   public boolean isHoldingItem;

   /**
    * The parent is built with size 0, so the kept head ignores this size argument; only the
    * replacement parts use it.
    */
   public ArmoredModel(float size) {
      super(0.0F, -14.0F, 64, 32);
      this.headwear = new ModelPart(this, 0, 16);
      // The headwear shrinks by 0.5 instead of growing, so it sits inside the head's outline.
      this.headwear.addInflatedBox(new Object[]{-4.0F, -8.0F, -4.0F, 8, 8, 8, size - 0.5F});
      this.headwear.setOffset(new Object[]{0.0F, 0.0F + -14.0F, 0.0F});
      this.body = new ModelPart(this, 32, 16);
      this.body.addInflatedBox(new Object[]{-4.0F, 0.0F, -2.0F, 8, 12, 4, size});
      this.body.setOffset(new Object[]{0.0F, 0.0F + -14.0F, 0.0F});
      this.rightArm = new ModelPart(this, 56, 0);
      // All four limbs share texture origin 56,0. Legs hang from Y 0 while arms start at -2, so
      // the legs begin lower than their pivots.
      this.rightArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -1.0F, 2, 30, 2, size});
      this.rightArm.setOffset(new Object[]{-3.0F, 2.0F + -14.0F, 0.0F});
      this.leftArm = new ModelPart(this, 56, 0);
      this.leftArm.highlighted = true;
      this.leftArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -1.0F, 2, 30, 2, size});
      this.leftArm.setOffset(new Object[]{5.0F, 2.0F + -14.0F, 0.0F});
      this.rightLeg = new ModelPart(this, 56, 0);
      this.rightLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 30, 2, size});
      this.rightLeg.setOffset(new Object[]{-2.0F, 12.0F + -14.0F, 0.0F});
      this.leftLeg = new ModelPart(this, 56, 0);
      this.leftLeg.highlighted = true;
      this.leftLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 30, 2, size});
      this.leftLeg.setOffset(new Object[]{2.0F, 12.0F + -14.0F, 0.0F});
   }

   @Override
   public void setupAnimation(Object[] args) {  float limbSwing = (Float) args[0], limbSwingAmount = (Float) args[1], ageInTicks = (Float) args[2], netHeadYaw = (Float) args[3], headPitch = (Float) args[4], partialTicks = (Float) args[5]; Entity2 livingEntity = (Entity2) args[6];
      super.setupAnimation(new Object[]{limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTicks, livingEntity});
      this.head.visible = true;
      float f = -14.0F;
      this.body.rotationX = 0.0F;
      this.body.offsetY = -14.0F;
      this.body.offsetZ = -0.0F;
      this.rightLeg.rotationX -= 0.0F;
      this.leftLeg.rotationX -= 0.0F;
      // Pitch is halved before it is clamped, so parent values within ±0.8 pass unclamped. For
      // example, 1.0 halves to 0.5 and is then cut to 0.4.
      this.rightArm.rotationX = (float)((double)this.rightArm.rotationX * 0.5D);
      this.leftArm.rotationX = (float)((double)this.leftArm.rotationX * 0.5D);
      this.rightLeg.rotationX = (float)((double)this.rightLeg.rotationX * 0.5D);
      this.leftLeg.rotationX = (float)((double)this.leftLeg.rotationX * 0.5D);
      if (this.rightArm.rotationX > 0.4F) {
         this.rightArm.rotationX = 0.4F;
      }

      if (this.leftArm.rotationX > 0.4F) {
         this.leftArm.rotationX = 0.4F;
      }

      if (this.rightArm.rotationX < -0.4F) {
         this.rightArm.rotationX = -0.4F;
      }

      if (this.leftArm.rotationX < -0.4F) {
         this.leftArm.rotationX = -0.4F;
      }

      if (this.rightLeg.rotationX > 0.4F) {
         this.rightLeg.rotationX = 0.4F;
      }

      if (this.leftLeg.rotationX > 0.4F) {
         this.leftLeg.rotationX = 0.4F;
      }

      if (this.rightLeg.rotationX < -0.4F) {
         this.rightLeg.rotationX = -0.4F;
      }

      if (this.leftLeg.rotationX < -0.4F) {
         this.leftLeg.rotationX = -0.4F;
      }

      // This reads the model's own isSneaking flag, not the parent's sneak field. It fixes both
      // arms at -0.5 pitch with a slight outward roll.
      if (this.isSneaking) {
         this.rightArm.rotationX = -0.5F;
         this.leftArm.rotationX = -0.5F;
         this.rightArm.rotationZ = 0.05F;
         this.leftArm.rotationZ = -0.05F;
      }

      //Remove Z offsets
      this.rightArm.offsetZ = 0.0F;
      this.leftArm.offsetZ = 0.0F;
      this.rightLeg.offsetZ = 0.0F;
      this.leftLeg.offsetZ = 0.0F;

      //Redo all skin offsets
      this.rightLeg.offsetY = 9.0F + f;
      this.leftLeg.offsetY = 9.0F + f;
      // With f at -14 this puts the legs at -5 and the head at -13, replacing the parent's aim or
      // default offsets.
      this.head.offsetZ = -0.0F;
      this.head.offsetY = f + 1.0F;
      // Copying runs after the head offsets above, so the replacement headwear follows the head's
      // final pose for this frame.
      this.headwear.offsetX = this.head.offsetX;
      this.headwear.offsetY = this.head.offsetY;
      this.headwear.offsetZ = this.head.offsetZ;
      this.headwear.rotationX = this.head.rotationX;
      this.headwear.rotationY = this.head.rotationY;
      this.headwear.rotationZ = this.head.rotationZ;
      // The lift runs after the headwear copy, so the head drops to -18 while the headwear stays
      // at -13.
      if (this.isHoldingItem) {
         float f3 = 1.0F;
         this.head.offsetY -= f3 * 5.0F;
      }

   }
}
