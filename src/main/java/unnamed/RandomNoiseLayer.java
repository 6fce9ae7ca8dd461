/*
 * Fills an area with a sparse 0/1 pattern: each cell, seeded by its world position, becomes 1 when
 * nextInt(10) returns 0 and 0 otherwise, and the cell at world (0, 0) is then forced to 1 when the
 * area covers it.
 */
package unnamed;

public class RandomNoiseLayer extends GridFilter {

   public RandomNoiseLayer(long seed) {
      super(seed);
   }

   @Override
   public int[] generate(Object[] args) {
      int areaX = (Integer) args[0];
      int areaZ = (Integer) args[1];
      int areaWidth = (Integer) args[2];
      int areaHeight = (Integer) args[3];
      boolean mode = GridFilter.isModeSet();
      int[] result = IntCache.getIntCache(new Object[]{areaWidth * areaHeight});
      boolean skip = mode;
      int row = 0;
      int checkX;
      int[] target;
      int index;
      int value;
      while (true) {
         if (row >= areaHeight) {
            // After the last row checkX takes areaX, which the bounds test below uses as the x
            // origin.
            checkX = areaX;
            break;
         }
         checkX = 0;
         if (skip) {
            break;
         }
         int column = checkX;
         while (column < areaWidth) {
            Object[] seedArgs = new Object[2];
            seedArgs[1] = (long) (areaZ + row);
            seedArgs[0] = (long) (areaX + column);
            // Seeding by world coordinates keeps a cell's value the same however the area is split
            // into requests.
            initPositionSeed(seedArgs);
            target = result;
            index = column + row * areaWidth;
            value = nextInt(new Object[]{10});
            if (skip) {
               target[index] = value;
               return result;
            }
            target[index] = value == 0 ? 1 : 0;
            column++;
            if (skip) {
               break;
            }
         }
         row++;
         if (skip) {
            checkX = areaX;
            break;
         }
      }
      // the world origin always gets a value of 1 when it lies inside the area
      if (checkX <= -areaWidth || areaX > 0 || areaZ <= -areaHeight || areaZ > 0) {
         return result;
      }
      target = result;
      // Example: an area starting at (-2, -1) and 4 wide puts the origin at index 2 + 1 * 4 = 6,
      // column 2 of row 1.
      index = -areaX + -areaZ * areaWidth;
      value = 1;
      target[index] = value;
      return result;
   }
}
