/*
 * A knot entity hung at a block position. It is centred in that block with a small box and remains
 * only while the block there is a ConnectingBlock. Given a player, survives ties to the knot those
 * animals within 7 blocks that the player is leading. If none were tied on the server, the knot
 * dies, and a creative player also frees the animals tied to it. create spawns a knot with forced
 * spawning, and findKnotAt searches a 1-block radius for a knot whose hanging position equals the
 * given one.
 */
package unnamed;

import java.util.Iterator;

public class LeashKnot extends Enderman {
   public LeashKnot(World2 world) {
      super(world);
   }

   public LeashKnot(World2 world, GridPos pos) {
      super(world, pos);
      double x = (double)pos.getX(new Object[0]) + 0.5D;
      double y = (double)pos.getY(new Object[0]) + 0.5D;
      double z = (double)pos.getZ(new Object[0]) + 0.5D;
      this.setPosition(new Object[]{x, y, z});
      float offsetY = 0.125F;
      float halfWidth = 0.1875F;
      float halfHeight = 0.25F;
      // The box is 0.375 wide and 0.5 tall, raised by 0.125. For block (0,64,0), y runs from
      // 64.375 to 64.875 and x from 0.3125 to 0.6875.
      AABB box = new AABB(this.posX - 0.1875D, this.posY - 0.25D + 0.125D, this.posZ - 0.1875D, this.posX + 0.1875D, this.posY + 0.25D + 0.125D, this.posZ + 0.1875D);
      this.setBoundingBox(new Object[]{box});
   }

   @Override
   protected void updateEntity(Object[] args) {
      super.updateEntity(new Object[0]);
   }

   @Override
   public void setLeashHolder(Object[] args) {
      Direction direction = (Direction)args[0];
   }

   @Override
   public int getWidth(Object[] args) {
      return 9;
   }

   @Override
   public int getHeight(Object[] args) {
      return 9;
   }

   @Override
   public float getEyeHeight(Object[] args) {
      return -0.0625F;
   }

   @Override
   public boolean shouldRenderAt(Object[] args) {
      // Renders only while the given distance value is below 1024.
      return (Double)args[0] < 1024.0D;
   }

   @Override
   public void onBroken(Object[] args) {
      Entity2 remover = (Entity2)args[0];
   }

   @Override
   public boolean canBeCollidedWith(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
      return false;
   }

   @Override
   public void onAddedToWorld(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
   }

   @Override
   public void onRemovedFromWorld(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
   }

   // Holding a lead moves nearby mobs leashed to the player onto this knot;
   // otherwise the knot is removed, releasing its mobs in creative mode.
   @Override
   public boolean survives(Object[] args) {
      Player2 player = (Player2)args[0];
      boolean loopFlag = FeatureFlags.shouldContinue();
      ItemStack held = player.getHeldItem(new Object[0]);
      boolean keepLooping = loopFlag;
      int attached = 0;
      boolean state;
      checkLead: {
         // This branch runs only on the server and only while the player holds a lead.
         if(held != null && held.getItem(new Object[0]) == Items2.lead && !this.world.isRemote) {
            double range = 7.0D;
            World2 world = this.world;
            Class entityClass = Animal.class;
            AABB box = new AABB(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range);
            // Searches Animal entities in a 14-block cube centred on the knot.
            Iterator iterator = world.getEntitiesInBox(new Object[]{entityClass, box}).iterator();

            do {
               if(!iterator.hasNext()) {
                  break;
               }

               Animal animal = (Animal)iterator.next();
               state = animal.isLeashed(new Object[0]);
               // keepLooping comes from FeatureFlags.shouldContinue. When it is false, the code
               // leaves checkLead at the first animal, and state holds that animal's leash status
               // instead of the client flag.
               if(!keepLooping) {
                  break checkLead;
               }

               // Animals the player is leading are tied to this knot, and attached records that at
               // least one was moved.
               if(state && animal.getLeashHolder(new Object[0]) == player) {
                  animal.attachLeash(new Object[]{this, true});
                  attached = 1;
               }
            } while(keepLooping);
         }

         // When the lead branch finishes normally, or is skipped, state is the client flag.
         state = this.world.isRemote;
      }

      boolean leashed;
      // On the server, if no animal was moved, the knot is removed.
      if(!state && attached == 0) {
         this.setDead(new Object[0]);
         // Creative players also release every animal tied to this knot within the same 7-block
         // range.
         if(player.abilities.creativeMode) {
            double range = 7.0D;
            World2 world = this.world;
            Class entityClass = Animal.class;
            AABB box = new AABB(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range);
            Iterator iterator = world.getEntitiesInBox(new Object[]{entityClass, box}).iterator();

            do {
               if(!iterator.hasNext()) {
                  break;
               }

               Animal animal = (Animal)iterator.next();
               leashed = animal.isLeashed(new Object[0]);
               if(!keepLooping) {
                  // With keepLooping false, the method returns the first animal's leash status.
                  return leashed;
               }

               if(leashed && animal.getLeashHolder(new Object[0]) == this) {
                  animal.clearLeash(new Object[]{true, false});
               }
            } while(keepLooping);
         }
      }

      // Every other path reports true.
      leashed = true;
      return leashed;
   }

   @Override
   public boolean canSurvive(Object[] args) {
      World2 world = this.world;
      GridPos pos = this.hangingPos;
      // The knot stays only while the block at its hanging position is a ConnectingBlock.
      return world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) instanceof ConnectingBlock;
   }

   public static LeashKnot create(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      LeashKnot knot = new LeashKnot(world, pos);
      // forceSpawn is set before spawnEntity, so it is already in place when the world adds the
      // knot.
      knot.forceSpawn = true;
      world.spawnEntity(new Object[]{knot});
      return knot;
   }

   public static LeashKnot findKnotAt(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      int x = pos.getX(new Object[0]);
      int y = pos.getY(new Object[0]);
      int z = pos.getZ(new Object[0]);
      boolean stopFlag = FeatureFlags.shouldStopEarly();
      Class knotClass = LeashKnot.class;
      // The search box spans ±1 around the integer coordinates, and a knot matches only if its
      // hanging position equals pos.
      AABB box = new AABB((double)x - 1.0D, (double)y - 1.0D, (double)z - 1.0D, (double)x + 1.0D, (double)y + 1.0D, (double)z + 1.0D);
      Iterator iterator = world.getEntitiesInBox(new Object[]{knotClass, box}).iterator();
      boolean stopEarly = stopFlag;

      while(iterator.hasNext()) {
         LeashKnot knot = (LeashKnot)iterator.next();
         if(knot.getHangingPos(new Object[0]).equals(pos)) {
            return knot;
         }

         // With the stop flag set, only the first entity found is checked.
         if(stopEarly) {
            break;
         }
      }

      // Returns null when no knot matches.
      return null;
   }
}
