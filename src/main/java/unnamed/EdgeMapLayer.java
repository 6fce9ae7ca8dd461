/*
 * Marks each cell of a requested grid as an edge or clears it, by comparing the quantized category
 * of that cell with its four orthogonal neighbours. It asks the parent filter for a grid one cell
 * larger on every side. Output cell (col,row) therefore sits at input index
 * (col+1)+(row+1)*parentWidth, and no neighbour read falls outside the input.
 */
package unnamed;

public class EdgeMapLayer extends GridFilter {
   public EdgeMapLayer(long seed, GridFilter parent) {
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
      boolean active = GridFilter.isActive();
      int parentZ = startZ - 1;
      // parentWidth is also the row stride for every input index below; a width of 4 gives a
      // stride of 6.
      int parentWidth = width + 2;
      int parentHeight = height + 2;
      int[] input = this.parent.generate(new Object[]{parentX, parentZ, parentWidth, parentHeight});
      // One int per requested cell, filled row-major at col+row*width.
      int[] output = ArrayUtil.allocate(new Object[]{width * height});

      for(int row = 0; row < height; ++row) {
         for(int col = 0; col < width; ++col) {
            // With width 4 at col 0 and row 0, the reads are left 6, right 8, up 1, down 13 and
            // centre 7, all inside the 6-wide padded input.
            int left = input[col + 0 + (row + 1) * parentWidth];
            int leftLevel = this.quantize(new Object[]{Integer.valueOf(left)});
            int right = input[col + 2 + (row + 1) * parentWidth];
            int rightLevel = this.quantize(new Object[]{Integer.valueOf(right)});
            int up = input[col + 1 + (row + 0) * parentWidth];
            int upLevel = this.quantize(new Object[]{Integer.valueOf(up)});
            int down = input[col + 1 + (row + 2) * parentWidth];
            int downLevel = this.quantize(new Object[]{Integer.valueOf(down)});
            int center = input[col + 1 + (row + 1) * parentWidth];
            int centerLevel = this.quantize(new Object[]{Integer.valueOf(center)});
            if(active) {
               return output;
            }

            // Cells whose four neighbours share their level are cleared, all others become edges
            if(centerLevel == leftLevel && centerLevel == upLevel && centerLevel == rightLevel && centerLevel == downLevel) {
               // -1 marks an interior cell whose neighbours all match it; a single differing
               // neighbour sends the cell to the EDGE branch instead.
               output[col + row * width] = -1;
               if(active) {
                  output[col + row * width] = Biome2.EDGE.id;
               }
            } else {
               output[col + row * width] = Biome2.EDGE.id;
            }
         }
      }

      return output;
   }

   // Folds values of 2 and above onto 2 or 3 by parity
   private int quantize(Object[] args) {
      int value = ((Integer)args[0]).intValue();
      // For example, 5 becomes 3, 6 becomes 2, and 1, 0 and negative values pass through
      // unchanged, so 4 and 6 compare as equal.
      return value >= 2?2 + (value & 1):value;
   }
}
