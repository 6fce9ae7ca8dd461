/*
 * Reshapes the inherited quadruped: it replaces head and body with new boxed parts, then adjusts
 * the inherited legs and swing depth.
 */
package unnamed;

public class SkeletonHeadModel extends ModelQuadruped {
   public SkeletonHeadModel() {
      super(12, 0f);
      // The 8x8x6 head reaches from z -6 to 0. Two 1x3x1 boxes share texture origin (22, 0) at x
      // -5 and 4, just outside the head's -4 to 4 width.
      head = new ModelPart(this, 0, 0);
      head.addInflatedBox(new Object[]{-4f, -4f, -6f, 8, 8, 6, 0f});
      head.setOffset(new Object[]{0f, 4f, -8f});
      head.setTexOffset(new Object[]{22, 0}).addInflatedBox(new Object[]{-5f, -5f, -4f, 1, 3, 1, 0f});
      head.setTexOffset(new Object[]{22, 0}).addInflatedBox(new Object[]{4f, -5f, -4f, 1, 3, 1, 0f});
      body  = new ModelPart(this, 18, 4);
      body.addInflatedBox(new Object[]{-6f, -10f, -7f, 12, 18, 10, 0f});
      body.setOffset(new Object[]{0f, 5f, 2f});
      body.setTexOffset(new Object[]{52, 0}).addBox(new Object[]{-2f, 2f, -8f, 4, 6, 1});
      // The front legs move one unit apart on x; the back legs also move one unit apart and one
      // unit toward -z.
      this.frontRightLeg.offsetX -= 1;
      this.frontLeftLeg.offsetX += 1;
      this.frontRightLeg.offsetZ += 0;
      this.frontLeftLeg.offsetZ += 0;
      this.backRightLeg.offsetX -= 1;
      this.backLeftLeg.offsetX += 1;
      this.backRightLeg.offsetZ -= 1;
      this.backLeftLeg.offsetZ -= 1;
      this.swingDepth += 2;
   }
}
