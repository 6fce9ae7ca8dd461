/*
 * Doubles the resolution of its parent's grid: it asks the parent for a half-size area with a
 * one-cell margin, expands every parent cell into a 2 by 2 block in a scratch grid, then copies
 * the requested window out of that grid. The block's cells come from selectRandom and
 * selectDominant after seeding by world position. createStack chains several such layers so each
 * one halves the request it passes on.
 */
package unnamed;

public class ZoomLayer extends GridFilter {

   public ZoomLayer(long seed, GridFilter parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] generate(Object[] args) {
      int areaX = (Integer) args[0];
      int areaZ = (Integer) args[1];
      int areaWidth = (Integer) args[2];
      int areaHeight = (Integer) args[3];
      // Arithmetic shifts round down, so -3 >> 1 is -2 and the parent area never starts right of
      // the request.
      int parentX = areaX >> 1;
      int parentZ = areaZ >> 1;
      // Example: areaX 5 and width 4 give parentX 2 and parentWidth 4, a scratch grid 6 wide
      // covering world x 4 to 9.
      int parentWidth = (areaWidth >> 1) + 2;
      int parentHeight = (areaHeight >> 1) + 2;
      boolean flag = GridFilter.isFlagSet();
      GridFilter source = this.parent;
      Object[] parentArgs = new Object[4];
      parentArgs[3] = parentHeight;
      parentArgs[2] = parentWidth;
      parentArgs[1] = parentZ;
      parentArgs[0] = parentX;
      int[] parentValues = source.generate(parentArgs);
      boolean proceed = flag;
      // Subtraction binds tighter than the shift, so this is (parentWidth - 1) * 2: each parent
      // column except the last starts a block.
      int zoomedWidth = parentWidth - 1 << 1;
      int[] zoomed = IntCache.getIntCache(new Object[]{zoomedWidth * (parentHeight - 1 << 1)});
      int row = 0;
      int outputSize;
      while (true) {
         if (row < parentHeight - 1) {
            int index = (row << 1) * zoomedWidth;
            int column = 0;
            // topLeft and bottomLeft slide right along the row, taking the previous column's right
            // pair at the end of each step.
            int topLeft = parentValues[column + 0 + (row + 0) * parentWidth];
            outputSize = parentValues[column + 0 + (row + 1) * parentWidth];
            if (!proceed) {
               break;
            }
            int bottomLeft = outputSize;
            while (true) {
               if (column < parentWidth - 1) {
                  Object[] seedArgs = new Object[2];
                  seedArgs[1] = (long) (row + parentZ << 1);
                  seedArgs[0] = (long) (column + parentX << 1);
                  initPositionSeed(seedArgs);
                  int topRight = parentValues[column + 1 + (row + 0) * parentWidth];
                  int bottomRight = parentValues[column + 1 + (row + 1) * parentWidth];
                  // Per parent cell the top-left keeps its value, the cell below picks from the
                  // left pair, the cell to the right picks from the top pair, and the diagonal
                  // gets selectDominant of all four corners.
                  zoomed[index] = topLeft;
                  int belowIndex = index++ + zoomedWidth;
                  int[] vertical = {topLeft, bottomLeft};
                  zoomed[belowIndex] = selectRandom(new Object[]{vertical});
                  int[] horizontal = {topLeft, topRight};
                  zoomed[index] = selectRandom(new Object[]{horizontal});
                  int diagonalIndex = index++ + zoomedWidth;
                  Object[] cornerArgs = new Object[4];
                  cornerArgs[3] = bottomRight;
                  cornerArgs[2] = bottomLeft;
                  cornerArgs[1] = topRight;
                  cornerArgs[0] = topLeft;
                  zoomed[diagonalIndex] = selectDominant(cornerArgs);
                  topLeft = topRight;
                  bottomLeft = bottomRight;
                  column++;
                  if (!proceed) {
                     break;
                  }
                  if (proceed) {
                     continue;
                  }
               }
               row++;
               break;
            }
            if (proceed) {
               continue;
            }
         }
         // Once every parent row is done, outputSize switches from a parent value to the size of
         // the requested window.
         outputSize = areaWidth * areaHeight;
         break;
      }
      int[] result = IntCache.getIntCache(new Object[]{outputSize});
      int line = 0;
      int[] output;
      while (line < areaHeight) {
         output = zoomed;
         if (!proceed) {
            return output;
         }
         // copy the zoomed rows back, shifted by the odd part of the requested origin
         System.arraycopy(output, (line + (areaZ & 1)) * zoomedWidth + (areaX & 1), result, line * areaWidth, areaWidth);
         line++;
         if (!proceed) {
            break;
         }
      }
      output = result;
      return output;
   }

   /**
    * While proceed holds, wraps source in count zoom layers seeded baseSeed, baseSeed + 1 and so
    * on, each around the previous, and returns the outermost; a count of 0 or less returns source
    * itself. With count 3 and seed 100 a request enters the layer seeded 102, which asks 101, then
    * 100, then source.
    */
   public static GridFilter createStack(Object[] args) {
      long baseSeed = (Long) args[0];
      GridFilter source = (GridFilter) args[1];
      int count = (Integer) args[2];
      boolean flag = GridFilter.isFlagSet();
      GridFilter current = source;
      boolean proceed = flag;
      int i = 0;
      GridFilter layer;
      while (i < count) {
         layer = new ZoomLayer(baseSeed + i, current);
         if (!proceed) {
            return layer;
         }
         current = layer;
         i++;
         if (!proceed) {
            break;
         }
      }
      layer = current;
      return layer;
   }
}
