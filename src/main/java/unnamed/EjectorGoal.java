/*
 * Extends entity avoidance so that a mob able to eject, started against another Mob that is
 * ejecting, counts down ejectCooldown. When the countdown ends it splits certain stacks in its
 * inventory and throws the split-off part as an item entity along its look direction. start arms
 * or clears the countdown, and tick decrements it and ejects on the tick it reaches zero.
 */
package unnamed;

public class EjectorGoal extends AvoidEntityGoal {
   private int ejectCooldown;
   private Mob mob;
   private static final long INTERVAL = 0x363245a893b5f7ebL ^ 0x14c67d093b5f7e1L;

   public EjectorGoal(Mob mob) {
      super((Animal) mob, Mob.class, 3.0F, 0.02F);
      this.mob = mob;
   }

   @Override
   public void start(Object[] ctx) {
      int flag = Goal2.checkFlag();
      super.start(new Object[0]);
      int skip = flag;
      // The countdown is armed only when this mob can eject and the avoided target is itself an
      // ejecting Mob. A cooldown of 0 leaves tick doing nothing beyond the avoidance movement.
      if (this.mob.canEject(new Object[0]) && this.target instanceof Mob && ((Mob)this.target).isEjecting(new Object[0])) {
         this.ejectCooldown = (int)INTERVAL;
         if (skip != 0) {
            return;
         }
      }

      this.ejectCooldown = 0;
   }

   @Override
   public void tick(Object[] ctx) {
      int flag = Goal2.checkFlag();
      super.tick(new Object[0]);
      int skip = flag;
      if (this.ejectCooldown > 0) {
         --this.ejectCooldown;
         if (this.ejectCooldown == 0) {
            Inventory3 inventory = this.mob.getInventory(new Object[0]);
            int slot = 0;

            do {
               if (slot >= inventory.getSize(new Object[0])) {
                  return;
               }

               ItemStack stack = inventory.getStack(new Object[]{slot});
               ItemStack ejected = null;
               if (stack != null) {
                  Material item = stack.getItem(new Object[0]);
                  // Plates, ores and block forms with more than 3 items are halved, and the stack
                  // keeps the larger half. For example, 7 gives half 3, so the stack keeps 4 and 3
                  // are ejected.
                  if ((item == Items2.PLATE || item == Items2.ORE || item == Items2.BLOCK_FORM) && stack.count > 3) {
                     int half = stack.count / 2;
                     stack.count -= half;
                     ejected = new ItemStack(item, half, stack.getRawDamage(new Object[0]));
                  } else if (item == Items2.CLUSTER && stack.count > 5) {
                     // Clusters with more than 5 items lose half their count, rounded down to a
                     // multiple of 3, and eject one plate per 3 removed. For example, 14 gives
                     // 14/2/3*3 = 6 removed, 2 plates out and 8 kept.
                     int removed = stack.count / 2 / 3 * 3;
                     int plates = removed / 3;
                     stack.count -= removed;
                     ejected = new ItemStack(Items2.PLATE, plates, 0);
                  }

                  // Neither split can take a stack to zero, so this only empties a slot whose
                  // stack already had a count of zero or less.
                  if (stack.count <= 0) {
                     stack = null;
                     inventory.setStack(new Object[]{slot, stack});
                  }
               }

               if (ejected != null) {
                  // The drop spawns 0.3 below the mob's eye height.
                  double dropY = this.mob.posY - 0.30000001192092896D + (double)this.mob.getEyeHeight(new Object[0]);
                  ItemEntity drop = new ItemEntity(this.mob.world, this.mob.posX, dropY, this.mob.posZ, ejected);
                  float speed = 0.3F;
                  float yaw = this.mob.yaw;
                  float pitch = this.mob.pitch;
                  // Degrees are turned to radians and the drop is thrown along the look direction
                  // at speed 0.3, plus 0.1 upward. Yaw 0 and pitch 0 give motionX 0, motionZ 0.3
                  // and motionY 0.1.
                  drop.motionX = (double)(-MathHelper2.sin(new Object[]{yaw / 180.0F * 3.1415927F}) * MathHelper2.cos(new Object[]{pitch / 180.0F * 3.1415927F}) * speed);
                  drop.motionZ = (double)(MathHelper2.cos(new Object[]{yaw / 180.0F * 3.1415927F}) * MathHelper2.cos(new Object[]{pitch / 180.0F * 3.1415927F}) * speed);
                  drop.motionY = (double)(-MathHelper2.sin(new Object[]{pitch / 180.0F * 3.1415927F}) * speed + 0.1F);
                  drop.velocityChanged = true;
                  this.mob.world.spawnEntity(new Object[]{drop});
                  if (skip != 0) {
                     return;
                  }
               }

               ++slot;
            } while(skip != 0);
         }
      }

   }
}
