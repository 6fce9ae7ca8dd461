/*
 * Attaches an extra armor overlay pass to armor layer renderers. registerAll scans a map's values
 * and gives each ArmorLayerRenderer it finds its own new RenderRegistrar, logging message when the
 * scan ends without a match. handle then passes the entity, the eighth value and partialTicks to
 * renderEntity. renderEntity draws the overlay only when Config2 reports enabled and the entity is
 * a CameraState.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RenderRegistrar implements Handler3 {
   /**
    * The layer this handler is attached to; it supplies the player model at draw time.
    */
   private ArmorLayerRenderer owner;
   private static final String message;

   public RenderRegistrar(ArmorLayerRenderer armorLayer) {
      this.owner = null;
      this.owner = armorLayer;
   }

   @Override
   public void handle(Object[] args) {
      Entity entityliving = (Entity)args[0];
      float f = (Float)args[1];
      float f1 = (Float)args[2];
      float partialTicks = (Float)args[3];
      float f2 = (Float)args[4];
      float f3 = (Float)args[5];
      float f4 = (Float)args[6];
      float f5 = (Float)args[7];
      // Only three of the eight inputs are used: the entity, the eighth value as the yaw offset,
      // and the fourth as partialTicks.
      Object[] renderArgs = new Object[3];
      renderArgs[2] = partialTicks;
      renderArgs[1] = f5;
      renderArgs[0] = entityliving;
      this.renderEntity(renderArgs);
   }

   protected void renderEntity(Object[] args) {
      Entity entity = (Entity)args[0];
      float yawOffset = (Float)args[1];
      float partialTicks = (Float)args[2];
      if (Config2.isEnabled(new Object[0]) && entity instanceof CameraState) {
         CameraState cameraState = (CameraState)entity;
         // The color is reset to opaque white and blending is enabled before drawing. push/pop
         // covers only the matrix, so this color and blend state remain after the call.
         GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
         GlStateManager.enableBlend(new Object[0]);
         GlStateManager.pushMatrix(new Object[0]);
         SleevedBipedModel modelbiped = this.owner.getPlayerModel(new Object[0]);
         Object[] overlayArgs = new Object[4];
         overlayArgs[3] = partialTicks;
         overlayArgs[2] = yawOffset;
         overlayArgs[1] = cameraState;
         overlayArgs[0] = modelbiped;
         ArmorOverlayRenderer.render(overlayArgs);
         GlStateManager.popMatrix(new Object[0]);
      }

   }

   @Override
   public boolean accepts(Object[] args) {
      // Returns false for every input.
      return false;
   }

   public static void registerAll(Object[] args) {
      Map entries = (Map)args[0];
      Set keys = entries.keySet();
      // a null guard stops at the first entry and only reports whether it matched
      int[] guard = ArrayHelper.getArray();
      // any records whether at least one handler was attached, and becomes result once the
      // iterator runs out.
      boolean any = false;
      boolean result;
      Iterator iterator = keys.iterator();

      while(true) {
         if (!iterator.hasNext()) {
            result = any;
            break;
         }

         Object obj = entries.get(iterator.next());
         result = obj instanceof ArmorLayerRenderer;
         if (guard == null) {
            break;
         }

         if (result) {
            ArmorLayerRenderer armorLayer = (ArmorLayerRenderer)obj;
            RenderRegistrar handler = new RenderRegistrar(armorLayer);
            // Handlers are created per key, so a renderer stored under two keys gets two handlers.
            armorLayer.addRenderLayer(new Object[]{handler});
            any = true;
         }
      }

      // The message is logged when no matching renderer was found.
      if (!result) {
         Config2.log(new Object[]{message});
      }

   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // XOR-decodes the log message in place; the hidden message is empty, so the loop stops before its first pass
      while(index < length) {
         int key;
         switch (index % 7) {
            case 0:
               key = 16;
               break;
            case 1:
               key = 56;
               break;
            case 2:
               key = 98;
               break;
            case 3:
               key = 32;
               break;
            case 4:
               key = 97;
               break;
            case 5:
               key = 38;
               break;
            default:
               key = 92;
               break;
         }

         chars[index] = (char)(chars[index] ^ (72 ^ key));
         ++index;
      }

      // message is assigned once here and is read only by registerAll.
      message = (new String(chars)).intern();
   }
}
