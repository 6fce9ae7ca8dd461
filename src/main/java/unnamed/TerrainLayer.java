/*
 * Turns a parent grid of category codes into tile ids. The constructor fills four weighted tile
 * tables, swaps the primary table for the CLASSIC layer type, and builds a palette for CUSTOM.
 * generate reads the parent at the same coordinates and splits bits 8 to 11 off each code as a
 * special flag. It then picks a tile per cell: a palette fixed id comes first, oceanic values and
 * the default tile pass through, and codes 1 to 3 take a special tile when flagged or a random
 * entry from their table. Code 4 draws from the fallback table, and anything else becomes the
 * default tile.
 */
package unnamed;

public class TerrainLayer extends GridFilter {
   /**
    * Repeated entries weight the draw; in the default table PRIMARY_MAJOR fills 3 of 6 slots, so
    * it is chosen half the time.
    */
   private Biome2[] primaryTiles;
   private Biome2[] secondaryTiles;
   private Biome2[] tertiaryTiles;
   private Biome2[] fallbackTiles;
   private final PaletteSource palette;

   public TerrainLayer(long seed, GridFilter parent, BiomeType layerType, String settings) {
      super(seed);
      boolean active = GridFilter.isActive();
      this.primaryTiles = new Biome2[]{Biome2.PRIMARY_MAJOR, Biome2.PRIMARY_MAJOR, Biome2.PRIMARY_MAJOR, Biome2.PRIMARY_MINOR, Biome2.PRIMARY_MINOR, Biome2.COMMON};
      this.secondaryTiles = new Biome2[]{Biome2.SECONDARY_MAJOR, Biome2.SECONDARY_MINOR, Biome2.SHARED, Biome2.COMMON, Biome2.SECONDARY_EXTRA, Biome2.SECONDARY_ALT};
      this.tertiaryTiles = new Biome2[]{Biome2.SECONDARY_MAJOR, Biome2.SHARED, Biome2.TERTIARY_MAJOR, Biome2.COMMON};
      // FALLBACK_MAJOR fills 3 of 4 slots, so code-4 cells get it three times in four.
      this.fallbackTiles = new Biome2[]{Biome2.FALLBACK_MAJOR, Biome2.FALLBACK_MAJOR, Biome2.FALLBACK_MAJOR, Biome2.FALLBACK_MINOR};
      this.parent = parent;
      if(layerType == BiomeType.CLASSIC) {
         // CLASSIC replaces the primary table with six distinct entries, each drawn one time in
         // six.
         this.primaryTiles = new Biome2[]{Biome2.PRIMARY_MAJOR, Biome2.SECONDARY_MAJOR, Biome2.SHARED, Biome2.SECONDARY_ALT, Biome2.COMMON, Biome2.TERTIARY_MAJOR};
         this.palette = null;
      } else if(layerType == BiomeType.CUSTOM) {
         // The palette is built from the settings string, but it is stored only when active was
         // false at construction.
         PaletteSource built = PaletteSource.Factory.create(new Object[]{settings}).build(new Object[0]);
         this.palette = active ? null : built;
      } else {
         this.palette = null;
      }

      if(!Entity2.isInitialized()) {
         GridFilter.setActive(!active);
      }

   }

   @Override
   public int[] generate(Object[] args) {
      int startX = ((Integer)args[0]).intValue();
      int startZ = ((Integer)args[1]).intValue();
      int width = ((Integer)args[2]).intValue();
      int height = ((Integer)args[3]).intValue();
      boolean enabled = GridFilter.isFlagSet();
      // There is no padding here, so input and output share the col+row*width index.
      int[] input = this.parent.generate(new Object[]{startX, startZ, width, height});
      int[] output = ArrayUtil.allocate(new Object[]{width * height});

      for(int row = 0; row < height; ++row) {
         for(int col = 0; col < width; ++col) {
            // The cell is seeded from its absolute position before any nextInt draw below.
            this.initPositionSeed(new Object[]{Long.valueOf((long)(col + startX)), Long.valueOf((long)(row + startZ))});
            int value = input[col + row * width];
            // Bits 8-11 flag a special variant of the category
            int special = (value & 3840) >> 8;
            // -3841 is the complement of 3840, so the mask clears bits 8 to 11 and keeps the rest;
            // for example, 258 yields special 1 and value 2.
            value &= -3841;
            if(!enabled) {
               return output;
            }

            // A non-negative fixedId overrides every other rule, oceanic included; a null palette
            // or a negative fixedId falls through to the category rules.
            if(this.palette != null && this.palette.fixedId >= 0) {
               output[col + row * width] = this.palette.fixedId;
            } else if(isOceanic(new Object[]{Integer.valueOf(value)})) {
               output[col + row * width] = value;
            } else if(value == Biome2.DEFAULT_TILE.id) {
               output[col + row * width] = value;
            } else if(value == 1) {
               if(special > 0) {
                  // One flagged code-1 cell in three becomes PRIMARY_RARE, and the rest become
                  // PRIMARY_SPECIAL.
                  if(this.nextInt(new Object[]{Integer.valueOf(3)}) == 0) {
                     output[col + row * width] = Biome2.PRIMARY_RARE.id;
                  } else {
                     output[col + row * width] = Biome2.PRIMARY_SPECIAL.id;
                  }
               } else {
                  Biome2[] tiles = this.primaryTiles;
                  int count = this.primaryTiles.length;
                  // The draw is bounded by the table length, so the pick stays in range when a
                  // table is replaced with one of a different size.
                  output[col + row * width] = tiles[this.nextInt(new Object[]{Integer.valueOf(count)})].id;
               }
            } else if(value == 2) {
               if(special > 0) {
                  output[col + row * width] = Biome2.SECONDARY_SPECIAL.id;
               } else {
                  Biome2[] tiles = this.secondaryTiles;
                  int count = this.secondaryTiles.length;
                  output[col + row * width] = tiles[this.nextInt(new Object[]{Integer.valueOf(count)})].id;
               }
            } else if(value == 3) {
               if(special > 0) {
                  output[col + row * width] = Biome2.TERTIARY_SPECIAL.id;
               } else {
                  Biome2[] tiles = this.tertiaryTiles;
                  int count = this.tertiaryTiles.length;
                  output[col + row * width] = tiles[this.nextInt(new Object[]{Integer.valueOf(count)})].id;
               }
            } else if(value == 4) {
               // Code 4 ignores the special flag and always draws from the fallback table.
               Biome2[] tiles = this.fallbackTiles;
               int count = this.fallbackTiles.length;
               output[col + row * width] = tiles[this.nextInt(new Object[]{Integer.valueOf(count)})].id;
            } else {
               // Any code not matched above, for example 5, becomes the default tile.
               output[col + row * width] = Biome2.DEFAULT_TILE.id;
            }
         }
      }

      return output;
   }
}
