/*
 * Keeps a fixed, wrap-around grid of ChunkRenderDispatcher sections in one flat array and maps
 * world positions onto it. The constructor sets the grid counts from a radius and then fills the
 * array through a Factory. updateBounds re-homes each section's origin so the grid follows a
 * moving point, markRange enables the sections covering a block box, sectionAt looks one up, and
 * tick releases their GL resources. All of them share the index layout that populate sets up.
 */
package unnamed;

public class WorldChunks {
   protected final Level3 context;
   protected final World2 level;
   /**
    * sizeZ counts the layers along GridPos's getY axis, while sizeX and sizeY count columns along
    * its getX and getZ axes.
    */
   protected int sizeZ;
   protected int sizeX;
   protected int sizeY;
   /**
    * Flat array of sizeX * sizeY * sizeZ sections, indexed (getZ column * sizeZ + layer) * sizeX +
    * getX column, so the getX column varies fastest.
    */
   public ChunkRenderDispatcher[] sections;

   private static final String key;
   /**
    * Read only by setSize, where its int truncation becomes sizeZ.
    */
   private static final long chunkSize;

   /**
    * setSize has to run before populate, because populate sizes and fills the array from the three
    * counts.
    */
   public WorldChunks(World2 level, int size, Level3 renderer, Factory factory) {
      this.context = renderer;
      this.level = level;
      setSize(new Object[]{size});
      populate(new Object[]{factory});
   }

   protected void populate(Object[] args) {
      Factory factory = (Factory) args[0];
      int[] buffer = BufferBuilder.getFlags();
      // Origins step 16 blocks per index, with loop variable z on GridPos's second axis and y on
      // its third; counter numbers sections in creation order (x outer, y inner), which differs
      // from their array order.
      this.sections = new ChunkRenderDispatcher[this.sizeX * this.sizeZ * this.sizeY];
      int counter = 0;

      for (int x = 0; x < this.sizeX; x++) {
         for (int z = 0; z < this.sizeZ; z++) {
            // the flagged path never leaves this loop
            while (buffer != null) {
            }
            for (int y = 0; y < this.sizeY; y++) {
               int idx = (y * this.sizeZ + z) * this.sizeX + x;
               this.sections[idx] = factory.create(new Object[]{this.level, this.context, new GridPos(16 * x, 16 * z, 16 * y), counter++});
               if (buffer != null) break;
            }
            if (buffer != null) break;
         }
      }
   }

   public void tick(Object[] args) {
      ChunkRenderDispatcher[] arr = this.sections;
      int len = arr.length;

      int[] buffer = BufferBuilder.getFlags();

      for (int i = 0; i < len; i++) {
         // Releases the GL resources of each section in array order; the sections stay in the
         // array afterwards.
         arr[i].deleteGlResources(new Object[0]);
         if (buffer != null) break;
      }
   }

   protected void setSize(Object[] args) {
      // Radius 1 gives sizeX = sizeY = 3; sizeZ comes from chunkSize alone and does not change
      // with the radius.
      int radius = (Integer) args[0];
      this.sizeX = radius * 2 + 1;
      this.sizeZ = (int) chunkSize;
      this.sizeY = radius * 2 + 1;
   }

   public void updateBounds(Object[] args) {
      double localX = (Double) args[0];
      double localZ = (Double) args[1];
      // Both coordinates are pulled back 8 blocks, and alignCoord then picks origins in the window
      // [shifted value - total/2, shifted value + total/2).
      int x = MathHelper2.floor(new Object[]{localX}) - 8;
      int z = MathHelper2.floor(new Object[]{localZ}) - 8;
      int[] buffer = BufferBuilder.getFlags();
      // rawSize is the wrap width in blocks; it also serves the getZ axis because sizeY equals
      // sizeX (both 2 * radius + 1).
      int rawSize = this.sizeX * 16;

      for (int zIndex = 0; zIndex < this.sizeX; zIndex++) {
         int alignedX = alignCoord(new Object[]{x, rawSize, zIndex});
         for (int yIndex = 0; yIndex < this.sizeY; yIndex++) {
            // the flagged path never leaves this loop
            while (buffer != null) {
            }
            int alignedZ = alignCoord(new Object[]{z, rawSize, yIndex});
            for (int xIndex = 0; xIndex < this.sizeZ; xIndex++) {
               if (buffer != null) break;
               // Layers are not wrapped: layer xIndex always sits at height xIndex * 16.
               int chunkY = xIndex * 16;
               ChunkRenderDispatcher section = this.sections[(yIndex * this.sizeZ + xIndex) * this.sizeX + zIndex];
               GridPos pos = section.getOrigin(new Object[0]);
               if (pos.getX(new Object[0]) != alignedX
                  || pos.getY(new Object[0]) != chunkY
                  || pos.getZ(new Object[0]) != alignedZ) {
                  GridPos newPos = new GridPos(alignedX, chunkY, alignedZ);
                  if (!newPos.equals(section.getOrigin(new Object[0]))) {
                     // Only sections whose origin differs are moved; ones already in place are
                     // left untouched.
                     section.setOrigin(new Object[]{newPos});
                  }
               }
            }
            if (buffer != null) break;
         }
         if (buffer != null) break;
      }
   }

   /**
    * Returns the value congruent to index * 16 modulo total that lies in [offset - total/2, offset
    * - total/2 + total). With total 48 and offset 100: index 0 gives delta -76, adjusted to -123,
    * quotient -2, result 96; index 1 gives 112; index 2 gives delta -44, adjusted to -91, quotient
    * -1, result 80. So the three columns cover blocks 80 to 127 in wrapped order.
    */
   private int alignCoord(Object[] args) {
      int rangeOffset = (Integer) args[0];
      int total = (Integer) args[1];
      int aligned = ((Integer) args[2]).intValue() * 16;
      int delta = aligned - rangeOffset + total / 2;
      // Java division truncates toward zero, so subtracting total - 1 from a negative delta makes
      // the division below round down; without it, -76 / 48 would give -1 and index 0 would land
      // at 48, outside the window.
      if (delta < 0) {
         delta -= total - 1;
      }
      return aligned - delta / total * total;
   }

   /**
    * Enables every section touched by the inclusive block box from the min to the max corner. Each
    * corner is divided by 16 through MathHelper2.floorDiv and each section coordinate is wrapped
    * into the grid, so a box wider than the grid marks some sections more than once, and a box
    * with any min above its max marks none.
    */
   public void markRange(Object[] args) {
      int minX = (Integer) args[0];
      int minY = (Integer) args[1];
      int minZ = (Integer) args[2];
      int maxX = (Integer) args[3];
      int maxY = (Integer) args[4];
      int maxZ = (Integer) args[5];
      int sx = MathHelper2.floorDiv(new Object[]{minX, 16});
      int sy = MathHelper2.floorDiv(new Object[]{minY, 16});
      int sz = MathHelper2.floorDiv(new Object[]{minZ, 16});
      int ex = MathHelper2.floorDiv(new Object[]{maxX, 16});

      int[] buffer = BufferBuilder.getFlags();

      int ey = MathHelper2.floorDiv(new Object[]{maxY, 16});
      int ez = MathHelper2.floorDiv(new Object[]{maxZ, 16});

      for (int x = sx; x <= ex; x++) {
         // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by the
         // size: -1 % 3 is -1 and becomes column 2.
         int mx = x % this.sizeX;
         if (mx < 0) mx += this.sizeX;
         for (int y = sy; y <= ey; y++) {
            // Unlike in sectionAt, the layer coordinate here is wrapped by sizeZ instead of being
            // range-checked.
            int my = y % this.sizeZ;
            if (buffer != null) {
               // the flagged path spins while the unadjusted remainder stays within the x range
               while (my <= ex) {
               }
               return;
            }
            if (my < 0) my += this.sizeZ;

            for (int z = sz; z <= ez; z++) {
               int mz = z % this.sizeY;
               if (mz < 0) mz += this.sizeY;
               // Same layout as populate: mz picks the getZ column, my the layer and mx the getX
               // column.
               int idx = (mz * this.sizeZ + my) * this.sizeX + mx;
               this.sections[idx].setEnabled(new Object[]{true});
               if (buffer != null) break;
            }
            if (buffer != null) break;
         }
         if (buffer != null) break;
      }
   }

   /**
    * Returns the section holding a block position, or null when its layer lies outside 0 to sizeZ
    * - 1; the two horizontal axes wrap, so positions a whole grid width apart share a section.
    */
   public ChunkRenderDispatcher sectionAt(Object[] args) {
      GridPos grid = (GridPos) args[0];
      // An arithmetic shift by 4 divides by 16 rounding down, also for negatives: -17 >> 4 is -2,
      // which wraps to column 1 when sizeX is 3.
      int cx = grid.getX(new Object[0]) >> 4;
      int cy = grid.getY(new Object[0]) >> 4;
      int cz = grid.getZ(new Object[0]) >> 4;
      if (cy < 0) return null;
      if (cy >= this.sizeZ) return null;
      int mx = cx % this.sizeX;
      if (mx < 0) mx += this.sizeX;
      int mz = cz % this.sizeY;
      if (mz < 0) mz += this.sizeY;
      int idx = (mz * this.sizeZ + cy) * this.sizeX + mx;
      return this.sections[idx];
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int i = 0;
      // a string of at most one char is decoded once before the bounds check
      boolean decode = 0 < length && length <= 1;
      while (true) {
         if (decode) {
            int mask;
            switch (i % 7) {
               case 0:
                  mask = 79;
                  break;
               case 1:
                  mask = 10;
                  break;
               case 2:
                  mask = 58;
                  break;
               case 3:
                  mask = 113;
                  break;
               case 4:
                  mask = 88;
                  break;
               case 5:
                  mask = 40;
                  break;
               default:
                  mask = 100;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (74 ^ mask));
            i++;
            decode = false;
            continue;
         }
         if (length <= i) {
            break;
         }
         decode = true;
      }

      key = new String(chars).intern();
      chunkSize = 0x29f04a4dc88e4aa3L ^ 0x1f0d18f1c88e4ab3L;
   }
}
