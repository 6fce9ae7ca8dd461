/*
 * Builds a biped variant whose arms and legs are thin 2x12x2 boxes, passing growth both to
 * ArmsModel and to every limb box. When hf is true, the limb parts stay as ArmsModel left them.
 * renderBase sets isSitting from the entity's pose before handing off to the parent.
 * setupAnimation passes its seven arguments on unchanged.
 */
package unnamed;

public class LimbModel extends ArmsModel {
   public LimbModel() {
      // The default is zero growth with hf false, so the four thin limbs are built.
      this(0.0F, false);
   }

   public LimbModel(float growth, boolean hf) {
      super(growth, 0.0F, 64, 32);
      // The four limbs are replaced only when hf is false; otherwise the parts assigned by
      // ArmsModel remain.
      if (!hf) {
         this.rightArm = new ModelPart(this, 40, 16);
         this.rightArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -1.0F, 2, 12, 2, growth});
         // The arms pivot at X -5 and +5, both at Y 2; their boxes start 2 units above the pivot.
         this.rightArm.setOffset(new Object[]{-5.0F, 2.0F, 0.0F});
         this.leftArm = new ModelPart(this, 40, 16);
         // The highlighted flag is set only on the left arm and left leg, which share texture
         // origins (40, 16) and (0, 16) with their right counterparts.
         this.leftArm.highlighted = true;
         ModelPart part = this.leftArm;
         Object[] armBox = new Object[7];
         armBox[6] = growth;
         armBox[5] = 2;
         armBox[4] = 12;
         armBox[3] = 2;
         armBox[2] = -1.0F;
         armBox[1] = -2.0F;
         armBox[0] = -1.0F;
         part.addInflatedBox(armBox);
         this.leftArm.setOffset(new Object[]{5.0F, 2.0F, 0.0F});
         this.rightLeg = new ModelPart(this, 0, 16);
         this.rightLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 12, 2, growth});
         // The legs pivot at Y 12, ten below the arms, at X -2 and +2, and their boxes start at
         // the pivot (Y 0) rather than above it.
         this.rightLeg.setOffset(new Object[]{-2.0F, 12.0F, 0.0F});
         this.leftLeg = new ModelPart(this, 0, 16);
         this.leftLeg.highlighted = true;
         part = this.leftLeg;
         Object[] legBox = new Object[7];
         legBox[6] = growth;
         legBox[5] = 2;
         legBox[4] = 12;
         legBox[3] = 2;
         legBox[2] = -1.0F;
         legBox[1] = 0.0F;
         legBox[0] = -1.0F;
         part.addInflatedBox(legBox);
         this.leftLeg.setOffset(new Object[]{2.0F, 12.0F, 0.0F});
      }

   }

   @Override
   public void renderBase(Object[] args) {
      Entity entity = (Entity)args[0];
      float f = (Float)args[1];
      float f1 = (Float)args[2];
      float f2 = (Float)args[3];
      // isSitting is true exactly when getPose returns 1, and it is recomputed on every call, so
      // it never carries over from an earlier frame. The entity must be a PoseEntity, or the cast
      // throws.
      this.isSitting = ((PoseEntity)entity).getPose(new Object[0]) == 1;
      Object[] baseArgs = new Object[4];
      baseArgs[3] = f2;
      baseArgs[2] = f1;
      baseArgs[1] = f;
      baseArgs[0] = entity;
      super.renderBase(baseArgs);
   }

   @Override
   public void setupAnimation(Object[] args) {
      float limbSwing = (Float)args[0];
      float f2 = (Float)args[1];
      float f3 = (Float)args[2];
      float f4 = (Float)args[3];
      float f5 = (Float)args[4];
      float f6 = (Float)args[5];
      Entity2 entity = (Entity2)args[6];
      Object[] animationArgs = new Object[7];
      animationArgs[6] = entity;
      animationArgs[5] = f6;
      animationArgs[4] = f5;
      animationArgs[3] = f4;
      animationArgs[2] = f3;
      animationArgs[1] = f2;
      animationArgs[0] = limbSwing;
      super.setupAnimation(animationArgs);
   }
}
