/*
 * Walks the grid cells along a straight line between two integer positions, widened by a radius in
 * each of the two minor axes. The constructor mirrors the endpoints so every coordinate grows from
 * start to end. It then picks the coordinate with the largest share of the direction as the
 * stepping axis and reorders coordinates so that axis comes first. A LineWalker gets a box and two
 * per-step slopes; nextVoxel maps each of its cells back into x, y, z order and restores signs,
 * writing into one shared mutable position.
 */
package unnamed;

import java.util.Iterator;

public class VoxelLineIterator implements Iterator {
   private static final int AXIS_X = 0;
   private static final int AXIS_Y = 1;

   /**
    * Each sign is -1 when that axis was mirrored in the constructor and 1 otherwise; nextVoxel
    * multiplies by it to undo the mirroring.
    */
   private int signX;
   private int signY;
   private int signZ;
   /**
    * Tells nextVoxel how the walker's cell coordinates are permuted: 0 when x is the stepping
    * axis, 1 when y is.
    */
   private int axis;
   private LineWalker line;
   /**
    * Reused for every result, so a position returned earlier changes on the next call.
    */
   private MutableBlockPos current = new MutableBlockPos(0, 0, 0);

   public VoxelLineIterator(GridPos vec1, GridPos vec2, int primaryRadius, int secondaryRadius) {
      int flag = MatrixHelper.getFlag();
      this.axis = 0;
      boolean flipX = vec1.getX(new Object[0]) > vec2.getX(new Object[0]);
      boolean flipY = vec1.getY(new Object[0]) > vec2.getY(new Object[0]);
      boolean flipZ = vec1.getZ(new Object[0]) > vec2.getZ(new Object[0]);
      // Mirroring makes to minus from non-negative on each axis. For start (10,20,30) and end
      // (30,40,20) only z flips, giving from (10,20,-30) and to (30,40,-20).
      GridPos from = this.negateAxes(new Object[]{vec1, flipX, flipY, flipZ});
      GridPos to = this.negateAxes(new Object[]{vec2, flipX, flipY, flipZ});
      this.signX = flipX ? -1 : 1;
      this.signY = flipY ? -1 : 1;
      this.signZ = flipZ ? -1 : 1;
      Vec32 direction = new Vec32((double)(to.getX(new Object[0]) - from.getX(new Object[0])), (double)(to.getY(new Object[0]) - from.getY(new Object[0])), (double)(to.getZ(new Object[0]) - from.getZ(new Object[0]))).normalize(new Object[0]);
      // The absolute dot product with a unit axis is the size of that component of the direction,
      // so the largest one marks the axis the line moves along most.
      double dotX = Math.abs(direction.dotProduct(new Object[]{new Vec32(1.0D, 0.0D, 0.0D)}));
      double dotY = Math.abs(direction.dotProduct(new Object[]{new Vec32(0.0D, 1.0D, 0.0D)}));
      double dotZ = Math.abs(direction.dotProduct(new Object[]{new Vec32(0.0D, 0.0D, 1.0D)}));
      GridPos lower;
      GridPos upper;
      double slope1;
      double slope2;
      int steps;
      // On ties z is chosen first, and in the next check y is preferred over x.
      if(dotZ >= dotY && dotZ >= dotX) {
         this.axis = decodeCached(21741, 8309493117742848128L);
         lower = new GridPos(from.getZ(new Object[0]), from.getY(new Object[0]) - primaryRadius, from.getX(new Object[0]) - secondaryRadius);
         upper = new GridPos(to.getZ(new Object[0]), from.getY(new Object[0]) + primaryRadius + 1, from.getX(new Object[0]) + secondaryRadius + 1);
         steps = to.getZ(new Object[0]) - from.getZ(new Object[0]);
         slope1 = (double)(to.getY(new Object[0]) - from.getY(new Object[0])) / (1.0D * (double)steps);
         slope2 = (double)(to.getX(new Object[0]) - from.getX(new Object[0])) / (1.0D * (double)steps);
         this.line = new LineWalker(lower, upper, slope1, slope2);
         // Returns here only when the flag is zero; otherwise the checks below also run and can
         // replace axis and line.
         if(flag == 0) {
            return;
         }
      }

      if(dotY >= dotX && dotY >= dotZ) {
         this.axis = 1;
         // The box is centred on the start in the minor axes and reaches one past each radius. In
         // the example, direction (20,20,10) gives y with x tied, so lower is (20,9,-31) and upper
         // is (40,12,-28).
         lower = new GridPos(from.getY(new Object[0]), from.getX(new Object[0]) - primaryRadius, from.getZ(new Object[0]) - secondaryRadius);
         upper = new GridPos(to.getY(new Object[0]), from.getX(new Object[0]) + primaryRadius + 1, from.getZ(new Object[0]) + secondaryRadius + 1);
         steps = to.getY(new Object[0]) - from.getY(new Object[0]);
         // Each slope is the minor-axis change per step. In the example steps is 20, slope1 is
         // 20/20 = 1 and slope2 is 10/20 = 0.5.
         slope1 = (double)(to.getX(new Object[0]) - from.getX(new Object[0])) / (1.0D * (double)steps);
         slope2 = (double)(to.getZ(new Object[0]) - from.getZ(new Object[0])) / (1.0D * (double)steps);
         this.line = new LineWalker(lower, upper, slope1, slope2);
         if(flag == 0) {
            return;
         }
      }

      this.axis = 0;
      lower = new GridPos(from.getX(new Object[0]), from.getY(new Object[0]) - primaryRadius, from.getZ(new Object[0]) - secondaryRadius);
      upper = new GridPos(to.getX(new Object[0]), from.getY(new Object[0]) + primaryRadius + 1, from.getZ(new Object[0]) + secondaryRadius + 1);
      steps = to.getX(new Object[0]) - from.getX(new Object[0]);
      slope1 = (double)(to.getY(new Object[0]) - from.getY(new Object[0])) / (1.0D * (double)steps);
      slope2 = (double)(to.getZ(new Object[0]) - from.getZ(new Object[0])) / (1.0D * (double)steps);
      this.line = new LineWalker(lower, upper, slope1, slope2);
   }

   @Override
   public boolean hasNext() {
      return this.line.hasNext();
   }

   /**
    * The cell arrives in the branch's order, stepping axis first. Each case swaps it back and
    * multiplies by the signs; case 1, for example, puts the cell's first coordinate into x.
    */
   public GridPos nextVoxel(Object[] os) {
      GridPos cell = this.line.nextCell(new Object[0]);
      MutableBlockPos pos;
      switch(this.axis) {
      case 0:
         pos = this.current;
         pos.setPosition(new Object[]{cell.getX(new Object[0]) * this.signX, cell.getY(new Object[0]) * this.signY, cell.getZ(new Object[0]) * this.signZ});
         break;
      case 1:
         pos = this.current;
         pos.setPosition(new Object[]{cell.getY(new Object[0]) * this.signX, cell.getX(new Object[0]) * this.signY, cell.getZ(new Object[0]) * this.signZ});
         break;
      case 2:
         pos = this.current;
         pos.setPosition(new Object[]{cell.getZ(new Object[0]) * this.signX, cell.getY(new Object[0]) * this.signY, cell.getX(new Object[0]) * this.signZ});
         break;
      default:
         pos = this.current;
         pos.setPosition(new Object[]{cell.getX(new Object[0]) * this.signX, cell.getY(new Object[0]) * this.signY, cell.getZ(new Object[0]) * this.signZ});
         break;
      }

      return this.current;
   }

   // Arguments: the position, then whether to negate x, y and z.
   private GridPos negateAxes(Object[] os) {
      GridPos pos = (GridPos)os[0];
      boolean negateX = (Boolean)os[1];
      boolean negateY = (Boolean)os[2];
      boolean negateZ = (Boolean)os[3];
      if(negateX) {
         pos = new GridPos(-pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
      }

      if(negateY) {
         pos = new GridPos(pos.getX(new Object[0]), -pos.getY(new Object[0]), pos.getZ(new Object[0]));
      }

      if(negateZ) {
         pos = new GridPos(pos.getX(new Object[0]), pos.getY(new Object[0]), -pos.getZ(new Object[0]));
      }

      return pos;
   }

   @Override
   public void remove() {
      // Removal is not supported; every call throws.
      throw new RuntimeException(removeMessage);
   }

   @Override
   public Object next() {
      return this.nextVoxel(new Object[0]);
   }

   public static void main(String[] args) {
      GridPos start = new GridPos(10, 20, 30);
      int flag = MatrixHelper.getFlag();
      GridPos end = new GridPos(30, 40, 20);
      VoxelLineIterator iterator = new VoxelLineIterator(start, end, 1, 1);

      while(iterator.hasNext()) {
         GridPos voxel = iterator.nextVoxel(new Object[0]);
         System.out.println("" + voxel);
         // With a nonzero flag the loop stops after printing the first cell.
         if(flag != 0) {
            break;
         }
      }

   }

   /**
    * Returns its argument unchanged.
    */
   private static RuntimeException passThrough(RuntimeException exception) {
      return exception;
   }

   /**
    * The slot index mixes the id, the low 15 bits of the key and a constant. Each slot is computed
    * once, from the key table entry XOR the key, cut to an int, and then served from the cache. An
    * index outside the two slots throws.
    */
   private static int decodeCached(int id, long key) {
      int index = id ^ (int)(key & 32767L) ^ 0x4c6d;
      if(cache[index] == null) {
         cache[index] = (int)(keyTable[index] ^ key);
      }

      return cache[index].intValue();
   }

   /**
    * The unchecked cast lets any Throwable, checked or not, leave without a throws clause. The
    * RuntimeException return type lets callers write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   private static final Integer[] cache;
   private static final long[] keyTable;
   private static final int seed;
   private static final String removeMessage;

   static {
      try {
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;

         // each char is XORed with 41 and a key cycling over seven values; stops where the data ends
         while(index < length) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 50;
               break;
            case 1:
               mask = 22;
               break;
            case 2:
               mask = 99;
               break;
            case 3:
               mask = 79;
               break;
            case 4:
               mask = 103;
               break;
            case 5:
               mask = 125;
               break;
            default:
               mask = 23;
               break;
            }

            // Combining the two values gives one XOR mask per position.
            chars[index] = (char)(chars[index] ^ (41 ^ mask));
            ++index;
         }

         removeMessage = new String(chars).intern();
         long key = 5111521391248946319L;
         long[] keys = new long[2];
         int keyIndex = 0;
         String encoded = "";
         int encodedLength = "".length();
         int offset = 0;

         // every 8 bytes form one big-endian long, XORed with the key; stops where the data ends
         while(offset < encodedLength) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            keys[keyIndex++] = ((long)bytes[0] & 255L) << 56 | ((long)bytes[1] & 255L) << 48 | ((long)bytes[2] & 255L) << 40 | ((long)bytes[3] & 255L) << 32 | ((long)bytes[4] & 255L) << 24 | ((long)bytes[5] & 255L) << 16 | ((long)bytes[6] & 255L) << 8 | (long)bytes[7] & 255L;
            keys[keyIndex - 1] ^= key;
         }

         keyTable = keys;
         // The cache is sized to match the two-slot key table.
         cache = new Integer[2];
         // This must come after keyTable and cache are assigned, because decodeCached reads both.
         seed = decodeCached(20746, 4560850172726025574L);
      } catch (Throwable thrown) {
         // Any failure while initialising the class is thrown on unchanged.
         throw rethrow(thrown);
      }

   }
}
