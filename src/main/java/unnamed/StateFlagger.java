/*
 * Sets which parts of a humanoid armor model are visible for an armor slot, hiding every part
 * first and then showing the slot's parts. initModels makes an inner model of size 0.5 and an
 * outer one of 1.0. applyFlagsTo casts and forwards to applyFlags.
 */
package unnamed;

public class StateFlagger extends Clock<HumanoidModel> {

   public StateFlagger(EntityRenderer<?> renderer) {
      super(renderer);
   }

   protected void applyFlags(Object[] array) {
      final HumanoidModel humanoidModel = (HumanoidModel)array[0];
      final int slot = (int) array[1];
      final String tag = Clock.getRenderTag();
      // Hiding every part first means any slot outside 1 to 4 leaves the whole model invisible.
      this.clearFlags(new Object[]{humanoidModel});

      // while a render tag is set, each case falls through to the next
      switch(slot) {
         // Slot 2 with a tag set leaves body, legs, arms, head and headwear visible. Slot 2 with
         // no tag shows only body and legs. Slot 4 shows head and headwear whether or not a tag is
         // set.
         case 1:
            humanoidModel.rightLeg.visible = true;
            humanoidModel.leftLeg.visible = true;
            if(tag == null) {
               return;
            }
         case 2:
            humanoidModel.body.visible = true;
            humanoidModel.rightLeg.visible = true;
            humanoidModel.leftLeg.visible = true;
            if(tag == null) {
               return;
            }
         case 3:
            humanoidModel.body.visible = true;
            humanoidModel.rightArm.visible = true;
            humanoidModel.leftArm.visible = true;
            if(tag == null) {
               return;
            }
         case 4:
            humanoidModel.head.visible = true;
            humanoidModel.headwear.visible = true;
         default:
            return;
      }
   }

   protected void clearFlags(Object[] array) {
      ((HumanoidModel)array[0]).setVisible(new Object[]{Boolean.valueOf(false)});
   }

   @Override
   protected void applyFlagsTo(Object[] array) {
      this.applyFlags(new Object[]{(HumanoidModel)(BaseModel)array[0],(int) array[1]});
   }

   @Override
   protected void initModels(Object[] array) {
      this.innerModel = new HumanoidModel(0.5F);
      this.outerModel = new HumanoidModel(1.0F);
   }
}
