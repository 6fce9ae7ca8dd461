/*
 * Draws an extra layer for SliderEntity. The generic handle entry casts its entity and forwards
 * the eight values to renderInto. When the entity reports an overlay, renderInto binds the
 * LOCATION texture, copies the owning renderer's model state into a separate model and prepares
 * that model with the entity's animation values.
 */
package unnamed;

public class TimedRenderer implements Handler3<SliderEntity> {
   /**
    * The owning renderer binds the texture and supplies the main model state that the overlay
    * copies.
    */
   private final SliderRenderer manager;
   /**
    * A second model built with 0.5F, used only for this layer.
    */
   private final SmallCreatureModel timer;
   private static final ResourceLocation LOCATION;

   public TimedRenderer(SliderRenderer manager) {
      this.timer = new SmallCreatureModel(0.5F);
      this.manager = manager;
   }

   public void renderInto(Object[] args) {
      SliderEntity entity;
      float swing;
      float swingAmount;
      float partialTicks;
      float age;
      float yaw;
      float pitch;
      float scale;
      entity = (SliderEntity)args[0];
      swing = ((Float)args[1]).floatValue();
      swingAmount = ((Float)args[2]).floatValue();
      partialTicks = ((Float)args[3]).floatValue();
      age = ((Float)args[4]).floatValue();
      yaw = ((Float)args[5]).floatValue();
      pitch = ((Float)args[6]).floatValue();
      scale = ((Float)args[7]).floatValue();
      // Without an overlay, nothing is bound or prepared, so the layer draws nothing.
      if (entity.hasOverlay(new Object[0])) {
         this.manager.bindTexture(new Object[] {LOCATION});
         // The state is copied before prepareRender so the overlay model starts from the main
         // renderer's current state.
         this.timer.copyProperties(new Object[] {this.manager.getRenderState(new Object[0])});
         // The partial tick value is read but not passed to the model.
         this.timer.prepareRender(new Object[] {entity, swing, swingAmount, age, yaw, pitch, scale});
      }

   }

   @Override
   public boolean accepts(Object[] args) {
      // Returns false for every call, whatever the arguments.
      return false;
   }

   @Override
   public void handle(Object[] args) {
      Entity entity;
      float swing;
      float swingAmount;
      float partialTicks;
      float age;
      float yaw;
      float pitch;
      float scale;
      entity = (Entity)args[0];
      swing = ((Float)args[1]).floatValue();
      swingAmount = ((Float)args[2]).floatValue();
      partialTicks = ((Float)args[3]).floatValue();
      age = ((Float)args[4]).floatValue();
      yaw = ((Float)args[5]).floatValue();
      pitch = ((Float)args[6]).floatValue();
      scale = ((Float)args[7]).floatValue();
      // The cast expects a SliderEntity; any other entity type throws ClassCastException here.
      this.renderInto(new Object[] {(SliderEntity)entity, swing, swingAmount, partialTicks, age, yaw, pitch, scale});
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // each character is xor-ed with 17 and a key that repeats every 7 positions; stops where the (hidden,
      // now empty) data ends
      while(index < length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 122;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 123;
            break;
         case 3:
            key = 55;
            break;
         case 4:
            key = 29;
            break;
         case 5:
            key = 11;
            break;
         default:
            key = 109;
         }

         chars[index] = (char)(chars[index] ^ (17 ^ key));
         ++index;
      }

      // The decoded characters are interned and become the texture bound in renderInto.
      LOCATION = new ResourceLocation(new String(chars).intern());
   }
}
