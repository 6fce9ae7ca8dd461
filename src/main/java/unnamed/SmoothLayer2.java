/*
 * Reads a parent grid grown by one cell on each side and copies each cell's value, except that a 0
 * cell whose four direct neighbours are all 0 is written as the DEEP_OCEAN id. Cells are visited
 * row by row, and only the four edge neighbours count, not the diagonals.
 */
package unnamed;

public class SmoothLayer2 extends GridFilter {

   public SmoothLayer2(long seed, GridFilter parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] generate(Object[] args) {
      int areaX = (Integer) args[0];
      int areaZ = (Integer) args[1];
      int areaWidth = (Integer) args[2];
      int areaHeight = (Integer) args[3];
      // The expanded area gives every requested cell a full set of neighbours; with a 3-wide
      // request the parent rows are 5 wide, so cell (0, 0) has its centre at index 6, north 1,
      // west 5, east 7 and south 11.
      int parentX = areaX - 1;
      int parentZ = areaZ - 1;
      int parentWidth = areaWidth + 2;
      int parentHeight = areaHeight + 2;
      boolean flag = GridFilter.isFlagSet();
      GridFilter source = this.parent;
      Object[] parentArgs = new Object[4];
      parentArgs[3] = parentHeight;
      parentArgs[2] = parentWidth;
      parentArgs[1] = parentZ;
      parentArgs[0] = parentX;
      int[] parentValues = source.generate(parentArgs);
      boolean proceed = flag;
      int[] result = IntCache.getIntCache(new Object[]{areaWidth * areaHeight});
      int row = 0;
      rowLoop:
      while (true) {
         int check = row;
         // check starts as row and is reused to hold north below, so each pass of rowLoop resets
         // it from row before the height test.
         while (check < areaHeight) {
            int column = 0;
            while (true) {
               if (column < areaWidth) {
                  int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                  int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                  int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                  int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                  int center = parentValues[column + 1 + (row + 1) * parentWidth];
                  int zeroCount = 0;
                  check = north;
                  // When proceed from GridFilter.isFlagSet() is false, this break ends the row and
                  // the method returns result with no cells written.
                  if (!proceed) {
                     break;
                  }
                  if (check == 0) {
                     zeroCount++;
                  }
                  if (east == 0) {
                     zeroCount++;
                  }
                  if (west == 0) {
                     zeroCount++;
                  }
                  if (south == 0) {
                     zeroCount++;
                  }
                  // a zero cell surrounded on all four sides by zero cells is replaced
                  if (center == 0 && zeroCount > 3) {
                     result[column + row * areaWidth] = Biome2.DEEP_OCEAN.id;
                     if (!proceed) {
                        result[column + row * areaWidth] = center;
                     }
                  } else {
                     result[column + row * areaWidth] = center;
                  }
                  column++;
                  if (proceed) {
                     continue;
                  }
               }
               row++;
               if (!proceed) {
                  return result;
               }
               continue rowLoop;
            }
         }
         return result;
      }
   }
}
