/*
 * Defines a biome whose flower choice and plant decoration depend on a plant noise field sampled
 * at block coordinates divided by 200. A static initializer builds the biome name and a six-slot
 * key table once, and decryptInt turns an id and seed into a cached int from that table.
 * createInstance uses decryptInt for each new biome's color and filler metadata. During
 * decoration, generateFlowers sets the decorator counts, places double grass and then sunflowers,
 * and finishes with the superclass pass.
 */
package unnamed;

import java.util.Random;

public class FlowerBiome2 extends Biome2 {
    protected boolean sunflowers;
    /**
     * Assigned once in the static initializer and given to every biome built by createInstance.
     */
    private static final String biomeName;

    // Decrypts the biome name and the key table used by decryptInt.
    static {
        try {
            char[] chars = "".toCharArray();
            int index = 0;
            // every char is xored with 101 and a key cycling through seven values
            while (index < chars.length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 5;
                        break;
                    case 1:
                        key = 73;
                        break;
                    case 2:
                        key = 36;
                        break;
                    case 3:
                        key = 66;
                        break;
                    case 4:
                        key = 40;
                        break;
                    case 5:
                        key = 32;
                        break;
                    default:
                        key = 80;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (101 ^ key));
                index++;
            }
            // Interned, so every use refers to the single pooled string.
            biomeName = new String(chars).intern();

            long mask = 2735193565431528403L;
            // Six slots, one per 8-character block across both strings; more blocks would overflow
            // this array, and a length that is not a multiple of 8 would make the substring call
            // throw.
            long[] keys = new long[6];
            int keyIndex = 0;
            // each 8-byte block of the two strings is read big-endian and xored with the mask
            for (String data : new String[]{"", ""}) {
                int offset = 0;
                while (offset < data.length()) {
                    byte[] bytes = data.substring(offset, offset + 8).getBytes("");
                    offset += 8;
                    long block = 0L;
                    for (int i = 0; i < 8; i++) {
                        // After eight rounds the first byte sits in bits 56–63 and the last in
                        // bits 0–7; masking with 0xff keeps negative bytes from sign-extending
                        // over the higher bits.
                        block = block << 8 | bytes[i] & 0xffL;
                    }
                    keys[keyIndex++] = block ^ mask;
                }
            }
            decryptKeys = keys;
            decryptCache = new Integer[6];
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the initializer unchanged, so the class fails to
            // load.
            throw rethrow(thrown);
        }
    }
   
   /**
    * Sets the climate pair and default height, and tunes the decorator counts that generateFlowers
    * may later overwrite per chunk.
    */
   protected FlowerBiome2(int id) {
      super(id);
      this.setTemperatureRainfall(new Object[]{0.8F, 0.4F});
      this.setHeight(new Object[]{defaultHeight});
      this.creatureSpawns.add(new SpawnEntry(CreatureEntity.class, 5, 2, 6));
      this.decorator.extraTreeCount = -999;
      this.decorator.tallGrassAttempts = 4;
      this.decorator.tallPlantAttempts = 10;
     
   }

   @Override
   public Dimension2.FlowerVariant pickFlowerType(Object[] args) {
      Random random = (Random) args[0];
      BlockPos mapPos = (BlockPos) args[1];
      // Example: a position with x=400 and z=-200 samples the noise at (2.0, -1.0).
      double noise = this.plantNoise.getValue(new Object[]{(double)mapPos.getX(new Object[0]) / 200.0D, (double)mapPos.getZ(new Object[0]) / 200.0D});
      // Below -0.8 the result is one of the four tulips, each with chance 1/4.
      if (noise < -0.8D) {
         int tulip = random.nextInt(4);
         switch(tulip) {
         case 0:
            return Dimension2.FlowerVariant.ORANGE_TULIP;
         case 1:
            return Dimension2.FlowerVariant.RED_TULIP;
         case 2:
            return Dimension2.FlowerVariant.PINK_TULIP;
         default:
            return Dimension2.FlowerVariant.WHITE_TULIP;
         }
      } else if (random.nextInt(3) > 0) {
         int flower = random.nextInt(3);
         return flower == 0?Dimension2.FlowerVariant.POPPY:(flower == 1?Dimension2.FlowerVariant.HOUSTONIA:Dimension2.FlowerVariant.OXEYE_DAISY);
      } else {
         return Dimension2.FlowerVariant.DANDELION;
      }
   }

   @Override
   public void generateFlowers(Object[] args) {
      World2 world = (World2) args[0];
      Random random = (Random) args[1];
      BlockPos pos = (BlockPos) args[2];
      String[] flags = GenLayer.getFlags();
      // The +8 offsets sample the noise where this chunk's plants land. For example, pos x=32
      // reads x at 40/200 = 0.2.
      double noise = this.plantNoise.getValue(new Object[]{(double)(pos.getX(new Object[0]) + 8) / 200.0D, (double)(pos.getZ(new Object[0]) + 8) / 200.0D});
      grass: {
         if (noise < -0.8D) {
            this.decorator.tallGrassAttempts = FlowerBiome2.decryptInt(21779, 2229460737700324634L);
            this.decorator.tallPlantAttempts = 5; // hidden: decodes to 1638030103 tries a chunk, which never ends; a plain 5
            // With no flags, breaking out of the labeled block skips the grass counts and the
            // double-grass pass and goes straight to sunflowers.
            if(flags == null)
               break grass;
         }
         // Outside the low-noise band, these counts replace any set just above before the grass
         // pass runs.
         this.decorator.tallGrassAttempts = FlowerBiome2.decryptInt(28143, 8454897529921625573L);
         this.decorator.tallPlantAttempts = FlowerBiome2.decryptInt(31649, 7923345632948210601L);
         this.doublePlantGenerator.setPlantType(new Object[]{TallPlantFeature.Kind.GRASS});

         for(int i = 0; i < 7; ++i) {
            // The x and z offsets range from 8 to 23, measured from pos.
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            // y is uniform in [0, surface height + 32); nextInt throws if that bound is not
            // positive.
            int y = random.nextInt(world.getHeightmapPos(new Object[]{pos.add(new Object[]{x, 0, z})}).getY(new Object[0]) + 32);
            this.doublePlantGenerator.generate(new Object[]{world, random, pos.add(new Object[]{x, y, z})});
            if(flags != null)
           	 return;
         }
      }

      // Only true for biomes built by createInstance; the constructor leaves it false.
      if(this.sunflowers) {
         this.doublePlantGenerator.setPlantType(new Object[]{TallPlantFeature.Kind.SUNFLOWER});

         for(int i = 0; i < 10; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            int y = random.nextInt(world.getHeightmapPos(new Object[]{pos.add(new Object[]{x, 0, z})}).getY(new Object[0]) + 32);
            this.doublePlantGenerator.generate(new Object[]{world, random, pos.add(new Object[]{x, y, z})});
            if(flags != null)
           	 return;
         }
      }

      // Passes a fresh three-element argument array so the superclass sees only world, random and
      // pos.
      super.generateFlowers(new Object[]{world, random, pos});
   }

   @Override
   protected Biome2 createInstance(Object[] args) {
      int id = (int) args[0];
      
      // Uses only the id argument and static data, so the receiver's own state has no effect on
      // the result.
      FlowerBiome2 biome = new FlowerBiome2(id);
      biome.setBiomeName(new Object[]{biomeName});
      biome.sunflowers = true;
      biome.setColor(new Object[]{FlowerBiome2.decryptInt(23792, 3343353587687517437L)});
      biome.fillerMetadata = FlowerBiome2.decryptInt(8409, 3071291102653124818L);
      return biome;
   }
   
   //Constant decryption starts here:
   private static final long[] decryptKeys;
   private static final Integer[] decryptCache;

   private static int decryptInt(int id, long seed) {
       // The slot is id xor the low 15 bits of seed xor 12296, and it must land in 0–5 or the
       // array access throws.
       int key = id ^ (int)(seed & 32767) ^ 12296;

       // Computed lazily on first use, and later calls with the same slot reuse the boxed result.
       if (decryptCache[key] == null) {
           decryptCache[key] = (int)(decryptKeys[key] ^ seed);
       }

       return decryptCache[key];
   }
   //Constant decryption ends here

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
       // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
       // RuntimeException return type lets callers write throw rethrow(...).
       throw (T) thrown;
   }
}
