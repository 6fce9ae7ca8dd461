/*
 * Defines a decorative block three-quarters of a block tall. Its random display tick scans a ring
 * of cells two blocks out for bookshelves and sends particles from above the table toward each one
 * it finds. Activating the block opens a screen for its block entity, and placing it copies an
 * item's custom name onto that entity. Both steps act only when the block entity at the position
 * is an EnchantingTableEntity.
 */
package unnamed;

import java.util.Random;

public class EnchantingTableBlock extends ConnectingBlock2 {
   protected EnchantingTableBlock() {
      super((Rule) Rule.lightAny, MapColor.RED);
      // The block is full width and depth but only 0.75 high, which is why isFullCube reports
      // false.
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F});
      setActionKind(new Object[]{ActionKind.DECORATIONS});
   }

   @Override
   public boolean isFullCube(Object[] params) {
      return false;
   }

   @Override
   public void randomDisplayTick(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      Random random = (Random)params[3];
      super.randomDisplayTick(new Object[]{world, pos, state, random});
      // The scan runs only while flags is non-null; each null check on it ends the loops early.
      int[] flags = Profiler.TreeType.flags();
      int x = -2;

      // x and z each run from -2 to 2, and the method returns once x reaches 3.
      rows:
      while(true) {
         int row = x;
         int limit = 2;
         while(row <= limit) {
            int z = -2;
            while(true) {
               if (z <= 2) {
                  row = x;
                  limit = -2;
                  if (flags == null) {
                     break;
                  }

                  // skip the cells inside the ring around the table
                  if (row > limit && x < 2 && z == -1) {
                     // For x in -1..1, jumping z from -1 to 2 visits only z = -2 and z = 2, so the
                     // scan covers the 16 edge cells of the 5x5 square; for example, x = 0 visits
                     // z = -2 and then z = 2.
                     z = 2;
                  }

                  column: {
                     // Each ring cell gets one 1-in-16 roll per tick, and a hit checks both
                     // layers, y = 0 and y = 1.
                     if (random.nextInt(16) == 0) {
                        int y = 0;
                        do {
                           if (y > 1) {
                              break;
                           }

                           GridPos shelfPos = pos.addInts(new Object[]{x, y, z});
                           if (flags == null) {
                              break column;
                           }

                           if (world.getBlockState(new Object[]{shelfPos}).getBlock(new Object[0]) == Blocks.BOOKSHELF) {
                              // The midpoint uses integer division, which rounds toward zero, so
                              // cell (-2, -1) checks (-1, 0, 0) and cell (-1, 2) checks (0, 0, 1);
                              // a non-air block there ends the y loop for that cell.
                              if (!world.isAirBlock(new Object[]{pos.addInts(new Object[]{x / 2, 0, z / 2})}) && flags != null) {
                                 break;
                              }

                              // Particles start two blocks above the table centre, and the last
                              // three values are the cell offset with random jitter; for example,
                              // x = 2 and y = 1 give an x part in [1.5, 2.5) and a y part in (-1,
                              // 0].
                              world.spawnParticle(new Object[]{ParticleType.ENCHANTMENT_TABLE, (double)pos.getX(new Object[0]) + 0.5D, (double)pos.getY(new Object[0]) + 2.0D, (double)pos.getZ(new Object[0]) + 0.5D, (double)((float)x + random.nextFloat()) - 0.5D, (double)((float)y - random.nextFloat() - 1.0F), (double)((float)z + random.nextFloat()) - 0.5D, new int[0]});
                           }

                           ++y;
                        } while(flags != null);
                     }

                     ++z;
                  }

                  if (flags != null) {
                     continue;
                  }
               }

               ++x;
               if (flags == null) {
                  return;
               }

               continue rows;
            }
         }

         return;
      }
   }

   @Override
   public boolean ticksRandomly(Object[] params) {
      return false;
   }

   @Override
   public int getTickRate(Object[] params) {
      return 3;
   }

   @Override
   public BlockEntity createNewTileEntity(Object[] params) {
      World2 world = (World2)params[0];
      int meta = (Integer)params[1];
      return new EnchantingTableEntity();
   }

   @Override
   public boolean onBlockActivated(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      Player2 player = (Player2)params[3];
      Direction side = (Direction)params[4];
      float hitX = (Float)params[5];
      float hitY = (Float)params[6];
      float hitZ = (Float)params[7];
      // On the client side the click counts as handled without opening anything; only the server
      // side opens the screen.
      if (world.isRemote) {
         return true;
      }

      BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
      if (blockEntity instanceof EnchantingTableEntity) {
         EnchantingTableEntity table = (EnchantingTableEntity)blockEntity;
         player.openScreen(new Object[]{table});
      }

      return true;
   }

   @Override
   public void onPlaced(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      Entity placer = (Entity)params[3];
      ItemStack stack = (ItemStack)params[4];
      super.onPlaced(new Object[]{world, pos, state, placer, stack});
      // Only a stack with a custom name changes the entity, and super.onPlaced runs first either
      // way.
      if (stack.hasCustomName()) {
         BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
         if (blockEntity instanceof EnchantingTableEntity) {
            EnchantingTableEntity table = (EnchantingTableEntity)blockEntity;
            table.setCustomName(new Object[]{stack.getDisplayName()});
         }
      }

   }
}
