/*
 * Copies each cell's centre value from a parent grid padded by one cell on every side. Where a
 * zero cell has four zero neighbours, it replaces that cell with 1 on a coin flip. Before each
 * cell's draw, the random source is seeded from that cell's absolute coordinates (startX+col,
 * startZ+row).
 */
package unnamed;

public class SmoothLayer extends GridFilter {
   public SmoothLayer(long seed, GridFilter parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] generate(Object[] args) {
      int startX = ((Integer)args[0]).intValue();
      int startZ = ((Integer)args[1]).intValue();
      int width = ((Integer)args[2]).intValue();
      int height = ((Integer)args[3]).intValue();
      int parentX = startX - 1;
      int parentZ = startZ - 1;
      int parentWidth = width + 2;
      int parentHeight = height + 2;
      boolean enabled = GridFilter.isFlagSet();
      int[] input = this.parent.generate(new Object[]{parentX, parentZ, parentWidth, parentHeight});
      // The buffer comes from IntCache rather than a fresh allocation and holds width*height
      // entries.
      int[] output = IntCache.getIntCache(new Object[]{width * height});

      for(int row = 0; row < height; ++row) {
         for(int col = 0; col < width; ++col) {
            // width+2 equals parentWidth here; up reads padded row row+0, down reads row+2, and
            // left and right read columns col and col+2.
            int up = input[col + 1 + (row + 1 - 1) * (width + 2)];
            int right = input[col + 1 + 1 + (row + 1) * (width + 2)];
            int left = input[col + 1 - 1 + (row + 1) * (width + 2)];
            int down = input[col + 1 + (row + 1 + 1) * (width + 2)];
            int center = input[col + 1 + (row + 1) * parentWidth];
            // The centre is copied first, so every cell keeps its parent value unless the rule
            // below changes it.
            output[col + row * width] = center;
            // Seeding happens on every cell, before the test, so the nextInt(2) draw depends on
            // the cell's position.
            this.initPositionSeed(new Object[]{Long.valueOf((long)(startX + col)), Long.valueOf((long)(startZ + row))});
            if(!enabled) {
               return output;
            }

            // A zero cell surrounded by zeros is turned into 1 half of the time
            if(center == 0 && up == 0 && right == 0 && left == 0 && down == 0 && this.nextInt(new Object[]{Integer.valueOf(2)}) == 0) {
               output[col + row * width] = 1;
            }
         }
      }

      return output;
   }
}
