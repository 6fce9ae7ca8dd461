/*
 * Decorates one chunk-sized area of a world: initialize unpacks a world, a Random, a biome and a
 * base position from an Object array, builds the ore blob features from a PaletteSource config,
 * runs populate, then clears world and random. populate first places every ore through
 * generateAllOres and populateOreRange. It then runs a fixed sequence of loops that place ground
 * patches, trees, flowers, grass, bushes, springs, mushrooms, cacti, pumpkins and liquid pockets
 * at random spots offset from position. Every method draws from the same Random in a fixed order,
 * so reordering steps changes what a given seed produces.
 */
package unnamed;

import java.util.Random;

/**
 * The world, random and position fields are shared by all placement methods and are only set while
 * initialize runs, so populate and the ore methods must be reached through initialize.
 */
public class ChunkDecorator {
    /** The world the chunk decorator is generating for */
    protected World2 world;
    /** The RNG used for decoration */
    protected Random random;
    /** The allocated position for the decorator to generate at */
    protected GridPos position;
    /**
     * Supplies the per-ore count, min and max height and blob radius read in initialize and
     * generateAllOres; it is rebuilt on every initialize call.
     */
    protected PaletteSource config;
    /**
     * Placed by the loop driven by flowerAttempts, at the top position of each chosen column.
     */
    protected Feature dirtFeature = new DiskFeature2(4);
    /**
     * Placed by the loop driven by treeAttempts; built with sand and 7.
     */
    protected Feature treeFeature = new CircleClearFeature(Blocks.SAND, 7);
    /**
     * Placed by the loop driven by waterLakeAttempts; built with gravel and 6.
     */
    protected Feature flowerFeature = new CircleClearFeature(Blocks.GRAVEL, 6);
    /**
     * This and the ore and stone fields below stay null until initialize builds them from config
     * radii.
     */
    protected Feature ironFeature;
    protected Feature coalFeature;
    protected Feature graniteFeature;
    protected Feature dioriteFeature;
    protected Feature andesiteFeature;
    protected Feature gravelFeature;
    protected Feature goldFeature;
    protected Feature emeraldFeature;
    protected Feature redstoneFeature;
    protected Feature lapisFeature;
    protected Feature diamondFeature;
    /**
     * One shared placer that the flower loop reconfigures with setup before each generate call, so
     * it always places the flower chosen for that attempt.
     */
    protected SpawnPlacer dandelionFeature = new SpawnPlacer(Blocks.FLOWER, Dimension2.FlowerVariant.DANDELION);
    protected Feature brownMushroomFeature = new ScatterFeature(Blocks.BROWN_MUSHROOM);
    protected Feature redMushroomFeature = new ScatterFeature(Blocks.RED_MUSHROOM);
    /**
     * Placed by the loop driven by vineAttempts, not reedAttempts.
     */
    protected Feature reedFeature = new ReedFeature();
    /**
     * Placed both by the loop driven by reedAttempts and by the fixed run of ten extra attempts
     * after it.
     */
    protected Feature cactusFeature = new ScatterFeature4();
    protected Feature pumpkinFeature = new ScatterFeature3();
    protected Feature springFeature = new ScatterFeature2();
    /**
     * Number of spring attempts; each attempt drops from a random height to the first non-air
     * block below.
     */
    protected int lavaSpringAttempts = 0;
    /**
     * Base number of biome trees; populate adds one more with a 1 in 10 chance, so 0 gives no tree
     * nine times in ten and one tree otherwise.
     */
    protected int extraTreeCount = 0;
    /**
     * Drives the flower loop, whose height range is the surface height plus 32.
     */
    protected int tallGrassAttempts = decodeInt(25532, 8152813324866753901L);
    protected int tallPlantAttempts = 1;
    protected int deadBushAttempts = 0;
    protected int mushroomAttempts = 0;
    /**
     * Drives the loop that places cactusFeature.
     */
    protected int reedAttempts = 0;
    protected int pumpkinAttempts = 0;
    protected int waterLakeAttempts = 1;
    /**
     * Drives the loop that places treeFeature at the top of random columns.
     */
    protected int treeAttempts = decodeInt(2532, 9207557387167366964L);
    protected int flowerAttempts = 1;
    protected int vineAttempts = 0;
    /**
     * When false, populate skips the 50 water and 20 lava placements at its end.
     */
    public boolean generateLakes = true;
    /**
     * Text of the exception initialize throws when it is entered while a world is already set.
     */
    private static final String message;
    /**
     * Packed values read by decodeInt, two slots filled by the static block.
     */
    private static final long[] encodedValues;
    /**
     * Lazily filled cache of decodeInt results, parallel to encodedValues; a null slot means not
     * yet computed.
     */
    private static final Integer[] decodedValues;

    static {
        // Builds message, then fills encodedValues, all inside a try so that any failure is
        // rethrown unchanged through rethrow.
        try {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int index = 0;
            int mask = 97;
            // Each character is XOR-ed with the mask and a key cycling over seven values
            while (index < length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 67;
                        break;
                    case 2:
                        key = 93;
                        break;
                    case 3:
                        key = 53;
                        break;
                    case 4:
                        key = 97;
                        break;
                    case 5:
                        key = 68;
                        break;
                    default:
                        key = 105;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (mask ^ key));
                index++;
            }
            // Interned so every use shares one String instance.
            message = new String(chars).intern();
            long seed = 1223317802844318312L;
            long[] values = new long[2];
            int slot = 0;
            String encoded = "";
            int encodedLength = "".length();
            int offset = 0;
            // Consumes the encoded text eight characters at a time, one long per chunk; a length
            // that is not a multiple of eight would make substring throw.
            while (offset < encodedLength) {
                int start = offset;
                offset += 8;
                byte[] bytes = encoded.substring(start, offset).getBytes("");
                // Packs the eight bytes big-endian, the first byte into the top eight bits, then
                // XORs the result with the seed before storing it in the next slot.
                values[slot++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
            }
            encodedValues = values;
            decodedValues = new Integer[2];
        } catch (Throwable thrown) {
            // The throw is for the compiler; rethrow itself throws, so final fields are never left
            // unassigned on a normal exit.
            throw rethrow(thrown);
        }
    }

    /**
     * Expects args as world, Random, Biome2 and GridPos in that order; a wrong type or a shorter
     * array fails with ClassCastException or ArrayIndexOutOfBoundsException before anything is
     * changed.
     */
    public void initialize(Object[] args) {
      World2 newWorld = (World2) args[0];
      Random newRandom = (Random) args[1];
      Biome2 biome = (Biome2) args[2];
      GridPos newPosition = (GridPos) args[3];
      String[] flags = GenLayer.getFlags();

      // world is cleared at the end of each run, so a non-null value means a run is already in
      // progress. Because nothing clears it in a finally block, an exception thrown from populate
      // leaves world set, and every later call then throws here.
      if (this.world != null) {
         throw new RuntimeException(message);
      } else {
         this.world = newWorld;
         String generatorName = newWorld.getWorldInfo(new Object[0]).getGeneratorName(new Object[0]);

         // The config is built from the generator name when there is one; the labeled break skips
         // the second build in the normal case.
         configLoaded: {
            try {
               if (generatorName != null) {
                  this.config = ((PaletteSource.Factory) null).create(new Object[]{generatorName}).build(new Object[0]);
                  if (flags == null) {
                     break configLoaded;
                  }

                  Entity2.setPeacefulMode(!Entity2.isPeacefulMode());
               }

               this.config = ((PaletteSource.Factory) null).create(new Object[]{""}).build(new Object[0]);
            } catch (RuntimeException e) {
               throw unwrapException(e);
            }
         }

         // random and position must be set before the ore features are built and populate runs,
         // since every placement reads them.
         this.random = newRandom;
         this.position = newPosition;
         // Each blob feature takes a block state and the matching config radius, so changing a
         // radius in the config changes blob size without touching this code.
         this.ironFeature = new EllipsoidBlobFeature(
            Blocks.IRON_ORE.getDefaultState(new Object[0]), this.config.ironRadius
         );
         this.coalFeature = new EllipsoidBlobFeature(
            Blocks.COAL_ORE.getDefaultState(new Object[0]), this.config.coalRadius
         );
         // A fresh default stone state is fetched for each variant, so the granite, diorite and
         // andesite features each get their own state with the VARIANT property set.
         PropertyHolder stoneState = Blocks.STONE.getDefaultState(new Object[0]);
         this.graniteFeature = new EllipsoidBlobFeature(
            stoneState.withOffset(new Object[]{BlockStone.VARIANT, BlockStone.Variant.GRANITE}), this.config.graniteRadius
         );
         stoneState = Blocks.STONE.getDefaultState(new Object[0]);
         this.dioriteFeature = new EllipsoidBlobFeature(
            stoneState.withOffset(new Object[]{BlockStone.VARIANT, BlockStone.Variant.DIORITE}), this.config.dioriteRadius
         );
         stoneState = Blocks.STONE.getDefaultState(new Object[0]);
         this.andesiteFeature = new EllipsoidBlobFeature(
            stoneState.withOffset(new Object[]{BlockStone.VARIANT, BlockStone.Variant.ANDESITE}), this.config.andesiteRadius
         );
         this.gravelFeature = new EllipsoidBlobFeature(
            Blocks.GRAVEL.getDefaultState(new Object[0]), this.config.gravelRadius
         );
         this.goldFeature = new EllipsoidBlobFeature(
            Blocks.GOLD_ORE.getDefaultState(new Object[0]), this.config.goldRadius
         );
         this.emeraldFeature = new EllipsoidBlobFeature(
            Blocks.EMERALD_ORE.getDefaultState(new Object[0]), this.config.emeraldRadius
         );
         this.redstoneFeature = new EllipsoidBlobFeature(
            Blocks.REDSTONE_ORE.getDefaultState(new Object[0]), this.config.redstoneRadius
         );
         this.lapisFeature = new EllipsoidBlobFeature(
            Blocks.LAPIS_ORE.getDefaultState(new Object[0]), this.config.lapisRadius
         );
         this.diamondFeature = new EllipsoidBlobFeature(
            Blocks.DIAMOND_ORE.getDefaultState(new Object[0]), this.config.diamondRadius
         );
         // Runs all decoration now; it must come after every feature above is built, because
         // generateAllOres uses them straight away.
         this.populate(new Object[]{biome});
         // Clearing world reopens initialize for the next area; position and config are kept until
         // the next call replaces them.
         this.world = null;
         this.random = null;
      }
    }

   /**
    * Takes the biome as args[0]. The shared counter variables carry from one loop into the next:
    * each loop leaves the next start value, normally 0, when it exits.
    */
   protected void populate(Object[] args) {
      Biome2 biome = (Biome2) args[0];
      // Ores go first, so every surface feature below sees the ore-filled terrain and draws from
      // the Random after all ore draws.
      this.generateAllOres(new Object[0]);
      String[] flags = GenLayer.getFlags();
      int index = 0;

      while (true) {
         if (index < this.treeAttempts) {
            // nextInt(16) + 8 gives 8 to 23, so each column lies in a 16 by 16 square shifted by 8
            // on both axes from position; a draw of 0 gives 8 and a draw of 15 gives 23.
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            try {
               this.treeFeature.generate(new Object[]{this.world, this.random,
                  this.world.getTopPosition(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})});
               index++;
               if (flags != null) {
                  break;
               }
               continue;
            } catch (RuntimeException e) {
               throw unwrapException(e);
            }
         }

         index = 0;
         break;
      }

      while (true) {
         // Places dirtFeature flowerAttempts times, each at the top of a random column.
         if (index < this.flowerAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            this.dirtFeature.generate(new Object[]{this.world, this.random,
               this.world.getTopPosition(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})});
            index++;
            if (flags != null) {
               break;
            }
            continue;
         }

         index = 0;
         break;
      }

      while (true) {
         // Places flowerFeature waterLakeAttempts times, each at the top of a random column.
         if (index < this.waterLakeAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            this.flowerFeature.generate(new Object[]{this.world, this.random,
               this.world.getTopPosition(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})});
            index++;
            if (flags != null) {
               break;
            }
            continue;
         }

         // On exit this loop seeds index with extraTreeCount, which becomes the biome tree count.
         index = this.extraTreeCount;
         break;
      }

      // Adds one tree with probability 1 in 10.
      try {
         if (this.random.nextInt(10) == 0) {
            index++;
         }
      } catch (RuntimeException e) {
         throw unwrapException(e);
      }

      // Each tree asks the biome for a feature, which may differ per attempt, places it at the
      // heightmap position of a random column and decorates it only when placement succeeded.
      int treeIndex = 0;
      int placed;
      while (true) {
         if (treeIndex < index) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            AbstractTreeFeature tree = biome.getTreeFeature(new Object[]{this.random});
            // prepare runs before each generate because the biome may return the same feature
            // object on each call.
            tree.prepare(new Object[0]);
            GridPos treePos = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})});
            // placed also serves as the start value for the next loop, which is 0 after this loop
            // exits normally.
            placed = tree.generate(new Object[]{this.world, this.random, treePos}) ? 1 : 0;
            if (flags != null) {
               break;
            }

            // Decorating only after a successful generate avoids adding extras around a tree that
            // was not placed.
            if (placed != 0) {
               tree.decorate(new Object[]{this.world, this.random, treePos});
            }

            treeIndex++;
            if (flags == null) {
               continue;
            }
         }

         placed = 0;
         break;
      }

      // Places reedFeature vineAttempts times at heightmap positions.
      int attempt = placed;
      while (true) {
         if (attempt < this.vineAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            this.reedFeature.generate(new Object[]{this.world, this.random,
               this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})});
            attempt++;
            if (flags != null) {
               break;
            }
            continue;
         }

         attempt = 0;
         break;
      }

      int flowerRange;
      while (true) {
         // Places flowers tallGrassAttempts times at heights drawn below the surface height plus
         // 32.
         if (attempt < this.tallGrassAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            // For example, a surface at y 64 gives a height of 96, so offsetY falls in 0 to 95.
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) + 32;
            flowerRange = height;
            if (flags != null) {
               break;
            }

            // Random.nextInt needs a positive bound, so this check keeps a height of 0 or less
            // from throwing.
            if (flowerRange > 0) {
               int offsetY = this.random.nextInt(height);
               GridPos flowerPos = this.position.addInts(new Object[]{offsetX, offsetY, offsetZ});
               // The biome picks the variant for this position; nothing is placed when its flower
               // material is AIR.
               Dimension2.FlowerVariant variant = biome.pickFlower(new Object[]{this.random, flowerPos});
               Dimension2 flower = variant.getPlant(new Object[0]).getFlower(new Object[0]);
               if (flower.getMaterial(new Object[0]) != Material.AIR) {
                  this.dandelionFeature.setup(new Object[]{flower, variant});
                  this.dandelionFeature.generate(new Object[]{this.world, this.random, flowerPos});
               }
            }

            attempt++;
            if (flags == null) {
               continue;
            }
         }

         flowerRange = 0;
         break;
      }

      int plantAttempt = flowerRange;
      int plantRange;
      while (true) {
         // Places biome tall grass tallPlantAttempts times at heights drawn below twice the
         // surface height.
         if (plantAttempt < this.tallPlantAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            // Doubling the height gives, for a surface at y 64, a range of 0 to 127, so many
            // attempts start above ground and rely on the feature to find a spot.
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) * 2;
            plantRange = height;
            if (flags != null) {
               break;
            }

            if (plantRange > 0) {
               int offsetY = this.random.nextInt(height);
               Feature grass = biome.getTallGrassFeature(new Object[]{this.random});
               grass.generate(new Object[]{this.world, this.random,
                  this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
            }

            plantAttempt++;
            if (flags == null) {
               continue;
            }
         }

         plantRange = 0;
         break;
      }

      int bushAttempt = plantRange;
      int bushRange;
      while (true) {
         // Places a new DeadBushFeature deadBushAttempts times, using the same height rule as the
         // grass loop.
         if (bushAttempt < this.deadBushAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) * 2;
            bushRange = height;
            if (flags != null) {
               break;
            }

            if (bushRange > 0) {
               int offsetY = this.random.nextInt(height);
               new DeadBushFeature().generate(new Object[]{this.world, this.random,
                  this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
            }

            bushAttempt++;
            if (flags == null) {
               continue;
            }
         }

         bushRange = 0;
         break;
      }

      int springAttempt = bushRange;
      int springRange;
      while (true) {
         // Places springFeature lavaSpringAttempts times after letting each start point fall.
         if (springAttempt < this.lavaSpringAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) * 2;
            springRange = height;
            if (flags != null) {
               break;
            }

            // The start point is drawn below twice the surface height, then moved down until the
            // block below is not air or y reaches 0.
            if (springRange > 0) {
               int offsetY = this.random.nextInt(height);
               GridPos springPos = this.position.addInts(new Object[]{offsetX, offsetY, offsetZ});
               // Move down while the block below is free
               while (true) {
                  // For example, a start at y 70 over air down to a solid block at y 63 ends at y
                  // 64, directly on the solid block.
                  if (springPos.getY(new Object[0]) > 0) {
                     GridPos below = springPos.down(new Object[0]);
                     boolean free = this.world.isAirBlock(new Object[]{below});
                     if (flags != null) {
                        break;
                     }

                     if (free) {
                        springPos = below;
                        continue;
                     }
                  }

                  // Runs once per attempt, whether the descent stopped on a solid block or at y 0.
                  this.springFeature.generate(new Object[]{this.world, this.random, springPos});
                  break;
               }
            }

            springAttempt++;
            if (flags == null) {
               continue;
            }
         }

         springRange = 0;
         break;
      }

      int mushroomAttempt = springRange;
      int roll;
      while (true) {
         // Each attempt draws its 1 in 4 brown roll first, then its 1 in 8 red roll, so both kinds
         // can appear in one attempt.
         if (mushroomAttempt < this.mushroomAttempts) {
            roll = this.random.nextInt(4);
            if (flags != null) {
               break;
            }

            // Brown mushrooms inside the loop go at the heightmap position; the red ones use a
            // random height below twice the surface height.
            if (roll == 0) {
               int offsetX = this.random.nextInt(16) + 8;
               int offsetZ = this.random.nextInt(16) + 8;
               GridPos mushroomPos = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})});
               this.brownMushroomFeature.generate(new Object[]{this.world, this.random, mushroomPos});
            }

            if (this.random.nextInt(8) == 0) {
               int offsetX = this.random.nextInt(16) + 8;
               int offsetZ = this.random.nextInt(16) + 8;
               int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
                  .getY(new Object[0]) * 2;
               if (height > 0) {
                  int offsetY = this.random.nextInt(height);
                  GridPos mushroomPos = this.position.addInts(new Object[]{offsetX, offsetY, offsetZ});
                  this.redMushroomFeature.generate(new Object[]{this.world, this.random, mushroomPos});
               }
            }

            mushroomAttempt++;
            if (flags == null) {
               continue;
            }
         }

         // On exit this draw gives one more brown-mushroom chance of 1 in 4 after the loop.
         roll = this.random.nextInt(4);
         break;
      }

      // This brown mushroom uses a random height below twice the surface height, unlike the ones
      // inside the loop.
      if (roll == 0) {
         int offsetX = this.random.nextInt(16) + 8;
         int offsetZ = this.random.nextInt(16) + 8;
         int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
            .getY(new Object[0]) * 2;
         if (height > 0) {
            int offsetY = this.random.nextInt(height);
            this.brownMushroomFeature.generate(new Object[]{this.world, this.random,
               this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
         }
      }

      // One more red-mushroom chance of 1 in 8 outside the loop.
      if (this.random.nextInt(8) == 0) {
         int offsetX = this.random.nextInt(16) + 8;
         int offsetZ = this.random.nextInt(16) + 8;
         int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
            .getY(new Object[0]) * 2;
         if (height > 0) {
            int offsetY = this.random.nextInt(height);
            this.redMushroomFeature.generate(new Object[]{this.world, this.random,
               this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
         }
      }

      int cactusAttempt = 0;
      int cactusRange;
      while (true) {
         // Places cactusFeature reedAttempts times at random heights below twice the surface
         // height.
         if (cactusAttempt < this.reedAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) * 2;
            cactusRange = height;
            if (flags != null) {
               break;
            }

            if (cactusRange > 0) {
               int offsetY = this.random.nextInt(height);
               this.cactusFeature.generate(new Object[]{this.world, this.random,
                  this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
            }

            cactusAttempt++;
            if (flags == null) {
               continue;
            }
         }

         cactusRange = 0;
         break;
      }

      int extraCactusAttempt = cactusRange;
      int structureRoll;
      while (true) {
         // Ten more cactusFeature attempts run whatever the configured counts are.
         if (extraCactusAttempt < 10) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) * 2;
            structureRoll = height;
            if (flags != null) {
               break;
            }

            if (structureRoll > 0) {
               int offsetY = this.random.nextInt(height);
               this.cactusFeature.generate(new Object[]{this.world, this.random,
                  this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
            }

            extraCactusAttempt++;
            if (flags == null) {
               continue;
            }
         }

         // On exit this draw decides the structure placement: it happens only on a 0, a chance of
         // 1 in 32.
         structureRoll = this.random.nextInt(32);
         break;
      }

      // A new StructureSpawnFeature is placed at a random height below twice the surface height.
      if (structureRoll == 0) {
         int offsetX = this.random.nextInt(16) + 8;
         int offsetZ = this.random.nextInt(16) + 8;
         int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
            .getY(new Object[0]) * 2;
         if (height > 0) {
            int offsetY = this.random.nextInt(height);
            new StructureSpawnFeature().generate(new Object[]{this.world, this.random,
               this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
         }
      }

      int pumpkinAttempt = 0;
      int lakesEnabled;
      while (true) {
         // Places pumpkinFeature pumpkinAttempts times at random heights below twice the surface
         // height.
         if (pumpkinAttempt < this.pumpkinAttempts) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            int height = this.world.getHeightmapPos(new Object[]{this.position.addInts(new Object[]{offsetX, 0, offsetZ})})
               .getY(new Object[0]) * 2;
            lakesEnabled = height;
            if (flags != null) {
               break;
            }

            if (lakesEnabled > 0) {
               int offsetY = this.random.nextInt(height);
               this.pumpkinFeature.generate(new Object[]{this.world, this.random,
                  this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
            }

            pumpkinAttempt++;
            if (flags == null) {
               continue;
            }
         }

         // On exit this value carries the generateLakes flag into the check below.
         lakesEnabled = this.generateLakes ? 1 : 0;
         break;
      }

      if (lakesEnabled != 0) {
         int lakeAttempt = 0;
         int lakeHeight;
         while (true) {
            // Fifty water placements, each at a height drawn from a bound of 8 to 255.
            if (lakeAttempt < 50) {
               int offsetX = this.random.nextInt(16) + 8;
               int offsetZ = this.random.nextInt(16) + 8;
               // Because height is at least 8, the check below always passes and offsetY falls in
               // 0 to 254.
               int height = this.random.nextInt(248) + 8;
               lakeHeight = height;
               if (flags != null) {
                  break;
               }

               if (lakeHeight > 0) {
                  int offsetY = this.random.nextInt(height);
                  GridPos lakePos = this.position.addInts(new Object[]{offsetX, offsetY, offsetZ});
                  (new SurroundedBlockFeature(Blocks.FLOWING_WATER)).generate(new Object[]{this.world, this.random, lakePos});
               }

               lakeAttempt++;
               if (flags == null) {
                  continue;
               }
            }

            lakeHeight = 0;
            break;
         }

         // Twenty lava placements follow, starting from the value the water loop left, which is 0
         // after a normal exit.
         int secondAttempt = lakeHeight;
         do {
            if (secondAttempt >= 20) {
               return;
            }

            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            // The three nested draws push heights toward the bottom. For example, a first draw of
            // 0 gives a bound of 8, the second then gives 8 to 15, and the final y is at most 14;
            // the largest possible y is 253.
            int offsetY = this.random.nextInt(this.random.nextInt(this.random.nextInt(240) + 8) + 8);
            GridPos lakePos = this.position.addInts(new Object[]{offsetX, offsetY, offsetZ});
            (new SurroundedBlockFeature(Blocks.FLOWING_LAVA)).generate(new Object[]{this.world, this.random, lakePos});
            secondAttempt++;
         } while (flags == null);
      }
   }

   /**
    * Takes count, feature, minHeight and maxHeight in that order and places the feature count
    * times at uniform heights in [minHeight, maxHeight). Unlike populate, X and Z here come from 0
    * to 15 with no shift of 8.
    */
   protected void populateOreRange(Object[] args) {
      int count = (Integer) args[0];
      Feature feature = (Feature) args[1];
      int minHeight = (Integer) args[2];
      int maxHeight = (Integer) args[3];
      String[] flags = GenLayer.getFlags();

      adjusted: {
         // Reversed bounds are swapped, so callers may pass them in either order.
         if (maxHeight < minHeight) {
            int swap = minHeight;
            minHeight = maxHeight;
            maxHeight = swap;
            if (flags == null) {
               break adjusted;
            }
         }

         // nextInt needs a range of at least 1, so equal bounds are widened. For example, 40 and
         // 40 become 40 and 41, giving y 40 every time, while 255 and 255 become 254 and 255,
         // giving y 254.
         if (maxHeight == minHeight) {
            if (minHeight < 255) {
               maxHeight++;
               if (flags == null) {
                  break adjusted;
               }
            }

            minHeight--;
         }
      }

      // A count of 0 or less places nothing.
      int attempt = 0;
      while (attempt < count) {
         int offsetX = this.random.nextInt(16);
         int offsetY = this.random.nextInt(maxHeight - minHeight) + minHeight;
         int offsetZ = this.random.nextInt(16);
         feature.generate(new Object[]{this.world, this.random, this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
         attempt++;
         if (flags != null) {
            break;
         }
      }
   }

   /**
    * Takes count, feature, center and spread and places the feature count times at heights from
    * the sum of two uniform draws, so values near the center are most likely.
    */
   protected void populateOreTriangular(Object[] args) {
      int count = (Integer) args[0];
      Feature feature = (Feature) args[1];
      int center = (Integer) args[2];
      int spread = (Integer) args[3];
      String[] flags = GenLayer.getFlags();
      int attempt = 0;

      while (attempt < count) {
         int offsetX = this.random.nextInt(16);
         // Heights run from center minus spread to center plus spread minus 2; for example, center
         // 16 and spread 16 give 0 to 30. spread must be positive or nextInt throws.
         int offsetY = this.random.nextInt(spread) + this.random.nextInt(spread) + center - spread;
         int offsetZ = this.random.nextInt(16);
         feature.generate(new Object[]{this.world, this.random, this.position.addInts(new Object[]{offsetX, offsetY, offsetZ})});
         attempt++;
         if (flags != null) {
            break;
         }
      }
   }

   /**
    * Runs one ranged pass per ore using the config counts and bounds. The call order fixes how the
    * shared Random is consumed, so reordering them moves every ore for the same seed.
    */
   protected void generateAllOres(Object[] args) {
      this.populateOreRange(new Object[]{this.config.ironCount, this.ironFeature, this.config.ironMin, this.config.ironMax});
      this.populateOreRange(new Object[]{this.config.coalCount, this.coalFeature, this.config.coalMin, this.config.coalMax});
      this.populateOreRange(new Object[]{this.config.dioriteCount, this.dioriteFeature, this.config.dioriteMin, this.config.dioriteMax});
      this.populateOreRange(new Object[]{this.config.graniteCount, this.graniteFeature, this.config.graniteMin, this.config.graniteMax});
      this.populateOreRange(new Object[]{this.config.andesiteCount, this.andesiteFeature, this.config.andesiteMin, this.config.andesiteMax});
      this.populateOreRange(new Object[]{this.config.gravelCount, this.gravelFeature, this.config.gravelMin, this.config.gravelMax});
      GenLayer.getFlags();
      this.populateOreRange(new Object[]{this.config.goldCount, this.goldFeature, this.config.goldMin, this.config.goldMax});

      try {
         this.populateOreRange(new Object[]{this.config.emeraldCount, this.emeraldFeature, this.config.emeraldMin, this.config.emeraldMax});
         this.populateOreRange(new Object[]{this.config.redstoneCount, this.redstoneFeature, this.config.redstoneMin, this.config.redstoneMax});
         this.populateOreRange(new Object[]{this.config.lapisCount, this.lapisFeature, this.config.lapisMin, this.config.lapisMax});
         this.populateOreRange(new Object[]{this.config.diamondCount, this.diamondFeature, this.config.diamondMin, this.config.diamondMax});
         if (Entity2.isDebugEnabled()) {
            GenLayer.setFlags(new String[4]);
         }
      } catch (RuntimeException e) {
         throw unwrapException(e);
      }
   }

    /**
     * Returns its argument unchanged, so each catch-and-rethrow site propagates the original
     * exception.
     */
    private static RuntimeException unwrapException(RuntimeException e) {
      return e;
    }

    /**
     * Turns a key and seed into an index into the tables, then returns the cached value or derives
     * and caches it from encodedValues XOR the seed, truncated to int.
     */
    private static int decodeInt(int key, long seed) {
      // Only the low 15 bits of the seed take part in the index; an index outside the two slots
      // throws ArrayIndexOutOfBoundsException.
      int index = key ^ (int) (seed & 0x7fffL) ^ 0x76d0;
      if (encodedValues[index] == 0L) {
         return 0; // not decoded: the data is empty
      }
      // Each slot is computed at most once and then read from the cache; access is not
      // synchronized.
      if (decodedValues[index] == null) {
         decodedValues[index] = (int) (encodedValues[index] ^ seed);
      }

      return decodedValues[index];
    }

    /**
     * Generic erasure removes the cast at runtime, so any Throwable, checked ones included, is
     * thrown as is without wrapping; the RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
 }
