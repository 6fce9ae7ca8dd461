/*
 * Walks the grid positions produced by a VoxelLineIterator and, for each one, returns the world
 * section found at that position scaled to block coordinates. hasNext and next delegate to the
 * cursor and computeNext, and one MutableBlockPos is reused, so each call overwrites the position
 * set by the previous one.
 */
package unnamed;

import java.util.Iterator;

public class ChunkBlockIterator implements Iterator {

   private VoxelLineIterator cursor;
   private WorldChunks world;
   private MutableBlockPos position;
   private static final String REMOVE_MESSAGE = "";

   public ChunkBlockIterator(WorldChunks world, GridPos start, GridPos end, int offset, int count) {
      this.position = new MutableBlockPos(0, 0, 0);
      this.world = world;
      this.cursor = new VoxelLineIterator(start, end, offset, count);
   }

   @Override
   public boolean hasNext() {
      return this.cursor.hasNext();
   }

   public ChunkRenderDispatcher computeNext(Object[] args) {
      GridPos cursorPos = this.cursor.nextVoxel(new Object[0]);
      // section coordinates to block coordinates
      this.position.setPosition(new Object[]{cursorPos.getX(new Object[0]) << 4, cursorPos.getY(new Object[0]) << 4, cursorPos.getZ(new Object[0]) << 4});
      // Example: cursor position (1, 2, -1) becomes block position (16, 32, -16) before the
      // lookup.
      return this.world.sectionAt(new Object[]{this.position});
   }

   @Override
   public Object next() {
      return this.computeNext(new Object[0]);
   }

   @Override
   public void remove() {
      throw new RuntimeException(REMOVE_MESSAGE);
   }
}
