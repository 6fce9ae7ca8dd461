/*
 * Poses and draws a humanoid made of seven box parts: head, headwear, body, two arms and two legs.
 * setupAnimation turns walking, sneaking, held item, action state, swing progress, aiming, idle
 * sway and sitting into part rotations and offsets. prepareRender calls setupAnimation first, then
 * draws the parts inside a pushed matrix. The heldItem, actionState, aiming and isSitting fields
 * are set from outside, and copyProperties carries them between models. Because the call is
 * virtual, a subclass's setupAnimation, such as ArmoredModel's, is the one prepareRender runs.
 */
package unnamed;

public class HumanoidModel extends BaseModel {
   public ModelPart head;
   public ModelPart headwear;
   public ModelPart body;
   public ModelPart rightArm;
   public ModelPart leftArm;
   public ModelPart rightLeg;
   public ModelPart leftLeg;
   /**
    * When nonzero, setupAnimation halves the left arm's pitch and subtracts π/10 for each unit of
    * this value.
    */
   public int                                 heldItem;
   /**
    * Selects the right-arm branch in setupAnimation and also multiplies its π/10 pitch offset.
    */
   public int                            actionState;
   /**
    * When set, setupAnimation may lean the body forward and pull the legs back and up.
    */
   public boolean                                 aiming;
   /**
    * When set, setupAnimation points both arms forward, following the head's pitch and yaw.
    */
   public boolean                             isSitting;


   /**
    * Both shorter constructors end in the four-argument one, with yOffset 0 and a 64×32 texture.
    */
   public HumanoidModel() {
      this(0.0F);
   }

   public HumanoidModel(float size) {
      this(size, 0.0F, 64, 32);
   }

   /**
    * size inflates each box outward, and the headwear uses size+0.5 so it sits just outside the
    * head. yOffset is added to every pivot's Y, so the whole figure shifts together.
    */
   public HumanoidModel(float size, float yOffset, int textureWidth, int textureHeight) {
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
      this.head = new ModelPart(this, 0, 0);
      this.head.addInflatedBox(new Object[]{-4.0F, -8.0F, -4.0F, 8, 8, 8, size});
      this.head.setOffset(new Object[]{0.0F, 0.0F + yOffset, 0.0F});
      this.headwear = new ModelPart(this, 32, 0);
      this.headwear.addInflatedBox(new Object[]{-4.0F, -8.0F, -4.0F, 8, 8, 8, size + 0.5F});
      this.headwear.setOffset(new Object[]{0.0F, 0.0F + yOffset, 0.0F});
      this.body = new ModelPart(this, 16, 16);
      this.body.addInflatedBox(new Object[]{-4.0F, 0.0F, -2.0F, 8, 12, 4, size});
      this.body.setOffset(new Object[]{0.0F, 0.0F + yOffset, 0.0F});
      this.rightArm = new ModelPart(this, 40, 16);
      // The right arm box spans X -3 to 1 and the left spans -1 to 3. With pivots at -5 and 5,
      // both arms extend away from the body.
      this.rightArm.addInflatedBox(new Object[]{-3.0F, -2.0F, -2.0F, 4, 12, 4, size});
      this.rightArm.setOffset(new Object[]{-5.0F, 2.0F + yOffset, 0.0F});
      this.leftArm = new ModelPart(this, 40, 16);
      this.leftArm.highlighted = true;
      this.leftArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -2.0F, 4, 12, 4, size});
      this.leftArm.setOffset(new Object[]{5.0F, 2.0F + yOffset, 0.0F});
      this.rightLeg = new ModelPart(this, 0, 16);
      this.rightLeg.addInflatedBox(new Object[]{-2.0F, 0.0F, -2.0F, 4, 12, 4, size});
      // The leg pivots sit at Y 12, the bottom of the 12-tall body, and ±1.9 to each side.
      this.rightLeg.setOffset(new Object[]{-1.9F, 12.0F + yOffset, 0.0F});
      this.leftLeg = new ModelPart(this, 0, 16);
      this.leftLeg.highlighted = true;
      this.leftLeg.addInflatedBox(new Object[]{-2.0F, 0.0F, -2.0F, 4, 12, 4, size});
      this.leftLeg.setOffset(new Object[]{1.9F, 12.0F + yOffset, 0.0F});
   }

   /**
    * Arguments arrive as an untyped array in a fixed order: the entity first, then six floats.
    */
   @Override
   public void prepareRender(Object[] args) {  Entity2 entityIn = (Entity2) args[0]; float limbSwing = (Float) args[1], limbSwingAmount = (Float) args[2], ageInTicks = (Float) args[3], netHeadYaw = (Float) args[4], headPitch = (Float) args[5], partialTicks = (Float) args[6]; Object[] callArgs;
      // This tag decides whether the visible branch returns early at its end.
      String methodConcat = BaseModel.getSourceTag();
      callArgs = new Object[7];
      callArgs[6] = entityIn;
      callArgs[5] = partialTicks;
      callArgs[4] = headPitch;
      callArgs[3] = netHeadYaw;
      callArgs[2] = ageInTicks;
      callArgs[1] = limbSwingAmount;
      callArgs[0] = limbSwing;
      setupAnimation(callArgs);
      GlStateManager.pushMatrix(new Object[0]);
      if (this.visible) {
         // With divisor 2 the head is scaled by 0.75 and the other parts by 0.5. Each translate
         // grows with partialTicks: 0.0625 gives a lift of 1.0 for the head and 1.5 for the rest.
         float scaleDivisor = 2.0F;
         callArgs = new Object[3];
         callArgs[2] = 1.5F / scaleDivisor;
         callArgs[1] = 1.5F / scaleDivisor;
         callArgs[0] = 1.5F / scaleDivisor;
         GlStateManager.scale(callArgs);
         callArgs = new Object[3];
         callArgs[2] = 0.0F;
         callArgs[1] = 16.0F * partialTicks;
         callArgs[0] = 0.0F;
         GlStateManager.translate(callArgs);
         this.head.render(new Object[]{partialTicks});
         // Popping and pushing again drops the head's scale and translate, so the body parts start
         // from the outer matrix.
         GlStateManager.popMatrix(new Object[0]);
         GlStateManager.pushMatrix(new Object[0]);
         callArgs = new Object[3];
         callArgs[2] = 1.0F / scaleDivisor;
         callArgs[1] = 1.0F / scaleDivisor;
         callArgs[0] = 1.0F / scaleDivisor;
         GlStateManager.scale(callArgs);
         callArgs = new Object[3];
         callArgs[2] = 0.0F;
         callArgs[1] = 24.0F * partialTicks;
         callArgs[0] = 0.0F;
         GlStateManager.translate(callArgs);
         this.body.render(new Object[]{partialTicks});
         this.rightArm.render(new Object[]{partialTicks});
         this.leftArm.render(new Object[]{partialTicks});
         this.rightLeg.render(new Object[]{partialTicks});
         this.leftLeg.render(new Object[]{partialTicks});
         this.headwear.render(new Object[]{partialTicks});
         // When the tag is null, the method pops and returns. Otherwise control falls through and
         // every part is drawn again below in the same matrix.
         if (methodConcat == null) {
            GlStateManager.popMatrix(new Object[0]);
            return;
         }
      }

      // Sneaking here comes from the entity, while setupAnimation reads the model's sneak field.
      if (entityIn.isSneaking(new Object[0])) {
         callArgs = new Object[3];
         callArgs[2] = 0.0F;
         callArgs[1] = 0.2F;
         callArgs[0] = 0.0F;
         GlStateManager.translate(callArgs);
      }

      this.head.render(new Object[]{partialTicks});
      this.body.render(new Object[]{partialTicks});
      this.rightArm.render(new Object[]{partialTicks});
      this.leftArm.render(new Object[]{partialTicks});
      this.rightLeg.render(new Object[]{partialTicks});
      this.leftLeg.render(new Object[]{partialTicks});
      this.headwear.render(new Object[]{partialTicks});
      GlStateManager.popMatrix(new Object[0]);
   }

   /**
    * Steps run in a fixed order, and later ones add to or overwrite earlier ones, so reordering
    * them changes the pose.
    */
   @Override
   public void setupAnimation(Object[] args) {  float limbSwing = (Float) args[0], limbSwingAmount = (Float) args[1], ageInTicks = (Float) args[2], netHeadYaw = (Float) args[3], headPitch = (Float) args[4]; float partialTicks = (Float) args[5]; Entity2 entityIn = (Entity2) args[6];
      String methodConcat = BaseModel.getSourceTag();
      // Dividing by about 57.3 turns degrees into radians; a 90° yaw becomes about 1.571.
      float degreesPerRadian = 57.295776F;
      this.head.rotationY = netHeadYaw / degreesPerRadian;
      this.head.rotationX = headPitch / degreesPerRadian;
      String concatted = methodConcat;
      // Adding π flips the sine, so each arm swings opposite the other and opposite its same-side
      // leg. With limbSwingAmount 1 the arms peak at ±1 rad and the legs at ±1.4.
      this.rightArm.rotationX = MathHelper2.sin(new Object[]{limbSwing * 0.6662F + 3.1415927F}) * 2.0F * limbSwingAmount * 0.5F;
      this.leftArm.rotationX = MathHelper2.sin(new Object[]{limbSwing * 0.6662F}) * 2.0F * limbSwingAmount * 0.5F;
      this.rightArm.rotationZ = 0.0F;
      this.leftArm.rotationZ = 0.0F;
      this.rightLeg.rotationX = MathHelper2.sin(new Object[]{limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
      this.leftLeg.rotationX = MathHelper2.sin(new Object[]{limbSwing * 0.6662F + 3.1415927F}) * 1.4F * limbSwingAmount;
      this.rightLeg.rotationY = 0.0F;
      this.leftLeg.rotationY = 0.0F;
      // Arm pitch gains -π/5 on top of the swing, but leg pitch is replaced by -2π/5 and the legs
      // splay by ±π/10 in yaw.
      if (this.sneak) {
         this.rightArm.rotationX += -0.62831855F;
         this.leftArm.rotationX += -0.62831855F;
         this.rightLeg.rotationX = -1.2566371F;
         this.leftLeg.rotationX = -1.2566371F;
         this.rightLeg.rotationY = 0.31415927F;
         this.leftLeg.rotationY = -0.31415927F;
      }

      // For example, heldItem 1 with left arm pitch 0.4 gives 0.2 - 0.314 = -0.114.
      if (this.heldItem != 0) {
         this.leftArm.rotationX = this.leftArm.rotationX * 0.5F - 0.31415927F * this.heldItem;
      }

      this.rightArm.rotationY = 0.0F;
      this.rightArm.rotationZ = 0.0F;
      // Case 3 sets the arm and leaves the block. Case 1 always reaches the adjustment below.
      // Other values reach it only when the tag is non-null, and a non-null tag applies the
      // halving a second time and adds -π/6 yaw.
      applyAction: {
         switch (this.actionState) {
            case 1:
               break;
            case 3:
               this.rightArm.rotationX = this.rightArm.rotationX * 0.5F - 0.31415927F * this.actionState;
               this.rightArm.rotationY = -0.5235988F;
               break applyAction;
            default:
               if (concatted == null) {
                  break applyAction;
               }
         }

         this.rightArm.rotationX = this.rightArm.rotationX * 0.5F - 0.31415927F * this.actionState;
         if (concatted != null) {
            this.rightArm.rotationX = this.rightArm.rotationX * 0.5F - 0.31415927F * this.actionState;
            this.rightArm.rotationY = -0.5235988F;
         }
      }

      this.leftArm.rotationY = 0.0F;
      // Values of scale at or below -9990 skip this block entirely.
      if (this.scale > -9990.0F) {
         float progress = this.scale;
         // The body twists up to ±0.2 rad, and the arm pivots move around a 5-unit circle to
         // follow that twist.
         this.body.rotationY = MathHelper2.cos(new Object[]{MathHelper2.sqrt(new Object[]{progress}) * 3.1415927F * 2.0F}) * 0.2F;
         this.rightArm.offsetZ = MathHelper2.cos(new Object[]{this.body.rotationY}) * 5.0F;
         this.rightArm.offsetX = -MathHelper2.sin(new Object[]{this.body.rotationY}) * 5.0F;
         this.leftArm.offsetZ = -MathHelper2.cos(new Object[]{this.body.rotationY}) * 5.0F;
         this.leftArm.offsetX = MathHelper2.sin(new Object[]{this.body.rotationY}) * 5.0F;
         this.rightArm.rotationY += this.body.rotationY;
         this.leftArm.rotationY += this.body.rotationY;
         this.leftArm.rotationX += this.body.rotationY;
         // The remaining fraction is raised to the fourth power for easing. At scale 0.5 that
         // gives 0.0625, so eased is 0.9375 and swingLift is cos(0.9375π), about -0.98.
         float remaining = 1.0F - this.scale;
         float remainingPow = remaining * remaining;
         remainingPow *= remainingPow;
         float eased = 1.0F - remainingPow;
         float swingLift = MathHelper2.cos(new Object[]{eased * 3.1415927F});
         // The head's pitch feeds into the arm lift, and cos(scale·π) changes its sign halfway
         // through the swing.
         float headTilt = MathHelper2.cos(new Object[]{this.scale * 3.1415927F}) * -(this.head.rotationX - 0.7F) * 0.75F;
         this.rightArm.rotationX = (float)((double)this.rightArm.rotationX - ((double)swingLift * 1.2D + (double)headTilt));
         this.rightArm.rotationY += this.body.rotationY * 2.0F;
         this.rightArm.rotationZ += MathHelper2.cos(new Object[]{this.scale * 3.1415927F}) * -0.4F;
      }

      // Only aiming with a null tag keeps the aim pose. Otherwise the reset below runs, including
      // when aiming is set and the tag is non-null.
      aimPose: {
         if (this.aiming) {
            this.body.rotationX = 0.5F;
            this.rightArm.rotationX += 0.4F;
            this.leftArm.rotationX += 0.4F;
            this.rightLeg.offsetZ = 4.0F;
            this.leftLeg.offsetZ = 4.0F;
            this.rightLeg.offsetY = 9.0F;
            this.leftLeg.offsetY = 9.0F;
            this.head.offsetY = 1.0F;
            if (concatted == null) {
               break aimPose;
            }
         }

         this.body.rotationX = 0.0F;
         this.rightLeg.offsetZ = 0.1F;
         this.leftLeg.offsetZ = 0.1F;
         this.rightLeg.offsetY = 12.0F;
         this.leftLeg.offsetY = 12.0F;
         this.head.offsetY = 0.0F;
      }

      // The idle sway rolls each arm between 0 and 0.1 rad, mirrored, over about 70 ticks, and
      // nods it by ±0.05 in pitch.
      this.rightArm.rotationZ += MathHelper2.sin(new Object[]{ageInTicks * 0.09F}) * 0.05F + 0.05F;
      this.leftArm.rotationZ -= MathHelper2.sin(new Object[]{ageInTicks * 0.09F}) * 0.05F + 0.05F;
      this.rightArm.rotationX += MathHelper2.cos(new Object[]{ageInTicks * 0.067F}) * 0.05F;
      this.leftArm.rotationX -= MathHelper2.cos(new Object[]{ageInTicks * 0.067F}) * 0.05F;
      // sitSwing and sitLift are zero, so the arms point forward at -π/2 plus head pitch. Yaw
      // comes to about headYaw-0.1 on the right and headYaw+0.5 on the left. The roll is cleared
      // before the sway is added again.
      if (this.isSitting) {
         float sitSwing = 0.0F;
         float sitLift = 0.0F;
         this.rightArm.rotationZ = 0;
         this.leftArm.rotationZ = 0;
         this.rightArm.rotationY = -(0.1F - sitSwing * 0.6F) + this.head.rotationY;
         this.leftArm.rotationY = 0.1F - sitSwing * 0.6F + this.head.rotationY + 0.4F;
         this.rightArm.rotationX = -1.5707964F + this.head.rotationX;
         this.leftArm.rotationX = -1.5707964F + this.head.rotationX;
         this.rightArm.rotationX -= sitSwing * 1.2F - sitLift * 0.4F;
         this.leftArm.rotationX -= sitSwing * 1.2F - sitLift * 0.4F;
         this.rightArm.rotationZ += MathHelper2.sin(new Object[]{ageInTicks * 0.09F}) * 0.05F + 0.05F;
         this.leftArm.rotationZ -= MathHelper2.sin(new Object[]{ageInTicks * 0.09F}) * 0.05F + 0.05F;
         this.rightArm.rotationX += MathHelper2.cos(new Object[]{ageInTicks * 0.067F}) * 0.05F;
         this.leftArm.rotationX -= MathHelper2.cos(new Object[]{ageInTicks * 0.067F}) * 0.05F;
      }

      copyPose(new Object[]{this.head, this.headwear});
   }

   /**
    * When the source is not a HumanoidModel, only the base properties are copied and these four
    * fields keep their values.
    */
   @Override
   public void copyProperties(Object[] args) {  BaseModel modelBase = (BaseModel) args[0]; super.copyProperties(new Object[]{modelBase});
      if (modelBase instanceof HumanoidModel) {
         HumanoidModel bipedModel = (HumanoidModel)modelBase;
         this.heldItem = bipedModel.heldItem;
         this.actionState = bipedModel.actionState;
         this.aiming = bipedModel.aiming;
         this.isSitting = bipedModel.isSitting;
      }

   }

   /**
    * Sets the flag on all seven parts. The model's own visible flag, which prepareRender checks,
    * is left unchanged.
    */
   public void setVisible(Object[] args) {  boolean visible = (Boolean) args[0];
      this.head.visible = visible;
      this.headwear.visible = visible;
      this.body.visible = visible;
      this.rightArm.visible = visible;
      this.leftArm.visible = visible;
      this.rightLeg.visible = visible;
      this.leftLeg.visible = visible;
   }

   /**
    * Only the right arm receives the progress; the scale field that setupAnimation reads is not
    * touched here.
    */
   public void setSwingProgress(Object[] args) {  float swingProgress = (Float) args[0]; this.rightArm.applyProgress(new Object[]{swingProgress});
   }
}
