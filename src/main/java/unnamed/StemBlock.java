/*
 * A container block that holds a liquid level from 0 to 3 in AGE_3. Rain raises the level by
 * chance and a water bucket fills it to 3. Putting out a burning entity, filling a glass bottle,
 * washing dyed leather armor or stripping a banner pattern each lower it by one through
 * spawnFruit, which clamps the value and notifies comparators. Interaction runs only on the
 * server. The collision shape is a floor plus four walls, built by resizing the block's bounds and
 * restoring them afterwards.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StemBlock extends Block3 {
   public static final IntegerProperty AGE_3;
   
   public StemBlock() {
      super(Rule.lightBlock, MapColor.STONE);
      // New blocks start empty, at level 0.
      setDefaultState(new Object[]{stateContainer.getBaseState(new Object[0]).withOffset(new Object[]{AGE_3, 0})});
   }

   // Floor plus four thin walls.
   @Override
   public void addCollisionBoxes(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      AABB mask = (AABB) args[3];
      List boxes = (List) args[4];
      Entity2 entity = (Entity2) args[5];
      // Each setBounds is followed by a parent call that adds a box for the bounds current at that
      // moment, so the order matters: first a floor 5/16 tall, then walls 2/16 thick on the low-x,
      // low-z, high-x and high-z sides.
      this.setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F});
      super.addCollisionBoxes(new Object[]{world, pos, state, mask, boxes, entity});
      float wall = 0.125F;
      this.setBounds(new Object[]{0.0F, 0.0F, 0.0F, wall, 1.0F, 1.0F});
      super.addCollisionBoxes(new Object[]{world, pos, state, mask, boxes, entity});
      this.setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, wall});
      super.addCollisionBoxes(new Object[]{world, pos, state, mask, boxes, entity});
      this.setBounds(new Object[]{1.0F - wall, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
      super.addCollisionBoxes(new Object[]{world, pos, state, mask, boxes, entity});
      this.setBounds(new Object[]{0.0F, 0.0F, 1.0F - wall, 1.0F, 1.0F, 1.0F});
      super.addCollisionBoxes(new Object[]{world, pos, state, mask, boxes, entity});
      // The bounds belong to the block rather than to this call, so they go back to the full cube;
      // otherwise later queries would see the last wall.
      this.resetBounds(new Object[0]);
   }

   @Override
   public void resetBounds(Object[] args) {
      this.setBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
   }

   @Override
   public boolean isOpaqueCube(Object[] args) {
      return false;
   }

   @Override
   public boolean isFullCube(Object[] args) {
      return false;
   }

   /**
    * The liquid surface sits at y + (6 + 3*level)/16, so level 3 gives 15/16 and level 1 gives
    * 9/16. On the server, a burning entity whose bottom is at or below that height is extinguished
    * and the level drops by one; an empty block never acts.
    */
   @Override
   public void onEntityCollided(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      Entity2 entity = (Entity2) args[3];
      int level = ((Integer) state.getSortKey(new Object[]{AGE_3})).intValue();
      float surface = ((float) pos.getY(new Object[0])) + (6.0F + ((float) (3 * level))) / 16.0F;
      if (!world.isClient && entity.isBurning(new Object[0]) && level > 0 && entity.getBoundingBox(new Object[0]).minY <= (double)surface) {
         entity.extinguish(new Object[0]);
         this.spawnFruit(new Object[]{world, pos, state, level - 1});
      }
   }

   @Override
   public boolean onActivated(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      Player2 player = (Player2) args[3];
      Direction side = (Direction) args[4];
      float hitX = ((Float) args[5]).floatValue();
      float hitY = ((Float) args[6]).floatValue();
      float hitZ = ((Float) args[7]).floatValue();
      int[] flags = Profiler.TreeType.flags();
      // On the client this returns true without changes; on the server an empty hand also returns
      // true.
      if (world.isClient) {
         return true;
      } else {
         ItemStack held = player.inventory.getCurrentItem(new Object[0]);
         if (held == null) {
            return true;
         } else {
            int level = ((Integer) state.getSortKey(new Object[]{AGE_3})).intValue();
            Material item = held.getItem(new Object[0]);
            ItemStack result;
            // A water bucket fills the block to 3 from any lower level and leaves an empty bucket
            // outside creative mode; a full block still consumes the click.
            if (item == Items2.WATER_BUCKET) {
               if (level < 3) {
                  if (!player.abilities.creativeMode) {
                     player.inventory.setStack(new Object[]{player.inventory.currentItem, new ItemStack(Items2.BUCKET)});
                  }

                  player.addStat(SoundEvents.BUCKET_EMPTIED);
                  this.spawnFruit(new Object[]{world, pos, state, 3});
               }

               return true;
            }

            // Outside creative mode, one potion with damage 0 goes into the inventory, or is
            // dropped half a block above the top center if that fails; one bottle is then used up
            // and the slot is cleared at zero. The level falls by one in creative mode too.
            if (item == Items2.GLASS_BOTTLE) {
               if (level > 0) {
                  if (!player.abilities.creativeMode) {
                     result = new ItemStack(Items2.POTION, 1, 0);
                     sync: {
                        if (!player.inventory.addItemStackToInventory(new Object[]{result})) {
                           ItemEntity drop = new ItemEntity(world, (double)pos.getX(new Object[0]) + 0.5, (double)pos.getY(new Object[0]) + 1.5, (double)pos.getZ(new Object[0]) + 0.5, result);
                           world.spawnEntity(new Object[]{drop});
                           // When flags is non-null, a dropped potion skips the inventory resend
                           // to a ServerPlayerEntity.
                           if (flags != null) {
                              break sync;
                           }
                        }

                        if (player instanceof ServerPlayerEntity) {
                           ((ServerPlayerEntity)player).sendInventory(new Object[]{player.playerContainer});
                        }
                     }

                     player.addStat(SoundEvents.BOTTLE_FILLED);
                     held.count--;
                     if (held.count <= 0) {
                        player.inventory.setStack(new Object[]{player.inventory.currentItem, (ItemStack)null});
                     }
                  }

                  this.spawnFruit(new Object[]{world, pos, state, level - 1});
               }

               // Dyed leather armor loses its color on the held stack, and the level drops by one.
               return true;
            } else if (level > 0 && item instanceof ItemArmor && ((ItemArmor)item).getArmorMaterial(new Object[0]) == ItemArmor.ArmorMaterial.LEATHER && ((ItemArmor)item).hasColor(new Object[]{held})) {
               ((ItemArmor)item).removeColor(new Object[]{held});
               this.spawnFruit(new Object[]{world, pos, state, level - 1});
               player.addStat(SoundEvents.ARMOR_CLEANED);
               return true;
            } else if (level > 0 && item instanceof BannerItem && BannerBlockEntity.getPatternCount(new Object[]{held}) > 0) {
               result = held.copy(new Object[0]);
               result.count = 1;
               BannerBlockEntity.removeBottomPattern(new Object[]{result});
               replace: {
                  // With a single banner held outside creative mode, the cleaned copy replaces it
                  // in the slot; when flags is non-null this jumps past the add-or-drop, sound and
                  // count steps.
                  if (held.count <= 1 && !player.abilities.creativeMode) {
                     player.inventory.setStack(new Object[]{player.inventory.currentItem, result});
                     if (flags != null) {
                        break replace;
                     }
                  }

                  sync: {
                     // In other cases the copy is added to the inventory or dropped above the
                     // block, and the held stack shrinks by one outside creative mode.
                     if (!player.inventory.addItemStackToInventory(new Object[]{result})) {
                        ItemEntity drop = new ItemEntity(world, (double)pos.getX(new Object[0]) + 0.5, (double)pos.getY(new Object[0]) + 1.5, (double)pos.getZ(new Object[0]) + 0.5, result);
                        world.spawnEntity(new Object[]{drop});
                        if (flags != null) {
                           break sync;
                        }
                     }

                     if (player instanceof ServerPlayerEntity) {
                        ((ServerPlayerEntity)player).sendInventory(new Object[]{player.playerContainer});
                     }
                  }

                  player.addStat(SoundEvents.BANNER_CLEANED);
                  if (!player.abilities.creativeMode) {
                     --held.count;
                  }
               }

               // Unlike the other uses, the banner path lowers the level only outside creative
               // mode.
               if (!player.abilities.creativeMode) {
                  this.spawnFruit(new Object[]{world, pos, state, level - 1});
               }

               return true;
            } else {
               // Any other held item leaves the block unchanged and reports false.
               return false;
            }
         }
      }
   }

   /**
    * Clamps the requested level into 0 to 3, so 3 from the bucket or level - 1 from a use both
    * stay valid, then stores it with update flag 2 and updates comparators at pos.
    */
   public void spawnFruit(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      int level = ((Integer) args[3]).intValue();
      state = state.withOffset(new Object[]{AGE_3, MathHelper2.clamp(new Object[]{level, 0, 3})});
      world.setBlockState(new Object[]{pos, state, 2});
      world.updateComparators(new Object[]{pos, this});
   }

   @Override
   public void fillWithRain(World2 rainWorld, BlockPos rainPos) {
      // Wraps the BlockPos in a GridPos so the rest follows the args convention.
      Object[] args = {rainWorld, new GridPos(rainPos)};
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      // nextInt(20) == 1 gives a 1-in-20 chance per call; a block already at 3 is left alone.
      if (world.random.nextInt(20) == 1) {
         OptionSource state = world.getBlockState(new Object[]{pos});
         int level = ((Integer) state.getSortKey(new Object[]{AGE_3})).intValue();
         if (level < 3) {
            state = state.withOffset(new Object[]{AGE_3, level + 1});
            world.setBlockState(new Object[]{pos, state, 2});
         }
      }
   }

   /**
    * Drops and pick-block both give Items2.CAULDRON, whatever the level.
    */
   @Override
   public Material getItemDropped(Object[] args) {
      OptionSource state = (OptionSource) args[0];
      Random random = (Random) args[1];
      int fortune = ((Integer) args[2]).intValue();
      return Items2.CAULDRON;
   }

   @Override
   public Material getPickBlock(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      return Items2.CAULDRON;
   }

   public boolean requiresSupport(Object[] args) {
      return true;
   }

   /**
    * Returns the raw level, 0 to 3, with no scaling.
    */
   public int getOffsetY(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = world.getBlockState(new Object[]{pos});
      return (int)state.getSortKey(new Object[]{AGE_3});
   }

   /**
    * Metadata is the level itself, so this and getMetaFromState round-trip the values 0 to 3.
    */
   @Override
   public OptionSource getStateFromMeta(Object[] args) {
      int level = ((Integer) args[0]).intValue();
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{AGE_3, level});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      OptionSource state = (OptionSource) args[0];
      return (int)state.getSortKey(new Object[]{AGE_3});
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, AGE_3);
   }

   static {
      // The range 0 to 3 matches the clamp in spawnFruit.
      AGE_3 = IntegerProperty.create(new Object[]{"".intern(), 0, 3});
   }
}
