/*
 * A two-part model: the constructor builds a flat 24x12x2 chest and a 2x14x2 tail, and scale draws
 * both at a fixed 0.0625 whatever args holds.
 */
package unnamed;

public class TorsoModel extends BaseModel {
   public ModelPart chest;
   public ModelPart tail;

   public TorsoModel() {
      this.chest = new ModelPart(this, 0, 0);
      ModelPart part = this.chest;
      Object[] chestBox = new Object[7];
      chestBox[6] = 0.0F;
      chestBox[5] = 2;
      chestBox[4] = 12;
      chestBox[3] = 24;
      chestBox[2] = -1.0F;
      chestBox[1] = -14.0F;
      chestBox[0] = -12.0F;
      part.addInflatedBox(chestBox);
      this.tail = new ModelPart(this, 0, 14);
      this.tail.addInflatedBox(new Object[]{-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F});
   }

   public void scale(Object[] args) {
      // 0.0625 is 1/16, and the chest is drawn before the tail.
      this.chest.render(new Object[]{0.0625F});
      this.tail.render(new Object[]{0.0625F});
   }
}
