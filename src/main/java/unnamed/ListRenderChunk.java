/*
 * Render chunk that reserves one consecutive slot per RenderLayer from BufferFactory and frees the
 * same block when its GL resources are deleted.
 */
package unnamed;

public class ListRenderChunk extends ChunkRenderDispatcher {
   private final int slotOffset;

   public ListRenderChunk(World2 world, Level3 level, GridPos pos, int index) {
      super(world, level, pos, index);
      int layerCount = RenderLayer.values().length;
      this.slotOffset = BufferFactory.allocate(new Object[]{layerCount});
   }

   public int getSlotIndex(Object[] args) {
      RenderLayer layer = (RenderLayer)args[0];
      ActionState state = (ActionState)args[1];
      // Slot is offset plus layer ordinal, so offset 40 and ordinal 2 give 42; returns -1 while
      // the layer is pending.
      return !state.isPending(new Object[]{layer}) ? this.slotOffset + layer.ordinal() : -1;
   }

   @Override
   public void deleteGlResources(Object[] args) {
      super.deleteGlResources(new Object[0]);
      int offset = this.slotOffset;
      int layerCount = RenderLayer.values().length;
      Object[] releaseArgs = new Object[2];
      releaseArgs[1] = layerCount;
      releaseArgs[0] = offset;
      BufferFactory.release(releaseArgs);
   }
}
