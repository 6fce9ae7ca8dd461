/*
 * Defines a forest biome whose variant number sets its decoration counts, tree mix and surface
 * blocks, with variants 1 and 2 sharing the denser setup. decorate scatters extra blobs and plant
 * patches before the base decorator runs, and generateTerrain picks top blocks from noise before
 * building the surface. The tree and blob features and the decoded name and colours are static,
 * built once and shared by every instance.
 */
package unnamed;

import java.util.Random;

public class ForestBiome extends Biome2 {
   private static final SpruceTreeFeature plainsDecorator;
   private static final SpruceTreeFeature2 forestDecorator;
   private static final SpruceTreeFeature3 birchDecorator;
   private static final SpruceTreeFeature3 tallBirchDecorator;
   private static final SphereCarver treeDecorator;
   /**
    * 1 and 2 select the denser setup wherever it is checked; other values take the default path.
    */
   private int variant;
   private static final String variantName;
   private static final long[] encodedValues;
   /**
    * Lazy cache, so each packed long is decoded at most once.
    */
   private static final Integer[] decodedValues;

   public ForestBiome(int id, int variant) {
      super(id);
      this.variant = variant;
      super.creatureSpawns.add(new Biome2.SpawnEntry(Monster.class, 8, 4, 4));
      super.decorator.extraTreeCount = 10;
      // Variants 1 and 2 fall through to 7 tall plants, 1 dead bush and 3 mushrooms; any other
      // variant gets 1 and 1 and returns early.
      if(variant != 1) {
         if(variant != 2) {
            super.decorator.tallPlantAttempts = 1;
            super.decorator.mushroomAttempts = 1;
            return;
         }
      }

      super.decorator.tallPlantAttempts = 7;
      super.decorator.deadBushAttempts = 1;
      super.decorator.mushroomAttempts = 3;
   }

   @Override
   public AbstractTreeFeature getRandomTree(Object[] args) {
      Random random = (Random)args[0];
      // Variants other than 1 and 2, or variants 1 and 2 when nextInt(3) is not 0, pick
      // plainsDecorator one time in three and forestDecorator otherwise; in the remaining case
      // variant 2 takes tallBirchDecorator and variant 1 takes birchDecorator unless nextInt(13)
      // is 0, so variant 1 drawing 0 then 5 gets birchDecorator.
      return this.variant != 1 && this.variant != 2 || random.nextInt(3) != 0?(random.nextInt(3) == 0?plainsDecorator:forestDecorator):(this.variant != 2 && random.nextInt(13) != 0?birchDecorator:tallBirchDecorator);
   }

   @Override
   public Feature randomPlant(Object[] args) {
      // Draws 1 to 4 give a fern patch; only 0 gives grass.
      return ((Random)args[0]).nextInt(5) > 0?new SpreadPatchFeature(TallGrassBlock.Kind.FERN):new SpreadPatchFeature(TallGrassBlock.Kind.GRASS);
   }

   @Override
   public void decorate(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos origin = (GridPos)args[2];
      String[] flags = GenLayer.getFlags();

      placement: {
         // the large variants get a few extra blobs on the surface
         if(this.variant == 1 || this.variant == 2) {
            // Up to two blobs, each 8 to 23 blocks from the origin on x and z, set on that
            // column's top position.
            int count = random.nextInt(3);

            for(int index = 0; index < count; ++index) {
               int offsetX = random.nextInt(16) + 8;
               int offsetZ = random.nextInt(16) + 8;
               GridPos column = origin.addInts(new Object[]{Integer.valueOf(offsetX), Integer.valueOf(0), Integer.valueOf(offsetZ)});
               GridPos top = world.getTopPosition(new Object[]{column});
               treeDecorator.generate(new Object[]{world, random, top});
               if(flags != null) {
                  break placement;
               }
            }
         }

         super.plantGenerator.setTarget(new Object[]{TallPlantFeature.Kind.FERN});
      }

      // Seven attempts, each with a height offset drawn below the column's top Y plus 32, e.g. 0
      // to 95 for top Y 64; nextInt throws if that bound is not positive.
      for(int index = 0; index < 7; ++index) {
         int offsetX = random.nextInt(16) + 8;
         int offsetZ = random.nextInt(16) + 8;
         GridPos column = origin.addInts(new Object[]{Integer.valueOf(offsetX), Integer.valueOf(0), Integer.valueOf(offsetZ)});
         GridPos top = world.getTopPosition(new Object[]{column});
         int offsetY = random.nextInt(top.getY(new Object[0]) + 32);
         GridPos target = origin.addInts(new Object[]{Integer.valueOf(offsetX), Integer.valueOf(offsetY), Integer.valueOf(offsetZ)});
         super.plantGenerator.generate(new Object[]{world, random, target});
         if(flags != null) {
            return;
         }

         if(flags != null) {
            break;
         }
      }

      super.decorate(new Object[]{world, random, origin});
   }

   @Override
   public void generateTerrain(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      ChunkAccess chunk = (ChunkAccess)args[2];
      int x = ((Integer)args[3]).intValue();
      int z = ((Integer)args[4]).intValue();
      double noise = ((Double)args[5]).doubleValue();
      String[] flags = GenLayer.getFlags();

      surface: {
         // Top and filler are instance fields, so they are reset on each call or an earlier coarse
         // dirt or podzol choice would carry over.
         if(this.variant == 1 || this.variant == 2) {
            super.topBlock = Blocks.GRASS.getDefaultState(new Object[0]);
            super.fillerBlock = Blocks.DIRT.getDefaultState(new Object[0]);
            // With no flags, noise above 1.75 gives coarse dirt, above -0.95 gives podzol, and
            // lower keeps grass: 2.0, 0.0 and -1.0 give one each.
            if(noise > 1.75D) {
               super.topBlock = Blocks.DIRT.getDefaultState(new Object[0]).withOffset(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.COARSE_DIRT});
               if(flags == null) {
                  break surface;
               }
            }

            if(noise > -0.95D) {
               super.topBlock = Blocks.DIRT.getDefaultState(new Object[0]).withOffset(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.PODZOL});
            }
         }
      }

      this.buildSurface(new Object[]{world, random, chunk, Integer.valueOf(x), Integer.valueOf(z), Double.valueOf(noise)});
   }

   @Override
   protected Biome2 createVariant(Object[] args) {
      Biome2 variantBiome = null;
      int id = ((Integer)args[0]).intValue();
      // Only megaForest yields a ForestBiome, variant 2, with decoded colours and name, climate
      // values 0.25 and 0.8 and this biome's height range; other ids use the base implementation.
      if(super.id == Biome2.megaForest.id) {
         variantBiome = (new ForestBiome(id, 2)).setColor(new Object[]{Integer.valueOf(decodeValue(11437, 4964583934307209642L)), Boolean.valueOf(true)}).setName(new Object[]{variantName}).setSecondaryColor(new Object[]{Integer.valueOf(decodeValue(14236, 4543006826010348186L))}).setClimate(new Object[]{Float.valueOf(0.25F), Float.valueOf(0.8F)});
         variantBiome = variantBiome.setHeight(new Object[]{new Biome2.Height(super.minHeight, super.maxHeight)});
      } else {
         variantBiome = super.createVariant(new Object[]{Integer.valueOf(id)});
      }

      return variantBiome;
   }

   /**
    * The slot comes from the seed, the key's low 15 bits and a fixed constant; first use xors the
    * stored long with the full key and keeps the low 32 bits.
    */
   private static int decodeValue(int seed, long key) {
      int index = seed ^ (int)(key & 32767L) ^ 15623;
      if(decodedValues[index] == null) {
         decodedValues[index] = Integer.valueOf((int)(encodedValues[index] ^ key));
      }

      return decodedValues[index].intValue();
   }

   /**
    * T is erased, so any Throwable leaves unchecked; the return type only lets callers write throw
    * so the compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      // Fills the name, the long table and the empty cache, then builds the five shared features.
      try {
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;

         // every character is xored with 69 and a key that repeats every seven positions
         while (index < length) {
            int key;
            switch(index % 7) {
            case 0:
               key = 85;
               break;
            case 1:
               key = 72;
               break;
            case 2:
               key = 109;
               break;
            case 3:
               key = 55;
               break;
            case 4:
               key = 82;
               break;
            case 5:
               key = 127;
               break;
            default:
               key = 94;
            }

            chars[index] = (char)(chars[index] ^ (69 ^ key));
            ++index;
         }

         variantName = (new String(chars)).intern();
         long mask = 2334526518899665663L;
         long[] values = new long[2];
         int valueIndex = 0;
         String packed = "";
         int packedLength = "".length();
         int offset = 0;

         // every eight bytes form one big-endian long, xored with the mask
         while (offset < packedLength) {
            int start = offset;
            offset += 8;
            byte[] bytes = packed.substring(start, offset).getBytes("");
            values[valueIndex++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40
                  | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16
                  | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ mask;
         }

         encodedValues = values;
         decodedValues = new Integer[2];
         plainsDecorator = new SpruceTreeFeature();
         forestDecorator = new SpruceTreeFeature2(false);
         birchDecorator = new SpruceTreeFeature3(false, false);
         tallBirchDecorator = new SpruceTreeFeature3(false, true);
         treeDecorator = new SphereCarver(Blocks.MOSSY_COBBLESTONE, 0);
      } catch (Throwable thrown) {
         // Rethrows the original failure unchanged, aborting class initialisation.
         throw sneakyThrow(thrown);
      }
   }
}
