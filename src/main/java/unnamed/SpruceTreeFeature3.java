/*
 * Grows a large spruce-style tree on a 2x2 footprint and can ring its base with podzol. place gets
 * a height and a go-ahead from the inherited getHeight and canPlace, and builds the layered top
 * through generateTrunk. It then fills the 2x2 column with the inherited dirtProvider state
 * wherever the material is Rule.baseDirt or Rule.heavyDirtChecked. decorate works from its own
 * origin and drops podzol disks around the trunk through placeLeafDisk and placeRootLog.
 * wideCanopy is fixed in the constructor and picks the base term of the top's layer count.
 */
package unnamed;

import java.util.Random;

public class SpruceTreeFeature3 extends TreeFeatureBase {
   private static final OptionSource trunkProvider;
   private static final OptionSource leavesProvider;
   private static final OptionSource podzolProvider;
   /**
    * When true, generateTrunk uses the inherited extraHeight instead of 3 as the base of its layer
    * count.
    */
   private boolean wideCanopy;

   public SpruceTreeFeature3(boolean notify, boolean wide) {
      super(notify, 13, 15, trunkProvider, leavesProvider);
      wideCanopy = wide;
   }

   @Override
   public boolean place(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos origin = (GridPos)args[2];
      int heightVal2 = getHeight(new Object[]{random});
      boolean flag2 = canPlace(new Object[]{world, random, origin, heightVal2});
      if (!flag2) {
         return false;
      } else {
         int originX = origin.getX(new Object[0]);
         int originZ = origin.getZ(new Object[0]);
         // originY is the top of the tree; generateTrunk lays its layers from below this point up
         // to it.
         int originY = origin.getY(new Object[0]) + heightVal2;
         // A base radius of 0 is added to each layer's computed radius.
         int trunkRadius = 0;
         generateTrunk(new Object[]{world, originX, originZ, originY, trunkRadius, random});

         // the trunk is two blocks wide, so each layer fills a 2x2 column
         for(int i = 0; i < heightVal2; ++i) {
            GridPos pos = origin.upBy(new Object[]{i});
            Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
            if (block.getMaterial(new Object[0]) == Rule.baseDirt || block.getMaterial(new Object[0]) == Rule.heavyDirtChecked) {
               GridPos pos1 = origin.upBy(new Object[]{i});
               setBlock(new Object[]{world, pos1, this.dirtProvider});
            }

            // The three neighbour columns stop one layer short, so only the origin column reaches
            // the top layer.
            if (i < heightVal2 - 1) {
               GridPos pos2 = origin.addInts(new Object[]{1, i, 0});
               Block block1 = world.getBlockState(new Object[]{pos2}).getBlock(new Object[0]);
               if (block1.getMaterial(new Object[0]) == Rule.baseDirt || block1.getMaterial(new Object[0]) == Rule.heavyDirtChecked) {
                  GridPos pos3 = origin.addInts(new Object[]{1, i, 0});
                  setBlock(new Object[]{world, pos3, this.dirtProvider});
               }

               GridPos pos4 = origin.addInts(new Object[]{1, i, 1});
               Block block2 = world.getBlockState(new Object[]{pos4}).getBlock(new Object[0]);
               if (block2.getMaterial(new Object[0]) == Rule.baseDirt || block2.getMaterial(new Object[0]) == Rule.heavyDirtChecked) {
                  GridPos pos5 = origin.addInts(new Object[]{1, i, 1});
                  setBlock(new Object[]{world, pos5, this.dirtProvider});
               }

               GridPos pos6 = origin.addInts(new Object[]{0, i, 1});
               Block block3 = world.getBlockState(new Object[]{pos6}).getBlock(new Object[0]);
               if (block3.getMaterial(new Object[0]) == Rule.baseDirt || block3.getMaterial(new Object[0]) == Rule.heavyDirtChecked) {
                  GridPos pos7 = origin.addInts(new Object[]{0, i, 1});
                  setBlock(new Object[]{world, pos7, this.dirtProvider});
               }
            }
         }

         return true;
      }
   }

   private void generateTrunk(Object[] args) {
      World2 world = (World2)args[0];
      int originX = (Integer)args[1];
      int originZ = (Integer)args[2];
      int originY = (Integer)args[3];
      int trunkRadius = (Integer)args[4];
      Random random = (Random)args[5];
      // trunkHeight is 3 + 0..4, or extraHeight + 0..4 for the wide variant, and layers run from
      // originY - trunkHeight up to originY.
      int trunkHeight = random.nextInt(5) + (wideCanopy ? extraHeight : 3);
      int leafLayer = 0;
      int bottomY = originY - trunkHeight;

      // layers are built bottom-up and widen with their distance below the top
      for(int layerY = bottomY; layerY <= originY; ++layerY) {
         int layerFromTop = originY - layerY;
         // f falls from 1 on the bottom layer to 0 on the top, so floor(3.5 f) narrows upward;
         // with trunkHeight 5 the radii from the bottom are 3, 2, 2, 1, 0, 0.
         float f = (float)layerFromTop / (float)trunkHeight;
         int trunkRadius1 = trunkRadius + MathHelper2.floor(new Object[]{3.5F * f});
         GridPos pos = new GridPos(originX, layerY, originZ);
         // A layer whose radius equals the one below gets one more on even y, except at the top;
         // in the example, the second radius-2 layer (layerFromTop 3) becomes 3 when layerY is
         // even.
         placeTrunkSegment(new Object[]{world, pos, trunkRadius1 + (layerFromTop > 0 && trunkRadius1 == leafLayer && (layerY & 1) == 0 ? 1 : 0)});
         // Stores this layer's radius before the bump, for comparison on the next layer.
         leafLayer = trunkRadius1;
      }
   }

   @Override
   public void decorate(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos origin = (GridPos)args[2];
      // Four disks centred diagonally off the 2x2 trunk, at offsets (-1,-1), (2,-1), (-1,2) and
      // (2,2).
      GridPos pos = origin.west(new Object[0]).north(new Object[0]);
      placeLeafDisk(new Object[]{world, pos});
      pos = origin.eastBy(new Object[]{2}).north(new Object[0]);
      placeLeafDisk(new Object[]{world, pos});
      pos = origin.west(new Object[0]).southBy(new Object[]{2});
      placeLeafDisk(new Object[]{world, pos});
      pos = origin.eastBy(new Object[]{2}).southBy(new Object[]{2});
      placeLeafDisk(new Object[]{world, pos});

      // extra disks only on the border cells of an 8x8 grid around the origin
      for(int i = 0; i < 5; ++i) {
         // Each of five tries picks one of 64 cells in an 8x8 grid spanning offsets -3..4, and
         // only the 28 border cells get a disk; for example, cell 7 gives cellX 7, cellZ 0 and
         // offset (4, 0, -3), while cell 13 (5, 1) is skipped.
         int cell = random.nextInt(64);
         int cellX = cell % 8;
         int cellZ = cell / 8;
         if (cellX == 0 || cellX == 7 || cellZ == 0 || cellZ == 7) {
            pos = origin.addInts(new Object[]{-3 + cellX, 0, -3 + cellZ});
            placeLeafDisk(new Object[]{world, pos});
         }
      }

   }

   private void placeLeafDisk(Object[] args) {
      World2 world = (World2)args[0];
      GridPos origin = (GridPos)args[1];

      // A 5x5 square minus its four corners: 21 columns, each handed to placeRootLog.
      for(int x = -2; x <= 2; ++x) {
         for(int z = -2; z <= 2; ++z) {
            if (Math.abs(x) != 2 || Math.abs(z) != 2) {
               GridPos pos = origin.addInts(new Object[]{x, 0, z});
               placeRootLog(new Object[]{world, pos});
            }
         }
      }

   }

   private void placeRootLog(Object[] args) {
      World2 world = (World2)args[0];
      GridPos origin = (GridPos)args[1];

      // Scans each column from 2 above to 3 below, turns the first grass or dirt found into the
      // podzol state, and stops there.
      for(int i = 2; i >= -3; --i) {
         GridPos pos = origin.upBy(new Object[]{i});
         Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
         if (block == Blocks.GRASS_BLOCK || block == Blocks.DIRT) {
            setBlock(new Object[]{world, pos, podzolProvider});
            break;
         }

         // At and above the origin, other materials are passed over; below it, any block whose
         // material is not Rule.baseDirt ends the scan.
         if (block.getMaterial(new Object[0]) != Rule.baseDirt && i < 0) {
            break;
         }
      }

   }

   static {
      trunkProvider = Blocks.SPRUCE_LOG.getDefaultState(new Object[0]).withOffset(new Object[]{LogBlocks.WOOD_TYPE, WoodType.SPRUCE});
      leavesProvider = Blocks.LEAVES.getDefaultState(new Object[0]); // Blocks.LEAVES has no wood kind yet: the plain block's state
      podzolProvider = Blocks.DIRT.getDefaultState(new Object[0]).withOffset(new Object[]{BlockTypes.VARIANT, BlockTypes.Variant.PODZOL});
   }
}
