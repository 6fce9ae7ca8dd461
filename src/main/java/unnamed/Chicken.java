/*
 * Models a mob that swims in water by periodic pulses. A cycle counter advances each step by a
 * random increment set per mob. When the counter wraps past 2π, entity state 19 is sent, and
 * handleEntityEvent zeroes the counter when it receives 19. In water, aiStep turns the stored move
 * vector into motion, scaled by a pulse strength, and eases body yaw and pitch toward the
 * direction of motion. Out of water, horizontal motion is cleared, gravity applies and the pitch
 * sinks toward -90. The nested goal sets the move vector through setMoveVector, and travel moves
 * by whatever motion aiStep left.
 */
package unnamed;

public class Chicken extends MobEntity {
   /**
    * Body pitch in degrees. It eases toward the motion direction in water and toward -90 out of
    * it; the prev copies below are taken at the start of each aiStep.
    */
   public float bodyPitch;
   public float prevBodyPitch;
   /**
    * Grows by π·1.5·flapScale on each in-water step and is never wrapped here.
    */
   public float flapAngle;
   public float prevFlapAngle;
   /**
    * Position in the pulse cycle, in radians. It advances by flapIncrement and wraps at 2π.
    */
   public float flapTime;
   public float prevFlapTime;
   /**
    * In water this is sin(p²π)·π/4 during the first half-cycle and 0 after it; out of water it is
    * |sin(flapTime)|·π/4.
    */
   public float flapSpeed;
   public float prevFlapSpeed;
   /**
    * Multiplier for the move vector on the server. It is set to 1 late in the first half-cycle and
    * otherwise decays by 0.9 per decaying step.
    */
   private float flapStrength;
   /**
    * Cycle advance per step, 0.2/(r+1) with r in [0,1), so between 0.1 and 0.2.
    */
   private float flapIncrement;
   /**
    * Scales how fast flapAngle grows. It is reset to 1 with flapStrength and decays by 0.8 or 0.99
    * per step.
    */
   private float flapScale;
   /**
    * Move vector chosen by the wander goal; on the server, motion is this vector times
    * flapStrength.
    */
   private float moveX;
   private float moveY;
   private float moveZ;

   public Chicken(World2 world) {
      super(world);
      this.setSize(new Object[]{0.95F, 0.95F});
      // Seeding with 1 + entity id fixes this mob's random sequence, and so its first
      // flapIncrement, for a given id.
      this.rand.setSeed((long)(1 + this.getEntityId(new Object[0])));
      // Example: r = 0.5 gives 0.2/1.5 ≈ 0.133 radians per step.
      this.flapIncrement = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
      GoalSelector selector = this.goalSelector;
      Chicken.WanderFlyGoal wanderGoal = new Chicken.WanderFlyGoal(this);
      // The goal is registered at priority 0 and always reports that it can run.
      selector.addGoal(new Object[]{0, wanderGoal});
   }

   @Override
   protected void registerGoals(Object[] args) {
      super.registerGoals(new Object[0]);
      Setting maxHealth = FeatureFlags.maxHealth;
      // Base max health becomes 10.
      this.getAttribute(new Object[]{maxHealth}).reset(new Object[]{10.0D});
   }

   @Override
   public float getEyeHeight(Object[] args) {
      return this.height * 0.5F;
   }

   @Override
   protected String getAmbientSound(Object[] args) {
      return null;
   }

   @Override
   protected String getHurtSound(Object[] args) {
      return null;
   }

   @Override
   protected String getDeathSound(Object[] args) {
      return null;
   }

   @Override
   protected float getSoundVolume(Object[] args) {
      return 0.4F;
   }

   @Override
   protected Material getLootTable(Object[] args) {
      return null;
   }

   @Override
   protected boolean canDespawn(Object[] args) {
      return false;
   }

   @Override
   protected void dropDeathLoot(Object[] args) {
      boolean recentlyHit = ((Boolean)args[0]).booleanValue();
      int looting = ((Integer)args[1]).intValue();
      Entity2[] flags = ControlFlags.INSTANCE.getFlags();
      // Draws 1 to 3+looting items; for example, looting 2 gives 1 to 5.
      int count = this.rand.nextInt(3 + looting) + 1;
      Entity2[] savedFlags = flags;

      for(int i = 0; i < count; ++i) {
         ItemStack stack = new ItemStack(Items2.dye, 1, DyeColor.BLACK.getDamage(new Object[0]));
         this.dropItem(new Object[]{stack, 0.0F});
         if(savedFlags == null) {
            break;
         }
      }

   }

   @Override
   public boolean canSpawnHere(Object[] args) {
      World2 world = this.world;
      AABB box = this.getBoundingBox(new Object[0]);
      // The box is adjusted by -0.6 on the y axis before the check, so spawning needs the rule
      // material inside the adjusted box.
      box = box.expand(new Object[]{0.0D, -0.6000000238418579D, 0.0D});
      Material rule = Rule.proxyHeavy;
      return world.isMaterialInBB(new Object[]{box, rule, this});
   }

   @Override
   public void aiStep(Object[] args) {
      Entity2[] flags = ControlFlags.INSTANCE.getFlags();
      super.aiStep(new Object[0]);
      // These copies are taken before any update, so the prev fields hold the previous step's
      // values.
      this.prevBodyPitch = this.bodyPitch;
      Entity2[] savedFlags = flags;
      this.prevFlapAngle = this.flapAngle;
      this.prevFlapTime = this.flapTime;
      this.prevFlapSpeed = this.flapSpeed;
      this.flapTime += this.flapIncrement;
      wrap: {
         // Wrap example: 6.2 + 0.15 = 6.35 becomes about 0.067, after which state 19 is sent.
         if(this.flapTime > 6.283185307179586D) {
            // On the client with a non-null flags array, the counter is held at 2π until event 19
            // zeroes it.
            if(this.world.isRemote) {
               this.flapTime = 6.2831855F;
               if(savedFlags != null) {
                  break wrap;
               }
            }

            this.flapTime = (float)(this.flapTime - 6.283185307179586D);
            // About one wrap in ten re-rolls the increment with the constructor's formula.
            if(this.rand.nextInt(10) == 0) {
               this.flapIncrement = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
            }

            this.world.setEntityState(this, 19);
         }
      }

      if(this.inWater) {
         // First half-cycle, with p = flapTime/π in [0,1). For example, p = 0.5 gives sin(π/4)·π/4
         // ≈ 0.555.
         if(this.flapTime < 3.1415927F) {
            float progress = this.flapTime / 3.1415927F;
            this.flapSpeed = MathHelper2.sin(new Object[]{progress * progress * 3.1415927F}) * 3.1415927F * 0.25F;
            // Past three quarters of the half-cycle the pulse fires and strength and scale return
            // to 1; before that, scale decays by 0.8.
            if(progress > 0.75D) {
               this.flapStrength = 1.0F;
               this.flapScale = 1.0F;
               if(savedFlags == null) {
                  this.flapScale *= 0.8F;
               }
            } else {
               this.flapScale *= 0.8F;
            }

            if(savedFlags == null) {
               this.flapSpeed = 0.0F;
               this.flapStrength *= 0.9F;
               this.flapScale *= 0.99F;
            }
         } else {
            // Second half-cycle: there is no pulse, and strength and scale decay on every step.
            this.flapSpeed = 0.0F;
            this.flapStrength *= 0.9F;
            this.flapScale *= 0.99F;
         }

         // Only the server derives motion from the move vector; the client leaves motion as it is.
         if(!this.world.isRemote) {
            this.motionX = (double)(this.moveX * this.flapStrength);
            this.motionY = (double)(this.moveY * this.flapStrength);
            this.motionZ = (double)(this.moveZ * this.flapStrength);
         }

         double horizontalSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
         float horizontal = MathHelper2.sqrt(new Object[]{horizontalSq});
         float yawOffset = this.bodyYaw;
         double motionX = this.motionX;
         double motionZ = this.motionZ;
         // Yaw moves 10% of the way toward -atan2(motionX, motionZ), converted to degrees, on each
         // step, and the head yaw copies it.
         this.bodyYaw = yawOffset + (-((float)MathHelper2.atan2(new Object[]{motionX, motionZ})) * 180.0F / 3.1415927F - this.bodyYaw) * 0.1F;
         this.yaw = this.bodyYaw;
         this.flapAngle = (float)((double)this.flapAngle + 3.141592653589793D * (double)this.flapScale * 1.5D);
         float pitch = this.bodyPitch;
         double motionY = this.motionY;
         // Pitch likewise eases 10% toward -atan2(horizontal speed, motionY) in degrees.
         this.bodyPitch = pitch + (-((float)MathHelper2.atan2(new Object[]{(double)horizontal, motionY})) * 180.0F / 3.1415927F - this.bodyPitch) * 0.1F;
         // With a non-null flags array the in-water step ends here; otherwise it continues into
         // the out-of-water update.
         if(savedFlags != null) {
            return;
         }
      }

      float time = this.flapTime;
      float sine = MathHelper2.sin(new Object[]{time});
      // Out of water: flapSpeed = |sin(flapTime)|·π/4.
      this.flapSpeed = MathHelper2.abs(new Object[]{sine}) * 3.1415927F * 0.25F;
      if(!this.world.isRemote) {
         this.motionX = 0.0D;
         // The server applies gravity of 0.08 and then drag of 0.98; from rest, motionY becomes
         // -0.0784.
         this.motionY -= 0.08D;
         this.motionY *= 0.9800000190734863D;
         this.motionZ = 0.0D;
      }

      // Pitch covers 2% of the remaining distance to -90 per step; from 0 it reaches -1.8 after
      // one step.
      this.bodyPitch = (float)((double)this.bodyPitch + (double)(-90.0F - this.bodyPitch) * 0.02D);
   }

   @Override
   public void travel(Object[] args) {
      float strafe = ((Float)args[0]).floatValue();
      float forward = ((Float)args[1]).floatValue();
      double motionX = this.motionX;
      double motionY = this.motionY;
      double motionZ = this.motionZ;
      // The strafe and forward inputs are not used; the entity moves by the motion that aiStep
      // set.
      this.moveEntity(new Object[]{motionX, motionY, motionZ});
   }

   @Override
   public boolean canBeRidden(Object[] args) {
      // True only for y strictly between 45 and sea level, and only when the parent also allows
      // it.
      return this.posY > 45.0D && this.posY < (double)this.world.getSeaLevel(new Object[0]) && super.canBeRidden(new Object[0]);
   }

   @Override
   public void handleEntityEvent(Object[] args) {
      int eventId = ((Integer)args[0]).intValue();
      Entity2[] flags = ControlFlags.INSTANCE.getFlags();
      // Event 19 restarts the cycle at 0. With a non-null flags array the event stops here and is
      // not passed to the parent.
      if(eventId == 19) {
         this.flapTime = 0.0F;
         if(flags != null) {
            return;
         }
      }

      super.handleEntityEvent(new Object[]{eventId});
   }

   public void setMoveVector(Object[] args) {
      float x = ((Float)args[0]).floatValue();
      float y = ((Float)args[1]).floatValue();
      float z = ((Float)args[2]).floatValue();
      this.moveX = x;
      this.moveY = y;
      this.moveZ = z;
   }

   public boolean hasMoveVector(Object[] args) {
      // True when any component is non-zero; the goal treats a zero vector as a cue to pick a new
      // one.
      return this.moveX != 0.0F?true:(this.moveY != 0.0F?true:this.moveZ != 0.0F);
   }

   /**
    * Keeps the mob's move vector fresh on every tick, because canUse always returns true.
    */
   static class WanderFlyGoal extends Goal2 {
      private Chicken chicken;

      public WanderFlyGoal(Chicken chicken) {
         this.chicken = chicken;
      }

      @Override
      public boolean canUse(Object[] args) {
         return true;
      }

      @Override
      public void tick(Object[] args) {
         Entity2[] flags = ControlFlags.INSTANCE.getFlags();
         int idleTime = this.chicken.getIdleTime(new Object[0]);
         Entity2[] savedFlags = flags;
         // After more than 100 idle steps the vector is zeroed. With a non-null flags array the
         // tick ends there.
         if(idleTime > 100) {
            this.chicken.setMoveVector(new Object[]{0.0F, 0.0F, 0.0F});
            if(savedFlags != null) {
               return;
            }
         }

         // A new vector is picked on a 1-in-50 roll, when the mob is out of water, or when the
         // current vector is zero.
         if(this.chicken.getRandom(new Object[0]).nextInt(50) == 0 || !this.chicken.inWater || !this.chicken.hasMoveVector(new Object[0])) {
            // Picks a random horizontal heading of length 0.2 and a vertical part in [-0.1, 0.1);
            // angle 0 gives (0.2, y, 0).
            float angle = this.chicken.getRandom(new Object[0]).nextFloat() * 3.1415927F * 2.0F;
            float x = MathHelper2.cos(new Object[]{angle}) * 0.2F;
            float y = -0.1F + this.chicken.getRandom(new Object[0]).nextFloat() * 0.2F;
            float z = MathHelper2.sin(new Object[]{angle}) * 0.2F;
            this.chicken.setMoveVector(new Object[]{x, y, z});
         }
      }
   }
}
