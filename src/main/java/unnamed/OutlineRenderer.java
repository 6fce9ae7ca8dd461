/*
 * Draws a spinning, tilted, scaled entity at a tile's position, using the entity that the tile's
 * selection object supplies. render moves the origin to the block's horizontal center and wraps
 * drawSelectionBox in a push/pop so its transforms stay local, and renderTileEntity just forwards
 * to render.
 */
package unnamed;

public class OutlineRenderer extends TileEntityRenderer<OutlineTarget> {

   public void render(Object[] args) {
      OutlineTarget tile = (OutlineTarget) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float partialTicks = (Float) args[4];
      ((Integer) args[5]).intValue();
      GlStateManager.pushMatrix(new Object[0]);
      GlStateManager.translate(new Object[]{(float)x + 0.5F, (float)y, (float)z + 0.5F});
      SpawnerLogic selection = tile.getSelection(new Object[0]);
      drawSelectionBox(new Object[]{selection, x, y, z, partialTicks});
      GlStateManager.popMatrix(new Object[0]);
   }

   public static void drawSelectionBox(Object[] args) {
      SpawnerLogic selection = (SpawnerLogic) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float partialTicks = (Float) args[4];
      World2 world = selection.getWorld(new Object[0]);
      Entity2 entity = selection.findEntity(new Object[]{world});
      // Nothing is drawn when no entity is found.
      if (entity != null) {
         float size = 0.4375F;
         GlStateManager.translate(new Object[]{0.0F, 0.4F, 0.0F});
         // Interpolates between previous and current progress, then turns the result into degrees
         // at ten per unit: prev 10, current 12 and partialTicks 0.5 give 11 × 10 = 110°.
         float rotation = (float)(selection.getPrevProgress(new Object[0]) + (selection.getProgress(new Object[0]) - selection.getPrevProgress(new Object[0])) * (double)partialTicks) * 10.0F;
         GlStateManager.rotate(new Object[]{rotation, 0.0F, 1.0F, 0.0F});
         GlStateManager.rotate(new Object[]{-30.0F, 0.0F, 0.0F, 1.0F});
         // Raising by 0.4 before the rotations and lowering after makes the spin and the −30° tilt
         // pivot about a point 0.4 above the base.
         GlStateManager.translate(new Object[]{0.0F, -0.4F, 0.0F});
         GlStateManager.scale(new Object[]{size, size, size});
         entity.setLocationAndAngles(new Object[]{x, y, z, 0.0F, 0.0F});
         // The entity is drawn at the transformed origin, so where it appears comes from the
         // matrix set up above.
         GameContext.getInstance(new Object[0]).getRenderManager(new Object[0]).renderEntity(new Object[]{entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks});
      }

   }

   public void renderTileEntity(Object[] args) {
      OutlineTarget tile = (OutlineTarget) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float partialTicks = (Float) args[4];
      int destroyStage = (Integer) args[5];
      render(new Object[]{tile, x, y, z, partialTicks, destroyStage});
   }
}
