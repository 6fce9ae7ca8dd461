/*
 * Adds an extra head part, slightly larger than the base head, that copies the base head's
 * orientation. The constructor builds it once. setupAnimation copies the base head's X and Y
 * rotation onto it after the parent has posed the model. prepareRender draws it after the parent's
 * rendering, using the seventh argument as the scale.
 */
package unnamed;

public class HeadModel3 extends HeadModel {
   private final ModelPart head4;

   public HeadModel3() {
      super(0, 0, 64, 64);
      // Texture origin (32, 0) on a 64 by 64 sheet. The box starts at (-4, -8, -4) and is 8 in
      // each axis, so it spans -4..4 on X and Z and -8..0 on Y, with 0.25 as the last box
      // argument.
      this.head4 = new ModelPart(this, 32, 0);
      ModelPart part = this.head4;
      Object[] boxArgs = new Object[7];
      boxArgs[6] = 0.25F;
      boxArgs[5] = 8;
      boxArgs[4] = 8;
      boxArgs[3] = 8;
      boxArgs[2] = -4.0F;
      boxArgs[1] = -8.0F;
      boxArgs[0] = -4.0F;
      part.addInflatedBox(boxArgs);
      part = this.head4;
      Object[] offsetArgs = new Object[3];
      offsetArgs[2] = 0.0F;
      offsetArgs[1] = 0.0F;
      offsetArgs[0] = 0.0F;
      part.setOffset(offsetArgs);
   }

   @Override
   public void prepareRender(Object[] args) {
      Entity2 entity = (Entity2)args[0];
      float f = (Float)args[1];
      float f1 = (Float)args[2];
      float netHeadYaw = (Float)args[3];
      float f3 = (Float)args[4];
      float f4 = (Float)args[5];
      float f5 = (Float)args[6];
      Object[] renderArgs = new Object[7];
      renderArgs[6] = f5;
      renderArgs[5] = f4;
      renderArgs[4] = f3;
      renderArgs[3] = netHeadYaw;
      renderArgs[2] = f1;
      renderArgs[1] = f;
      renderArgs[0] = entity;
      // The parent receives the same seven arguments in the same order, and finishes before this
      // part is drawn.
      super.prepareRender(renderArgs);
      this.head4.render(new Object[]{f5});
   }

   @Override
   public void setupAnimation(Object[] args) {
      float f = (Float)args[0];
      float f1 = (Float)args[1];
      float netHeadYaw = (Float)args[2];
      float f3 = (Float)args[3];
      float f4 = (Float)args[4];
      float f5 = (Float)args[5];
      Entity2 entity = (Entity2)args[6];
      Object[] animationArgs = new Object[7];
      animationArgs[6] = entity;
      animationArgs[5] = f5;
      animationArgs[4] = f4;
      animationArgs[3] = f3;
      animationArgs[2] = netHeadYaw;
      animationArgs[1] = f1;
      animationArgs[0] = f;
      super.setupAnimation(animationArgs);
      // This runs only after the parent setupAnimation has set head for this frame, so the extra
      // part follows the current angles. Z rotation is not copied.
      this.head4.rotationY = this.head.rotationY;
      this.head4.rotationX = this.head.rotationX;
   }
}
