/*
 * Each aiStep moves position, yaw and pitch 1/n of the remaining way toward the targets, where n
 * is the number of steps left, so they arrive as n reaches zero. tick derives limb swing from the
 * distance actually moved, and starts or stops item use to follow the use flag. Damage is accepted
 * without effect, permission checks return false, chat is routed to the game's chat HUD, and the
 * sound methods do nothing.
 */
package unnamed;

/**
 * Client-side entity of another player. Position and rotation move toward the
 * targets given to setTargetState, spread over the given number of steps.
 */
public class RemotePlayer extends CameraState {
   /**
    * Tracks whether item use has already been started, so tick does not restart it on every step.
    */
   private boolean usingItem;
   /**
    * Steps left before the targets are reached; interpolation stops at zero.
    */
   private int interpolationSteps;
   private double targetX;
   private double targetY;
   private double targetZ;
   private double targetYaw;
   private double targetPitch;

   public RemotePlayer(World2 world, UserProfile profile) {
      super(world, profile);
      this.stepHeight = 0.0F;
      this.noClip = true;
      this.renderOffsetY = 0.25F;
      this.renderDistanceWeight = 10.0D;
   }

   @Override
   public boolean attackEntityFrom(Object... args) {
      DamageSource source = (DamageSource)args[0];
      float amount = ((Float)args[1]).floatValue();
      // Returns true without applying any damage.
      return true;
   }

   @Override
   public void setTargetState(Object... args) {
      double x = ((Double)args[0]).doubleValue();
      double y = ((Double)args[1]).doubleValue();
      double z = ((Double)args[2]).doubleValue();
      float yaw = ((Float)args[3]).floatValue();
      float pitch = ((Float)args[4]).floatValue();
      int steps = ((Integer)args[5]).intValue();
      ((Boolean)args[6]).booleanValue();
      this.targetX = x;
      this.targetY = y;
      this.targetZ = z;
      this.targetYaw = (double)yaw;
      this.targetPitch = (double)pitch;
      // A new target restarts the countdown and replaces any interpolation still in progress.
      this.interpolationSteps = steps;
   }

   @Override
   public void tick(Object[] args) {
      Entity2[] flags = GridPos.getCache();
      // The 0.25 render offset from the constructor is cleared on the first tick.
      this.renderOffsetY = 0.0F;
      super.tick(new Object[0]);
      this.prevLandMovementFactor = this.limbSwingAmount;
      double dx = this.posX - this.prevPosX;
      double dz = this.posZ - this.prevPosZ;
      // Swing is 4 times the horizontal distance moved, capped at 1; moving 0.1 blocks gives 0.4.
      float swing = MathHelper2.sqrt(new Object[]{dx * dx + dz * dz}) * 4.0F;
      Entity2[] savedFlags = flags;
      if(swing > 1.0F) {
         swing = 1.0F;
      }

      // limbSwingAmount moves 40% of the way toward swing, for example from 0 to 0.16 when swing
      // is 0.4.
      this.limbSwingAmount += (swing - this.limbSwingAmount) * 0.4F;
      this.limbSwing += this.limbSwingAmount;
      // Starts using the selected item, with that item's full use duration, when the use flag
      // appears and the slot is not empty.
      if(!this.usingItem && this.hasItemInUseFlag(new Object[0]) && this.inventory.mainInventory[this.inventory.currentItem] != null) {
         ItemStack stack = this.inventory.mainInventory[this.inventory.currentItem];
         ItemStack heldStack = this.inventory.mainInventory[this.inventory.currentItem];
         int duration = stack.getItem(new Object[0]).getUseDuration(new Object[]{stack});
         this.setActiveItem(heldStack, duration);
         this.usingItem = true;
         if(savedFlags != null) {
            return;
         }
      }

      // Clears item use once the flag is gone.
      if(this.usingItem && !this.hasItemInUseFlag(new Object[0])) {
         this.stopUsingItem(new Object[0]);
         this.usingItem = false;
      }

   }

   @Override
   public void aiStep(Object[] args) {
      Entity2[] flags = GridPos.getCache();
      if(this.interpolationSteps > 0) {
         // Example of 1/n stepping: with n = 3 and a target 3 blocks away, it moves 1, then 1 of
         // the remaining 2, then the last 1.
         double x = this.posX + (this.targetX - this.posX) / (double)this.interpolationSteps;
         double y = this.posY + (this.targetY - this.posY) / (double)this.interpolationSteps;
         double z = this.posZ + (this.targetZ - this.posZ) / (double)this.interpolationSteps;
         // The loops below bring the yaw difference into [-180, 180) so the turn takes the short
         // way; a target of 350 from 10 gives -20.
         double yawDelta = this.targetYaw - (double)this.yaw;

         while(true) {
            if(yawDelta < -180.0D) {
               yawDelta += 360.0D;
               if(flags == null) {
                  break;
               }
               if(flags != null) {
                  continue;
               }
            }

            while(true) {
               if(yawDelta >= 180.0D) {
                  yawDelta -= 360.0D;
                  if(flags == null) {
                     break;
                  }
                  if(flags != null) {
                     continue;
                  }
               }

               this.yaw = (float)((double)this.yaw + yawDelta / (double)this.interpolationSteps);
               this.pitch = (float)((double)this.pitch + (this.targetPitch - (double)this.pitch) / (double)this.interpolationSteps);
               // The count drops after the step, so the final step, with n = 1, lands exactly on
               // the target.
               --this.interpolationSteps;
               this.setPosition(new Object[]{x, y, z});
               break;
            }
            break;
         }

         float yaw = this.yaw;
         float pitch = this.pitch;
         this.setRotation(new Object[]{yaw, pitch});
      }

      this.prevCameraYaw = this.cameraYaw;
      this.updateSwingProgress(new Object[0]);
      double horizontalSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
      float bob = MathHelper2.sqrt(new Object[]{horizontalSq});
      // Tilt comes from vertical motion: falling at 0.5 gives atan(0.1)·15 ≈ 1.5.
      float tilt = (float)Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;
      if(bob > 0.1F) {
         bob = 0.1F;
      }

      // Bob is capped at 0.1 and is zero off the ground or at zero health; tilt is zero on the
      // ground or at zero health.
      if(!this.onGround || this.getHealth(new Object[0]) <= 0.0F) {
         bob = 0.0F;
      }

      if(this.onGround || this.getHealth(new Object[0]) <= 0.0F) {
         tilt = 0.0F;
      }

      // cameraYaw eases 40% toward bob, and cameraPitch eases 80% toward tilt.
      this.cameraYaw += (bob - this.cameraYaw) * 0.4F;
      this.cameraPitch += (tilt - this.cameraPitch) * 0.8F;
      if(Entity2.needsCacheReset()) {
         GridPos.setCache(new Entity2[2]);
      }

   }

   @Override
   public void setItemInSlot(Object... args) {
      int slot = ((Integer)args[0]).intValue();
      ItemStack stack = (ItemStack)args[1];
      Entity2[] flags = GridPos.getCache();
      // Slot 0 writes the currently selected main-inventory slot; slots 1 and up go to armour
      // index slot - 1.
      if(slot == 0) {
         this.inventory.mainInventory[this.inventory.currentItem] = stack;
         return;
      }

      this.inventory.armorInventory[slot - 1] = stack;
   }

   @Override
   public void sendMessage(Object[] args) {
      Component message = (Component)args[0];
      GameContext.getInstance(new Object[0]).ingameGui.getChatHud(new Object[0]).addMessage(new Object[]{message});
   }

   @Override
   public boolean hasPermission(Object[] args) {
      ((Integer)args[0]).intValue();
      String command = (String)args[1];
      // Always false, whatever the level and command.
      return false;
   }

   // a used-up item leaves the hand; its sounds are the server's to send
   @Override
   public void openBlockEntity() {
      this.inventory.mainInventory[this.inventory.currentItem] = null;
   }

   @Override
   public void playSound(SoundEvent sound) {
   }

   @Override
   public void playSoundAtPitch(SoundEvent sound, int index) {
   }

   @Override
   public GridPos getBlockPosCenter(Object[] args) {
      // Adds 0.5 on all three axes, including y, before building the GridPos.
      return new GridPos(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D);
   }
}
