/*
 * A five-part model of body, head, abdomen and two legs on a 64 by 64 texture. Every box gets the
 * same -0.5 last argument, and every pivot height is shifted up by 4. setupAnimation turns body
 * and abdomen from angles in degrees, then places the legs on opposite sides of a circle of radius
 * 5 that turns with the abdomen. prepareRender runs setupAnimation before drawing, so each draw
 * uses that frame's pose.
 */
package unnamed;

public class SpiderModel3 extends BaseModel {
   public ModelPart abdomen;
   public ModelPart head;
   public ModelPart body;
   public ModelPart leftLeg;
   public ModelPart rightLeg;

   public SpiderModel3() {
      // f is the base value for every box's last argument (f - 0.5 = -0.5), and f1 = 4 is added to
      // every Y offset.
      float f = 0.0F;
      float f1 = 4.0F;
      ModelPart part = (new ModelPart(this, 0, 0)).setTextureSize(new Object[]{64, 64});
      this.body = part;
      Object[] bodyBox = new Object[7];
      bodyBox[6] = f - 0.5F;
      bodyBox[5] = 8;
      bodyBox[4] = 8;
      bodyBox[3] = 8;
      bodyBox[2] = -4.0F;
      bodyBox[1] = -8.0F;
      bodyBox[0] = -4.0F;
      part.addInflatedBox(bodyBox);
      this.body.setOffset(new Object[]{0.0F, 0.0F + f1, 0.0F});
      this.leftLeg = (new ModelPart(this, 32, 0)).setTextureSize(new Object[]{64, 64});
      // The legs are 12 long on X and 2 thick, share texture origin (32, 0), and pivot at Y 4 + 9
      // - 7 = 6.
      this.leftLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 12, 2, 2, f - 0.5F});
      this.leftLeg.setOffset(new Object[]{0.0F, 0.0F + f1 + 9.0F - 7.0F, 0.0F});
      this.rightLeg = (new ModelPart(this, 32, 0)).setTextureSize(new Object[]{64, 64});
      this.rightLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 12, 2, 2, f - 0.5F});
      this.rightLeg.setOffset(new Object[]{0.0F, 0.0F + f1 + 9.0F - 7.0F, 0.0F});
      ModelPart abdomenPart = (new ModelPart(this, 0, 16)).setTextureSize(new Object[]{64, 64});
      this.abdomen = abdomenPart;
      part = abdomenPart;
      Object[] abdomenBox = new Object[7];
      abdomenBox[6] = f - 0.5F;
      abdomenBox[5] = 10;
      abdomenBox[4] = 10;
      abdomenBox[3] = 10;
      abdomenBox[2] = -5.0F;
      abdomenBox[1] = -10.0F;
      abdomenBox[0] = -5.0F;
      part.addInflatedBox(abdomenBox);
      // The abdomen pivots at Y 4 + 9 = 13 and head at 4 + 20 = 24. The stack from the bottom is
      // body 4, legs 6, abdomen 13, head 24.
      this.abdomen.setOffset(new Object[]{0.0F, 0.0F + f1 + 9.0F, 0.0F});
      this.head = (new ModelPart(this, 0, 36)).setTextureSize(new Object[]{64, 64});
      part = this.head;
      Object[] headBox = new Object[7];
      headBox[6] = f - 0.5F;
      headBox[5] = 12;
      headBox[4] = 12;
      headBox[3] = 12;
      headBox[2] = -6.0F;
      headBox[1] = -12.0F;
      headBox[0] = -6.0F;
      part.addInflatedBox(headBox);
      this.head.setOffset(new Object[]{0.0F, 0.0F + f1 + 20.0F, 0.0F});
   }

   @Override
   public void setupAnimation(Object[] args) {
      float f = (Float)args[0];
      float f1 = (Float)args[1];
      float f2 = (Float)args[2];
      float f3 = (Float)args[3];
      float f4 = (Float)args[4];
      float f5 = (Float)args[5];
      Entity2 entity = (Entity2)args[6];
      Object[] animationArgs = new Object[7];
      animationArgs[6] = entity;
      animationArgs[5] = f5;
      animationArgs[4] = f4;
      animationArgs[3] = f3;
      animationArgs[2] = f2;
      animationArgs[1] = f1;
      animationArgs[0] = f;
      super.setupAnimation(animationArgs);
      // 57.295776 is degrees per radian, so f3 and f4 arrive in degrees. f3 turns the body about
      // Y, and f4 tilts it about Z.
      this.body.rotationY = f3 / 57.295776F;
      this.body.rotationZ = f4 / 57.295776F;
      // The abdomen turns a quarter as far as the body: f3 = 90 gives 1.5708 rad for the body and
      // 0.3927 for the abdomen.
      this.abdomen.rotationY = f3 / 57.295776F * 0.25F;
      float f6 = this.abdomen.rotationY;
      float f7 = MathHelper2.sin(new Object[]{f6});
      f6 = this.abdomen.rotationY;
      float f8 = MathHelper2.cos(new Object[]{f6});
      // The legs' X rotations are set to +1 and -1 rad every frame, replacing whatever the parent
      // pass left.
      this.leftLeg.rotationX = 1.0F;
      this.rightLeg.rotationX = -1.0F;
      this.leftLeg.rotationY = 0.0F + this.abdomen.rotationY;
      // The right leg faces pi rad round from the left leg, and both follow the abdomen's yaw.
      this.rightLeg.rotationY = 3.1415927F + this.abdomen.rotationY;
      // These replace the zero X and Z offsets from the constructor. At abdomen yaw 0, cos is 1
      // and sin is 0, so the left leg sits at X 5, Z 0 and the right at X -5, Z 0. At yaw pi/2
      // they move to Z -5 and Z +5.
      this.leftLeg.offsetX = f8 * 5.0F;
      this.leftLeg.offsetZ = -f7 * 5.0F;
      this.rightLeg.offsetX = -f8 * 5.0F;
      this.rightLeg.offsetZ = f7 * 5.0F;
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
      Object[] animationArgs = new Object[7];
      animationArgs[6] = entity;
      animationArgs[5] = f5;
      animationArgs[4] = f4;
      animationArgs[3] = f3;
      animationArgs[2] = netHeadYaw;
      animationArgs[1] = f1;
      animationArgs[0] = f;
      // The animation arguments are the render arguments with the leading entity moved to the end.
      this.setupAnimation(animationArgs);
      // All five parts draw with the seventh render argument as the scale, abdomen first and legs
      // last.
      this.abdomen.render(new Object[]{f5});
      this.head.render(new Object[]{f5});
      this.body.render(new Object[]{f5});
      this.leftLeg.render(new Object[]{f5});
      this.rightLeg.render(new Object[]{f5});
   }
}
